package com.almefen.broadcastassistant.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import theme.ThemeColors

/** Text in the theme's accent colour. */
open class AccentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        if (!isInEditMode) setTextColor(ThemeColors.getAccentColor(context))
    }
}
