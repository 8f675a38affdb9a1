package com.almefen.broadcastassistant.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/** A screen's title bar: a [Toolbar] on top, then any views the layout puts inside. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    init {
        // Under a transparent status bar (BaseActivity) the bar takes its height on top.
        fitsSystemWindows = true
    }

    val toolbar: Toolbar = Toolbar(context).also {
        addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        toolbar.title = title
    }

    fun setTitle(titleId: Int) {
        toolbar.setTitle(titleId)
    }
}
