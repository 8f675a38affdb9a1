package com.almefen.broadcastassistant.service

import common.typedForwardPage
import common.waitUntil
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
import org.junit.Assert.assertTrue
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.KeyEvent
import app.util.SceneManager
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.receiver.MediaButtonReceiver
import com.caller.reading.R
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import settings.ServiceLauncher
import standin.OutsideServers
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
        // App.initDevice loads the enabled devices, which the play conditions read, in the
        // background once the main looper runs; the list is static, so the last test's is cleared.
        App.deviceList = emptyList()
        waitUntil { App.deviceList.any { it.id == "0" } }
        appDb.appListDao.insert(AppInfo(pkg, "Mail", pkg, false, true))
        App.initialize()
        controller = Robolectric.buildService(NotificationService::class.java).create()
        ServiceLauncher.start(app)
        idle()
    }

    @After
    fun stopService() {
        controller.destroy()
        OutsideServers.stop()
        ReadAloudManager.stop()
        ReadAloudManager.readAloud.releaseTts()
        appDb.clearAllTables()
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
    fun notificationIsForwardedToTheRobotSavedOnTheForwardPage() {
        OutsideServers.start(mapOf("tok" to "sec"), emptySet())
        typedForwardPage("tok", "sec").onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        assertTrue(AppSettings.forwardConfig!!.contains("\"tok\""))
        post("Ann", "Dinner at eight?")
        assertEquals("Mail，Ann，Dinner at eight?", spoken())
        waitUntil { OutsideServers.messages.isNotEmpty() }
        assertEquals(listOf("Mail\nAnn\nDinner at eight?"), OutsideServers.messages)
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
    fun switchOnStartsTheServiceAndOffReadsNothingButSaves() {
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        broadcast("stop")
        val shown = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.reading_service_off), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        post("Bob", "Are you there?")
        assertNull(spoken())
        assertEquals("Are you there?", lastHistory().content)
    }

    @Test
    fun testNoticeIsPostedAndReadBack() {
        broadcast("sendTestNotice")
        val sent = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val title = sent.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        val content = sent.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        post(title, content, from = app.packageName)
        assertEquals(app.getString(R.string.app_name) + " " + app.getString(R.string.format_default_append) + "," + title + content, spoken())
    }

    @Test
    fun mediaButtonStopsSpeechAndFlipIsDisarmedWhenSpeechEnds() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        post("Ann", "See you")
        assertEquals("Mail，Ann，See you", spoken())
        assertTrue(sensors.listeners.isEmpty())
        ReadAloudManager.speakDelayed(ContentBeam("later", sResId = 0), 1000)
        val press = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        MediaButtonReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, press))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Mail，Ann，See you", spoken())
    }

    @Test
    fun sceneAppliesVolumeAppsRulesAndSwitch() {
        val rule = BaseRule(name = "off", actionType = 0, isEnabled = false)
        rule.id = appDb.baseRuleDao.insert(rule)[0]
        val scene = Scenes(name = "Night", serviceSwitch = 0, appPkgs = mutableListOf("com.example.chat"), volume = 40, enableRules = mutableListOf(rule.id.toString()))
        scene.id = appDb.scenesDao.insert(scene)[0]
        SceneManager.changeScene(app, scene) {}
        repeat(50) { if (AppSettings.lastScenesId != scene.id) { Thread.sleep(100); idle() } }
        assertEquals(40, App.speechPitch)
        assertEquals(listOf("com.example.chat"), App.enabledAppList.map { it.pkgName })
        assertEquals(listOf(rule.id), App.enabledBlackLists.map { it.id })
        assertEquals(false, App.isKeepScreenOn)
    }

    @Test
    fun listsDecideWhiteThenEnabledAppThenBlack() {
        appDb.baseRuleDao.insert(
            BaseRule(name = "white", contentType = 1, contentInclude = listOf("urgent"), actionType = 1),
            BaseRule(name = "black", contentType = 1, contentInclude = listOf("urgent", "promo"), actionType = 0)
        )
        App.initialize()
        post("Boss", "urgent call", from = "com.example.other")
        assertEquals(1, lastHistory().status)
        assertEquals("Mail，Boss，urgent call".replace("Mail", app.getString(R.string.app_name)), spoken())
        post("Shop", "promo code")
        assertEquals(2, lastHistory().status)
        post("News", "daily digest", from = "com.example.news")
        assertEquals(0, lastHistory().status)
        assertEquals(0, lastHistory().playStatus)
    }

    @Test
    fun sameNotificationTwiceIsReadAndSavedOnce() {
        post("Ann", "ping")
        post("Ann", "ping")
        spoken()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals(listOf("Mail，Ann，ping"), shadowOf(tts).spokenTextList)
        assertEquals(1, appDb.historyDao.allDesc.count { it.content == "ping" })
    }
}
