package com.almefen.broadcastassistant.ui.logs;

import android.view.View;
import android.widget.Checkable;

import com.almefen.broadcastassistant.databinding.ActivityLogsBinding;

import app.util.ClickTimeStore;

/**
 * Shares today's debug log whose path is shown in tvLogPathDebug. Clicks are debounced per view.
 */
public final class ShareTodayLogClickListener implements View.OnClickListener {
    public final View target;
    public final long intervalMillis;
    public final LogsActivity activity;
    public final ActivityLogsBinding binding;

    public ShareTodayLogClickListener(View target, long intervalMillis, LogsActivity activity, ActivityLogsBinding binding) {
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
            // This view is visible only if the debug log existed at the last refresh. sendFile
            // checks again that the file exists.
            LogsActivity.shareFile(activity, activity, binding.tvLogPathDebug.getText().toString());
        }
    }
}
