/*
 * Fills the custom battery values dialog. It sets a hint from the input_multiple string, preloads
 * the stored value text, adds a confirm handler that saves it, and adds a neutral input_space
 * button. The value stays free text here: nothing in this dialog splits or parses it.
 */
package com.almefen.broadcastassistant.ui.battery;

import dialogs.AlertBuilder;

import android.content.DialogInterface;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.DialogCustomeBatteryBinding;

import app.media.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MultiValueDialogConfig
        extends Lambda
        implements Function1 {
    public MultiValueDialogConfig(DialogCustomeBatteryBinding alertBinding, ReadBatteryConfigActivity activity) {
        super(1);
        this.alertBinding = alertBinding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 bridge: casts the argument to the builder, runs the typed overload,
        // and returns Unit.
        invoke((AlertBuilder<? extends DialogInterface>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AlertBuilder<? extends DialogInterface> alert) {
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        // The hint string is looked up through the activity's resources, which is one reason this
        // lambda keeps the activity as well as the binding.
        this.alertBinding.editView.setHint(this.activity.getString( R.string.input_multiple));
        this.alertBinding.editView.setText(AppSettings.INSTANCE.getCustomeBatteryValue());
        this.alertBinding.editView.requestFocus();
        alert.setView(new MultiValueDialogViewProvider(this.alertBinding));
        alert.setPositiveButton(new MultiValueDialogConfirmHandler(this.alertBinding, this.activity));
        alert.setTitle(null);
        // The listener is null here. After show(), the activity replaces this button's handler so
        // that a tap appends one space to the field, for example "20" becomes "20 ".
        alert.setNeutralButton(R.string.input_space, null);
    }

    public final DialogCustomeBatteryBinding alertBinding;
    public final ReadBatteryConfigActivity activity;
}
