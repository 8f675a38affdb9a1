package com.almefen.broadcastassistant.ui.battery;

import dialogs.AlertBuilder;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.AutoCompleteTextView;

import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import app.media.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the threshold editor with the stored number as text and limits input to digits. No second
 * button is set, so this dialog has no preview.
 */
public final class NumberDialogConfig
        extends Lambda
        implements Function1 {
    public NumberDialogConfig(DialogEditTextBinding alertBinding, ReadBatteryConfigActivity activity) {
        super(1);
        this.alertBinding = alertBinding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AlertBuilder<? extends DialogInterface>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AlertBuilder<? extends DialogInterface> alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        // The stored int is shown as text, for example 20 becomes "20". It is read back as an
        // int on confirm.
        this.alertBinding.editView.setText(String.valueOf(AppSettings.INSTANCE.getLowBatteryValue()));
        AutoCompleteTextView editView = this.alertBinding.editView;
        int inputType = InputType.TYPE_CLASS_NUMBER;
        // TYPE_CLASS_NUMBER without the signed flag offers a digit keyboard; the filter keeps
        // anything else (typed on another keyboard or pasted) out of the field, so no minus sign
        // or letters reach the confirm. A run of digits past the int range is not stored.
        editView.setInputType(inputType);
        editView.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789")});
        editView.requestFocus();
        alert.setView(new NumberDialogViewProvider(this.alertBinding));
        alert.setPositiveButton(new NumberDialogConfirmHandler(this.alertBinding, this.activity));
        alert.setTitle(null);
    }

    public final DialogEditTextBinding alertBinding;
    public final ReadBatteryConfigActivity activity;
}
