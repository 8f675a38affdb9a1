package com.almefen.broadcastassistant.ui.autotask

import android.app.TimePickerDialog
import android.content.Context
import java.util.Locale

/** Picks a time of day and hands it on as "HH:mm". */
class ChooseTimeDialog(private val context: Context, private val onChosen: (String) -> Unit) {

    fun show() {
        TimePickerDialog(context, { _, hour, minute ->
            onChosen(String.format(Locale.ROOT, "%02d:%02d", hour, minute))
        }, 0, 0, true).show()
    }
}
