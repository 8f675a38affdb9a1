/*
 * OK action of the volume dialog: it writes the seekbar position into tvVolume as plain text.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.caller.reading.R
import com.almefen.broadcastassistant.databinding.DialogPlayVolumeBinding
import kotlin.jvm.internal.Lambda

class VolumeSettingConfirmListener(
    private val alertBinding: DialogPlayVolumeBinding,
    private val activity: ScenesEditActivity
) : Lambda<Unit>(1),
    Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        // A position of 0 stands for following the system, so it is written as the
        // keep-flow-system label; progress 35 gives "35".
        if (alertBinding.seekbar.progress == 0) {
            activity.binding.tvVolume.text =
                activity.getString(R.string.keep_flow_system)
        } else {
            activity.binding.tvVolume.text =
                alertBinding.seekbar.progress.toString()
        }
    }
}
