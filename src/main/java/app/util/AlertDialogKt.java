/*
 * Tints an AlertDialog through the shared ATH instance and returns whatever its tintDialog call
 * gives back.
 */
package app.util;

import androidx.appcompat.app.AlertDialog;

import com.almefen.broadcastassistant.ui.theme.ATH;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogKt {
    public static final AlertDialog tint(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "<this>");
        return ATH.instance.tintDialog(alertDialog);
    }
}
