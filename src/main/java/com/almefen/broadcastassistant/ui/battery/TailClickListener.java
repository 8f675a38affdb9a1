/*
 * Click handler for the power-disconnected text row: a tap that passes the debounce check opens
 * the activity's power-disconnected dialog. The last accepted tap time is kept per view in
 * ClickTimeStore.
 */
package com.almefen.broadcastassistant.ui.battery;

import android.view.View;
import android.widget.Checkable;

import app.util.ClickTimeStore;

public final class TailClickListener
        implements View.OnClickListener {
    public TailClickListener(View view, long delayMillis, ReadBatteryConfigActivity activity) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // Skip clicks that come within delayMillis of the last one; checkable views always pass
        if (currentTime - ClickTimeStore.getLastClickTime(this.view) > this.delayMillis || this.view instanceof Checkable) {
            // The time is recorded before the dialog opens. With 800 ms, taps at 600 and 1300 open
            // one dialog, and a tap at 1500 opens another.
            ClickTimeStore.setLastClickTime((View)this.view, currentTime);
            this.activity.showTailDialog();
        }
    }

    public final View view;
    public final long delayMillis;
    public final ReadBatteryConfigActivity activity;
}
