/*
 * Fills the power-connected text dialog. It preloads the stored power-connected speech text, then
 * gives the builder a view provider and a confirm handler that share this binding, plus a neutral
 * audition button. The shared binding lets the handler read the edited field.
 */
package com.almefen.broadcastassistant.ui.battery;

import dialogs.AlertBuilder;

import android.content.DialogInterface;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import app.media.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SignatureDialogConfig
        extends Lambda
        implements Function1 {
    public SignatureDialogConfig(DialogEditTextBinding alertBinding, ReadBatteryConfigActivity activity) {
        super(1);
        this.alertBinding = alertBinding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Function1 bridge: casts the argument to the builder, runs the typed overload, and
        // returns Unit.
        invoke((AlertBuilder<? extends DialogInterface>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AlertBuilder<? extends DialogInterface> alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        this.alertBinding.editView.setText(AppSettings.INSTANCE.getPowerConnectedTts());
        this.alertBinding.editView.requestFocus();
        alert.setView(new SignatureDialogViewProvider(this.alertBinding));
        alert.setPositiveButton(new SignatureDialogConfirmHandler(this.alertBinding, this.activity));
        alert.setTitle(null);
        // The listener is null here. After show(), the activity replaces this button's handler so
        // that a tap speaks the field text aloud.
        alert.setNeutralButton(R.string.audition, null);
    }

    public final DialogEditTextBinding alertBinding;
    public final ReadBatteryConfigActivity activity;
}
