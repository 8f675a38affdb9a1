/*
 * Runs when OK is pressed in the enable-rules dialog. It collects the ids of the ticked rules as
 * strings, saves them as the scene's enableRules, and then redraws that view.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import kotlin.jvm.internal.Lambda

class EnableRulesConfirmListener(
    private val checkedItems: BooleanArray,
    private val activity: ScenesEditActivity,
    private val rules: List<BaseRule>
) : Lambda<Unit>(1),
    Function1<DialogInterface, Unit> {
    
    override fun invoke(p1: DialogInterface) {
        val ruleIds = mutableListOf<String>()
        // Relies on checkedItems[i] matching rules[i]; an array longer than rules, or a ticked
        // rule whose id is null, throws.
        checkedItems.forEachIndexed { index, checked ->
            if (checked) {
                ruleIds.add(rules[index].id!!.toString())
            }
        }
        // Overwrites the previous list in full; no ticks yields an empty list.
        activity.viewModel.originalScenes!!.enableRules = ruleIds
        activity.upEnableRulesView(activity.viewModel.originalScenes!!)
    }
}
