/*
 * Holds typed references to the views of the activity_play_format layout, so callers can reach
 * each view without looking it up again. Both inflate methods end in bind, and callers can also
 * pass an already inflated tree straight to bind. bind resolves each required child id in a fixed
 * order and builds the holder only when all twenty-two children are found. Otherwise it throws a
 * NullPointerException that names the first absent id. The instance keeps only final view fields,
 * and getRoot returns the outer LinearLayout for attaching the tree.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * one view tree it was built from.
 */
public final class ActivityPlayFormatBinding implements ViewBinding {
    /**
     * The layout's outermost view; bind casts the passed root to LinearLayout, so a root of any
     * other type fails with ClassCastException there.
     */
    @NonNull public final LinearLayout rootView;

    /**
     * The check boxes form three groups of three: app, content and title, each with an append, a
     * no-play and a substring box.
     */
    @NonNull public final ATECheckBox appAppendCheckBox;

    @NonNull public final ATECheckBox appNoPlayCheckBox;

    @NonNull public final ATECheckBox appSubstringCheckBox;

    @NonNull public final ATECheckBox contentAppendCheckBox;

    @NonNull public final ATECheckBox contentNoPlayCheckBox;

    @NonNull public final ATECheckBox contentSubstringCheckBox;

    @NonNull public final ATECheckBox titleAppendCheckBox;

    @NonNull public final ATECheckBox titleNoPlayCheckBox;

    @NonNull public final ATECheckBox titleSubstringCheckBox;

    /**
     * Four separators bound only as plain View, so nothing beyond View methods is available on
     * them without a cast.
     */
    @NonNull public final View divider1;

    @NonNull public final View divider2;

    @NonNull public final View divider3;

    @NonNull public final View divider4;

    /**
     * Six text inputs named after the append and substring options of each group; no input is
     * bound for the no-play options.
     */
    @NonNull public final EditText etAppAppend;

    @NonNull public final EditText etAppSubstring;

    @NonNull public final EditText etContentAppend;

    @NonNull public final EditText etContentSubstring;

    @NonNull public final EditText etTitleAppend;

    @NonNull public final EditText etTitleSubstring;

    /**
     * The lookup in bind is generic and takes its type from this RelativeLayout variable, so a
     * layout that used another container type under ll_ad would fail with ClassCastException
     * during bind.
     */
    @NonNull public final RelativeLayout llAd;

    @NonNull public final TitleBar titleBar;

    @NonNull public final TextView tvPreview;

    /**
     * Stores the references without checking them; bind calls this only after every lookup has
     * returned non-null, and a direct caller must supply non-null views from one tree itself.
     */
    public ActivityPlayFormatBinding(@NonNull LinearLayout rootView,
                                      @NonNull ATECheckBox appAppendCheckBox,
                                      @NonNull ATECheckBox appNoPlayCheckBox,
                                      @NonNull ATECheckBox appSubstringCheckBox,
                                      @NonNull ATECheckBox contentAppendCheckBox,
                                      @NonNull ATECheckBox contentNoPlayCheckBox,
                                      @NonNull ATECheckBox contentSubstringCheckBox,
                                      @NonNull ATECheckBox titleAppendCheckBox,
                                      @NonNull ATECheckBox titleNoPlayCheckBox,
                                      @NonNull ATECheckBox titleSubstringCheckBox, @NonNull View divider1,
                                      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
                                      @NonNull EditText etAppAppend, @NonNull EditText etAppSubstring,
                                      @NonNull EditText etContentAppend, @NonNull EditText etContentSubstring,
                                      @NonNull EditText etTitleAppend, @NonNull EditText etTitleSubstring,
                                      @NonNull RelativeLayout llAd, @NonNull TitleBar titleBar,
                                      @NonNull TextView tvPreview) {
        this.rootView = rootView;
        this.appAppendCheckBox = appAppendCheckBox;
        this.appNoPlayCheckBox = appNoPlayCheckBox;
        this.appSubstringCheckBox = appSubstringCheckBox;
        this.contentAppendCheckBox = contentAppendCheckBox;
        this.contentNoPlayCheckBox = contentNoPlayCheckBox;
        this.contentSubstringCheckBox = contentSubstringCheckBox;
        this.titleAppendCheckBox = titleAppendCheckBox;
        this.titleNoPlayCheckBox = titleNoPlayCheckBox;
        this.titleSubstringCheckBox = titleSubstringCheckBox;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.etAppAppend = etAppAppend;
        this.etAppSubstring = etAppSubstring;
        this.etContentAppend = etContentAppend;
        this.etContentSubstring = etContentSubstring;
        this.etTitleAppend = etTitleAppend;
        this.etTitleSubstring = etTitleSubstring;
        this.llAd = llAd;
        this.titleBar = titleBar;
        this.tvPreview = tvPreview;
    }

