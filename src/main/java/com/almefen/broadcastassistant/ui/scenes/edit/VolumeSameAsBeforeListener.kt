/*
 * Neutral-button action for the volume dialog: sets tvVolume to the keep-same-as-before label,
 * ignoring wherever the seekbar was left.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.caller.reading.R
import kotlin.jvm.internal.Lambda

class VolumeSameAsBeforeListener(
    private val activity: ScenesEditActivity
) : Lambda<Unit>(1),
    Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        activity.binding.tvVolume.text =
            activity.getString(R.string.keep_same_as_before)
    }
}
