package com.almefen.broadcastassistant.ui.widget.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import theme.ThemeColors

/** Accent-coloured text in an accent-coloured outline. */
class AccentStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AccentTextView(context, attrs) {
    init {
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = 3 * density
            setStroke((1 * density).toInt(), ThemeColors.getAccentColor(context))
        }
    }
}
