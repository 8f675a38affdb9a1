/*
 * Fills an alert with a single-choice list, an OK button and a cancel button that does nothing.
 * The selection listener and the OK listener are given the same IntRef, so both work on one shared
 * index.
 */
package com.almefen.broadcastassistant.call

import dialogs.AlertBuilder
import kotlin.jvm.internal.Ref

class ChoiceDialogBuilder(
    private val items: Array<String>,
    private val checkedIndex: Int,
    private val selectedIndex: Ref.IntRef,
) : (AlertBuilder<*>) -> Unit {
    override fun invoke(alert: AlertBuilder<*>) {
        // checkedIndex picks which item starts out marked.
        alert.singleChoiceItems(
            items, checkedIndex, ChoiceSelectedListener(
                selectedIndex
            )
        )
        alert.positiveButton(
            android.R.string.ok, ChoiceOkListener(
                selectedIndex
            )
        )
        alert.negativeButton(
            android.R.string.cancel, EmptyDialogListener
        )
    }
}
