/*
 * Narrows the content-exclude edit's suggestions to its current text after every change and shows
 * the drop-down 200 ms later; clearing the text calls nothing, so a list that is already open
 * stays as it is.
 */
package com.almefen.broadcastassistant.base.rule

import android.text.Editable
import android.text.TextWatcher
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 当[binding.contentExcludeEdit]的内容改变并且不为空时，实时过滤，并延时显示droplist。
 */
class ContentExcludeWatcher(
    private val binding: ActivityBaseRuleEditBinding
) :
    TextWatcher {


    /**
     * The text is read from the binding, not from editable, and every non-empty change posts its
     * own delayed call, so fast typing can queue several show requests.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (binding.contentExcludeEdit.text.toString().isNotEmpty()) {
            binding.contentExcludeEdit.setFilterValues(binding.contentExcludeEdit.text.toString())
            binding.contentExcludeEdit.postDelayed(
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
            binding.contentExcludeEdit.showDropDown()
        }
    }
}
