/*
 * Keeps typed references to the three child views of the activity_read_aloud layout and to its
 * LinearLayout root. Both inflate methods end in bind, which looks up the button, the text input
 * and the title bar in that order. It throws a NullPointerException naming the first id that is
 * absent.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivityReadAloudBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnReadAloud;

    /**
     * This is the platform EditText, not the custom EditText class used by
     * ActivityPlayFormatBinding, so only stock EditText methods apply.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the three views as given; bind calls this only after all three lookups returned
     * non-null.
     */
    public ActivityReadAloudBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatButton btnReadAloud,
                                     @NonNull EditText etInput,
                                     @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnReadAloud = btnReadAloud;
        this.etInput = etInput;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadAloudBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked, so the returned binding always
        // wraps the layout root, never the parent.
        View root = inflater.inflate(R.layout.activity_read_aloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadAloudBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // With both btn_read_aloud and title_bar absent, the first check breaks, so the message
        // names btn_read_aloud.
        missingId: {
            id = R.id.btn_read_aloud;
            AppCompatButton btnReadAloud = ViewBindings.findChildViewById(rootView, id);
            if (btnReadAloud == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityReadAloudBinding((LinearLayout) rootView, btnReadAloud, etInput, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
