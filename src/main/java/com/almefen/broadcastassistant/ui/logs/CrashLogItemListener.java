/*
 * Handles a tap on an entry in the crash log list. The tapped index picks a file from the same
 * array whose names filled the list, and the whole file is read as UTF-8 text. That text is shown
 * in a dialog without a title, and LogActionsDialog adds its copy and delete buttons.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.content.DialogInterface;

import dialogs.AlertDialogs;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class CrashLogItemListener extends Lambda implements Function2 {
    public final File[] crashLogs;
    public final LogsActivity logsActivity;

    public CrashLogItemListener(File[] crashLogs, LogsActivity logsActivity) {
        super(2);
        this.crashLogs = crashLogs;
        this.logsActivity = logsActivity;
    }

    @Override
    public Object invoke(Object dialog, Object index) {
        invoke((DialogInterface) dialog, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int index) {
        File[] files = crashLogs;
        // The array is null when the crash directory could not be listed; the list is then empty
        // and the tap does nothing.
        if (files == null)
            return;
        // getOrNull yields null for an index outside the array instead of throwing.
        File file = ArraysKt.getOrNull(files, index);
        if (file == null)
            return;
        String text = FilesKt.readText(file, Charsets.UTF_8);
        AlertDialogs.create(logsActivity, null, text, new LogActionsDialog(logsActivity, text, file), 1, null).show();
    }
}
