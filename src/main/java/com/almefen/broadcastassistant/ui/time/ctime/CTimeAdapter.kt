package com.almefen.broadcastassistant.ui.time.ctime

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.util.DateUtils.INSTANCE as DateUtils
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.CurTime
import com.almefen.broadcastassistant.databinding.ItemCtimeBinding

/**
 * The half-hour chime grid: a header row (negative id, the section name) before each section's
 * rows. A header's switch turns its whole section on or off; a row's switch turns that row, and a
 * click on the row opens it for editing.
 */
class CTimeAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<CurTime, ItemCtimeBinding>(context) {

    val selectedItems = linkedSetOf<CurTime>()

    val diffItemCallBack = object : DiffUtil.ItemCallback<CurTime>() {
        override fun areItemsTheSame(oldItem: CurTime, newItem: CurTime) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CurTime, newItem: CurTime) = oldItem == newItem
    }

    fun selectAllItems() {
        selectedItems.addAll(items.filter { (it.id ?: 0) > 0 })
        callBack.onSelectionChanged()
    }

    fun invertSelection() {
        val rows = items.filter { (it.id ?: 0) > 0 }
        val inverted = rows.filterNot { it in selectedItems }
        selectedItems.clear()
        selectedItems.addAll(inverted)
        callBack.onSelectionChanged()
    }

    /** The rows after the header at [position], up to the next header. */
    private fun sectionRows(position: Int): List<CurTime> =
        items.drop(position + 1).takeWhile { (it.id ?: 0) > 0 }

    override fun createBinding(parent: ViewGroup): ItemCtimeBinding =
        ItemCtimeBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: ItemViewHolder, binding: ItemCtimeBinding, item: CurTime, payloads: MutableList<Any>) {
        val isHeader = (item.id ?: 0) < 0
        binding.ctimeType.visibility = if (isHeader) View.VISIBLE else View.GONE
        binding.cardView.visibility = if (isHeader) View.GONE else View.VISIBLE
        if (isHeader) {
            binding.ctimeTypeText.text = item.time
            binding.enabledAllSwitch.isChecked = item.isEnabled
        } else {
            binding.time.text = item.time
            binding.tts.text = item.tts
            binding.repeat.text = DateUtils.describeWeekString(context, item.weeks)
            binding.enabledSwitch.isChecked = item.isEnabled
        }
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemCtimeBinding) {
        binding.enabledSwitch.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.update(it.copy(isEnabled = binding.enabledSwitch.isChecked))
            }
        }
        binding.enabledAllSwitch.setOnClickListener {
            val rows = sectionRows(holder.layoutPosition)
            callBack.update(*rows.map { it.copy(isEnabled = binding.enabledAllSwitch.isChecked) }.toTypedArray())
        }
        binding.cardView.setOnClickListener {
            getItem(holder.layoutPosition)?.id?.let { callBack.edit(it) }
        }
    }

    interface Callback {
        fun edit(id: Long)
        fun update(vararg rule: CurTime)
        fun onSelectionChanged()
    }
}
