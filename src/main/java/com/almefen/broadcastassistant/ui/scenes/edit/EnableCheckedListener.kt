/*
 * Multi-choice toggle callback for the enable-rules dialog, storing each row's checked state into
 * checkedItems at that row's index.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

class EnableCheckedListener(
    private val checkedItems: BooleanArray
) : Lambda<Unit>(3),
    Function3<DialogInterface, Int, Boolean, Unit> {
    
    override fun invoke(p1: DialogInterface, p2: Int, p3: Boolean) {
        checkedItems[p2] = p3
    }
}
