/*
 * Handles OK on the disconnected-text dialog. It reads the edit field and, when it holds at least
 * one character, stores it as the Bluetooth-disconnected speech text and refreshes the activity so
 * the new text appears. Empty input stores nothing and shows the input_cannot_null toast, and a
 * null Editable does nothing at all.
 */
package com.almefen.broadcastassistant.ui.bluetooth;

import android.content.DialogInterface;
import android.text.Editable;

import kotlin.jvm.internal.Lambda;
import app.media.AppSettings;
import app.util.ToastUtils;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ContentDialogConfirm extends Lambda implements Function1 {
        public final DialogEditTextBinding alertBinding;
        public final ReadBluetoothConfigActivity activity;

        public ContentDialogConfirm(DialogEditTextBinding binding, ReadBluetoothConfigActivity activity) {
            super(1);
            this.alertBinding = binding;
            this.activity = activity;
        }

        /**
         * Erased Function1 entry point: casts the argument to DialogInterface and always returns
         * Unit.
         */
        @Override
        public Object invoke(Object o) {
            invoke((DialogInterface) o);
            return Unit.INSTANCE;
        }

        public final void invoke(DialogInterface it) {
            Editable text = this.alertBinding.editView.getText();
            if (text != null) {
                String input = text.toString();
                if (input != null) {
                    ReadBluetoothConfigActivity activity = this.activity;
                    String content = input;
                    // Only the length is checked, so text made only of spaces, such as " ", is
                    // still saved.
                    if (content.length() > 0) {
                        AppSettings.INSTANCE.setBtDisconnectedTts(content);
                        ReadBluetoothConfigActivity.refreshAfterSave(activity);
                    } else {
                        ToastUtils.toast(activity, R.string.input_cannot_null);
                    }

                }
            }


        }
    }
