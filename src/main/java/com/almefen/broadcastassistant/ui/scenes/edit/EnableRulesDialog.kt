/*
 * Builds the enable-rules multi-choice dialog around one shared checkedItems array. The array
 * gives the initial ticks, EnableCheckedListener changes it on each tap, and
 * EnableRulesConfirmListener reads it on OK, so taps reach the scene only when OK is pressed.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import dialogs.AlertBuilder
import kotlin.jvm.internal.Lambda

class EnableRulesDialog(
    private val rules: List<BaseRule>,
    private val checkedItems: BooleanArray,
    private val activity: ScenesEditActivity
) : Lambda<Unit>(1),
    Function1<AlertBuilder<DialogInterface>, Unit> {
    
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // One label per rule, in list order, made of the mode label for its actionType, a space
        // and the rule name; row i pairs with checkedItems[i].
        p1.multiChoiceItems(
            rules.map { """${activity.getModeLabel(it.actionType)} ${it.name}""" }
                .toTypedArray(),
            checkedItems,
            EnableCheckedListener(checkedItems)
        )
        p1.positiveButton(
            android.R.string.ok,
            EnableRulesConfirmListener(checkedItems, activity, rules)
        )
        p1.negativeButton(
            android.R.string.cancel,
            EnableRulesCancelListener
        )
    }
}
