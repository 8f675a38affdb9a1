/*
 * Opens the crash log list of LogsActivity when the crash log row is clicked. The last accepted
 * click time is stored per view in ClickTimeStore.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.view.View;
import android.widget.Checkable;

import app.util.ClickTimeStore;

public final class CrashLogsClickListener implements View.OnClickListener {
    public final View target;
    public final long intervalMillis;
    public final LogsActivity activity;

    public CrashLogsClickListener(View target, long intervalMillis, LogsActivity activity) {
        this.target = target;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
    }

    // Ignores repeated clicks within intervalMillis unless the view is checkable.
    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        long last = ClickTimeStore.getLastClickTime(target);
        // With the 800 ms that LogsActivity passes, a click 500 ms after the last accepted one is
        // dropped, but one 900 ms after it passes.
        if (now - last > intervalMillis || target instanceof Checkable) {
            ClickTimeStore.setLastClickTime(target, now);
            LogsActivity.openCrashLogs(activity);
        }
    }
}
