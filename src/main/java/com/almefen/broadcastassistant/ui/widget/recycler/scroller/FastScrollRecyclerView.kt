package com.almefen.broadcastassistant.ui.widget.recycler.scroller

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list with a visible scroll bar to drag. */
class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        isVerticalScrollBarEnabled = true
        isScrollbarFadingEnabled = false
    }
}
