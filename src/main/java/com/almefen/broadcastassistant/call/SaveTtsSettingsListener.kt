/*
 * Copies the two TTS text fields from the dialog into the app settings when the dialog button
 * fires.
 */
package com.almefen.broadcastassistant.call

import android.content.DialogInterface
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.databinding.DialogCallTtsBinding

class SaveTtsSettingsListener(
    private val alertBinding: DialogCallTtsBinding,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // A null text leaves the stored value as it was, but an empty field still overwrites it.
        alertBinding.etCallTtsBefore.text?.toString()?.let {
            AppSettings.callTtsBefore = it
        }
        alertBinding.etCallTtsAfter.text?.toString()?.let {
            AppSettings.callTtsAfter = it
        }
    }
}
