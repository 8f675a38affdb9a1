/*
 * Maps the rule type spinner position to which action inputs are shown: replace word, replace
 * regex, replacement, fixed value, the script edit and the clear switch. Positions 0 to 5 each set
 * all six views, so every handled choice fully replaces the previous one; any other position
 * changes nothing. Only the replacement layout is shared, by positions 2 and 3.
 */
package com.almefen.broadcastassistant.base.rule

import android.view.View
import android.widget.AdapterView
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 类型选择监听器
 */
class RuleTypeSelectedListener(
    private val binding: ActivityBaseRuleEditBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (position) {
            // Position 0 is the only one that shows clearSwitch, with every action input hidden.
            0 -> {
                binding.actionReplaceWordLayout.visibility = View.GONE
                binding.actionReplaceRegexLayout.visibility = View.GONE
                binding.actionReplacementLayout.visibility = View.GONE
                binding.actionFixedValueLayout.visibility = View.GONE
                binding.jsEdit.visibility = View.GONE
                binding.clearSwitch.visibility = View.VISIBLE
            }

            // Position 1 hides all six views, leaving no extra input for this type.
            1 -> {
                binding.actionReplaceWordLayout.visibility = View.GONE
                binding.actionReplaceRegexLayout.visibility = View.GONE
                binding.actionReplacementLayout.visibility = View.GONE
                binding.actionFixedValueLayout.visibility = View.GONE
                binding.jsEdit.visibility = View.GONE
                binding.clearSwitch.visibility = View.GONE
            }

            // Positions 2 and 3 both show the replacement layout and differ only in whether the
            // word input or the regex input sits beside it.
            2 -> {
                binding.actionReplaceWordLayout.visibility = View.VISIBLE
                binding.actionReplacementLayout.visibility = View.VISIBLE
                binding.actionReplaceRegexLayout.visibility = View.GONE
                binding.actionFixedValueLayout.visibility = View.GONE
                binding.jsEdit.visibility = View.GONE
                binding.clearSwitch.visibility = View.GONE

            }

            3 -> {
                binding.actionReplaceWordLayout.visibility = View.GONE
                binding.actionReplacementLayout.visibility = View.VISIBLE
                binding.actionReplaceRegexLayout.visibility = View.VISIBLE
                binding.actionFixedValueLayout.visibility = View.GONE
                binding.jsEdit.visibility = View.GONE
                binding.clearSwitch.visibility = View.GONE
            }

            // Position 4 shows only jsEdit, and 5 shows only the fixed-value layout.
            4 -> {
                binding.actionReplaceWordLayout.visibility = View.GONE
                binding.actionReplaceRegexLayout.visibility = View.GONE
                binding.actionReplacementLayout.visibility = View.GONE
                binding.actionFixedValueLayout.visibility = View.GONE
                binding.jsEdit.visibility = View.VISIBLE
                binding.clearSwitch.visibility = View.GONE
            }

            5 -> {
                binding.actionReplaceWordLayout.visibility = View.GONE
                binding.actionReplaceRegexLayout.visibility = View.GONE
                binding.actionReplacementLayout.visibility = View.GONE
                binding.actionFixedValueLayout.visibility = View.VISIBLE
                binding.jsEdit.visibility = View.GONE
                binding.clearSwitch.visibility = View.GONE
            }

            else -> {

            }
        }
    }

    /**
     * No selection keeps the last visibility state.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
