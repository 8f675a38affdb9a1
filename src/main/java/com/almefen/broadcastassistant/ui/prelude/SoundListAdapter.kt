package com.almefen.broadcastassistant.ui.prelude

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.databinding.ItemSoundBeforeBinding

/**
 * The prelude sounds to pick from: the radio button marks the chosen sound and the icon the one
 * playing, both by raw resource id. A tap on the row plays it, a tap on the radio button picks it.
 */
class SoundListAdapter(context: Context, val callBack: Callback) :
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

    override fun createBinding(parent: ViewGroup): ItemSoundBeforeBinding =
        ItemSoundBeforeBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: ItemViewHolder, binding: ItemSoundBeforeBinding, item: AppConst.SoundItem, payloads: MutableList<Any>) {
        binding.tvName.text = item.name
        binding.rbSelected.isChecked = item.resId == checkedResId
        binding.ivIcon.visibility = if (item.resId == playingResId) View.VISIBLE else View.INVISIBLE
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemSoundBeforeBinding) {
        binding.rbSelected.setOnClickListener { callBack.onCheckedChanged(true, holder.layoutPosition) }
        binding.root.setOnClickListener { callBack.onItemClick(holder.layoutPosition) }
    }

    interface Callback {
        fun onCheckedChanged(checked: Boolean, position: Int)
        fun onItemClick(pos: Int)
    }
}
