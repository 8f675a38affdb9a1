/*
 * Returns the TTS dialog binding's root view when invoked, for use as an alert's custom view.
 */
package com.almefen.broadcastassistant.call

import android.view.View
import com.almefen.broadcastassistant.databinding.DialogCallTtsBinding

class AlertViewProvider(
    private val alertBinding: DialogCallTtsBinding,
) : () -> View {
    override fun invoke() = alertBinding.root
}
