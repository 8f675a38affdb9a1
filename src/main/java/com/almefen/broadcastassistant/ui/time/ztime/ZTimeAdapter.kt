/*
 * Shows ZTime entries as list rows and reports user actions through the Callback interface.
 * diffItemCallBack matches rows by id, treats a row as unchanged only when all eight displayed
 * fields match, and otherwise packs the changed fields into a Bundle keyed by field name. bindItem
 * reads that Bundle from the first payload to refresh only the affected views, or rebinds every
 * view when no Bundle arrives. The enable switch writes its new state into the row's item before
 * passing it to Callback.update, and the overflow menu sends deletions to Callback.onDelete.
 */
package com.almefen.broadcastassistant.ui.time.ztime

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import app.util.DateUtils.INSTANCE as DateUtils
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.databinding.ItemZtimeBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch

class ZTimeAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<ZTime, ItemZtimeBinding>(context) {

    private val selectedItems = linkedSetOf<ZTime>()

    /**
     * Rows are matched by id, so an edited entry keeps its row and is redrawn rather than removed
     * and inserted again.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<ZTime>() {

        override fun areItemsTheSame(oldItem: ZTime, newItem: ZTime): Boolean {
            return oldItem.id == newItem.id
        }

        // Checks the same eight fields as getChangePayload, so whenever this returns false the
        // payload Bundle holds at least one key.
        override fun areContentsTheSame(oldItem: ZTime, newItem: ZTime): Boolean {
            return (oldItem.hour == newItem.hour
                    && oldItem.min == newItem.min
                    && oldItem.tts == newItem.tts
                    && oldItem.repeat == newItem.repeat
                    && oldItem.timeRepeat == newItem.timeRepeat
                    && oldItem.timeRepeatDelay == newItem.timeRepeatDelay
                    && oldItem.weeks == newItem.weeks
                    && oldItem.isEnabled == newItem.isEnabled)
        }

        // Collects the changed fields so the view holder can refresh only those views
        override fun getChangePayload(oldItem: ZTime, newItem: ZTime): Any? {
            // Key names must match the when branches in bindItem, and isEnabled is stored under
            // "enabled". bindItem never reads the stored values, only the keys.
            val diff = Bundle()
            if (oldItem.hour != newItem.hour) {
                diff.putInt("hour", newItem.hour)
            }
            if (oldItem.min != newItem.min) {
                diff.putInt("min", newItem.min)
            }
            if (oldItem.repeat != newItem.repeat) {
                diff.putString("repeat", newItem.repeat)
            }
            if (oldItem.timeRepeat != newItem.timeRepeat) {
                diff.putInt("timeRepeat", newItem.timeRepeat)
            }
            if (oldItem.timeRepeatDelay != newItem.timeRepeatDelay) {
                diff.putLong("timeRepeatDelay", newItem.timeRepeatDelay)
            }
            if (oldItem.weeks != newItem.weeks) {
                diff.putString("weeks", newItem.weeks)
            }
            if (oldItem.tts != newItem.tts) {
                diff.putString("tts", newItem.tts)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                diff.putBoolean("enabled", newItem.isEnabled)
            }
            // Returning null instead of an empty Bundle makes the row take the full bind in
            // bindItem.
            if (diff.isEmpty) {
                return null
            }
            return diff
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemZtimeBinding,
        item: ZTime,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined. An empty list, or a first payload that is not a
        // Bundle, falls through to the full bind in the else branch.
        when (val bundle = payloads.getOrNull(0)) {
            is Bundle -> {
                // Each changed key refreshes its view from item, not from the Bundle value. If
                // hour and min both changed, the time text is set twice, and any of the four
                // repeat keys rebuilds the whole repeat line.
                for (key in bundle.keySet()) {
                    when (key) {
                        "hour", "min" -> binding.tvTime.text =
                            DateUtils.formatHourMinute(item.hour, item.min)

                        "tts" -> binding.tvTts.text = item.tts
                        "enabled" -> binding.swtEnabled.isChecked = item.isEnabled
                        "repeat", "timeRepeat", "timeRepeatDelay", "weeks" -> {
                            val week = DateUtils.describeWeekString(context, item.weeks)
                            // A timeRepeat of 0 shows only the week description. Otherwise the
                            // repeat count and the interval follow it, each set off by two spaces.
                            if (item.timeRepeat != 0) {
                                // timeRepeatDelay is treated as milliseconds and split by integer
                                // division. For example, 90500 gives min 1 and sec 30, while
                                // 120000 gives min 2 and sec 0, which takes the minutes-only
                                // branch.
                                val min = item.timeRepeatDelay / 60 / 1000
                                val sec =
                                    item.timeRepeatDelay % (60 * 1000) / 1000
                                val intervalTimeStr = if (sec == 0L) {
                                    StringBuilder().append(min).append(" ")
                                        .append(context.getString(R.string.alarm_adapter_min))
                                        .toString()
                                } else {
                                    StringBuilder().append(min).append(" ")
                                        .append(context.getString(R.string.alarm_adapter_min))
                                        .append(sec).append(" ")
                                        .append(context.getString(R.string.alarm_adapter_sec))
                                        .toString()
                                }
                                binding.tvRepeat.text = StringBuilder()
                                    .append(week).append("  ")
                                    .append(
                                        context.getString(
                                            R.string.alarm_repeat_times,
                                            item.timeRepeat
                                        )
                                    ).append("  ")
                                    .append(context.getString(R.string.alarm_interval))
                                    .append(intervalTimeStr)
                            } else {
                                binding.tvRepeat.text = week
                            }
                        }
                    }
                }
            }

            else -> {
                // Full bind, which applies the same formatting as the payload branch to every
                // view.
                binding.tvTime.text = DateUtils.formatHourMinute(item.hour, item.min)
                binding.tvTts.text = item.tts
                binding.swtEnabled.isChecked = item.isEnabled
                val week = DateUtils.describeWeekString(context, item.weeks)
                if (item.timeRepeat != 0) {
                    val min = item.timeRepeatDelay / 60 / 1000
                    val sec = item.timeRepeatDelay % (60 * 1000) / 1000
                    val intervalTimeStr = if (sec == 0L) {
                        StringBuilder().append(min).append(" ")
                            .append(context.getString(R.string.alarm_adapter_min)).toString()
                    } else {
                        StringBuilder().append(min).append(" ")
                            .append(context.getString(R.string.alarm_adapter_min)).append(sec)
                            .append(" ")
                            .append(context.getString(R.string.alarm_adapter_sec)).toString()
                    }
                    binding.tvRepeat.text = StringBuilder()
                        .append(week).append("  ")
                        .append(
                            context.getString(
                                R.string.alarm_repeat_times,
                                item.timeRepeat
                            )
                        ).append("  ")
                        .append(context.getString(R.string.alarm_interval)).append(intervalTimeStr)
                } else {
                    binding.tvRepeat.text = week
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemZtimeBinding {
        return ItemZtimeBinding.inflate(inflater, parent, false)
    }

    /**
     * holder.layoutPosition is read when the click happens, not at bind time, so the listeners act
     * on the row's current position.
     */
    override fun bindListeners(holder: ItemViewHolder, binding: ItemZtimeBinding) {
        binding.swtEnabled.setOnClickListener {
            val isChecked = (it as ATESwitch).isChecked
            // A stale position makes getItem return null, and the click is then ignored. The flag
            // is written into the listed item itself before update, so the data agrees with the
            // switch without waiting for a rebind.
            getItem(holder.layoutPosition)?.let { time ->
                time.isEnabled = isChecked
                callBack.update(time)
            }
        }
        binding.ivMenuMore.setOnClickListener {
            showMenu(binding.ivMenuMore, holder.layoutPosition)
        }
    }

    /**
     * Does nothing if position no longer maps to an item. The item is captured when the menu
     * opens, so delete acts on that entry even if the list shifts before the choice.
     */
    fun showMenu(view: View, position: Int) {
        val time = getItem(position) ?: return
        val menu = PopupMenu(context, view)
        menu.inflate(R.menu.z_time_item)
        menu.setOnMenuItemClickListener {
            when {
                it.itemId == R.id.menu_del -> {
                    callBack.onDelete(time)
                }
            }
            // Every menu click is reported as handled, whether or not it was the delete item.
            return@setOnMenuItemClickListener true
        }
        menu.show()
    }

    interface Callback {
        fun onDataChanged()
        fun onDelete(msgs: ZTime)
        fun update(vararg msgs: ZTime)
    }

    /**
     * Forwards the base adapter's data-changed notice to the host.
     */
    override fun onDataSetChanged() {
        callBack.onDataChanged()
    }


}
