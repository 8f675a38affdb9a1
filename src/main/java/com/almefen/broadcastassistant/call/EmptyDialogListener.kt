/*
 * A dialog callback that ignores its dialog, for buttons that need no action.
 */
package com.almefen.broadcastassistant.call

import android.content.DialogInterface

object EmptyDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
