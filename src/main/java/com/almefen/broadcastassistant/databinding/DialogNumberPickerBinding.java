/*
 * Wraps only a FrameLayout root; with no constructor or bind, callers must assign rootView before
 * getRoot returns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNumberPickerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
