/*
 * Filters the title-exclude edit's suggestions by its current text after each change and opens the
 * drop-down 200 ms later; empty text skips both steps, so an open list is left as it is.
 */
package com.almefen.broadcastassistant.base.rule

import android.text.Editable
import android.text.TextWatcher
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 当[binding.titleExcludeEdit]的内容改变并且不为空时，实时过滤，并延时显示droplist。
 */
class TitleExcludeWatcher(private val binding: ActivityBaseRuleEditBinding) :
    TextWatcher {


    /**
     * The text is taken from the binding, not editable, and each non-empty change posts a separate
     * delayed call, so rapid typing can queue several.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (binding.titleExcludeEdit.text.toString().isNotEmpty()) {
            binding.titleExcludeEdit.setFilterValues(binding.titleExcludeEdit.text.toString())
            binding.titleExcludeEdit.postDelayed({ showDropDownDelayed(binding) }, 200)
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
            binding.titleExcludeEdit.showDropDown()
        }
    }
}
