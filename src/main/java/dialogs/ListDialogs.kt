package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A titled dialog listing plain items; a tap hands the item's index on. */
object ListDialogs {
    @JvmStatic
    fun show(
        ctx: Context,
        titleResource: Int,
        items: List<CharSequence>,
        onItemSelected: (dialog: DialogInterface, index: Int) -> Unit
    ): AlertDialog = ctx.alert(titleResource) { items(items, onItemSelected) }.show()
}
