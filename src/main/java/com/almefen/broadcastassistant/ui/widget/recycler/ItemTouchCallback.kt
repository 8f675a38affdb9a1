package com.almefen.broadcastassistant.ui.widget.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Lets rows be dragged to a new place (when [isCanDrag]) and swiped (when [isCanSwipe]). */
class ItemTouchCallback(private val callback: DragCallback) : ItemTouchHelper.Callback() {

    var isCanDrag = false
    var isCanSwipe = false

    override fun isLongPressDragEnabled() = isCanDrag

    override fun isItemViewSwipeEnabled() = isCanSwipe

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = callback.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onItemSwiped(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callback.onClearView(recyclerView, viewHolder)
        callback.onDragFinished()
    }

    interface DragCallback {
        /** Moves the row at [srcPosition] to [targetPosition]; true when it moved. */
        fun onItemMove(srcPosition: Int, targetPosition: Int): Boolean

        fun onItemSwiped(position: Int) {}

        /** The dragged row was let go. */
        fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}

        fun onDragFinished() {}
    }
}
