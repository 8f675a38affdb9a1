package picker

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/** A dialog with one number picker; OK hands the picked value on. */
class NumberPickerDialog(private val context: Context) {
    private val picker = NumberPicker(context).apply { wrapSelectorWheel = false }
    private var title: CharSequence? = null

    fun setTitle(title: CharSequence): NumberPickerDialog {
        this.title = title
        return this
    }

    fun setMaxValue(max: Int): NumberPickerDialog {
        picker.maxValue = max
        return this
    }

    fun setMinValue(min: Int): NumberPickerDialog {
        picker.minValue = min
        return this
    }

    fun setValue(value: Int): NumberPickerDialog {
        picker.value = value
        return this
    }

    fun show(onSelected: (Int) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                picker.clearFocus()
                onSelected(picker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}
