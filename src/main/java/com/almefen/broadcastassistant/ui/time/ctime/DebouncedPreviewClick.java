/*
 * Click listener for the TTS preview row. It debounces taps using the last click time
 * ClickTimeStore keeps for the target view, then calls CTimeEditActivity.onPreviewClicked.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.view.View;
import android.widget.Checkable;

import app.util.ClickTimeStore;

public final class DebouncedPreviewClick implements View.OnClickListener {
    public final View target;
    public final long debounceMillis;
    public final CTimeEditActivity activity;

    public DebouncedPreviewClick(View view, long j, CTimeEditActivity activity) {
        this.target = view;
        this.debounceMillis = j;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come too soon after the previous one
        if (currentTimeMillis - ClickTimeStore.getLastClickTime(this.target) > this.debounceMillis || (this.target instanceof Checkable)) {
            ClickTimeStore.setLastClickTime(this.target, currentTimeMillis);
            CTimeEditActivity.onPreviewClicked(this.activity);
        }
    }
}
