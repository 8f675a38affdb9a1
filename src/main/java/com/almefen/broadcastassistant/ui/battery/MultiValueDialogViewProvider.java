/*
 * Supplies the multi-value dialog's content view: the root ScrollView of its binding. The confirm
 * handler and the space-adding neutral button both use this same binding.
 */
package com.almefen.broadcastassistant.ui.battery;

import android.view.View;
import android.widget.ScrollView;

import com.almefen.broadcastassistant.databinding.DialogCustomeBatteryBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiValueDialogViewProvider
        extends Lambda<View>
        implements Function0<View> {
    public MultiValueDialogViewProvider(DialogCustomeBatteryBinding alertBinding) {
        super(0);
        this.alertBinding = alertBinding;
    }

    @Override
    public final View invoke() {
        ScrollView root = this.alertBinding.getRoot();
        // Throws NullPointerException immediately if the binding's root is null, so the dialog
        // never receives a null view.
        Intrinsics.checkNotNullExpressionValue(root, "alertBinding.root");
        return (View)root;
    }

    public final DialogCustomeBatteryBinding alertBinding;
}
