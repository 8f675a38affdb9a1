/*
 * Shows the app rule layout for every extra-field spinner position except 0, which hides it.
 */
package com.almefen.broadcastassistant.base.rule

import android.view.View
import android.widget.AdapterView
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 额外项目的监听器，控制应用规则布局的可见性
 */
class ExtraFieldSelectedListener(
    private val binding: ActivityBaseRuleEditBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Only position 0 hides the layout and every other position shows it; onNothingSelected
        // keeps whatever state was set last.
        when (position) {
            0 -> binding.appRuleLayout.visibility = View.GONE
            else -> binding.appRuleLayout.visibility = View.VISIBLE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
