/*
 * Fills an AlertBuilder with the play-call single-choice list. Taps go to
 * ItemPickerSelectListener, which shares the items array so the tapped index resolves to the
 * visible label.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import dialogs.AlertBuilder
import kotlin.jvm.internal.Lambda

/**
 * Single-choice picker with checkedIndex preselected. The chosen entry's text is written into
 * tvPlayCall.
 */
class ItemPickerDialog(
    private val items: Array<String>,
    private val checkedIndex: Int,
    private val binding: ActivityScenesEditBinding
) : Lambda<Unit>(1),
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // Only registers the list; the text view changes later, when a row is tapped.
        p1.singleChoiceItems(items, checkedIndex,
            ItemPickerSelectListener(binding, items)
        )
    }
}
