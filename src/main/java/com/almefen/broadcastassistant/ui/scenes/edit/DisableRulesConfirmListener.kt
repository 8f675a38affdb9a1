/*
 * Runs when OK is pressed in the disable-rules dialog. It turns the ticked rows into rule id
 * strings, stores them as the scene's disableRules, and then refreshes that part of the screen.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import kotlin.jvm.internal.Lambda

class DisableRulesConfirmListener(
    private val checkedItems: BooleanArray,
    private val activity: ScenesEditActivity,
    private val rules: List<BaseRule>
) : Lambda<Unit>(1),
    Function1<DialogInterface, Unit> {
    
    override fun invoke(p1: DialogInterface) {
        val ruleIds = mutableListOf<String>()
        // checkedItems[i] must describe rules[i], so the array can be no longer than rules. A
        // ticked rule with a null id throws.
        checkedItems.forEachIndexed { index, checked ->
            if (checked) {
                ruleIds.add(rules[index].id!!.toString())
            }
        }
        // Replaces any earlier list outright; with nothing ticked the scene gets an empty list.
        activity.viewModel.originalScenes!!.disableRules = ruleIds
        activity.upDisableRulesView(activity.viewModel.originalScenes!!)
    }
}
