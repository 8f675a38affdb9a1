/*
 * Deletes one crash log file through LogFiles when the delete button of the log dialog is pressed.
 * The file is fixed when LogActionsDialog builds the button.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.content.DialogInterface;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.LogFiles;

public final class DeleteLogAction extends Lambda implements Function1 {
    public final File logFile;

    public DeleteLogAction(File logFile) {
        super(1);
        this.logFile = logFile;
    }

    @Override
    public Object invoke(Object dialog) {
        invoke((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        LogFiles.INSTANCE.delete(logFile.getPath());
    }
}
