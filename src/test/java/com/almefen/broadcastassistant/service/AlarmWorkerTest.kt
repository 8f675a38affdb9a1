package com.almefen.broadcastassistant.service

import android.app.AlarmManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.receiver.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AlarmWorkerTest {
    @Test
    fun dailyWorkArmsTheChimeAndEachEnabledAlarm() {
        val context = RuntimeEnvironment.getApplication()
        appDb.zTimeDao.insert(
            ZTime(id = 7, hour = 6, min = 30, weeks = "1234567", isEnabled = true),
            ZTime(id = 8, hour = 9, min = 0, weeks = "1234567", isEnabled = false)
        )
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            1, Executors.newSingleThreadExecutor(), none(), none(), none(), none())
        assertEquals(ListenableWorker.Result.success(), AlarmWorker(context, params).doWork())

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val actions = alarms.map { shadowOf(it.operation).savedIntent.action }.sorted()
        assertEquals(listOf("cTime", "zTime"), actions)
        val zTime = alarms.first { shadowOf(it.operation).savedIntent.action == "zTime" }
        assertEquals(NotificationReceiver::class.java.name, shadowOf(zTime.operation).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = zTime.triggerAtMs }
        assertEquals(6 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        assertTrue(zTime.triggerAtMs > System.currentTimeMillis())
    }
}

/** doWork uses none of the WorkManager plumbing, so the worker is made without it. */
@Suppress("UNCHECKED_CAST")
private fun <T> none(): T = null as T
