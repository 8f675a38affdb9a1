/*
 * Supplies the power-connected dialog's content view: the root ScrollView of its binding. The
 * confirm handler reads the field from this same binding.
 */
package com.almefen.broadcastassistant.ui.battery;

import android.view.View;
import android.widget.ScrollView;

import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignatureDialogViewProvider
        extends Lambda<View>
        implements Function0<View> {
    public SignatureDialogViewProvider(DialogEditTextBinding alertBinding) {
        super(0);
        this.alertBinding = alertBinding;
    }

    @Override
    public final View invoke() {
        ScrollView root = this.alertBinding.getRoot();
        // Throws NullPointerException immediately if the root were null, rather than giving the
        // dialog a null view.
        Intrinsics.checkNotNullExpressionValue(root, "alertBinding.root");
        return (View)root;
    }

    public final DialogEditTextBinding alertBinding;
}
