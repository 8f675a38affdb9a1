/*
 * Fills an AlertBuilder with the battery single-choice list. The item-selected callback is a
 * PlayPowerBatterySelectListener sharing the same items, so a tapped index resolves to the shown
 * text.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import dialogs.AlertBuilder
import kotlin.jvm.internal.Lambda

/**
 * Single-choice picker with checkedIndex preselected. The chosen entry's text goes into
 * tvPlayPowerBattery.
 */
class PlayPowerBatteryPickerDialog(
    private val items: Array<String>,
    private val checkedIndex: Int,
    private val binding: ActivityScenesEditBinding
) : Lambda<Unit>(1),
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // Passes the callback by the itemSelected parameter name, while the other pickers pass it
        // by position.
        p1.singleChoiceItems(
            items,
            checkedIndex,
            itemSelected = PlayPowerBatterySelectListener(binding, items)
        )
    }
}
