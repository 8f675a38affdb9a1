/*
 * Prefills the TTS dialog fields from the app settings, then shows an alert with that view and an
 * OK button that saves the edited text back. One binding feeds both the view and the save
 * listener.
 */
package com.almefen.broadcastassistant.call

import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.databinding.DialogCallTtsBinding
import dialogs.AlertBuilder

class TtsSettingsDialogBuilder(
    private val alertBinding: DialogCallTtsBinding,
) : (AlertBuilder<*>) -> Unit {
    override fun invoke(alert: AlertBuilder<*>) {
        // orEmpty shows an unset setting as an empty field.
        alertBinding.etCallTtsBefore?.setText(
            AppSettings.callTtsBefore.orEmpty()
        )
        alertBinding.etCallTtsAfter?.setText(
            AppSettings.callTtsAfter.orEmpty()
        )
        alert.customView(AlertViewProvider(alertBinding))
        alert.okButton(SaveTtsSettingsListener(alertBinding))
        alert.show()
    }
}
