package com.almefen.broadcastassistant.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import theme.ThemeColors

/** A row of keys shown above the soft keyboard; a tapped key's text goes to [listener]. */
class KeyboardToolPop(
    context: Context,
    keys: List<String>,
    private val listener: KeyboardToolListener
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    interface KeyboardToolListener {
        fun sendText(text: String)
    }

    init {
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        keys.forEach { key ->
            row.addView(TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listener.sendText(key) }
            })
        }
        contentView = HorizontalScrollView(context).apply {
            setBackgroundColor(ThemeColors.getBackgroundColor(context))
            addView(row)
        }
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = false
        inputMethodMode = INPUT_METHOD_NEEDED
    }
}
