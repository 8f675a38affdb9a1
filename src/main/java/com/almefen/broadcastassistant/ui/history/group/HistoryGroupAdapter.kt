/*
 * Shows history groups in a list, binding each group's name, enabled switch and a description that
 * depends on its type, and passes user actions on to the Callback. The DiffUtil callback decides
 * whether a change can be applied as a partial "name"/"type" payload or needs a full rebind.
 * Drag-select adds entries to selectedItems and removes them, then rebinds the row with a
 * "selected" payload. Drag-to-reorder swaps sortOrder values between pairs of groups, collects the
 * changed groups in pendingUpdates and sends them through callBack.update only when the drag ends
 * in onClearView.
 */
package com.almefen.broadcastassistant.ui.history.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.CallerLog
import app.util.SystemUtils.INSTANCE as SystemUtils
import utils.dp
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.HistoryGroup
import com.almefen.broadcastassistant.databinding.ItemHistoryGroupBinding
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback

class HistoryGroupAdapter(
    context: Context,
    var callBack: Callback,
) : RecyclerAdapter<HistoryGroup, ItemHistoryGroupBinding>(context), ItemTouchCallback.DragCallback {

    interface Callback {
        fun onSelectionStarted()
        fun onSortUnchanged()
        fun onDelete(group: HistoryGroup)
        fun update(vararg group: HistoryGroup)
    }

    private val selectedItems = linkedSetOf<HistoryGroup>()
    /**
     * Items match by id alone. areContentsTheSame ignores sortOrder, so a change only to sortOrder
     * counts as unchanged content and triggers no rebind.
     */
    val diffItemCallBack: DiffUtil.ItemCallback<HistoryGroup> = object : DiffUtil.ItemCallback<HistoryGroup>() {
        override fun areItemsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean {
            return oldItem.id == newItem.id
        }

        // Only name and type changes produce a payload. Any difference in isEnabled, pkgs or rules
        // returns null, which causes a full rebind.
        override fun getChangePayload(
            oldItem: HistoryGroup,
            newItem: HistoryGroup
        ): Any? {
            if (oldItem.isEnabled != newItem.isEnabled || oldItem.pkgs != newItem.pkgs || oldItem.rules != newItem.rules) return null
            val payload = Bundle()
            if (oldItem.name != newItem.name) {
                payload.putString("name", newItem.name)
            }
            if (oldItem.type != newItem.type) {
                payload.putInt("type", newItem.type)
            }

            // A bundle stays empty when neither name nor type differs, and null then means a full
            // rebind. For example, a rename alone gives a bundle holding just "name".
            if (payload.isEmpty) {
                return null
            }
            return payload
        }

        override fun areContentsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.name == newItem.name
                    && oldItem.isEnabled == newItem.isEnabled
                    && oldItem.type == newItem.type
                    && oldItem.pkgs == newItem.pkgs
                    && oldItem.rules == newItem.rules
        }
    }

    val dragSelectCallback: DragSelectTouchHelper.Callback = object :
        DragSelectTouchHelper.AbstractDragSelectCallback<HistoryGroup>(
            DragSelectTouchHelper.AbstractDragSelectCallback.SelectMode.ToggleAndReverse
        ) {
        override fun getSelectedItems(): Set<HistoryGroup> {
            return selectedItems
        }

        // Runs on every toggle, not only the first, so onSelectionStarted is called once per
        // change. bindItem has no branch for the "selected" key, so that payload leaves the name
        // and switch as they are.
        override fun onSelectionChanged(position: Int, isSelected: Boolean): Boolean {
            val group = getItem(position) ?: return false
            if (isSelected) selectedItems.add(group) else selectedItems.remove(
                group
            )
            notifyItemChanged(position, bundleOf("selected" to null))
            callBack.onSelectionStarted()
            return true
        }

        override fun getItemAt(position: Int): HistoryGroup {
            // Throws NullPointerException if getItem finds nothing at this position.
            return getItem(position)!!
        }
    }

    private val pendingUpdates = linkedSetOf<HistoryGroup>()

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemHistoryGroupBinding,
        item: HistoryGroup,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined. A missing payload, a payload that is not a Bundle,
        // or a bundle carrying "type" leads to a full bind; any other bundle goes to the partial
        // branch below.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null || bundle.containsKey("type")) {
            binding.name.text = item.name
            binding.enabledSwitch.isChecked = item.isEnabled
            // Type 1 shows icons for the group's packages, type 2 shows a summary of its rules,
            // and any other type hides the description.
            when (item.type) {
                1 -> {
                    binding.desc.isVisible = true
                    binding.rules.isVisible = false

                    try {
                        if (item.pkgs.isEmpty()) {
                            binding.apps.isVisible = false
                        } else {
                            binding.apps.isVisible = true
                            // Recycled holders still contain icons from their previous item, so
                            // these are cleared before new ones are added.
                            binding.apps.removeAllViews()
                            // The index check limits this to the first 20 entries of pkgs, and
                            // entries that are not installed are skipped, so fewer than 20 icons
                            // can appear. For example, 25 packages with one of the first 20
                            // missing give 19 icons.
                            for (i in item.pkgs.indices) {
                                // 最多显示前 20 个已安装应用的图标
                                if (i < 20 && SystemUtils.isPackageInstalled(
                                        context,
                                        item.pkgs[i]
                                    )
                                ) {
                                    val iv = LayoutInflater.from(context)
                                        .inflate(R.layout.item_rule_apps, null) as ImageView
                                    val applicationIcon =
                                        context.packageManager.getApplicationIcon(item.pkgs[i])
                                    iv.setImageDrawable(applicationIcon)
                                    val layoutParams = ViewGroup.LayoutParams(
                                        20.dp(),
                                        20.dp()
                                    )
                                    iv.setPadding(0, 0, 5.dp(), 0)
                                    iv.layoutParams = layoutParams
                                    binding.apps.addView(iv)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        CallerLog.debug("HistoryGroupAdapter", "parse apps error=$e")
                    }
                }

                2 -> {
                    binding.desc.isVisible = true
                    binding.rules.isVisible = true
                    binding.apps.isVisible = false
                    // Empty rules show the literal "NULL". One rule shows that rule's name. More
                    // than one rule shows the first rule's name plus the count, so three rules
                    // with the first named X show "X 等3条规则". If the rule is not found, the text is
                    // empty. findById is called during binding.
                    if (item.rules.isEmpty()) {
                        binding.rules.text = "NULL"
                    } else {
                        val size = item.rules.size
                        if (size == 1) {
                            val rule = appDb.baseRuleDao.findById(item.rules[0].toLong())
                            binding.rules.text = rule?.name ?: ""
                        } else {
                            val rule = appDb.baseRuleDao.findById(item.rules[0].toLong())
                            binding.rules.text =
                                rule?.let { "${it.name} 等${size}条规则" } ?: ""
                        }
                    }
                }

                else -> {
                    binding.desc.isVisible = false
                }
            }
        } else {
            // Only the "name" key changes the view, and any other key in the bundle is ignored.
            bundle.keySet().map {
                when (it) {
                    "name" -> {
                        binding.name.text = item.name
                    }
                }
            }
        }


    }

    override fun createBinding(parent: ViewGroup): ItemHistoryGroupBinding {
        return ItemHistoryGroupBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemHistoryGroupBinding) {
        // The position is read when the click happens, so it reflects any moves made after
        // binding.
        binding.ivMenuMore.setOnClickListener { showItemMenu(binding.ivMenuMore, holder.layoutPosition) }
        // The isPressed check keeps the programmatic isChecked assignment in bindItem from sending
        // updates. The item is changed in place before update is called.
        binding.enabledSwitch.setOnCheckedChangeListener { v, isChecked ->
            if (v.isPressed) {
                getItem(holder.layoutPosition)?.let {
                    it.isEnabled = isChecked
                    callBack.update(it)
                }
            }
        }
    }

    fun showItemMenu(v: View, i: Int) {
        val group = getItem(i) ?: return
        val menu = PopupMenu(context, v)
        menu.inflate(R.menu.z_time_item)

        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_del -> {
                    callBack.onDelete(group)
                }
            }

            true
        }
        menu.show()
    }

    /**
     * When the sort orders differ they are swapped; for example, from=2 and to=5 become from=5 and
     * to=2. Both groups are queued until the drag ends. The visible items are swapped even when
     * the orders are equal and nothing is queued.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val from = getItem(fromPosition)
        val to = getItem(toPosition)
        if (null != from && null != to) {
            if (from.sortOrder == to.sortOrder) {
                // 排序值相同，无法交换
                callBack.onSortUnchanged()
            } else {
                val fromOrder = from.sortOrder
                from.sortOrder = to.sortOrder
                to.sortOrder = fromOrder
                pendingUpdates.add(from)
                pendingUpdates.add(to)
            }
        }
        swapItem(fromPosition, toPosition)
        return true
    }

    /**
     * Sends every sortOrder change from the finished drag in one update call, then empties the
     * queue so the next drag starts fresh.
     */
    override fun onClearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        if (pendingUpdates.isNotEmpty()) {
            callBack.update(*pendingUpdates.toTypedArray())
            pendingUpdates.clear()
        }
    }

    /**
     * Passes the event straight on to the callback, with no selection state involved.
     */
    fun onSelectionStarted() {
        callBack.onSelectionStarted()
    }

}
