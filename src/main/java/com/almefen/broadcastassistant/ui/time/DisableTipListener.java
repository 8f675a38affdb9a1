/*
 * Handles the "no longer tips" button of the time tip dialog by storing false under "showTimeTip",
 * which TimeActivity.showTimeTip reads before showing the tip.
 */
package com.almefen.broadcastassistant.ui.time;

import android.content.DialogInterface;

import appcontext.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

public final class DisableTipListener extends Lambda implements Function1 {
    /**
     * It keeps no state, so one shared instance serves every dialog.
     */
    public static final DisableTipListener INSTANCE = new DisableTipListener();

    public DisableTipListener() {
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
        // Once this is false, later visits to the time screen skip the tip.
        ToastUtils.putBoolean(AppContextHolder.getContext(), "showTimeTip", false);
    }
}
