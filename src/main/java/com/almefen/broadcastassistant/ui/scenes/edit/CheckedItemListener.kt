/*
 * Multi-choice toggle callback that writes each row's new checked state into the shared
 * checkedItems array at that row's index.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

class CheckedItemListener(
    private val checkedItems: BooleanArray
) : Lambda<Unit>(3),
    Function3<DialogInterface, Int, Boolean, Unit> {

    override fun invoke(p1: DialogInterface, p2: Int, p3: Boolean) {
        checkedItems[p2] = p3
    }
}
