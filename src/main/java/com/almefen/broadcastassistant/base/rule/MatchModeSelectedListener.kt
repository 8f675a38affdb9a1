/*
 * Toggles the content condition inputs when the match-mode spinner changes: the include, exclude
 * and regex layouts are shown or hidden per position, and the visible include or exclude label is
 * reset from string resources. Positions 0 through 6 each set all three layouts, so visibility
 * never depends on the previous selection; any other position changes nothing.
 * MatchModeVisibilityListener applies the same mapping to the title inputs.
 */
package com.almefen.broadcastassistant.base.rule

import android.view.View
import android.widget.AdapterView
import com.caller.reading.R
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 匹配的项目变化时
 */
class MatchModeSelectedListener(
    private val binding: ActivityBaseRuleEditBinding,
    private val activity: BaseRuleEditActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Example: position 5 shows both include and exclude with the any-text labels, while 3
        // reuses the include layout with the all-text label, so one edit serves several modes.
        when (position) {
            // 匹配正则
            6 -> {
                binding.contentIncludeLayout.visibility = View.GONE
                binding.contentExcludeLayout.visibility = View.GONE
                binding.contentRegexLayout.visibility = View.VISIBLE
            }
            // 匹配所有
            0 -> {
                binding.contentIncludeLayout.visibility = View.GONE
                binding.contentExcludeLayout.visibility = View.GONE
                binding.contentRegexLayout.visibility = View.GONE
            }
            // 包含任一
            1 -> {
                binding.contentIncludeLayout.visibility = View.VISIBLE
                binding.contentExcludeLayout.visibility = View.GONE
                binding.contentRegexLayout.visibility = View.GONE
                // The label is rewritten on each selection because positions 1, 3 and 5 share the
                // include layout, and only this text tells them apart.
                binding.contentIncludeText.text = activity.getString(R.string.rule_contain_any_text)
            }
            // 包含全部
            3 -> {
                binding.contentIncludeLayout.visibility = View.VISIBLE
                binding.contentExcludeLayout.visibility = View.GONE
                binding.contentRegexLayout.visibility = View.GONE
                binding.contentIncludeText.text = activity.getString(R.string.rule_contain_all_text)
            }
            // 不包含任一
            2 -> {
                binding.contentIncludeLayout.visibility = View.GONE
                binding.contentExcludeLayout.visibility = View.VISIBLE
                binding.contentRegexLayout.visibility = View.GONE
                // Positions 2, 4 and 5 share the exclude layout and differ only in this label.
                binding.contentExcludeText.text =
                    activity.getString(R.string.rule_not_contain_any_text)
            }
            // 不包含全部
            4 -> {
                binding.contentIncludeLayout.visibility = View.GONE
                binding.contentExcludeLayout.visibility = View.VISIBLE
                binding.contentRegexLayout.visibility = View.GONE
                binding.contentExcludeText.text =
                    activity.getString(R.string.rule_not_contain_all_text)
            }
            // 复合
            5 -> {
                binding.contentIncludeLayout.visibility = View.VISIBLE
                binding.contentExcludeLayout.visibility = View.VISIBLE
                binding.contentRegexLayout.visibility = View.GONE
                binding.contentIncludeText.text = activity.getString(R.string.rule_contain_any_text)
                binding.contentExcludeText.text =
                    activity.getString(R.string.rule_not_contain_any_text)
            }
            else -> {

            }
        }
    }

    /**
     * No selection leaves the layouts and labels as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
