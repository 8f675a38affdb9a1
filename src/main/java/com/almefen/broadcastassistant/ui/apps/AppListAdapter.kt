/*
 * Binds AppInfo rows to ItemAppListBinding views, each showing the package's icon, name and an
 * enabled switch. Toggling the switch, or tapping the row, which clicks the switch, writes
 * isEnabled into the item and hands it to AppListCallback.update. diffItemCallBack builds a Bundle
 * of changed fields so bindItem can refresh just those views; without a Bundle the whole row is
 * rebound.
 */
package com.almefen.broadcastassistant.ui.apps

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.databinding.ItemAppListBinding
import com.almefen.broadcastassistant.lib.theme.ATESwitch
import theme.bottomBackground
import app.util.ColorUtils.INSTANCE as ColorUtils

/**
 * callBack receives single-item updates from switch clicks and an onDone call whenever the base
 * adapter reports a data-set change.
 */
class AppListAdapter(context: Context, val callBack: AppListCallback) :
    RecyclerAdapter<AppInfo, ItemAppListBinding>(context) {
    interface AppListCallback {
        fun update(vararg rules: AppInfo)
        fun onDone()
    }

    val selectedItems = linkedSetOf<AppInfo>()

    override fun createBinding(parent: ViewGroup): ItemAppListBinding {
        return ItemAppListBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemAppListBinding) {
        binding.run {
            // Reads the switch state after the click and copies it into the item at the holder's
            // current position; if no item is there, nothing is stored or sent.
            enabledSwitch.setOnClickListener {
                val enabled = (it as ATESwitch).isChecked
                getItem(holder.layoutPosition)?.let {
                    it.isEnabled = enabled
                    callBack.update(it)
                }
            }

            // Routing row taps through the switch makes both paths share the listener above.
            holder.itemView.setOnClickListener {
                binding.enabledSwitch.let {
                    it.performClick()
                }
            }
        }
    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemAppListBinding,
        item: AppInfo,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; an empty payload list, as when getChangePayload returns
        // null, falls through to a full rebind.
        when (val bundleOrNull = payloads.getOrNull(0)) {
            is Bundle -> {
                bundleOrNull.keySet().map {
                    when (it) {
                        "enabled" -> {
                            binding.run {
                                enabledSwitch.isChecked = item.isEnabled
                            }
                        }
                        "appName" -> {
                            binding.name.setText(item.appName)
                        }
                    }
                }
            }
            else -> {
                binding.run {
                    root.setBackgroundColor(ColorUtils.setAlpha(context.bottomBackground, 0.5f))
                    try {
                        // The icon is looked up live by package name, so a missing package throws
                        // here.
                        val applicationIcon = context.packageManager.getApplicationIcon(item.pkgName)
                        binding.icon.setImageDrawable(applicationIcon)
                    } catch (e: Exception) {
                        //app已被卸载
                        binding.icon.setImageDrawable(null)
                    }
                    name.setText(item.appName)
                    enabledSwitch.let {
                        it.isChecked = item.isEnabled
                    }
                }
            }
        }
    }

    val diffItemCallBack = object : DiffUtil.ItemCallback<AppInfo>() {
        override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem.id == newItem.id
        }

        // Identity is the id; contents compare package, name and enabled flag, so other AppInfo
        // changes do not redraw the row.
        override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem.pkgName == newItem.pkgName &&
                    oldItem.appName == newItem.appName &&
                    oldItem.isEnabled == newItem.isEnabled
        }

        // Example: same id, isEnabled false to true, names unchanged gives a Bundle holding only
        // enabled=true, and bindItem then just sets the switch.
        override fun getChangePayload(oldItem: AppInfo, newItem: AppInfo): Any? {
            val bundle = Bundle()
            if (oldItem.pkgName != newItem.pkgName) {
                bundle.putString("pkgName", newItem.pkgName)
            }
            if (oldItem.appName != newItem.appName) {
                bundle.putString("appName", newItem.appName)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                bundle.putBoolean("enabled", newItem.isEnabled)
            }
            if (bundle.isEmpty()) {
                return null
            }
            return bundle
        }
    }

    override fun onDataSetChanged() {
        callBack.onDone()
    }
}
