/*
 * Binds an existing view tree whose root is a LinearLayout to its two RecyclerViews, a Toolbar and
 * a TextView. The class has no inflate method, so the caller inflates the layout itself and passes
 * the root to bind. bind finds rv_file, rv_path, tool_bar and tv_empty in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

public final class DialogFileChooserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by R.id.rv_file; it is checked first, so it is the one reported when several children
     * are absent.
     */
    @NonNull
    public final RecyclerView rvFile;

    @NonNull
    public final RecyclerView rvPath;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvEmpty;

    public DialogFileChooserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFile,
            @NonNull RecyclerView rvPath, @NonNull Toolbar toolBar, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.rvFile = rvFile;
        this.rvPath = rvPath;
        this.toolBar = toolBar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain all four ids; nothing here inflates or attaches views.
     */
    @NonNull
    public static DialogFileChooserBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv_file;
            RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
            if (rvFile == null) {
                break missingId;
            }

            id = R.id.rv_path;
            RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
            if (rvPath == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root given to bind is not a
            // LinearLayout.
            return new DialogFileChooserBinding((LinearLayout) rootView, rvFile, rvPath, toolBar,
                    tvEmpty);
        }
        // Example: if only tv_empty is absent, the first three lookups succeed, id ends as
        // R.id.tv_empty and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
