package com.almefen.broadcastassistant.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** A thin indeterminate bar, shown while loading. */
class RefreshProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = true
        visibility = View.GONE
    }

    fun setAutoLoading(loading: Boolean) {
        visibility = if (loading) View.VISIBLE else View.GONE
    }
}
