package com.almefen.broadcastassistant.ui.prelude

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.databinding.ItemSoundBeforeBinding
import com.caller.reading.R

/**
 * The prelude sounds to choose from: the radio button marks the chosen sound, the icon the one
 * playing. Both are kept as sound resource ids, not list positions.
 */
class SoundListAdapter(context: Context, private val callback: Callback) :
    RecyclerAdapter<AppConst.SoundItem, ItemSoundBeforeBinding>(context) {

    private var checkedResId = 0
    private var playingResId = -1

    fun setCheckedPosition(resId: Int) {
        checkedResId = resId
    }

    fun getCheckedPosition(): Int = checkedResId

    fun setPlayingPosition(resId: Int) {
        playingResId = resId
    }

    override fun createBinding(parent: ViewGroup) =
        ItemSoundBeforeBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(holder: ItemViewHolder, binding: ItemSoundBeforeBinding, item: AppConst.SoundItem, payloads: MutableList<Any>) {
        binding.tvName.text = item.name
        binding.rbSelected.isChecked = item.resId == checkedResId
        binding.ivIcon.setImageResource(
            if (item.resId == playingResId) R.drawable.ic_baseline_stop_24 else R.drawable.ic_baseline_play_arrow_24
        )
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemSoundBeforeBinding) {
        binding.root.setOnClickListener { callback.onItemClick(holder.layoutPosition) }
        binding.rbSelected.setOnClickListener {
            callback.onCheckedChanged(true, holder.layoutPosition)
            notifyItemChanged(holder.layoutPosition)
        }
    }

    interface Callback {
        fun onCheckedChanged(checked: Boolean, position: Int)
        fun onItemClick(pos: Int)
    }
}
