/*
 * Binds a LinearLayout root to a FastScrollRecyclerView, a Toolbar and three AccentTextView
 * fields: tvCancel, tvFooterLeft and tvOk. It offers only bind, so the caller inflates the layout
 * and supplies the root. bind checks recycler_view, tool_bar, tv_cancel, tv_footer_left and tv_ok
 * in that order, and either returns a binding with all five set or throws NullPointerException
 * naming the first id it could not find.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.recycler.scroller.FastScrollRecyclerView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class DialogRecyclerViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by R.id.recycler_view, which is checked first among the five children.
     */
    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final AccentTextView tvCancel;

    @NonNull
    public final AccentTextView tvFooterLeft;

    @NonNull
    public final AccentTextView tvOk;

    /**
     * Assigns each argument without checks; only bind guarantees that none of them is null.
     */
    public DialogRecyclerViewBinding(@NonNull LinearLayout rootView,
            @NonNull FastScrollRecyclerView recyclerView, @NonNull Toolbar toolBar,
            @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvFooterLeft,
            @NonNull AccentTextView tvOk) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvFooterLeft = tvFooterLeft;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already hold all five ids; this class never inflates a layout.
     */
    @NonNull
    public static DialogRecyclerViewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Uses the same tool_bar id as the file chooser binding; each lookup searches only
            // under the given rootView, so both layouts can reuse the id.
            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_footer_left;
            AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterLeft == null) {
                break missingId;
            }

            // Checked last, so tv_ok is reported only when the four earlier views were all found.
            id = R.id.tv_ok;
            AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogRecyclerViewBinding((LinearLayout) rootView, recyclerView, toolBar,
                    tvCancel, tvFooterLeft, tvOk);
        }
        // Example: if tv_cancel is absent, lookups stop there, id stays R.id.tv_cancel, and
        // tv_footer_left and tv_ok are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
