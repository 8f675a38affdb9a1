/*
 * Wraps only a LinearLayout root; with no constructor or bind, callers must assign rootView before
 * getRoot returns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogHistoryInfoBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
