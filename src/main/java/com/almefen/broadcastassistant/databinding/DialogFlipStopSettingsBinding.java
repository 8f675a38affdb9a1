/*
 * Binds the dialog_flip_stop_settings layout, a LinearLayout root that holds an ATESeekBar and an
 * AppCompatTextView. inflate builds the view tree and passes its root to bind, which looks up
 * seekbar and then tv_value and builds the binding only when both exist. The binding only stores
 * references; it adds no listeners and sets no progress or text.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATESeekBar;

public final class DialogFlipStopSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required child found by R.id.seekbar; its range and listeners are not set by this binding.
     */
    @NonNull
    public final ATESeekBar seekbar;

    @NonNull
    public final AppCompatTextView tvValue;

    public DialogFlipStopSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ATESeekBar seekbar, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFlipStopSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is a detached root for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFlipStopSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_flip_stop_settings, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFlipStopSettingsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Checked before tv_value, so if both are absent the exception names seekbar.
            id = R.id.seekbar;
            ATESeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogFlipStopSettingsBinding((LinearLayout) rootView, seekbar, tvValue);
        }
        // id holds whichever of the two lookups failed, and getResourceName converts it for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
