/*
 * Receives the count chosen in the picker that RepeatPickerClick opens. It shows the count in the
 * repeat text view and stores it as the original time's TTS repeat count; nothing is stored when
 * no time is loaded.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import com.almefen.broadcastassistant.data.entities.CurTime;
import com.almefen.broadcastassistant.databinding.ActivityCtimeEditBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RepeatCountListener extends Lambda implements Function1 {
    public final ActivityCtimeEditBinding binding;
    public final CTimeEditActivity activity;

    public RepeatCountListener(ActivityCtimeEditBinding binding, CTimeEditActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The picker's value arrives boxed and is unboxed through Number before the typed invoke
        // runs.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // The text view is updated because RepeatPickerClick reads the picker's starting value
        // back from this same text.
        this.binding.ttsRepeatTextView.setText(String.valueOf(i));
        CurTime curTime = this.activity.getViewModel().getOriginalTime();
        if (curTime != null) {
            curTime.setTtsRepeat(i);
        }
    }
}
