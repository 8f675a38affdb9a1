/*
 * Binds Device rows to item views, each with a name, an address, a type icon and an enabled
 * switch. diffItemCallBack matches rows by address, compares five fields, and packs only the
 * changed ones into a Bundle payload. bindItem then does a full bind when there is no payload, or
 * refreshes only the views for the keys in the Bundle. Tapping the row or the switch ends in the
 * same handler, which updates the item and hands it to the Listener to save.
 */
package com.almefen.broadcastassistant.ui.device

import android.bluetooth.BluetoothClass
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.Device
import com.almefen.broadcastassistant.databinding.ItemDevicesBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch
import theme.ThemeColors
import app.util.ColorUtils.INSTANCE as ColorUtils

/**
 * 设备列表
 *
 */
class DeviceAdapter(context: Context, var callBack: Listener) :
    RecyclerAdapter<Device, ItemDevicesBinding>(context) {

    val selectedDevices = linkedSetOf<Device>()
    /**
     * Public so that the activity can pass it to setItems whenever a new list arrives.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<Device>() {
        override fun areItemsTheSame(
            oldItem: Device,
            newItem: Device
        ): Boolean {
            // Identity is the address, so two rows with equal addresses count as the same item
            // even if their ids differ.
            return oldItem.address == newItem.address
        }

        override fun areContentsTheSame(
            oldItem: Device,
            newItem: Device
        ): Boolean {
            // Any difference in these five fields makes the row count as changed, and
            // getChangePayload is then asked what differs.
            if (
                oldItem.id != newItem.id ||
                oldItem.name != newItem.name ||
                oldItem.isEnabled != newItem.isEnabled ||
                oldItem.address != newItem.address ||
                oldItem.deviceType != newItem.deviceType
            ) {
                return false
            }
            return true
        }

        override fun getChangePayload(
            oldItem: Device,
            newItem: Device,
        ): Any? {
            // Only the changed fields are stored, under their field names. For example, toggling
            // the switch on yields a Bundle holding just "isEnabled" = true.
            val bundle = Bundle()
            if (oldItem.id != newItem.id) {
                bundle.putString("id", newItem.id)
            }

            if (oldItem.name != newItem.name) {
                bundle.putString("name", newItem.name)
            }
            if (oldItem.address != newItem.address) {
                bundle.putString("address", newItem.address)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                bundle.putBoolean("isEnabled", newItem.isEnabled)
            }
            if (oldItem.deviceType != newItem.deviceType) {
                bundle.putInt("deviceType", newItem.deviceType )
            }
            // Returning null instead of an empty Bundle makes bindItem receive no payload and do a
            // full bind.
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }

    }


    override fun createBinding(parent: ViewGroup): ItemDevicesBinding {
        return ItemDevicesBinding.inflate(inflater, parent, false)
    }

    override fun onDataSetChanged() {
        callBack.onDataChanged()
    }

    /**
     * Listeners are set once per view holder, so the item is looked up by holder position when the
     * click happens, not captured at bind time.
     */
    override fun bindListeners(holder: ItemViewHolder, binding: ItemDevicesBinding) {
        binding.enabledSwitch.setOnClickListener {
            onSwitchToggled(holder, it)
        }
        holder.itemView.setOnClickListener {
            onItemClicked(binding, it)
        }
    }

    private fun onSwitchToggled(holder: ItemViewHolder, view: View) {
        val enable = (view as ATESwitch).isChecked
        // If the holder's position no longer maps to an item, getItem gives null and the toggle is
        // dropped.
        getItem(holder.layoutPosition)?.let {
            // The item is changed in place before it is passed on, so the listener receives the
            // new state.
            it.isEnabled = enable
            callBack.onDeviceUpdated(it)
        }
    }

    private fun onItemClicked(binding: ItemDevicesBinding, view: View) {
        // Clicking the switch for the whole row makes the switch flip first and then run
        // onSwitchToggled, so both kinds of tap share one path.
        binding.enabledSwitch.performClick()
    }

    override fun bindItem(
        holder: ItemViewHolder, binding: ItemDevicesBinding, item: Device, payloads: MutableList<Any>
    ) {
        // The accent tint is applied on every bind, both full and partial.
        binding.icon.setColorFilter(ThemeColors.getAccentColor(context))
        // Only the first payload is examined; no payload, or a payload that is not a Bundle, leads
        // to the full bind.
        when (val bundle = payloads.getOrNull(0) as? Bundle) {
            null -> {
                binding.root.setBackgroundColor(ColorUtils.setAlpha(ThemeColors.getBackgroundColor(context), 0.5f))
                binding.enabledSwitch.isChecked = item.isEnabled
                binding.name.text = item.name
                binding.address.text = item.address
                // Rows "0" and "1" always keep a fixed icon. Other rows are chosen by their major
                // device class, and anything unlisted, including -1 and UNCATEGORIZED, gets the
                // generic Bluetooth icon. For example, AUDIO_VIDEO, set by the first long-press
                // choice, shows the audio icon.
                when(item.id) {
                    "0" -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                    "1" -> binding.icon.setImageResource(R.drawable.ic_headset_plug)
                    else -> when(item.deviceType){
                        BluetoothClass.Device.Major.HEALTH -> binding.icon.setImageResource(R.drawable.ic_bt_health)
                        BluetoothClass.Device.Major.AUDIO_VIDEO -> binding.icon.setImageResource(R.drawable.ic_icon_bt_audio)
                        BluetoothClass.Device.Major.COMPUTER -> binding.icon.setImageResource(R.drawable.ic_bt_computer)
                        BluetoothClass.Device.Major.PHONE -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                        BluetoothClass.Device.Major.WEARABLE -> binding.icon.setImageResource(R.drawable.ic_bt_wearable)
                        else -> binding.icon.setImageResource(R.drawable.ic_baseline_bluetooth_24)
                    }

                }

            }
            else -> {
                // Each key refreshes only its own view. The values are read from item, which holds
                // the same new values the Bundle carries.
                bundle.keySet().forEach {
                    when (it) {
                        "id" -> {
                            // The icon depends on both id and deviceType, so a change in either
                            // key redraws it.
                            when(item.id) {
                                "0" -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                                "1" -> binding.icon.setImageResource(R.drawable.ic_headset_plug)
                                else -> when(item.deviceType){
                                    BluetoothClass.Device.Major.HEALTH -> binding.icon.setImageResource(R.drawable.ic_bt_health)
                                    BluetoothClass.Device.Major.AUDIO_VIDEO -> binding.icon.setImageResource(R.drawable.ic_icon_bt_audio)
                                    BluetoothClass.Device.Major.COMPUTER -> binding.icon.setImageResource(R.drawable.ic_bt_computer)
                                    BluetoothClass.Device.Major.PHONE -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                                    BluetoothClass.Device.Major.WEARABLE -> binding.icon.setImageResource(R.drawable.ic_bt_wearable)
                                    else -> binding.icon.setImageResource(R.drawable.ic_baseline_bluetooth_24)
                                }

                            }
                        }
                        "name" -> {
                            binding.name.text = item.name
                        }
                        "address" -> {
                            binding.address.text = item.address
                        }
                        "isEnabled" -> {
                            binding.enabledSwitch.isChecked = item.isEnabled
                        }
                        "deviceType" -> {
                            when(item.id) {
                                "0" -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                                "1" -> binding.icon.setImageResource(R.drawable.ic_headset_plug)
                                else -> when(item.deviceType){
                                    BluetoothClass.Device.Major.HEALTH -> binding.icon.setImageResource(R.drawable.ic_bt_health)
                                    BluetoothClass.Device.Major.AUDIO_VIDEO -> binding.icon.setImageResource(R.drawable.ic_icon_bt_audio)
                                    BluetoothClass.Device.Major.COMPUTER -> binding.icon.setImageResource(R.drawable.ic_bt_computer)
                                    BluetoothClass.Device.Major.PHONE -> binding.icon.setImageResource(R.drawable.ic_baseline_phone_iphone_24)
                                    BluetoothClass.Device.Major.WEARABLE -> binding.icon.setImageResource(R.drawable.ic_bt_wearable)
                                    else -> binding.icon.setImageResource(R.drawable.ic_baseline_bluetooth_24)
                                }

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * onDeviceUpdated receives an item that has already been changed; onDataChanged is forwarded
     * from onDataSetChanged.
     */
    interface Listener {
        fun onDeviceUpdated(item: Device)
        fun onDataChanged()
    }

}