    /**
     * Returns the LinearLayout given at construction, which lets code that only knows the
     * ViewBinding type attach the tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container, and the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityPlayFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the layout root is returned rather than the
     * parent, and the parent still supplies layout params; the root is added by hand only when
     * requested, which requires a non-null parent in that case.
     */
    @NonNull
    public static ActivityPlayFormatBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayFormatBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below while id
        // still holds the failing resource; a run with no break returns from inside the block.
        missingId: {
            // Lookups run in this order, so when several views are missing the earliest one is
            // reported; for example, with both ck_app_append and divider_1 absent, the message
            // names ck_app_append.
            id = R.id.ck_app_append;
            ATECheckBox appAppendCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appAppendCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_app_no_play;
            ATECheckBox appNoPlayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appNoPlayCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_app_substring;
            ATECheckBox appSubstringCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appSubstringCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_content_append;
            ATECheckBox contentAppendCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (contentAppendCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_content_no_play;
            ATECheckBox contentNoPlayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (contentNoPlayCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_content_substring;
            ATECheckBox contentSubstringCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (contentSubstringCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_title_append;
            ATECheckBox titleAppendCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (titleAppendCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_title_no_play;
            ATECheckBox titleNoPlayCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (titleNoPlayCheckBox == null) {
                break missingId;
            }

            id = R.id.ck_title_substring;
            ATECheckBox titleSubstringCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (titleSubstringCheckBox == null) {
                break missingId;
            }

            // The dividers are checked like every other child, so removing any of them from the
            // layout makes the whole bind fail, not just leaves a field empty.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider_4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.et_app_append;
            EditText etAppAppend = ViewBindings.findChildViewById(rootView, id);
            if (etAppAppend == null) {
                break missingId;
            }

            id = R.id.et_app_substring;
            EditText etAppSubstring = ViewBindings.findChildViewById(rootView, id);
            if (etAppSubstring == null) {
                break missingId;
            }

            id = R.id.et_content_append;
            EditText etContentAppend = ViewBindings.findChildViewById(rootView, id);
            if (etContentAppend == null) {
                break missingId;
            }

            id = R.id.et_content_substring;
            EditText etContentSubstring = ViewBindings.findChildViewById(rootView, id);
            if (etContentSubstring == null) {
                break missingId;
            }

            id = R.id.et_title_append;
            EditText etTitleAppend = ViewBindings.findChildViewById(rootView, id);
            if (etTitleAppend == null) {
                break missingId;
            }

            id = R.id.et_title_substring;
            EditText etTitleSubstring = ViewBindings.findChildViewById(rootView, id);
            if (etTitleSubstring == null) {
                break missingId;
            }

            id = R.id.ll_ad;
            RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
            if (llAd == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's
            // top element is a LinearLayout.
            return new ActivityPlayFormatBinding((LinearLayout) rootView, appAppendCheckBox,
                    appNoPlayCheckBox, appSubstringCheckBox, contentAppendCheckBox,
                    contentNoPlayCheckBox, contentSubstringCheckBox, titleAppendCheckBox,
                    titleNoPlayCheckBox, titleSubstringCheckBox, divider1, divider2, divider3,
                    divider4, etAppAppend, etAppSubstring, etContentAppend, etContentSubstring,
                    etTitleAppend, etTitleSubstring, llAd, titleBar, tvPreview);
        }
        // Reachable only through a break, so id is the resource whose lookup came back null;
        // getResourceName gives the package:type/entry form, ending in id/tv_preview when only the
        // preview view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to handle it; a layout missing any required id
        // makes binding fail at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
