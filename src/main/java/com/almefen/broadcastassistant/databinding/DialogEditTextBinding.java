/*
 * Binds the dialog_edit_text layout: a ScrollView root and one AutoCompleteTextView child looked
 * up by R.id.edit_view. inflate builds the tree and passes its root to bind, and bind either
 * returns a binding with both fields set or throws NullPointerException carrying the resource name
 * of edit_view.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.text.AutoCompleteTextView;

public final class DialogEditTextBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Required child; a layout without an edit_view id under the root cannot be bound.
     */
    @NonNull
    public final AutoCompleteTextView editView;

    public DialogEditTextBinding(@NonNull ScrollView rootView,
            @NonNull AutoCompleteTextView editView) {
        this.rootView = rootView;
        this.editView = editView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned View is the layout root; attaching happens
        // separately below, so this call never returns the parent.
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTextBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.edit_view;
            AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root handed to bind is not a ScrollView.
            return new DialogEditTextBinding((ScrollView) rootView, editView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
