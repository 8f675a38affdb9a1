package com.almefen.broadcastassistant.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.AlarmScheduler.instance as AlarmScheduler
import com.almefen.broadcastassistant.data.appDb

/**
 * The daily "AlarmTime" work (MainViewModel.enqueueAlarmWork): arms the next half-hour chime and
 * every enabled custom alarm and auto switch again, so they survive a reboot or a cleared alarm.
 */
class AlarmWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AlarmScheduler.startCTimeAlarm(applicationContext)
        appDb.zTimeDao.allEnabled.forEach { AlarmScheduler.startZTimeAlarm(applicationContext, it) }
        appDb.autoSwitchDao.allEnabled.forEach { AlarmScheduler.startAutoSwitchAlarm(applicationContext, it) }
        return Result.success()
    }
}
