package com.almefen.broadcastassistant.call

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/** Remembers the tapped item; the dialog stays open until OK. */
class ChoiceSelectedListener(
    private val selectedIndex: Ref.IntRef,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, index: Int) {
        selectedIndex.element = index
    }
}
