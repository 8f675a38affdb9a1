/*
 * Binds the views of the auto-task edit layout to typed fields so callers can reach each child
 * without looking it up again. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind finds each required child by ID and builds the holder. getRoot returns
 * the outer LinearLayout, which is also stored as llRoot, since both fields come from the same
 * rootView.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

public final class ActivityAutoTaskEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button btnAddCond;
    @NonNull
    public final EditText etTts;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llScenes;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvScenesName;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final View viewDivider;

    /**
     * Takes views that have already been found and does no checks itself; bind is where a missing
     * child is caught, so every field here is non-null once it is set.
     */
    public ActivityAutoTaskEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCond,
            @NonNull EditText etTts, @NonNull LinearLayout llContent, @NonNull LinearLayout llScenes,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout llRoot, @NonNull TitleBar titleBar,
            @NonNull TextView tvEndTime, @NonNull TextView tvScenesName, @NonNull TextView tvStartTime,
            @NonNull View viewDivider) {
        this.root = rootView;
        this.btnAddCond = btnAddCond;
        this.etTts = etTts;
        this.llContent = llContent;
        this.llScenes = llScenes;
        this.recyclerView = recyclerView;
        this.llRoot = llRoot;
        this.titleBar = titleBar;
        this.tvEndTime = tvEndTime;
        this.tvScenesName = tvScenesName;
        this.tvStartTime = tvStartTime;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAutoTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself or pass it to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoTaskEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and attaches afterwards. With attachment on,
        // LayoutInflater returns the parent rather than the layout root, and bind would then
        // search the wrong tree.
        View root = inflater.inflate(R.layout.activity_auto_task_edit, parent, false);
        // If attachToParent is true while parent is null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoTaskEditBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out of this labeled block
        // leaves id holding the first missing view in this order. For example, if et_tts is
        // absent, the error names et_tts even when later views are also absent.
        missingId: {
            id = R.id.btn_add_cond;
            Button btnAddCond = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCond == null) {
                break missingId;
            }
            id = R.id.et_tts;
            EditText etTts = ViewBindings.findChildViewById(rootView, id);
            if (etTts == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.ll_scenes;
            LinearLayout llScenes = ViewBindings.findChildViewById(rootView, id);
            if (llScenes == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is not looked up by ID but cast directly, so a layout whose root is not a
            // LinearLayout fails here with a ClassCastException.
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_scenes_name;
            TextView tvScenesName = ViewBindings.findChildViewById(rootView, id);
            if (tvScenesName == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only after all ten child lookups found a view; the same rootView fills both
            // root and llRoot.
            return new ActivityAutoTaskEditBinding((LinearLayout) rootView, btnAddCond, etTts,
                    llContent, llScenes, recyclerView, llRoot, titleBar, tvEndTime, tvScenesName,
                    tvStartTime, viewDivider);
        }
        // Turns the numeric ID into its resource name, so a missing et_tts is reported as a name
        // ending in id/et_tts rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
