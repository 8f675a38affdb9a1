/*
 * Shows forward channels in a list, each row with a name, an on/off switch and a menu. The
 * DiffUtil callback matches rows by id and puts changed field values into a Bundle payload.
 * bindItem uses that payload to refresh only the name or the switch, and rebinds the whole row
 * when there is none. A switch click writes the new state into the channel and passes it to
 * onUpdate, and the menu's delete entry calls onDelete.
 */
package com.almefen.broadcastassistant.ui.forward

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.DiffUtil

import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import com.almefen.broadcastassistant.databinding.ItemForwardChannelBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch

import java.util.LinkedHashSet

class ForwardChannelAdapter(context: Context, var callBack: ItemActionCallback) :
    RecyclerAdapter<ForwardChannel, ItemForwardChannelBinding>(context) {

    val selected = LinkedHashSet<ForwardChannel>()

    val diffItemCallBack = object : DiffUtil.ItemCallback<ForwardChannel>() {

        // Rows are matched by id, so an edited channel with the same id is the same row and is
        // compared by content below.
        override fun areItemsTheSame(oldItem: ForwardChannel, newItem: ForwardChannel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ForwardChannel, newItem: ForwardChannel): Boolean {
            return when {
                oldItem.name != newItem.name -> false
                oldItem.type != newItem.type -> false
                oldItem.config != newItem.config -> false
                oldItem.isEnabled != newItem.isEnabled -> false
                else -> true
            }
        }

        // Only fields that differ go into the bundle, so a rename alone gives a bundle with just
        // "name". An empty bundle becomes null, so no payload is sent.
        override fun getChangePayload(oldItem: ForwardChannel, newItem: ForwardChannel): Any? {
            val bundle = Bundle()
            if (oldItem.name != newItem.name) {
                bundle.putString("name", newItem.name)
            }
            if (oldItem.type != newItem.type) {
                bundle.putInt("type", newItem.type)
            }
            if (oldItem.config != newItem.config) {
                bundle.putString("config", newItem.config)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                bundle.putBoolean("enabled", newItem.isEnabled)
            }
            if (bundle.isEmpty) return null
            return bundle
        }

    }

    override fun createBinding(parent: ViewGroup): ItemForwardChannelBinding {
        return ItemForwardChannelBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemForwardChannelBinding,
        item: ForwardChannel,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read, and anything that isn't a Bundle falls back to a full
        // bind.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            binding.run {
                name.text = item.name
                enabledSwitch.isChecked = item.isEnabled
            }
        } else {
            // Values come from item, not from the bundle, and keys other than "name" and "enabled"
            // change nothing.
            bundle.keySet().map {
                when (it) {
                    "name" -> binding.name.text = item.name

                    "enabled" -> binding.enabledSwitch.isChecked = item.isEnabled

                    else -> {}
                }
            }

        }
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemForwardChannelBinding) {
        binding.run {
            enabledSwitch.setOnClickListener {
                onEnabledChanged(holder, it)
            }
            ivMenuMore.setOnClickListener {
                onMenuClick(binding, holder, it)
            }

        }
    }

    private fun onEnabledChanged(holder: ItemViewHolder, view: View) {
        // The switch has already toggled when the click fires, so isChecked is the new state.
        val checked = (view as ATESwitch).isChecked

        // The channel is changed in place before onUpdate, so the list and the callback see the
        // same value. Nothing happens if the position has no item.
        getItem(holder.layoutPosition)?.let {
            it.isEnabled = checked
            callBack.onUpdate(it)
        }
    }

    private fun onMenuClick(
        binding: ItemForwardChannelBinding,
        holder: ItemViewHolder,
        view: View
    ) {
        showItemMenu(binding.ivMenuMore, holder.layoutPosition);
    }

    private fun showItemMenu(view: View, position: Int) {
        // The item is resolved when the menu opens, so delete acts on that channel.
        val item = getItem(position) ?: return
        PopupMenu(context, view).apply {
            inflate(R.menu.z_time_item)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_del -> callBack.onDelete(item)

                }
                // Returns true for every menu item, which marks the click as handled.
                true
            }
            show()
        }
    }

    override fun onDataSetChanged() {
        // Calls onEmpty on every data-set change, without checking the item count.
        callBack.onEmpty()
    }

    interface ItemActionCallback {
        fun onEmpty()
        fun onDelete(data: ForwardChannel)
        fun onUpdate(vararg data: ForwardChannel)
    }

}
