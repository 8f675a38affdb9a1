package com.almefen.broadcastassistant.call

import android.content.DialogInterface
import app.media.AppSettings.INSTANCE as AppSettings
import kotlin.jvm.internal.Ref

/** Saves the chosen read-out form of the caller (callTtsFormat, as CallPlayer reads it). */
class ChoiceOkListener(
    private val selectedIndex: Ref.IntRef,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        AppSettings.callTtsFormat = selectedIndex.element
    }
}
