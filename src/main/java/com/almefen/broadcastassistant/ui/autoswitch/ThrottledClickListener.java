/*
 * Opens the scene chooser dialog on a click, at most once per delay window for each view.
 * ClickTimeStore keeps the last click time per target, and each accepted click refreshes it.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.view.View;
import android.widget.Checkable;

import com.caller.reading.R;
import com.almefen.broadcastassistant.databinding.ActivityAutoSwitchEditBinding;

import dialogs.AlertDialogs;

import app.util.ClickTimeStore;

public final class ThrottledClickListener implements View.OnClickListener {
    private final View target;
    private final long delayMillis;
    private final AutoSwitchEditActivity activity;
    private final ActivityAutoSwitchEditBinding binding;

    public ThrottledClickListener(View view, long j, AutoSwitchEditActivity autoSwitchEditActivity, ActivityAutoSwitchEditBinding activityAutoSwitchEditBinding) {
        this.target = view;
        this.delayMillis = j;
        this.activity = autoSwitchEditActivity;
        this.binding = activityAutoSwitchEditBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example with 800 ms: a click 500 ms after the last accepted one is dropped, and one 900
        // ms after opens the dialog. Checkable views skip the throttle.
        if (currentTime - ClickTimeStore.getLastClickTime(this.target) > this.delayMillis || (this.target instanceof Checkable)) {
            ClickTimeStore.setLastClickTime(this.target, currentTime);
            AlertDialogs.alert$default(this.activity, R.string.scenes, null, new SceneListDialog(this.activity, this.binding), 2, null).show();
        }
    }
}
