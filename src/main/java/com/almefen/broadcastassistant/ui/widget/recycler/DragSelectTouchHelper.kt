package com.almefen.broadcastassistant.ui.widget.recycler

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Selects rows by sliding a finger down the left edge of a list: the rows from where the slide
 * started to where the finger is take the opposite of the first row's state, and rows the
 * finger leaves again get their old state back.
 */
class DragSelectTouchHelper(private val callback: Callback) {

    abstract class Callback {
        abstract fun isSelected(position: Int): Boolean

        /** Sets the row's selection; false when there is no such row. */
        abstract fun onSelectionChanged(position: Int, isSelected: Boolean): Boolean
    }

    abstract class AbstractDragSelectCallback<T>(val mode: SelectMode) : Callback() {
        enum class SelectMode { ToggleAndReverse }

        abstract fun getSelectedItems(): Set<T>

        abstract fun getItemAt(position: Int): T

        override fun isSelected(position: Int) = getSelectedItems().contains(getItemAt(position))
    }

    private var slideSelect = false
    private var recyclerView: RecyclerView? = null
    private var start = RecyclerView.NO_POSITION
    private var end = RecyclerView.NO_POSITION
    private var target = false
    private val original = HashMap<Int, Boolean>()

    private val listener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (!slideSelect || e.actionMasked != MotionEvent.ACTION_DOWN) return start != RecyclerView.NO_POSITION
            if (e.x > SLIDE_AREA_DP * rv.resources.displayMetrics.density) return false
            val position = positionAt(rv, e)
            if (position == RecyclerView.NO_POSITION) return false
            start = position
            end = position
            original.clear()
            original[position] = callback.isSelected(position)
            target = !original.getValue(position)
            callback.onSelectionChanged(position, target)
            return true
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val position = positionAt(rv, e)
                    if (position != RecyclerView.NO_POSITION && position != end) selectTo(position)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    start = RecyclerView.NO_POSITION
                    end = RecyclerView.NO_POSITION
                    original.clear()
                }
            }
        }
    }

    private fun positionAt(rv: RecyclerView, e: MotionEvent): Int {
        val child = rv.findChildViewUnder(e.x, e.y) ?: return RecyclerView.NO_POSITION
        return rv.getChildAdapterPosition(child)
    }

    private fun selectTo(position: Int) {
        val range = minOf(start, position)..maxOf(start, position)
        original.keys.filter { it !in range }.forEach {
            callback.onSelectionChanged(it, original.remove(it)!!)
        }
        for (i in range) {
            if (i !in original) {
                original[i] = callback.isSelected(i)
                callback.onSelectionChanged(i, target)
            }
        }
        end = position
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnItemTouchListener(listener)
        this.recyclerView = recyclerView
        recyclerView?.addOnItemTouchListener(listener)
    }

    /** Turns on selecting by a slide that starts at the list's left edge. */
    fun activeSlideSelect() {
        slideSelect = true
    }

    private companion object {
        const val SLIDE_AREA_DP = 48
    }
}
