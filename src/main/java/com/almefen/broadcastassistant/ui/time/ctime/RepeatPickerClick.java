/*
 * Click listener for the repeat row, debounced the same way as the preview row through
 * ClickTimeStore. It opens a NumberPickerDialog titled with alarm_reading_times, limited to 1
 * through 10, and starts it at the count shown in ttsRepeatTextView. The chosen count goes to
 * RepeatCountListener, which updates both the text and the stored time.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.view.View;
import android.widget.Checkable;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.ActivityCtimeEditBinding;

import kotlin.jvm.internal.Intrinsics;

import picker.NumberPickerDialog;
import app.util.ClickTimeStore;

public final class RepeatPickerClick implements View.OnClickListener {
    public final View target;
    public final long debounceMillis;
    public final CTimeEditActivity activity;
    public final ActivityCtimeEditBinding binding;

    public RepeatPickerClick(View view, long j, CTimeEditActivity activity, ActivityCtimeEditBinding binding) {
        this.target = view;
        this.debounceMillis = j;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come too soon after the previous one
        if (currentTimeMillis - ClickTimeStore.getLastClickTime(this.target) > this.debounceMillis || (this.target instanceof Checkable)) {
            ClickTimeStore.setLastClickTime(this.target, currentTimeMillis);
            NumberPickerDialog numberPickerDialog = new NumberPickerDialog(this.activity);
            String string = this.activity.getString(R.string.alarm_reading_times);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alarm_reading_times)");
            // Integer.parseInt throws NumberFormatException if the repeat text is not a whole
            // number; populateTime and RepeatCountListener both write it as String.valueOf of an
            // int.
            numberPickerDialog.setTitle(string).setMaxValue(10).setMinValue(1).setValue(Integer.parseInt(this.binding.ttsRepeatTextView.getText().toString())).show(new RepeatCountListener(this.binding, this.activity));
        }
    }
}
