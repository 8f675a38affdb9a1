package com.almefen.broadcastassistant.lib.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.almefen.broadcastassistant.ui.theme.ATH
import theme.ThemeColors

/** AppCompatImageView tinted with the theme's accent colour. */
class ATEImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        if (!isInEditMode) ATH.tintView(this, ThemeColors.getAccentColor(context))
    }
}
