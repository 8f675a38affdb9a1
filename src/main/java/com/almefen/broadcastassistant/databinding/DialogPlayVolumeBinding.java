/*
 * Binds the dialog_play_volume layout: a LinearLayout root with an ATESeekBar and an
 * AppCompatTextView. It has the same shape and ids as the flip stop settings binding, but inflates
 * its own layout resource. bind checks seekbar and then tv_value, returning a binding only when
 * both are found and otherwise throwing NullPointerException with the missing id's name.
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

public final class DialogPlayVolumeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ATESeekBar seekbar;

    /**
     * Found by R.id.tv_value; the binding never writes text into it.
     */
    @NonNull
    public final AppCompatTextView tvValue;

    public DialogPlayVolumeBinding(@NonNull LinearLayout rootView, @NonNull ATESeekBar seekbar,
            @NonNull AppCompatTextView tvValue) {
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
    public static DialogPlayVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout root even when a parent is given; the
        // parent then only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_play_volume, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlayVolumeBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Looked up before tv_value, so the seek bar is the one reported if both are absent.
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

            // ClassCastException is thrown here if rootView is not a LinearLayout.
            return new DialogPlayVolumeBinding((LinearLayout) rootView, seekbar, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
