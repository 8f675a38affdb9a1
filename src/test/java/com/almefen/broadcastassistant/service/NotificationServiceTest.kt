package com.almefen.broadcastassistant.service

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.readaloud.ReadAloudManager
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.receiver.NotificationReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** Notifications posted by another app, handed to the service as the system hands them. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = "com.example.mail"
    private lateinit var controller: ServiceController<NotificationService>

    @Before
    fun startService() {
        // App.initDevice stores the local device in the background at start.
        repeat(50) { if (appDb.devicesDao.findById("0") == null) Thread.sleep(100) }
        appDb.appListDao.insert(AppInfo(pkg, "Mail", pkg, false, true))
        App.initialize()
        controller = Robolectric.buildService(NotificationService::class.java).create()
        broadcast("start")
    }

    @After
    fun stopService() {
        controller.destroy()
        ReadAloudManager.readAloud.releaseTts()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun broadcast(action: String) {
        NotificationReceiver().onReceive(app, Intent(action))
        idle()
    }

    private fun post(title: String, text: String, from: String = pkg) {
        val notification = Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title).setContentText(text).build()
        controller.get().onNotificationPosted(
            StatusBarNotification(from, from, 1, null, 0, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis())
        )
        idle()
    }

    /** The engine finishes its start (with a voice) and the queued text is spoken. */
    private fun spoken(): String? {
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
        if (tts.voice == null) {
            tts.voice = Voice("zh", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
            shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
            idle()
        }
        return shadowOf(tts).lastSpokenText
    }

    private fun lastHistory(): History = appDb.historyDao.allDesc.first()

    @Test
    fun notificationIsReadAloudAndSaved() {
        val count = AppSettings.countAll
        post("Ann", "Lunch at noon?")
        assertEquals("Mail，Ann，Lunch at noon?", spoken())
        assertEquals(count + 1, AppSettings.countAll)
        val history = lastHistory()
        assertEquals(pkg, history.pkgName)
        assertEquals("Lunch at noon?", history.content)
        assertEquals(1, history.playStatus)
    }

    @Test
    fun blackListRuleThatClearsCancelsAndMarksTheHistory() {
        appDb.baseRuleDao.insert(BaseRule(name = "ads", contentType = 1, contentInclude = listOf("sale"), actionType = 0, isClear = 1))
        App.initialize()
        post("Shop", "Big sale today")
        assertNull(spoken())
        val history = lastHistory()
        assertEquals(1, history.isCleared)
        assertEquals(2, history.status)
    }

    @Test
    fun switchedOffReadsNothingButSaves() {
        broadcast("stop")
        post("Bob", "Are you there?")
        assertNull(spoken())
        assertEquals("Are you there?", lastHistory().content)
    }
}
