/*
 * ViewModel for the main screen whose only job here is scheduling AlarmWorker through WorkManager,
 * using the application context from BaseViewModel.
 */
package com.almefen.broadcastassistant.ui.activity;

import android.app.Application;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.almefen.broadcastassistant.base.BaseViewModel;
import com.almefen.broadcastassistant.service.AlarmWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {
    public MainViewModel(Application application) {

        super(application);
    }

    public final void enqueueAlarmWork() {
        WorkRequest request = new androidx.work.PeriodicWorkRequest.Builder(AlarmWorker.class, 24, TimeUnit.HOURS).build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder(AlarmWorker::cla\u2026, TimeUnit.HOURS).build()");
        // The unique name AlarmTime with KEEP means that when work of that name is already
        // enqueued, this request is dropped and the existing schedule stays. Calling this on every
        // activity creation therefore never resets the 24-hour cycle.
        WorkManager.getInstance(getContext()).enqueueUniquePeriodicWork("AlarmTime", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) request);
    }
}
