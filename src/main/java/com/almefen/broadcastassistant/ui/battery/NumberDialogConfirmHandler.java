/*
 * Positive-button action of the low-battery threshold dialog. Empty text gets a toast. Otherwise
 * the digits are parsed to an int and stored as the threshold, and the activity redraws whenever
 * the field held any text. The field's digit filter, set in NumberDialogConfig, means the text
 * reaching here is only digits.
 */
package com.almefen.broadcastassistant.ui.battery;

import android.content.DialogInterface;
import android.text.Editable;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import app.media.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.util.ToastUtils;

public final class NumberDialogConfirmHandler
        extends Lambda
        implements Function1 {
    public NumberDialogConfirmHandler(DialogEditTextBinding alertBinding, ReadBatteryConfigActivity activity) {
        super(1);
        this.alertBinding = alertBinding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((DialogInterface) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Editable text = this.alertBinding.editView.getText();
        if (text != null) {
            String content = text.toString();
            if (content != null) {
                String str = content;
                // An empty field is the only case that skips both the store and the redraw.
                if (!(str.length() > 0)) {
                    ToastUtils.toastOnUi(this.activity, R.string.input_cannot_null);
                } else {
                    // Text too long for an int stores nothing and keeps the last threshold.
                    // Leading zeros are dropped, so "015" is stored as 15.
                    Integer value = StringsKt.toIntOrNull(str);
                    // toIntOrNull returns null instead of throwing, so a number outside the int
                    // range raises no exception here.
                    if (value != null) {
                        AppSettings.INSTANCE.setLowBatteryValue(value);
                    }
                    // This runs even when nothing was stored, so the row shows whichever threshold
                    // is still saved. "80" is shown as "80", and only while the low-battery switch
                    // is on.
                    this.activity.refreshViews();
                }

            }
        }
    }

    public final DialogEditTextBinding alertBinding;
    public final ReadBatteryConfigActivity activity;
}
