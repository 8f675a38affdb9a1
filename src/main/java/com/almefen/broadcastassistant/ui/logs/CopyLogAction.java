/*
 * Copies the text of one crash log to the clipboard when the copy button of the log dialog is
 * pressed. LogActionsDialog creates it with the text already read from the file, and the has_copy
 * string is passed as the confirmation message.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.content.DialogInterface;

import com.caller.reading.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

public final class CopyLogAction extends Lambda implements Function1 {
    public final LogsActivity logsActivity;
    public final String text;

    public CopyLogAction(LogsActivity logsActivity, String text) {
        super(1);
        this.logsActivity = logsActivity;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog) {
        invoke((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        LogsActivity activity = logsActivity;
        ToastUtils.copyToClipboard(activity, text, activity.getString(R.string.has_copy));
    }
}
