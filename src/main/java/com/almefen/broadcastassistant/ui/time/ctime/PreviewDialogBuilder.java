/*
 * Kotlin lambda that gives the preview alert a single OK button handled by PreviewDismissCallback.
 * previewTts passes its singleton INSTANCE to AlertDialogs.alert.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.content.DialogInterface;

import dialogs.AlertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewDialogBuilder extends Lambda implements Function1 {
    public static final PreviewDialogBuilder INSTANCE = new PreviewDialogBuilder();

    public PreviewDialogBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke, required by Function1, casts and forwards to the typed one and
        // returns Unit.
        invoke((AlertBuilder<? extends DialogInterface>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        alert.okButton(PreviewDismissCallback.INSTANCE);
    }
}
