/*
 * Shows a list of BaseRule items as cards that describe each rule's title matching, content
 * matching, action and app scope, and lets the user reorder them by dragging. bindItem either
 * rebuilds the whole card or, when it gets a Bundle payload, refreshes only the name. That Bundle
 * is the kind diffItemCallBack builds when a rule's name or enabled flag changes. Each drag step
 * swaps list items in place, and the Callback hears about it once, when the drag ends. The
 * selection set is kept on the adapter so that it lasts longer than any single bound view.
 */
package com.almefen.broadcastassistant.ui.rule.recommend

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.ItemRegexRecommendBinding
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback

import app.util.CallerLog
import app.util.DensityUtils
import app.util.SystemUtils.INSTANCE as SystemUtils

/**
 * The adapter is the DragCallback that ItemTouchCallback uses, so drag gestures reach the list
 * data through onItemMove and onDragFinished.
 */
class RegexRecommendAdapter(context: Context, var callBack: Callback)
    : RecyclerAdapter<BaseRule, ItemRegexRecommendBinding>(context),
    ItemTouchCallback.DragCallback {

    /**
     * A LinkedHashSet keeps rules in the order they were added and drops duplicates, judged by
     * BaseRule equality.
     */
    val selectedRules = linkedSetOf<BaseRule>()
    /**
     * This runs for each step of a drag, so a move from 0 to 3 comes as several adjacent swaps. It
     * returns true so the touch helper treats the move as accepted.
     */
    override fun onItemMove(srcPosition: Int, targetPosition: Int): Boolean {
        swapItem(srcPosition, targetPosition)
        return true
    }

    /**
     * The owner is told only once, after the finger is lifted, rather than on every intermediate
     * swap.
     */
    override fun onDragFinished() {
        callBack.onChanged()
    }
    /**
     * The app icon row is cleared with removeAllViews at the start of each full bind, so nothing
     * is released here.
     */
    override fun onViewRecycled(holder: ItemViewHolder, binding: ItemRegexRecommendBinding) {
    }
    override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * Fills one card from a rule. Each numeric type code picks a label resource, and the matching
     * word lists are joined into a detail string.
     */
    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemRegexRecommendBinding,
        item: BaseRule,
        payloads: MutableList<Any>
    ) {
        binding.run {
            // Only the first payload is checked. Anything other than a Bundle, including no
            // payload at all, leads to a full rebind.
            when (val bundle = payloads.getOrNull(0)) {
                // Partial update: only the name is refreshed from the payload
                is Bundle -> {
                    // map is used only to iterate. Keys other than "name", such as "enabled",
                    // cause no view change here.
                    bundle.keySet().map {
                        if (it == "name") {
                            tvName.text = item.name
                        }
                    }
                }
                else -> {
                    // For a full bind, every text view is set again, because recycled holders
                    // still show the previous rule's values.
                    tvName.text = item.name
                    tvDes.text = item.description
                    // Codes 1 and 3 show titleInclude, codes 2 and 4 show titleExclude, code 5
                    // shows both, and code 6 shows the regex. Each word is followed by a space, so
                    // the list ["news", "sale"] becomes "news sale ".
                    when (item.titleType) {
                        0 -> {
                            tvTitleType.setText(R.string.r_title_all)
                            tvTitleDetail.text = ""
                        }
                        1 -> {
                            tvTitleType.setText(R.string.r_title_contain_any)
                            var titleDes = StringBuilder()
                            item.titleInclude.forEach {
                                titleDes.append(it + " ")
                            }
                            tvTitleDetail.text = titleDes
                        }
                        2 -> {
                            tvTitleType.setText(R.string.r_title_not_contain_any)
                            var titleDes = StringBuilder()
                            item.titleExclude.forEach {
                                titleDes.append(it + " ")
                            }
                            tvTitleDetail.text = titleDes
                        }
                        3 -> {
                            tvTitleType.setText(R.string.r_title_contain_all)
                            var titleDes = StringBuilder()
                            item.titleInclude.forEach {
                                titleDes.append(it + " ")
                            }
                            tvTitleDetail.text = titleDes
                        }
                        4 -> {
                            tvTitleType.setText(R.string.r_title_not_contain_all)
                            var titleDes = StringBuilder()
                            item.titleExclude.forEach {
                                titleDes.append(it + " ")
                            }
                            tvTitleDetail.text = titleDes
                        }
                        5 -> {
                            // With include ["a"] and exclude ["b"], the detail text becomes "A：a
                            // B:b ". There is a double space because the include builder already
                            // ends in a space.
                            tvTitleType.setText(R.string.r_title_contain_a_uncontain_b)
                            var titleinclude = StringBuilder()
                            item.titleInclude.forEach {
                                titleinclude.append(it + " ")
                            }
                            var uncontain = StringBuilder()
                            item.titleExclude.forEach {
                                uncontain.append(it + " ")
                            }
                            tvTitleDetail.text = "A：" + titleinclude + " B:" + uncontain
                        }
                        6 -> {
                            tvTitleType.setText(R.string.r_title_regex)
                            tvTitleDetail.text = item.titleRegex
                        }
                    }
                    // Uses the same code-to-label mapping as the title block, but applied to the
                    // content include, exclude and regex fields.
                    when (item.contentType) {
                        0 -> {
                            tvContentType.setText(R.string.r_content_all)
                            tvContentDetail.text = ""
                        }
                        1 -> {
                            tvContentType.setText(R.string.r_content_contain_any)
                            var contentDes = StringBuilder()
                            item.contentInclude.forEach {
                                contentDes.append(it + " ")
                            }
                            tvContentDetail.text = contentDes
                        }
                        2 -> {
                            tvContentType.setText(R.string.r_content_not_contain_any)
                            var contentDes = StringBuilder()
                            item.contentExclude.forEach {
                                contentDes.append(it + " ")
                            }
                            tvContentDetail.text = contentDes

                        }
                        3 -> {
                            tvContentType.setText(R.string.r_content_contain_all)
                            var contentDes = StringBuilder()
                            item.contentInclude.forEach {
                                contentDes.append(it + " ")
                            }
                            tvContentDetail.text = contentDes
                        }
                        4 -> {
                            tvContentType.setText(R.string.r_content_not_contain_all)
                            var contentDes = StringBuilder()
                            item.contentExclude.forEach {
                                contentDes.append(it + " ")
                            }
                            tvContentDetail.text = contentDes
                        }
                        5 -> {
                            tvContentType.setText(R.string.r_content_contain_a_uncontain_b)
                            var contentinclude = StringBuilder()
                            item.contentInclude.forEach {
                                contentinclude.append(it + " ")
                            }
                            var uncontain = StringBuilder()
                            item.contentExclude.forEach {
                                uncontain.append(it + " ")
                            }
                            tvContentDetail.text = "A：" + contentinclude + " B:" + uncontain
                        }
                        6 -> {
                            tvContentType.setText(R.string.r_content_regex)
                            tvContentDetail.text = item.contentRegex
                        }
                    }

                    // Codes 0, 1 and 4 show only a label with an empty detail. Codes 2, 3 and 5
                    // show the replacement words, the regex or the fixed value.
                    when (item.actionType) {
                        0 -> {
                            tvRuleType.setText(R.string.r_run_black_rule)
                            tvRuleDetail.text = ""
                            tvRuleType.visibility = View.VISIBLE
                        }
                        1 -> {
                            tvRuleType.setText(R.string.r_run_white_rule)
                            tvRuleDetail.text = ""
                            tvRuleType.visibility = View.VISIBLE
                        }
                        2 -> {
                            tvRuleType.setText(R.string.r_run_common_replace)
                            var matchs = StringBuilder()
                            item.actionMatchWord.forEach {
                                matchs.append(it + " ")
                            }

                            // With match words ["x", "y"] and replacement "z", the detail becomes
                            // "x y -> z".
                            tvRuleDetail.text = matchs.toString() + "-> " + item.actionReplacement
                            tvRuleType.visibility = View.VISIBLE
                        }
                        3 -> {
                            tvRuleType.setText(R.string.r_run_regex_replace)
                            tvRuleDetail.text = item.actionRegex
                            tvRuleType.visibility = View.VISIBLE
                        }
                        4 -> {
                            tvRuleType.setText(R.string.r_run_java_script)
                            tvRuleDetail.text = ""
                            tvRuleType.visibility = View.VISIBLE
                        }
                        5 -> {
                            tvRuleType.setText(R.string.r_run_play_constant)
                            tvRuleDetail.text = item.actionFixedValue
                            tvRuleType.visibility = View.VISIBLE
                        }
                        else -> {
                            // Any action code outside 0 to 5 hides the label and clears its
                            // detail.
                            tvRuleType.visibility = View.GONE
                            tvRuleDetail.text = ""
                            tvRuleType.setText("Unknown")
                        }

                    }

                    // Codes 2 and 1 both draw icons for the rule's packages and differ only in
                    // label. Code 0 hides the icon row.
                    when (item.appType) {
                        2 -> {
                            tvAppType.setText(R.string.r_app_from_exclude)
                            llApps.visibility = View.VISIBLE
                            try {
                                llApps.removeAllViews()
                                // Only indices 0 to 19 are checked, so at most 20 icons appear. A
                                // package that is not installed takes up one of those 20 slots
                                // without drawing an icon.
                                item.appPkgs.forEachIndexed { index, s ->
                                    if (index < 20 && SystemUtils.isPackageInstalled(context, s)) {
                                        val iconIv = LayoutInflater.from(context)
                                            .inflate(R.layout.item_rule_apps, null) as ImageView
                                        var appIcon: Drawable = context.getPackageManager()
                                            .getApplicationIcon(s)
                                        iconIv.setImageDrawable(appIcon)
                                        // Each icon is a 20dp square with 5dp of right padding,
                                        // which spaces the icons apart in the row.
                                        val lp = ViewGroup.LayoutParams(
                                            DensityUtils.dpToPx(20), DensityUtils.dpToPx(
                                                20
                                            )
                                        )
                                        iconIv.setPadding(0, 0, DensityUtils.dpToPx(5), 0)
                                        iconIv.layoutParams = lp
                                        llApps.addView(iconIv)
                                    }
                                }
                            } catch (e: Exception) {
                                // Errors are only logged, so the card still shows, with a partly
                                // filled icon row.
                                CallerLog.debug("TestTest", " error=$e")
                            }

                        }
                        1 -> {
                            tvAppType.setText(R.string.r_app_from_include)
                            llApps.visibility = View.VISIBLE
                            try {
                                llApps.removeAllViews()
                                item.appPkgs.forEachIndexed { index, s ->
                                    if (index < 20 && SystemUtils.isPackageInstalled(context, s)) {
                                        val iconIv = LayoutInflater.from(context)
                                            .inflate(R.layout.item_rule_apps, null) as ImageView
                                        var appIcon: Drawable = context.getPackageManager()
                                            .getApplicationIcon(s)
                                        iconIv.setImageDrawable(appIcon)
                                        val lp = ViewGroup.LayoutParams(
                                            DensityUtils.dpToPx(20), DensityUtils.dpToPx(
                                                20
                                            )
                                        )
                                        iconIv.setPadding(0, 0, DensityUtils.dpToPx(5), 0)
                                        iconIv.layoutParams = lp
                                        llApps.addView(iconIv)
                                    }
                                }
                            } catch (e: Exception) {
                                CallerLog.debug("TestTest", " error=$e")
                            }
                        }
                        // The row is hidden but not cleared. The next full bind with code 1 or 2
                        // removes the old icons before adding new ones.
                        0 -> {
                            tvAppType.setText(R.string.r_app_from_all)
                            llApps.visibility = View.GONE
                        }
                    }


                }
            }
        }

    }

    override fun createBinding(parent: ViewGroup): ItemRegexRecommendBinding {
        // attachToParent is false because RecyclerView adds the item view itself.
        return ItemRegexRecommendBinding.inflate(inflater, parent, false)
    }

    /**
     * The diff callback for list updates. Identity is the rule id, and only a change in name or
     * enabled state counts as a content change.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<BaseRule>() {

        override fun areItemsTheSame(oldItem: BaseRule, newItem: BaseRule): Boolean {
            // Rules with the same id are treated as one item even if every other field differs, so
            // that item is updated in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseRule,
            newItem: BaseRule
        ): Boolean {
            // Edits to description, match words, action or apps alone leave this true, so no
            // rebind is triggered for them.
            return oldItem.name == newItem.name
                    && oldItem.isEnabled == newItem.isEnabled
        }

        // This is called only when areContentsTheSame returned false, and it puts just the changed
        // fields into the Bundle.
        override fun getChangePayload(oldItem: BaseRule, newItem: BaseRule): Any? {
            val payload = Bundle()
            if (oldItem.name != newItem.name) {
                payload.putString("name", newItem.name)
            }
            if (oldItem.isEnabled != newItem.isEnabled) {
                payload.putBoolean("enabled", newItem.isEnabled)
            }
            // Returning null makes the adapter receive no payload, which sends bindItem down the
            // full rebind path.
            if (payload.isEmpty) {
                return null
            }
            return payload
        }

    }

    /**
     * The owner implements this to react once a drag has changed the order of the list.
     */
    interface Callback {
        fun onChanged()
    }
}
