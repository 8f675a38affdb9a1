/*
 * Kotlin lambda that gives the placeholder help alert one positive button labelled got_it and
 * handled by TipsDismissCallback. sendText passes its singleton INSTANCE to AlertDialogs.alert.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.content.DialogInterface;

import com.caller.reading.R;

import dialogs.AlertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipsDialogBuilder extends Lambda implements Function1 {
    public static final TipsDialogBuilder INSTANCE = new TipsDialogBuilder();

    public TipsDialogBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke, required by Function1, casts to AlertBuilder, forwards to the typed
        // one and returns Unit.
        invoke((AlertBuilder<? extends DialogInterface>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        alert.positiveButton(R.string.got_it, TipsDismissCallback.INSTANCE);
    }
}
