/*
 * Sets up the buttons of the dialog that shows one crash log. CrashLogItemListener passes it to
 * AlertDialogs.create, which hands it the builder. It attaches a copy button bound to the log text
 * and a delete button bound to the log file, and each button gets its own action object.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.content.DialogInterface;

import com.caller.reading.R;

import dialogs.AlertBuilder;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogActionsDialog extends Lambda implements Function1 {
    public final LogsActivity logsActivity;
    public final String text;
    public final File logFile;

    public LogActionsDialog(LogsActivity logsActivity, String text, File logFile) {
        super(1);
        this.logsActivity = logsActivity;
        this.text = text;
        this.logFile = logFile;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AlertBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
        alertBuilder.positiveButton(R.string.copy, new CopyLogAction(logsActivity, text));
        alertBuilder.negativeButton(R.string.delete, new DeleteLogAction(logFile));
    }
}
