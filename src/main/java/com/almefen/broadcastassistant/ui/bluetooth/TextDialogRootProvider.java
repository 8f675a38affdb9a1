/*
 * Supplies the dialog body on demand: invoke returns the root ScrollView of the edit-text binding
 * given to customView, so the dialog shows the same field that the confirm and audition handlers
 * read.
 */
package com.almefen.broadcastassistant.ui.bluetooth;

import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.internal.Lambda;

import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import kotlin.jvm.functions.Function0;

public final class TextDialogRootProvider extends Lambda<View> implements Function0<View> {
        public final DialogEditTextBinding alertBinding;

        public TextDialogRootProvider(DialogEditTextBinding binding) {
            super(0);
            this.alertBinding = binding;
        }

        @Override
        public final View invoke() {
            ScrollView root = this.alertBinding.getRoot();
            return root;
        }
    }
