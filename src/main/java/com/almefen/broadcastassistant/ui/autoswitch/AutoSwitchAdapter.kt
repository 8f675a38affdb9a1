/*
 * Binds AutoSwitch rows in a RecyclerView list, showing time, repeat days, an enabled switch and
 * either an action description or a scene name. The DiffUtil callback matches rows by id and packs
 * changed fields into a Bundle. bindItem does a full bind when no Bundle payload arrives, and
 * otherwise refreshes only the views named by the Bundle's keys. User input goes out through
 * AutoSwitchActions: toggling the switch changes the item and calls update, the overflow menu's
 * delete entry calls onDelete, and data set changes call onRefresh.
 */
package com.almefen.broadcastassistant.ui.autoswitch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.util.DateUtils.INSTANCE as DateUtils
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoSwitch
import com.almefen.broadcastassistant.databinding.ItemAutoSwitchBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch

/**
 * type chooses the row layout: 0 shows the action text, and any other value hides it and shows the
 * scene linked by scenesId.
 */
class AutoSwitchAdapter(context: Context, var callBack: AutoSwitchActions, var type: Int) :
    RecyclerAdapter<AutoSwitch, ItemAutoSwitchBinding>(context) {

    /**
     * Keeps insertion order and holds each AutoSwitch at most once, judged by AutoSwitch equality.
     */
    val selectedItems = linkedSetOf<AutoSwitch>()

    /**
     * Two rows count as the same entry when their ids match. Their contents match when the
     * displayed fields and tts are all equal.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<AutoSwitch>() {

        override fun areItemsTheSame(oldItem: AutoSwitch, newItem: AutoSwitch): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AutoSwitch, newItem: AutoSwitch): Boolean {
            return oldItem.hour == newItem.hour
                    && oldItem.min == newItem.min
                    && oldItem.weeks == newItem.weeks
                    && oldItem.action == newItem.action
                    && oldItem.tts == newItem.tts
                    && oldItem.isEnabled == newItem.isEnabled
                    && oldItem.isEnabledLocalDevice == newItem.isEnabledLocalDevice

        }

        // Only fields that differ go into the Bundle, under the keys bindItem switches on. For
        // example, changing only min from 5 to 30 yields {"min": 30}, so bindItem redraws just the
        // time text.
        override fun getChangePayload(oldItem: AutoSwitch, newItem: AutoSwitch): Any? {
            val bundle = Bundle()
            if (oldItem.hour != newItem.hour) {
                bundle.putInt("hour", newItem.hour)
            }
            if (oldItem.min != newItem.min) {
                bundle.putInt("min", newItem.min)
            }
            if (oldItem.action != newItem.action) {
                bundle.putInt("action", newItem.action)
            }
            if (oldItem.repeat != newItem.repeat) {
                bundle.putString("repeat", newItem.repeat)
            }
            if (oldItem.weeks != newItem.weeks) {
                bundle.putString("weeks", newItem.weeks)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                bundle.putBoolean("enabled", newItem.isEnabled)
            }
            if (oldItem.isEnabledLocalDevice != newItem.isEnabledLocalDevice) {
                bundle.putInt("isEnabledLocalDevice", newItem.isEnabledLocalDevice)
            }
            // A null payload makes RecyclerView bind with no payloads, which takes the full-bind
            // branch in bindItem.
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }
    }


    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemAutoSwitchBinding,
        item: AutoSwitch,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. With no payload, or one that is not a Bundle, every view
        // is rebound.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            binding.run {
                time.text = DateUtils.formatHourMinute(item.hour, item.min)
                repeat.text = DateUtils.describeWeekString(context, item.weeks)
                enabledSwitch.isChecked = item.isEnabled
                // action 0 gives keep_close, and any other value gives keep_open. The
                // reading-service text is then appended.
                var actionText = "${if (item.action == 0) context.getString(R.string.keep_close) else context.getString(R.string.keep_open)}${
                    context.getString(
                        R.string.auto_switch_reading_service
                    )
                }"
                // isEnabledLocalDevice has three states: 0 appends nothing, 1 appends headset_off,
                // and any other value appends headset_on. The parts are joined with a full-width
                // comma.
                if (item.isEnabledLocalDevice != 0) {
                    actionText = if (item.isEnabledLocalDevice == 1) {
                        "${actionText}，${context.getString(R.string.auto_switch_headset_off)}"
                    } else {
                        "${actionText}，${context.getString(R.string.auto_switch_headset_on)}"
                    }
                }
                action.text = actionText
                if (type == 0) {
                    action.isVisible = true
                    scenesName.isVisible = false
                } else {
                    action.isVisible = false
                    scenesName.isVisible = true
                    // The scene is looked up on every full bind. If no scene has this id,
                    // scenesName keeps whatever text the view already had.
                    val scenes = appDb.scenesDao.findById(item.scenesId)
                    if (scenes != null) {
                        scenesName.text =
                            context.getString(R.string.tasker_change_scene_to) + "“${scenes.name}”"
                    }
                }
            }
        } else {
            // Partial update: only refresh the views whose fields changed
            bundle.keySet().map {
                // Keys with no branch below leave the row unchanged. Both hour and min redraw the
                // whole time text, because it is built from both values.
                when (it) {
                    "hour", "min" -> binding.time.text = DateUtils.formatHourMinute(item.hour, item.min)
                    "weeks" -> binding.repeat.text = DateUtils.describeWeekString(context, item.weeks)
                    "enabled" -> binding.enabledSwitch.isChecked = item.isEnabled
                    "action", "isEnabledLocalDevice" -> {
                        // The text is rebuilt from the item's current action and
                        // isEnabledLocalDevice, so a change to either gives the same text as a
                        // full bind.
                        var actionText = "${if (item.action == 0) context.getString(R.string.keep_close) else context.getString(R.string.keep_open)}${
                            context.getString(
                                R.string.auto_switch_reading_service
                            )
                        }"
                        if (item.isEnabledLocalDevice != 0) {
                            actionText = if (item.isEnabledLocalDevice == 1) {
                                "${actionText}，${context.getString(R.string.auto_switch_headset_off)}"
                            } else {
                                "${actionText}，${context.getString(R.string.auto_switch_headset_on)}"
                            }
                        }
                        binding.action.text = actionText
                    }

                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemAutoSwitchBinding {
        return ItemAutoSwitchBinding.inflate(inflater, parent, false)
    }

    /**
     * The listeners are set once per holder and look up the item by layoutPosition at click time,
     * so they follow the row after it moves.
     */
    override fun bindListeners(holder: ItemViewHolder, binding: ItemAutoSwitchBinding) {
        binding.run {
            enabledSwitch.setOnClickListener {
                // The switch has already flipped when the click fires. Its new state is written
                // into the list's own item object before update receives that object.
                val checked = (it as ATESwitch).isChecked
                getItem(holder.layoutPosition)?.let {
                    it.isEnabled = checked
                    callBack.update(it)
                }
            }
            menuMore.setOnClickListener {
                showPopupMenu(menuMore, holder.layoutPosition)
            }
        }
    }

    /**
     * Nothing happens if position no longer maps to an item. Only menu_del has an action, and
     * every menu click is reported as handled.
     */
    fun showPopupMenu(view: View, position: Int) {
        getItem(position)?.let { item ->
            PopupMenu(context, view).apply {
                inflate(R.menu.z_time_item)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_del -> callBack.onDelete(item)
                    }
                    true
                }
            }.show()
        }
    }

    interface AutoSwitchActions {
        fun onRefresh()
        fun onDelete(item: AutoSwitch)
        fun update(vararg item: AutoSwitch)
    }

    /**
     * Each data set change is passed to the host through onRefresh.
     */
    override fun onDataSetChanged() {
        callBack.onRefresh()
    }


}
