package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * The app's alert dialog DSL: a builder that the `alert(...)` functions hand to their init block.
 * Buttons without a text use the platform's ok/cancel/yes/no strings.
 */
@JvmDefaultWithoutCompatibility
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var cancelable: Boolean

    fun setTitle(title: CharSequence?)

    fun setTitle(titleResource: Int)

    fun setMessage(message: CharSequence?)

    fun setMessage(messageResource: Int)

    fun customView(view: () -> View)

    fun setCustomView(view: () -> View) = customView(view)

    fun setView(view: () -> View) = customView(view)

    fun positiveButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)? = null)

    fun positiveButton(buttonTextResource: Int = android.R.string.ok, onClicked: ((DialogInterface) -> Unit)? = null)

    fun negativeButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)? = null)

    fun negativeButton(buttonTextResource: Int = android.R.string.cancel, onClicked: ((DialogInterface) -> Unit)? = null)

    fun neutralButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)? = null)

    fun neutralButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)? = null)

    fun setPositiveButton(onClicked: ((DialogInterface) -> Unit)?) =
        positiveButton(android.R.string.ok, onClicked)

    fun setPositiveButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?) =
        positiveButton(buttonTextResource, onClicked)

    fun setNegativeButton(buttonTextResource: Int = android.R.string.cancel, onClicked: ((DialogInterface) -> Unit)? = null) =
        negativeButton(buttonTextResource, onClicked)

    fun setNeutralButton(buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?) =
        neutralButton(buttonTextResource, onClicked)

    fun onPositiveButton(onClicked: ((DialogInterface) -> Unit)?) =
        positiveButton(android.R.string.ok, onClicked)

    fun negativeTextButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)? = null) =
        negativeButton(buttonText, onClicked)

    fun okButton(onClicked: ((DialogInterface) -> Unit)? = null) =
        positiveButton(android.R.string.ok, onClicked)

    fun okButton(buttonText: CharSequence, onClicked: ((DialogInterface) -> Unit)? = null) =
        positiveButton(buttonText, onClicked)

    fun cancelButton(onClicked: ((DialogInterface) -> Unit)? = null) =
        negativeButton(android.R.string.cancel, onClicked)

    fun yesButton(onClicked: ((DialogInterface) -> Unit)? = null) =
        positiveButton(android.R.string.yes, onClicked)

    fun noButton(onClicked: ((DialogInterface) -> Unit)? = null) =
        negativeButton(android.R.string.no, onClicked)

    fun onDismiss(handler: (DialogInterface) -> Unit)

    fun onCancel(handler: (DialogInterface) -> Unit)

    fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit)

    fun items(items: Array<out CharSequence>, checkedItem: Int, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) =
        singleChoiceItems(items, checkedItem, onItemSelected)

    fun singleChoiceItems(
        items: Array<out CharSequence>,
        checkedIndex: Int = -1,
        itemSelected: ((dialog: DialogInterface, index: Int) -> Unit)? = null
    )

    fun multiChoiceItems(
        items: Array<out CharSequence>,
        checkedItems: BooleanArray,
        onClick: (dialog: DialogInterface, which: Int, isChecked: Boolean) -> Unit
    )

    fun build(): D

    fun show(): D

    /** The Java forms of the calls above that leave out trailing arguments (bit i of mask set = argument i+1 left out). */
    object DefaultImpls {
        @JvmStatic
        fun neutralButton(builder: AlertBuilder<*>, buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?, mask: Int, marker: Any?) =
            builder.neutralButton(buttonTextResource, if (mask and 2 != 0) null else onClicked)

        @JvmStatic
        @JvmName("neutralButton\$default")
        fun neutralButtonDefault(builder: AlertBuilder<*>, buttonTextResource: Int, onClicked: ((DialogInterface) -> Unit)?, mask: Int, marker: Any?) =
            neutralButton(builder, buttonTextResource, onClicked, mask, marker)

        @JvmStatic
        fun cancelButton(builder: AlertBuilder<*>, onClicked: ((DialogInterface) -> Unit)?, mask: Int, marker: Any?) =
            builder.cancelButton(if (mask and 1 != 0) null else onClicked)
    }
}
