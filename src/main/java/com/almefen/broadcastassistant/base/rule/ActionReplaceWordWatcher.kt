/*
 * Narrows the replace-word edit's suggestions to its current text after each change, then opens
 * the drop-down list 200 ms later; empty text does nothing.
 */
package com.almefen.broadcastassistant.base.rule

import android.text.Editable
import android.text.TextWatcher
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 当[binding.actionReplaceWordEdit]的内容改变并且不为空时，实时过滤，并延时显示droplist。
 */

class ActionReplaceWordWatcher(private val binding: ActivityBaseRuleEditBinding) :
    TextWatcher {


    /**
     * The text comes from the binding rather than the editable argument, and each non-empty change
     * posts its own delayed call, so quick typing can queue several drop-down requests.
     */
    override fun afterTextChanged(editable: Editable?) {
        val text = binding.actionReplaceWordEdit.text.toString()
        if (text.isNotEmpty()) {
            binding.actionReplaceWordEdit.setFilterValues(binding.actionReplaceWordEdit.text.toString())
            binding.actionReplaceWordEdit.postDelayed({ showDropDownDelayed(binding) }, 200)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    companion object {
        // 显示droplist
        fun showDropDownDelayed(binding: ActivityBaseRuleEditBinding) {
            binding.actionReplaceWordEdit.showDropDown()
        }
    }
}
