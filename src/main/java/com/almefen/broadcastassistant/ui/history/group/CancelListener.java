/*
 * A no-op callback for the no button of a dialog. It only rejects a null dialog and returns Unit,
 * so pressing the button just closes the dialog.
 */
package com.almefen.broadcastassistant.ui.history.group;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelListener extends Lambda implements Function1 {

    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public Object invoke(Object p) {
        invoke((DialogInterface) p);
        return Unit.INSTANCE;
    }

    public CancelListener() {
        super(1);
    }

    public final void invoke(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
