/*
 * Adapter for a list of shortcuts that the user can switch on or off, reorder by dragging, and
 * select by dragging across rows. A click flips an item's isEnable flag and updates selectedItems
 * to match. The drag-select helper adds or removes items in that same set and reports each change
 * through callBack.onDataChanged. During a drag, onItemMove swaps sortOrder values and gathers the
 * affected items in changedItems. When the drag ends, onClearView passes them once to
 * callBack.onOrderChanged and clears the set. diffItemCallBack builds per-field payloads, and
 * bindItem applies them as partial updates.
 */
package com.almefen.broadcastassistant.ui.shortcut

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.databinding.ItemShortcutEditBinding
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback
import theme.accentColor

class ShortcutEditAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<AppConst.MainShortcut, ItemShortcutEditBinding>(context),
    ItemTouchCallback.DragCallback {

    /**
     * Shared with the drag-select helper through getSelectedItems; as a set it holds each item at
     * most once, in insertion order.
     */
    private val selectedItems = LinkedHashSet<AppConst.MainShortcut>()

    val diffItemCallBack = object : DiffUtil.ItemCallback<AppConst.MainShortcut>() {
        override fun areItemsTheSame(
            oldItem: AppConst.MainShortcut,
            newItem: AppConst.MainShortcut
        ): Boolean = oldItem.action == newItem.action

        override fun areContentsTheSame(
            oldItem: AppConst.MainShortcut,
            newItem: AppConst.MainShortcut
        ): Boolean {
            if (oldItem.name != newItem.name) return false
            if (oldItem.action != newItem.action) return false
            if (oldItem.isEnable != newItem.isEnable) return false
            if (oldItem.sortOrder != newItem.sortOrder) return false
            return true
        }

        // Holds only the fields that differ. For example, if only the name changes from "A" to
        // "B", the bundle contains just name="B" and bindItem resets only tvName. Returns null
        // when nothing differs.
        override fun getChangePayload(
            oldItem: AppConst.MainShortcut,
            newItem: AppConst.MainShortcut
        ): Any? {
            val bundle = Bundle()
            if (oldItem.name != newItem.name) {
                bundle.putString("name", newItem.name)
            }
            if (oldItem.action != newItem.action) {
                bundle.putInt("action", newItem.action)
            }
            if (oldItem.isEnable != newItem.isEnable) {
                bundle.putBoolean("isEnable", newItem.isEnable)
            }
            if (oldItem.sortOrder != newItem.sortOrder) {
                bundle.putInt("sortOrder", newItem.sortOrder)
            }
            if (bundle.isEmpty) return null
            return bundle
        }
    }

    /**
     * Items whose sortOrder was swapped during the current drag; emptied in onClearView.
     */
    private val changedItems = LinkedHashSet<AppConst.MainShortcut>()
    val dragSelectHelper: DragSelectTouchHelper.Callback = object : DragSelectTouchHelper.AbstractDragSelectCallback<AppConst.MainShortcut>(DragSelectTouchHelper.AbstractDragSelectCallback.SelectMode.ToggleAndReverse) {
        override fun getSelectedItems(): MutableSet<AppConst.MainShortcut> = selectedItems

        // Returns false when the index has no item. The "selected" payload key matches no branch
        // in bindItem, so that rebind only reapplies the icon tint.
        override fun onSelectionChanged(index: Int, isSelected: Boolean): Boolean {
            getItem(index)?.let { item ->
                if (isSelected) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
                notifyItemChanged(index, bundleOf("selected" to null))
                callBack.onDataChanged()
                return true
            }
            return false
        }

        override fun getItemAt(index: Int): AppConst.MainShortcut {
            return getItem(index)!!
        }
    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemShortcutEditBinding,
        item: AppConst.MainShortcut,
        payloads: MutableList<Any>
    ) {
        binding.run {
            // Runs on every bind, partial ones included.
            ivIcon.setColorFilter(context.accentColor)
            // Only the first payload is read. A missing or non-Bundle payload leads to a full bind
            // of icon, name and checkbox.
            when (val bundle = payloads.getOrNull(0)) {
                !is Bundle -> {
                    AppConst.shortcutIcons[item.action]?.let {
                        ivIcon.setImageResource(it)
                    }
                    tvName.text = item.name
                    checkBox.isChecked = item.isEnable
                }

                else -> {
                    // Used only for its side effects; each key refreshes just its own view, and
                    // unknown keys are ignored.
                    bundle.keySet().map {
                        when (it) {
                            "name" -> {
                                tvName.text = item.name
                            }

                            "action" -> {
                                AppConst.shortcutIcons[item.action]?.let {
                                    ivIcon.setImageResource(it)
                                }
                            }

                            "isEnable" -> {
                                checkBox.isChecked = item.isEnable
                            }

                            "sortOrder" -> {
                                checkBox.isChecked = item.isEnable
                            }
                        }
                    }
                }
            }
        }

    }

    override fun createBinding(parent: ViewGroup): ItemShortcutEditBinding {
        return ItemShortcutEditBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemShortcutEditBinding) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                // The new state is the opposite of what the checkbox shows, and selectedItems
                // follows it.
                it.isEnable = !binding.checkBox.isChecked
                if (it.isEnable) {
                    selectedItems.add(it)
                } else {
                    selectedItems.remove(it)
                }
            }
            // No payload is passed, so the row is fully rebound from the updated item.
            notifyItemChanged(holder.layoutPosition)
        }
    }

    // Swaps the sort orders of both items and remembers them until the drag ends.
    override fun onItemMove(srcPosition: Int, targetPosition: Int): Boolean {
        val srcItem = getItem(srcPosition)
        val targetItem = getItem(targetPosition)
        if (srcItem != null && targetItem != null) {
            // With equal orders a swap would change nothing, so the callback is told instead. For
            // unequal orders, src 3 and target 5 become src 5 and target 3.
            if (srcItem.sortOrder == targetItem.sortOrder) {
                callBack.onSameOrderSwap()
            } else {
                val temp = srcItem.sortOrder
                srcItem.sortOrder = targetItem.sortOrder
                targetItem.sortOrder = temp
                changedItems.add(srcItem)
                changedItems.add(targetItem)
            }
        }
        // The rows swap on screen even when the orders are equal or an item is missing.
        swapItem(srcPosition, targetPosition)
        return true
    }

    override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Reported once per drag, with all changed items passed together as varargs.
        if (changedItems.isNotEmpty()) {
            callBack.onOrderChanged(*changedItems.toTypedArray())
            changedItems.clear()
        }
    }

    override fun onDragFinished() {
        callBack.onDataChanged()
    }

    interface Callback {
        fun onSameOrderSwap()
        fun onDataChanged()
        fun onOrderChanged(vararg items: AppConst.MainShortcut)
    }
}
