/*
 * Sets up the volume dialog. It places the seekbar from the current tvVolume text, attaches a
 * listener that mirrors drags into tvValue, and uses the layout root as the dialog body. It then
 * adds a setting button that writes the bar back and a neutral button that restores the
 * keep-same-as-before label. Nothing in the activity changes until one of those buttons is
 * pressed.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.caller.reading.R
import com.almefen.broadcastassistant.databinding.DialogPlayVolumeBinding
import dialogs.AlertBuilder
import kotlin.jvm.internal.Lambda

class PlayVolumeDialog (
    private val alertBinding: DialogPlayVolumeBinding,
    private val activity: ScenesEditActivity
) : Lambda<Unit>(1),
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        alertBinding.seekbar?.run {
            // tvVolume holds either one of the two label strings or a plain number.
            val value = activity.binding.tvVolume.text.toString()
            // Both labels start the bar at 0. Because OK turns 0 into the keep-flow-system label,
            // a keep-same-as-before value that is confirmed without moving the bar comes back as
            // keep-flow-system.
            if (activity.getString(R.string.keep_same_as_before) == value ||
                activity.getString(R.string.keep_flow_system) == value) {
                alertBinding.seekbar?.progress = 0
                alertBinding.tvValue.text = "0"
            } else {
                // A numeric text such as "35" puts the bar at 35 and shows "35". Text that is
                // neither label nor an integer throws here.
                alertBinding.seekbar?.progress = value.toInt()
                alertBinding.tvValue.text = value
            }
        }
        // Attached after the initial progress is set, so only later changes are mirrored by the
        // listener.
        alertBinding.seekbar?.setOnSeekBarChangeListener(
            VolumeSeekBarListener(alertBinding)
        )
        p1.customView(
            VolumeDialogView(alertBinding)
        )

        // Confirm writes the seekbar value back to tvVolume.
        p1.positiveButton(
            R.string.setting,
            VolumeSettingConfirmListener(alertBinding, activity)
        )

        // The neutral button is labelled with the same keep-same-as-before string it writes.
        p1.neutralButton(
            activity.getString(R.string.keep_same_as_before),
            VolumeSameAsBeforeListener(activity)
        )
    }
}
