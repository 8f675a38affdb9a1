/*
 * Holds typed references to the views of the dialog_ctime_tts_settings layout: a LinearLayout
 * root, nine ATECheckBox toggles, an EditText, a FlexLayout and a TextView. Callers either use one
 * of the inflate overloads, both of which end in bind, or call bind on a view tree they already
 * have. bind looks up each required child by resource id and builds the binding in a single
 * constructor call, so an instance exists only when all twelve children were found. Every field is
 * final and set once, so a binding keeps pointing at the same view objects for as long as it
 * lives.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.FlexLayout;
import com.almefen.broadcastassistant.ui.widget.text.EditText;

public final class DialogCtimeTtsSettingsBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot hands it back for
     * placing in a dialog.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ATECheckBox ckCustomize;

    @NonNull
    public final ATECheckBox ckJieqi;

    @NonNull
    public final ATECheckBox ckNonli;

    @NonNull
    public final ATECheckBox ckTime;

    @NonNull
    public final ATECheckBox ckTime12;

    @NonNull
    public final ATECheckBox ckWeatherToday;

    @NonNull
    public final ATECheckBox ckWeatherTom;

    @NonNull
    public final ATECheckBox ckWeek;

    @NonNull
    public final ATECheckBox ckYangli;

    /**
     * Only the reference is held; the binding never reads or writes its text.
     */
    @NonNull
    public final EditText etTts;

    @NonNull
    public final FlexLayout llReadingContent;

    @NonNull
    public final TextView tvTtsPreview;

    /**
     * Stores each argument as given and checks nothing, so the non-null contract holds only
     * because bind tests every lookup before reaching this constructor.
     */
    public DialogCtimeTtsSettingsBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox ckCustomize,
            @NonNull ATECheckBox ckJieqi, @NonNull ATECheckBox ckNonli, @NonNull ATECheckBox ckTime,
            @NonNull ATECheckBox ckTime12, @NonNull ATECheckBox ckWeatherToday,
            @NonNull ATECheckBox ckWeatherTom, @NonNull ATECheckBox ckWeek, @NonNull ATECheckBox ckYangli,
            @NonNull EditText etTts, @NonNull FlexLayout llReadingContent, @NonNull TextView tvTtsPreview) {
        this.rootView = rootView;
        this.ckCustomize = ckCustomize;
        this.ckJieqi = ckJieqi;
        this.ckNonli = ckNonli;
        this.ckTime = ckTime;
        this.ckTime12 = ckTime12;
        this.ckWeatherToday = ckWeatherToday;
        this.ckWeatherTom = ckWeatherTom;
        this.ckWeek = ckWeek;
        this.ckYangli = ckYangli;
        this.etTts = etTts;
        this.llReadingContent = llReadingContent;
        this.tvTtsPreview = tvTtsPreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a container or dialog.
     */
    @NonNull
    public static DialogCtimeTtsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCtimeTtsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; a non-null parent only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.dialog_ctime_tts_settings, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first absent view; for example, if both
     * ck_jieqi and et_tts are absent, the exception names ck_jieqi, because the block exits before
     * et_tts is searched.
     */
    @NonNull
    public static DialogCtimeTtsSettingsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ck_customize;
            ATECheckBox ckCustomize = ViewBindings.findChildViewById(rootView, id);
            if (ckCustomize == null) {
                break missingId;
            }

            id = R.id.ck_jieqi;
            ATECheckBox ckJieqi = ViewBindings.findChildViewById(rootView, id);
            if (ckJieqi == null) {
                break missingId;
            }

            id = R.id.ck_nonli;
            ATECheckBox ckNonli = ViewBindings.findChildViewById(rootView, id);
            if (ckNonli == null) {
                break missingId;
            }

            id = R.id.ck_time;
            ATECheckBox ckTime = ViewBindings.findChildViewById(rootView, id);
            if (ckTime == null) {
                break missingId;
            }

            id = R.id.ck_time12;
            ATECheckBox ckTime12 = ViewBindings.findChildViewById(rootView, id);
            if (ckTime12 == null) {
                break missingId;
            }

            id = R.id.ck_weather_today;
            ATECheckBox ckWeatherToday = ViewBindings.findChildViewById(rootView, id);
            if (ckWeatherToday == null) {
                break missingId;
            }

            id = R.id.ck_weather_tom;
            ATECheckBox ckWeatherTom = ViewBindings.findChildViewById(rootView, id);
            if (ckWeatherTom == null) {
                break missingId;
            }

            id = R.id.ck_week;
            ATECheckBox ckWeek = ViewBindings.findChildViewById(rootView, id);
            if (ckWeek == null) {
                break missingId;
            }

            id = R.id.ck_yangli;
            ATECheckBox ckYangli = ViewBindings.findChildViewById(rootView, id);
            if (ckYangli == null) {
                break missingId;
            }

            id = R.id.et_tts;
            EditText etTts = ViewBindings.findChildViewById(rootView, id);
            if (etTts == null) {
                break missingId;
            }

            id = R.id.ll_reading_content;
            FlexLayout llReadingContent = ViewBindings.findChildViewById(rootView, id);
            if (llReadingContent == null) {
                break missingId;
            }

            id = R.id.tv_tts_preview;
            TextView tvTtsPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvTtsPreview == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast then throws
            // ClassCastException if rootView is not a LinearLayout, even though every child was
            // found.
            return new DialogCtimeTtsSettingsBinding((LinearLayout) rootView, ckCustomize, ckJieqi,
                    ckNonli, ckTime, ckTime12, ckWeatherToday, ckWeatherTom, ckWeek, ckYangli,
                    etTts, llReadingContent, tvTtsPreview);
        }
        // Runs only after a break, with id still holding the failed lookup; getResourceName turns
        // it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
