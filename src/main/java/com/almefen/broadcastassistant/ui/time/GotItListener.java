/*
 * Handles the "got it" button of the time tip dialog: it only checks the dialog argument and
 * leaves the stored tip flag unchanged, so the tip shows again on the next visit.
 */
package com.almefen.broadcastassistant.ui.time;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GotItListener extends Lambda implements Function1 {
    public static final GotItListener INSTANCE = new GotItListener();

    public GotItListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // This bridge casts the argument to DialogInterface and returns Unit, as Function1 callers
        // expect.
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
    }
}
