/*
 * Sets up the alert that edits the text spoken when Bluetooth connects. invoke pre-fills the field
 * with the saved connected text, focuses it, uses the binding's root as the dialog body, and adds
 * OK, neutral audition and cancel buttons. TextDialogConfirm does the saving on OK, while
 * ReadBluetoothConfigActivity attaches the audition click after the dialog is shown.
 */
package com.almefen.broadcastassistant.ui.bluetooth;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Lambda;
import app.media.AppSettings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import dialogs.AlertBuilder;

public final class TextDialogBuilder extends Lambda implements Function1 {
    public final DialogEditTextBinding alertBinding;
    public final ReadBluetoothConfigActivity activity;

    public TextDialogBuilder(DialogEditTextBinding binding, ReadBluetoothConfigActivity activity) {
        super(1);
        this.alertBinding = binding;
        this.activity = activity;
    }

    /**
     * Erased Function1 entry point: casts the argument to AlertBuilder, runs the setup and returns
     * Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AlertBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
        alertBinding.editView.setText(AppSettings.INSTANCE.getBtConnectedTts());

        AutoCompleteTextView label = alertBinding.editView;
        if (label != null) {
            label.requestFocus();
        }

        alert.customView(new TextDialogRootProvider(alertBinding));
        alert.okButton(new TextDialogConfirm(alertBinding, activity));
        int resID = R.string.audition;

        // The audition button is registered here with a null handler.
        AlertBuilder.DefaultImpls.neutralButton(alert, resID, null, 2, null);
        AlertBuilder.DefaultImpls.cancelButton(alert, null, 1, null);
    }
}
