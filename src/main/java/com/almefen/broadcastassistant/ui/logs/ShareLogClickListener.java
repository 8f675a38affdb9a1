package com.almefen.broadcastassistant.ui.logs;

import android.view.View;
import android.widget.Checkable;

import com.almefen.broadcastassistant.databinding.ActivityLogsBinding;

import app.util.ClickTimeStore;

/**
 * Shares the saved log whose path is shown in tvLogPath. Clicks are debounced per view.
 */
public final class ShareLogClickListener implements View.OnClickListener {
    public final View target;
    public final long intervalMillis;
    public final LogsActivity activity;
    public final ActivityLogsBinding binding;

    public ShareLogClickListener(View target, long intervalMillis, LogsActivity activity, ActivityLogsBinding binding) {
        this.target = target;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
        this.binding = binding;
    }

    // Ignores repeated clicks within intervalMillis unless the view is checkable.
    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        long last = ClickTimeStore.getLastClickTime(target);
        if (now - last > intervalMillis || target instanceof Checkable) {
            ClickTimeStore.setLastClickTime(target, now);
            // The path is whatever refreshLogButtons last wrote, so it can name a file from an
            // earlier refresh. A missing file ends in the "not found" toast.
            LogsActivity.shareFile(activity, activity, binding.tvLogPath.getText().toString());
        }
    }
}
