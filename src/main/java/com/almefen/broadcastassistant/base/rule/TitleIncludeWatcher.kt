/*
 * Narrows the title-include edit's suggestions to the typed text after every change and shows the
 * drop-down 200 ms afterwards; an empty edit triggers neither step.
 */
package com.almefen.broadcastassistant.base.rule

import android.text.Editable
import android.text.TextWatcher
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 当[binding.titleIncludeEdit]的内容改变并且不为空时，实时过滤，并延时显示droplist。
 */
class TitleIncludeWatcher(private val binding: ActivityBaseRuleEditBinding) :
    TextWatcher {


    /**
     * The text is read from the binding instead of editable, and every non-empty change schedules
     * its own delayed show, so several can be pending during fast typing.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (binding.titleIncludeEdit.text.toString().isNotEmpty()) {
            binding.titleIncludeEdit.setFilterValues(binding.titleIncludeEdit.text.toString())
            binding.titleIncludeEdit.postDelayed({ showDropDownDelayed(binding) }, 200)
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
            binding.titleIncludeEdit.showDropDown()
        }
    }
}
