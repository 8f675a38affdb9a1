/*
 * Fills in the delete confirmation for one history group. The yes button gets a
 * DeleteConfirmListener bound to that group and activity, and the no button gets the shared
 * CancelListener. HistoryGroupActivity.onDelete passes an instance to AlertDialogs.alert as the
 * builder's configuration lambda.
 */
package com.almefen.broadcastassistant.ui.history.group;

import android.content.DialogInterface;

import com.almefen.broadcastassistant.data.entities.HistoryGroup;

import dialogs.AlertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmDialog extends Lambda implements Function1 {
    public final HistoryGroup history;

    public final HistoryGroupActivity activity;

    @Override
    public Object invoke(Object alertBuilder) {
        invoke((AlertBuilder) alertBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
        // The parameter is the builder the lambda runs on, hence the receiver-style name in the
        // null check.
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        alert.yesButton(new DeleteConfirmListener(this.history, this.activity));
        alert.noButton(CancelListener.INSTANCE);
    }

    public DeleteConfirmDialog(HistoryGroup history, HistoryGroupActivity activity) {
        super(1);
        this.history = history;
        this.activity = activity;
    }
}
