package com.almefen.broadcastassistant.lib.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.almefen.broadcastassistant.ui.theme.ATH
import theme.ThemeColors

/** SwitchCompat tinted with the theme's accent colour. */
class ATESwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {
    init {
        if (!isInEditMode) ATH.tintView(this, ThemeColors.getAccentColor(context))
    }
}
