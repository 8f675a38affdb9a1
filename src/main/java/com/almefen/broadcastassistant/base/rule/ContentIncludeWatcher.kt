/*
 * Filters the content-include edit's suggestions by what has been typed after each change and
 * shows the drop-down 200 ms later; when the text becomes empty, neither the filter nor the list
 * is touched.
 */
package com.almefen.broadcastassistant.base.rule

import android.text.Editable
import android.text.TextWatcher
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 当[binding.contentIncludeEdit]的内容改变并且不为空时，实时过滤，并延时显示droplist。
 */
class ContentIncludeWatcher(
    private val binding: ActivityBaseRuleEditBinding
) :
    TextWatcher {


    /**
     * The binding supplies the text instead of editable, and every non-empty change schedules a
     * separate delayed show, so several can be pending at once while typing.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (binding.contentIncludeEdit.text.toString().isNotEmpty()) {
            binding.contentIncludeEdit.setFilterValues(binding.contentIncludeEdit.text.toString())
            binding.contentIncludeEdit.postDelayed(
                { showDropDownDelayed(binding) },
                200
            )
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
            binding.contentIncludeEdit.showDropDown()
        }
    }
}
