/*
 * Binds BaseRule entries into RecyclerView rows, showing each rule's name and enabled switch and,
 * when showDetails is set, a summary of its app, title, content and action settings. The DiffUtil
 * callback decides between a full rebind and a name/enabled payload, and bindItem handles both
 * shapes. Drag-select state lives in selectedItems. A drag reorder swaps sortOrder values and
 * collects the rules in movedItems, which go to Callback.update in one call when the drag ends in
 * onClearView. Saving is left to Callback: toggles, menu choices and reorders are all reported
 * through it.
 */
package com.almefen.broadcastassistant.base.rule.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.ItemReplaceRuleBinding
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback
import app.util.CallerLog
import app.util.DensityUtils
import app.util.SystemUtils.INSTANCE as SystemUtils

/**
 * showDetails is read during each full bind, so changing it affects only rows bound afterwards.
 */
class BaseRuleAdapter(
    context: Context,
    val callBack: Callback,
    var showDetails :Boolean
) : RecyclerAdapter<BaseRule, ItemReplaceRuleBinding>(context),
    ItemTouchCallback.DragCallback {

    /**
     * The name, the enabled flag and the fields shown in the details are compared, so a change to
     * any other field alone does not trigger a rebind.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<BaseRule>() {
        override fun areContentsTheSame(oldItem: BaseRule, newItem: BaseRule): Boolean {
            if (oldItem.name != newItem.name) return false
            if (oldItem.isEnabled != newItem.isEnabled) return false
            if (!sameDetails(oldItem, newItem)) return false
            return true
        }

        // Rows are matched by id, so an edited rule keeps its row and is treated as a change
        // rather than a removal plus an insertion.
        override fun areItemsTheSame(oldItem: BaseRule, newItem: BaseRule): Boolean {
            return oldItem.id == newItem.id
        }

        // Only name and enabled go into the payload. If any detail field changed, this returns
        // null and the row is fully rebound. The bundle keys must match the ones convert checks
        // for.
        override fun getChangePayload(oldItem: BaseRule, newItem: BaseRule): Any? {
            if (!sameDetails(oldItem, newItem)) return null
            val bundle = Bundle()
            if (oldItem.name != newItem.name) {
                bundle.putString("name", newItem.name)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                bundle.putBoolean("enabled", newItem.isEnabled)
            }
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }

        // This must list every field that the detail rows display; a displayed field left out here
        // would not refresh the row when only that field changes.
        private fun sameDetails(a: BaseRule, b: BaseRule): Boolean =
            a.appType == b.appType && a.appPkgs == b.appPkgs && a.isClear == b.isClear &&
                a.titleType == b.titleType && a.titleInclude == b.titleInclude &&
                a.titleExclude == b.titleExclude && a.titleRegex == b.titleRegex &&
                a.contentType == b.contentType && a.contentInclude == b.contentInclude &&
                a.contentExclude == b.contentExclude && a.contentRegex == b.contentRegex &&
                a.actionType == b.actionType && a.actionMatchWord == b.actionMatchWord &&
                a.actionReplacement == b.actionReplacement && a.actionRegex == b.actionRegex &&
                a.actionFixedValue == b.actionFixedValue

    }

    /**
     * The live set is handed to the drag-select helper through getSelectedItems, so additions made
     * there and here land in the same collection.
     */
    private val selectedItems = linkedSetOf<BaseRule>()
    /**
     * Collects rules whose sortOrder changed during the current drag. Being a set, a rule swapped
     * several times in one drag is still saved only once.
     */
    private val movedItems = linkedSetOf<BaseRule>()
    val dragSelectCallback = object :
        DragSelectTouchHelper.AbstractDragSelectCallback<BaseRule>(
            DragSelectTouchHelper.AbstractDragSelectCallback.SelectMode.ToggleAndReverse
        ) {

        override fun getSelectedItems(): MutableSet<BaseRule> = selectedItems

        override fun onSelectionChanged(
            position: Int, selected: Boolean
        ): Boolean {
            // Returns false without touching the selection when the position has no item.
            val item = getItem(position) ?: return false
            if (selected) {
                selectedItems.add(item)
            } else {
                selectedItems.remove(item)
            }
            // A non-null payload keeps bindItem from doing a full rebind. The key "selected"
            // matches neither key that bindItem's payload branch handles.
            notifyItemChanged(position, bundleOf("selected" to null))
            callBack.onSelectionChanged()
            return true
        }

        // The !! means the helper must only ask for positions that hold an item.
        override fun getItemAt(position: Int): BaseRule = getItem(position)!!

    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemReplaceRuleBinding,
        item: BaseRule,
        payloads: MutableList<Any>,
    ): Unit = binding.run {
        // Only the first payload is read. A missing or non-Bundle payload leads to the full bind
        // below.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            tvName.text = item.name
            swtEnabled.isChecked = item.isEnabled
            if (showDetails){
                llAppType.visibility = View.VISIBLE
                llTitleType.visibility = View.VISIBLE
                llContentType.visibility = View.VISIBLE
                llActionType.visibility = View.VISIBLE
                // Types 1 and 3 list titleInclude, 2 and 4 list titleExclude, and 5 lists both.
                // Each value is followed by a space, so ["a","b"] shows as "a b ".
                when(item.titleType){
                    0 -> {
                        tvTitleType.text = context.getString(R.string.r_title_all)
                        tvTitleDetail.text = ""
                    }
                    1 -> {
                        tvTitleType.text = context.getString(R.string.r_title_contain_any)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.titleInclude.forEach { value ->  sb.append( "$value ")}
                        tvTitleDetail.text = sb
                    }
                    2 -> {
                        tvTitleType.text = context.getString(R.string.r_title_not_contain_any)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.titleExclude.forEach { value ->  sb.append( "$value ")}
                        tvTitleDetail.text = sb
                    }
                    3 -> {
                        tvTitleType.text = context.getString(R.string.r_title_contain_all)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.titleInclude.forEach { value ->  sb.append( "$value ")}
                        tvTitleDetail.text = sb
                    }
                    4 -> {
                        tvTitleType.text = context.getString(R.string.r_title_not_contain_all)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.titleExclude.forEach { value ->  sb.append( "$value ")}
                        tvTitleDetail.text = sb
                    }
                    5 -> {
                        tvTitleType.text = context.getString(R.string.r_title_contain_a_uncontain_b)
                        val sbA : StringBuilder = java.lang.StringBuilder()
                        item.titleInclude.forEach { value ->  sbA.append( "$value ")}
                        val sbB : StringBuilder = java.lang.StringBuilder()
                        item.titleExclude.forEach { value ->  sbB.append( "$value ")}
                        // With titleInclude ["a","b"] and titleExclude ["c"], this shows "A：a b
                        // B:c ".
                        tvTitleDetail.text = "A："+sbA+" B:"+sbB
                    }
                    6 -> {
                        tvTitleType.text = context.getString(R.string.r_title_regex)
                        tvTitleDetail.text = item.titleRegex
                    }
                }
                // Uses the same numbering as the title switch, applied to the content fields.
                when(item.contentType){
                    0 -> {
                        tvContentType.text = context.getString(R.string.r_content_all)
                        tvContentDetail.text = ""
                    }
                    1 -> {
                        tvContentType.text = context.getString(R.string.r_content_contain_any)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.contentInclude.forEach { value ->  sb.append( "$value ")}
                        tvContentDetail.text = sb
                    }
                    2 -> {
                        tvContentType.text = context.getString(R.string.r_content_not_contain_any)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.contentExclude.forEach { value ->  sb.append( "$value ")}
                        tvContentDetail.text = sb
                    }
                    3 -> {
                        tvContentType.text = context.getString(R.string.r_content_contain_all)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.contentInclude.forEach { value ->  sb.append( "$value ")}
                        tvContentDetail.text = sb
                    }
                    4 -> {
                        tvContentType.text = context.getString(R.string.r_content_not_contain_all)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.contentExclude.forEach { value ->  sb.append( "$value ")}
                        tvContentDetail.text = sb
                    }
                    5 -> {
                        tvContentType.text = context.getString(R.string.r_content_contain_a_uncontain_b)
                        val sbA : StringBuilder = java.lang.StringBuilder()
                        item.contentInclude.forEach { value ->  sbA.append( "$value ")}
                        val sbB : StringBuilder = java.lang.StringBuilder()
                        item.contentExclude.forEach { value ->  sbB.append( "$value ")}
                        tvContentDetail.text = "A："+sbA+" B:"+sbB
                    }
                    6 -> {
                        tvContentType.text = context.getString(R.string.r_content_regex)
                        tvContentDetail.text = item.contentRegex
                    }
                }
                when(item.actionType){
                    0 -> {
                        var and_clear = ""
                        // The "and clear" suffix is added only when isClear equals 1; any other
                        // value shows the plain rule text.
                        if (item.isClear == 1){
                            and_clear = context.getString(R.string.r_and_clear)
                        }
                        tvRuleType.text = context.getString(R.string.r_run_black_rule) + and_clear
                        tvRuleDetail.text = ""
                        tvRuleType.visibility = View.VISIBLE
                    }
                    1 -> {
                        tvRuleType.text = context.getString(R.string.r_run_white_rule)
                        tvRuleDetail.text = ""
                        tvRuleType.visibility = View.VISIBLE
                    }
                    2 -> {
                        tvRuleType.text = context.getString(R.string.r_run_common_replace)
                        val sb : StringBuilder = java.lang.StringBuilder()
                        item.actionMatchWord.forEach { value ->  sb.append( "$value ")}
                        // With actionMatchWord ["x","y"] and actionReplacement "z", the detail
                        // reads "x y -> z".
                        tvRuleDetail.text = "$sb"+ "-> " + item.actionReplacement
                        tvRuleType.visibility = View.VISIBLE
                    }
                    3 -> {
                        tvRuleType.text = context.getString(R.string.r_run_regex_replace)
                        tvRuleDetail.text = item.actionRegex
                        tvRuleType.visibility = View.VISIBLE
                    }
                    4 -> {
                        tvRuleType.text = context.getString(R.string.r_run_java_script)
                        tvRuleDetail.text = ""
                        tvRuleType.visibility = View.VISIBLE
                    }
                    5 -> {
                        tvRuleType.text = context.getString(R.string.r_run_play_constant)
                        tvRuleDetail.text = item.actionFixedValue
                        tvRuleType.visibility = View.VISIBLE
                    }
                    else -> {
                        tvRuleType.visibility = View.GONE
                        tvRuleDetail.text = ""
                        tvRuleType.text = "Unknown"
                    }
                }
                // Type 0 hides the icon strip. Types 1 and 2 share the icon-building code and
                // differ only in the label.
                when(item.appType){
                    0 -> {
                        tvAppType.text = context.getString(R.string.r_from_all_app)
                        llApps.visibility = View.GONE
                    }
                    1,2 -> {
                        if (item.appType == 1){
                            tvAppType.text = context.getString(R.string.r_contain_app)
                        }else{
                            tvAppType.text = context.getString(R.string.r_not_contain_app)
                        }
                        llApps.visibility = View.VISIBLE
                        try {
                            // Rows are recycled, so icons left from a previously bound rule must
                            // be cleared before new ones are added.
                            llApps.removeAllViews()
                            // icons are shown for at most the first 20 installed apps
                            for (i in item.appPkgs.indices){
                                // The cut-off counts every listed package, installed or not. For
                                // example, with 25 packages of which 3 among the first 20 are not
                                // installed, 17 icons appear.
                                if (i<20){
                                    if (SystemUtils.isPackageInstalled(context,item.appPkgs[i])){
                                        val imageView = LayoutInflater.from(context).inflate(R.layout.item_rule_apps,null) as ImageView
                                        // getApplicationIcon throws for an unknown package. Any
                                        // exception ends the loop and is logged, keeping the icons
                                        // added so far; the rest of the bind is unaffected.
                                        val drawable: Drawable =
                                            context.packageManager.getApplicationIcon(
                                                item.appPkgs[i]
                                            )
                                        imageView.setImageDrawable(drawable)
                                        // Each icon is 20 dp square, with 5 dp of right padding
                                        // separating it from the next one.
                                        val layoutParams = ViewGroup.LayoutParams(
                                            DensityUtils.dpToPx(20),
                                            DensityUtils.dpToPx(20)
                                        )
                                        imageView.setPadding(0,0,DensityUtils.dpToPx(5),0)
                                        imageView.layoutParams = layoutParams
                                        llApps.addView(imageView)
                                    }
                                }else{
                                    break
                                }
                            }
                        }catch (e:Exception){
                            CallerLog.error("TestTest", " error=$e")
                        }
                    }
                }
            }else{
                llAppType.visibility = View.GONE
                llTitleType.visibility = View.GONE
                llContentType.visibility = View.GONE
                llActionType.visibility = View.GONE
            }
        } else {
            // The new values are read from the item, not from the bundle; the bundle keys only
            // choose which views to update.
            bundle.keySet().forEach {
                when (it) {
                    "name" -> tvName.text = item.name

                    "enabled" -> swtEnabled.isChecked = item.isEnabled
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemReplaceRuleBinding {
        // attachToParent is false because RecyclerView attaches the row itself.
        return ItemReplaceRuleBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners(holder: ItemViewHolder, binding: ItemReplaceRuleBinding) {
        binding.run {
            // isPressed filters out the listener calls caused by bindItem setting isChecked, so
            // only user toggles change the rule and reach callBack.update.
            swtEnabled.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after items move.
                    getItem(holder.layoutPosition)?.let {
                        it.isEnabled = isChecked
                        callBack.update(it)
                    }
                }
            }

            ivMenuMore.setOnClickListener {
                showPopupMenu(ivMenuMore, holder.layoutPosition)
            }
        }
    }

    fun showPopupMenu(view: View, position: Int) {
        // The rule is captured when the menu opens; the menu actions use that rule even if the
        // list changes while the menu is showing.
        val item = getItem(position) ?: return
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.replace_rule_item)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_copy -> callBack.copyRule(item)
                R.id.menu_copy_to_list -> callBack.copyToList(item)
                R.id.menu_del -> callBack.deleteRule(item)
                R.id.menu_share -> callBack.shareRule(item)
            }
            // Returning true marks every click as handled, including ids that match no branch.
            true
        }
        popupMenu.show()
    }

    /**
     * Swaps the sortOrder values of the two rules, then swaps their places in the list. For
     * example, sortOrder 3 dragged onto 5 leaves the dragged rule with 5 and the other with 3. The
     * changes stay in memory until onClearView.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val fromItem = getItem(fromPosition)
        val toItem = getItem(toPosition)
        if (fromItem != null && toItem != null) {
            // When both sort orders are equal, swapping them would change nothing. The caller is
            // told through onSortUnchanged, but the rows are still swapped on screen.
            if (fromItem.sortOrder == toItem.sortOrder) {
                callBack.onSortUnchanged()
            } else {
                val fromOrder = fromItem.sortOrder
                fromItem.sortOrder = toItem.sortOrder
                toItem.sortOrder = fromOrder
                movedItems.add(fromItem)
                movedItems.add(toItem)
            }
        }
        // Runs even when either item is null, so the visible order always follows the drag.
        swapItem(fromPosition, toPosition)
        return true
    }

    override fun onItemSwiped(position: Int) {
        super.onItemSwiped(position)
    }

    /**
     * Called once the drag gesture ends. This sends all the changed rules in a single update call
     * instead of one call per step of the drag.
     */
    override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (movedItems.isNotEmpty()) {
            callBack.update(*movedItems.toTypedArray())
            // Clearing the set keeps rules from this drag out of the next one.
            movedItems.clear()
        }
    }

    /**
     * Any change to the data set is reported as a selection change, so the caller can refresh its
     * selection state.
     */
    override fun onDataSetChanged() = callBack.onSelectionChanged()


    /**
     * Implemented by the hosting screen. update takes varargs so one toggled rule and a batch of
     * reordered rules use the same call.
     */
    interface Callback {
        fun onSelectionChanged()
        fun onSortUnchanged()
        fun deleteRule(rule: BaseRule)
        fun copyToList(rule: BaseRule)
        fun copyRule(rule: BaseRule)
        fun shareRule(rule: BaseRule)
        fun update(vararg rule: BaseRule)
    }

}
