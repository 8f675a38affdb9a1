/*
 * Binds each auto task to a row showing its conditions as text, its scene's name and an enable
 * switch, and turns row interactions into Callback calls. The diff callback matches rows by id and
 * compares scene, tts, conditions and enabled state. When only some of these fields change, it
 * returns a Bundle payload so bindItem can refresh just those views. Switch clicks change the task
 * and pass it to Callback.update, and the overflow menu sends delete and copy to the callback.
 */
package com.almefen.broadcastassistant.ui.autotask

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.data.entities.Cond
import com.almefen.broadcastassistant.databinding.ItemAutoTaskBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch
import android.view.View
import android.view.ViewGroup

class AutoTaskAdapter(context: Context, var callBack: Callback) :
    RecyclerAdapter<AutoTask, ItemAutoTaskBinding>(context) {

    private val selectedItems = linkedSetOf<AutoTask>()

    val diffItemCallBack = object : DiffUtil.ItemCallback<AutoTask>() {

        override fun areItemsTheSame(oldItem: AutoTask, newItem: AutoTask): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AutoTask, newItem: AutoTask): Boolean {
            // A difference in any of these four fields marks the row as changed, and other
            // AutoTask fields are not compared.
            if (oldItem.scenesId != newItem.scenesId) return false
            if (oldItem.tts != newItem.tts) return false
            if (oldItem.conditions != newItem.conditions) return false
            return oldItem.isEnabled == newItem.isEnabled
        }

        // For example, if only isEnabled goes from false to true, the bundle holds just "enabled"
        // = true, and bindItem resets only the switch.
        override fun getChangePayload(oldItem: AutoTask, newItem: AutoTask): Any? {
            val payload = Bundle()

            if (oldItem.scenesId != newItem.scenesId) {
                payload.putLong("scenesId", newItem.scenesId)
            }
            if (oldItem.tts != newItem.tts) {
                payload.putString("tts", newItem.tts)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                payload.putBoolean("enabled", newItem.isEnabled)
            }

            // Returning null makes RecyclerView do a full bind, which covers a change to
            // conditions alone, since no key is written for it.
            if (payload.isEmpty) {
                return null
            }

            return payload
        }
    }

    override fun createBinding(parent: ViewGroup): ItemAutoTaskBinding {
        return ItemAutoTaskBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemAutoTaskBinding,
        item: AutoTask,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read, and with no payload or a non-Bundle one the row is fully
        // bound.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            binding.enabledSwitch.isChecked = item.isEnabled
            val append = appendCond(item.conditions)
            binding.name.text = append
            // A scene id with no matching scene shows the not-exist message in red instead of a
            // name.
            val scenes = appDb.scenesDao.findById(item.scenesId)
            if (scenes != null) {
                binding.action.text = "“${scenes.name}”"
            } else {
                binding.action.text =
                    Html.fromHtml("<font color=\"#ff0000\">“${context.getString(R.string.scene_not_exist)}”</font>")
            }
        } else {
            // Each key picks a view to refresh, and the value is read from the current item, not
            // from the bundle.
            for (key in bundle.keySet()) {
                when (key) {
                    "weeks" -> {
                    }
                    "enabled" -> binding.enabledSwitch.isChecked = item.isEnabled
                    "scenesId" -> {
                        val scenes = appDb.scenesDao.findById(item.scenesId)
                        binding.action.text = if (scenes != null) "“${scenes.name}”" else
                            Html.fromHtml("<font color=\"#ff0000\">“${context.getString(R.string.scene_not_exist)}”</font>")
                    }
                }
            }
        }
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemAutoTaskBinding) {
        binding.enabledSwitch.setOnClickListener {
            // The switch has already toggled when the click fires, so its state is the new one.
            val isChecked = (it as ATESwitch).isChecked
            // The position is read at click time, and a position that no longer maps to an item
            // drops the click.
            getItem(holder.layoutPosition)?.let { rule ->
                rule.isEnabled = isChecked
                callBack.update(rule)
            }
        }

        binding.menuMore.setOnClickListener {
            showMenu(binding.menuMore, holder.layoutPosition)
        }
    }

    fun showMenu(view: View, position: Int) {
        // If the position no longer maps to an item, no menu is shown.
        val rule = getItem(position) ?: return
        PopupMenu(context, view).apply {
            inflate(R.menu.menu_auto_task_item)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_del -> {
                        callBack.confirmDelete(rule)
                    }

                    R.id.menu_copy_to_list -> {
                        callBack.copyRule(rule)
                    }

                }
                // Returning true consumes every menu click, matched or not.
                true
            }
        }.show()
    }

    /**
     * 拼接各条件的描述文本
     */
    private fun appendCond(cs: List<Cond>): String {
        // An empty condition list yields an empty string.
        var text = ""
        for (c in cs) {
            // A name of "0" becomes a single space, and any other name is wrapped in parentheses.
            // For example, type "2" named Home gives the Wi-Fi text, then "(Home)", then the
            // connecting text. Unknown types add nothing, and descriptions are joined back to back
            // in list order.
            val clName: String = if ("0" == c.name) " " else "(${c.name})"
            when (c.type) {
                "0" -> text += context.getString(R.string.a_bluetooth) + clName + context.getString(R.string.a_when_connecting)
                "1" -> text += context.getString(R.string.a_bluetooth) + clName + context.getString(R.string.a_when_disconnect)
                "2" -> text += context.getString(R.string.a_wifi) + clName + context.getString(R.string.a_when_connecting)
                "3" -> text += context.getString(R.string.a_wifi) + clName + context.getString(R.string.a_when_disconnect)
            }
        }
        return text
    }

    override fun onDataSetChanged() {
        // onEmpty is called on each data-set change without checking the item count.
        callBack.onEmpty()
    }

    /**
     * update takes a vararg, so one call can pass several tasks.
     */
    interface Callback {
        fun copyRule(rule: AutoTask)
        fun confirmDelete(rule: AutoTask)
        fun update(vararg rule: AutoTask)
        fun onEmpty()
    }

}
