package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/** [AlertBuilder] over androidx.appcompat's [AlertDialog.Builder]. */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override var cancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    override fun setTitle(title: CharSequence?) {
        builder.setTitle(title)
    }

    override fun setTitle(titleResource: Int) {
        builder.setTitle(titleResource)
    }

    override fun setMessage(message: CharSequence?) {
        builder.setMessage(message)
    }

    override fun setMessage(messageResource: Int) {
        builder.setMessage(messageResource)
    }

    override fun customView(view: () -> View) {
        builder.setView(view())
    }

    override fun positiveButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun negativeButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun neutralButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setNeutralButton(buttonText) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun neutralButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?) {
        builder.setNeutralButton(buttonTextResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun onDismiss(handler: (DialogInterface) -> Unit) {
        builder.setOnDismissListener(handler)
    }

    override fun onCancel(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener(handler)
    }

    override fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) {
        builder.setItems(Array(items.size) { i -> items[i].toString() }) { dialog, which ->
            onItemSelected(dialog, which)
        }
    }

    override fun singleChoiceItems(
        items: Array<out CharSequence>,
        checkedIndex: Int,
        itemSelected: ((dialog: DialogInterface, index: Int) -> Unit)?
    ) {
        builder.setSingleChoiceItems(items, checkedIndex) { dialog, which ->
            itemSelected?.invoke(dialog, which)
        }
    }

    override fun multiChoiceItems(
        items: Array<out CharSequence>,
        checkedItems: BooleanArray,
        onClick: (dialog: DialogInterface, which: Int, isChecked: Boolean) -> Unit
    ) {
        builder.setMultiChoiceItems(items, checkedItems) { dialog, which, isChecked ->
            onClick(dialog, which, isChecked)
        }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}
