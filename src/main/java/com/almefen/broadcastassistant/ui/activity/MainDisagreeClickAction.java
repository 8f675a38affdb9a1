/*
 * Click action for the privacy dialog's disagree button. It keeps the MainActivity that built the
 * dialog and finishes it when invoked, so declining closes the main screen; a null argument
 * throws.
 */
package com.almefen.broadcastassistant.ui.activity;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainDisagreeClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainDisagreeClickAction(MainActivity mainActivity) {

        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
