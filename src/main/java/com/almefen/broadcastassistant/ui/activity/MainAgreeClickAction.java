/*
 * A stateless click action for the privacy dialog's agree button, shared as a single instance. It
 * clears the first-install flag in AppSettings, so the dialog is not shown again. A null argument
 * throws, and a non-DialogInterface argument fails the cast.
 */
package com.almefen.broadcastassistant.ui.activity;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.AppSettings;

public final class MainAgreeClickAction extends Lambda implements Function1 {

    public static final MainAgreeClickAction INSTANCE = new MainAgreeClickAction();

    public MainAgreeClickAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
        AppSettings.INSTANCE.setFirstInstall(false);
        return Unit.INSTANCE;
    }
}
