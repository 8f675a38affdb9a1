package com.almefen.broadcastassistant.base.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over a list of [ITEM]: each row's binding comes from [createBinding], its
 * click listeners are set once in [bindListeners], and [bindItem] fills it (with the payloads of
 * a partial change). [onDataSetChanged] runs after the list is replaced.
 */
abstract class RecyclerAdapter<ITEM : Any, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val itemList = ArrayList<ITEM>()

    private var itemClickListener: ((ItemViewHolder, ITEM) -> Unit)? = null
    private var itemLongClickListener: ((ItemViewHolder, ITEM) -> Boolean)? = null

    fun setOnItemClickListener(listener: (ItemViewHolder, ITEM) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (ItemViewHolder, ITEM) -> Boolean) {
        itemLongClickListener = listener
    }

    val items: List<ITEM> get() = itemList

    fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    fun setItems(items: List<ITEM>?) {
        itemList.clear()
        if (items != null) itemList.addAll(items)
        notifyDataSetChanged()
        onDataSetChanged()
    }

    /** Replaces the list, notifying only the rows that [itemCallback] finds changed. */
    fun setItems(items: List<ITEM>?, itemCallback: DiffUtil.ItemCallback<ITEM>) {
        val newItems = items ?: emptyList()
        val oldItems = ArrayList(itemList)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                itemCallback.areItemsTheSame(oldItems[oldPos], newItems[newPos])
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                itemCallback.areContentsTheSame(oldItems[oldPos], newItems[newPos])
            override fun getChangePayload(oldPos: Int, newPos: Int) =
                itemCallback.getChangePayload(oldItems[oldPos], newItems[newPos])
        })
        itemList.clear()
        itemList.addAll(newItems)
        result.dispatchUpdatesTo(this)
        onDataSetChanged()
    }

    /** Swaps two rows, as a drag does; positions outside the list are ignored. */
    fun swapItem(srcPosition: Int, targetPosition: Int) {
        if (srcPosition !in itemList.indices || targetPosition !in itemList.indices) return
        java.util.Collections.swap(itemList, srcPosition, targetPosition)
        notifyItemMoved(srcPosition, targetPosition)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(createBinding(parent))
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let { item -> itemClickListener?.invoke(holder, item) }
        }
        holder.itemView.setOnLongClickListener {
            val item = getItem(holder.layoutPosition)
            item != null && itemLongClickListener?.invoke(holder, item) == true
        }
        // After the row listeners, so an adapter's own listeners on the row win.
        @Suppress("UNCHECKED_CAST")
        bindListeners(holder, holder.binding as VB)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        // Each change that arrives before the row is rebound adds its own Bundle. They are merged
        // into one, later values winning, so bindItem sees every changed key.
        val merged = if (payloads.size > 1 && payloads.all { it is Bundle }) {
            mutableListOf<Any>(Bundle().apply { payloads.forEach { putAll(it as Bundle) } })
        } else payloads
        @Suppress("UNCHECKED_CAST")
        bindItem(holder, holder.binding as VB, item, merged)
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        @Suppress("UNCHECKED_CAST")
        onViewRecycled(holder, holder.binding as VB)
    }

    abstract fun createBinding(parent: ViewGroup): VB

    abstract fun bindItem(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    open fun bindListeners(holder: ItemViewHolder, binding: VB) {}

    open fun onViewRecycled(holder: ItemViewHolder, binding: VB) {}

    open fun onDataSetChanged() {}
}
