/*
 * Builds the disable-rules multi-choice dialog around one shared checkedItems array. It seeds the
 * ticks, CheckedItemListener flips entries on each tap, and DisableRulesConfirmListener reads the
 * array on OK, so nothing reaches the scene unless OK is pressed.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import dialogs.AlertBuilder
import kotlin.jvm.internal.Lambda

class MultiChoiceRulesDialog(
    private val rules: List<BaseRule>,
    private val checkedItems: BooleanArray,
    private val activity: ScenesEditActivity
) : Lambda<Unit>(1),
    Function1<AlertBuilder<DialogInterface>, Unit> {

    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // Labels follow the rules list order as the mode label, a space, then the name; row i
        // corresponds to checkedItems[i].
        p1.multiChoiceItems(
            rules.map { """${activity.getModeLabel(it.actionType)} ${it.name}""" }
                .toTypedArray(),
            checkedItems,
            CheckedItemListener(checkedItems)
        )
        p1.positiveButton(
            android.R.string.ok,
            DisableRulesConfirmListener(checkedItems, activity, rules)
        )
        p1.negativeButton(
            android.R.string.cancel,
            NoOpCancelListener
        )
    }
}
