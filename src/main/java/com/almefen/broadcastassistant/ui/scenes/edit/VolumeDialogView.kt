/*
 * Supplies the root of the inflated volume layout as the dialog's custom view, so the seekbar and
 * value label appear inside the dialog.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.view.View
import com.almefen.broadcastassistant.databinding.DialogPlayVolumeBinding
import kotlin.jvm.internal.Lambda

class VolumeDialogView(
    private val alertBinding: DialogPlayVolumeBinding
) : Lambda<View>(0),
    Function0<View> {
    override fun invoke(): View = alertBinding.root
}
