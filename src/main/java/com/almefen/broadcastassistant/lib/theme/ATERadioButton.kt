package com.almefen.broadcastassistant.lib.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.almefen.broadcastassistant.ui.theme.ATH
import theme.ThemeColors

/** AppCompatRadioButton tinted with the theme's accent colour. */
class ATERadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {
    init {
        if (!isInEditMode) ATH.tintView(this, ThemeColors.getAccentColor(context))
    }
}
