/*
 * Applies the match-mode spinner position to the title inputs, mirroring MatchModeSelectedListener
 * for content: each handled position sets the visibility of the title include, exclude and regex
 * layouts and, where one is shown, rewrites its label from string resources. Positions 0 to 6 set
 * all three layouts, so switching modes never leaves an earlier layout visible; any other position
 * leaves the screen untouched.
 */
package com.almefen.broadcastassistant.base.rule

import android.view.View
import android.widget.AdapterView
import com.caller.reading.R
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 匹配模式项目变动时，标题相关布局的可见性也变动。
 * 1. 包含任一文本：只有[titleIncludeLayout]可见
 * 2. 不包含任一文本：只有[titleExcludeLayout]可见
 * 3. 包含全部文本：只有[titleIncludeLayout]可见
 * 4. 不包含全部文本：只有[titleExcludeLayout]可见
 * 5. 复合匹配：[titleIncludeLayout]、[titleExcludeLayout]均可见
 * 6. 匹配正则：只有[titleRegexLayout]可见
 */
class MatchModeVisibilityListener(
    private val binding: ActivityBaseRuleEditBinding,
    private val activity: BaseRuleEditActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0, absent from the class comment, hides all three title layouts, while 6 shows
        // only the regex one.
        when (position) {
            // 匹配正则
            6 -> {
                binding.titleIncludeLayout.visibility = View.GONE
                binding.titleExcludeLayout.visibility = View.GONE
                binding.titleRegexLayout.visibility = View.VISIBLE
            }
            // 匹配所有
            0 -> {
                binding.titleIncludeLayout.visibility = View.GONE
                binding.titleExcludeLayout.visibility = View.GONE
                binding.titleRegexLayout.visibility = View.GONE
            }
            // 包含任一
            1 -> {
                binding.titleIncludeLayout.visibility = View.VISIBLE
                binding.titleExcludeLayout.visibility = View.GONE
                binding.titleRegexLayout.visibility = View.GONE
                // The include label must be set here because positions 1, 3 and 5 share
                // titleIncludeLayout, and only this text tells them apart.
                binding.titleIncludeText.text = activity.getString(R.string.rule_contain_any_text)
            }
            // 包含全部
            3 -> {
                binding.titleIncludeLayout.visibility = View.VISIBLE
                binding.titleExcludeLayout.visibility = View.GONE
                binding.titleRegexLayout.visibility = View.GONE
                binding.titleIncludeText.text = activity.getString(R.string.rule_contain_all_text)
            }
            // 不包含任一
            2 -> {
                binding.titleIncludeLayout.visibility = View.GONE
                binding.titleExcludeLayout.visibility = View.VISIBLE
                binding.titleRegexLayout.visibility = View.GONE
                // Likewise titleExcludeLayout serves positions 2, 4 and 5, so its label is
                // rewritten on each of them.
                binding.titleExcludeText.text = activity.getString(R.string.rule_not_contain_any_text)
            }
            // 不包含全部
            4 -> {
                binding.titleIncludeLayout.visibility = View.GONE
                binding.titleExcludeLayout.visibility = View.VISIBLE
                binding.titleRegexLayout.visibility = View.GONE
                binding.titleExcludeText.text = activity.getString(R.string.rule_not_contain_all_text)
            }
            // 复合
            5 -> {
                // Example: choosing 5 shows include and exclude together, with the same any-text
                // labels as positions 1 and 2.
                binding.titleIncludeLayout.visibility = View.VISIBLE
                binding.titleExcludeLayout.visibility = View.VISIBLE
                binding.titleRegexLayout.visibility = View.GONE
                binding.titleIncludeText.text = activity.getString(R.string.rule_contain_any_text)
                binding.titleExcludeText.text = activity.getString(R.string.rule_not_contain_any_text)
            }
            else -> {

            }
        }
    }

    /**
     * No selection keeps whatever layouts were last shown.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
