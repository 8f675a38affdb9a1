/*
 * Binds the dialog_custome_battery layout, whose root is a ScrollView holding one
 * AutoCompleteTextView found by R.id.edit_view. Both inflate overloads inflate the layout
 * unattached and hand its root to bind, which returns a binding only if that child exists and
 * otherwise throws NullPointerException naming the id.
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

public final class DialogCustomeBatteryBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * The only child this binding requires; bind fails if it is absent under the root.
     */
    @NonNull
    public final AutoCompleteTextView editView;

    public DialogCustomeBatteryBinding(@NonNull ScrollView rootView,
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
    public static DialogCustomeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root that the caller places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomeBatteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custome_battery, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomeBatteryBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.edit_view;
            AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root type throws
            // ClassCastException here.
            return new DialogCustomeBatteryBinding((ScrollView) rootView, editView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
