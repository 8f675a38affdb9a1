/*
 * Wraps only a RelativeLayout root; with no constructor or bind, callers must assign rootView
 * before getRoot returns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFingerprintBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
