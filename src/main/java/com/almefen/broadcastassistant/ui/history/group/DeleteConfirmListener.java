/*
 * Handles a press of yes in the delete confirmation. It removes the captured group through the app
 * database's history group DAO and sets RESULT_OK on the activity, so the caller learns that
 * groups changed.
 */
package com.almefen.broadcastassistant.ui.history.group;

import android.app.Activity;
import android.content.DialogInterface;

import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.HistoryGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmListener extends Lambda implements Function1 {

    public final HistoryGroup history;

    public final HistoryGroupActivity activity;

    @Override
    public Object invoke(Object p) {
        invoke((DialogInterface) p);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the database changes here. The adapter gets new items only through the liveDataAll
        // observer that HistoryGroupActivity.initListeners registers.
        AppDatabaseKt.getAppDb().getHistoryGroupDao().delete(this.history);
        this.activity.setResult(Activity.RESULT_OK);
    }

    public DeleteConfirmListener(HistoryGroup history, HistoryGroupActivity activity) {
        super(1);
        this.history = history;
        this.activity = activity;
    }
}
