/*
 * Singleton Function1 used as the OK handler by PreviewDialogBuilder. The untyped invoke casts to
 * DialogInterface and returns Unit, while the typed invoke only checks that its argument is
 * non-null.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Button handler of the preview dialog; the dialog just closes
public final class PreviewDismissCallback extends Lambda implements Function1 {
    public static final PreviewDismissCallback INSTANCE = new PreviewDismissCallback();

    public PreviewDismissCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
