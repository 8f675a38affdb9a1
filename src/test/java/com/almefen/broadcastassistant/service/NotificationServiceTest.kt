package com.almefen.broadcastassistant.service

import common.typedForwardPage
import common.waitUntil
import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import com.almefen.broadcastassistant.ui.rule.replace.ReplaceRuleActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.telephony.TelephonyManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import app.readaloud.ReadAloudManager
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.call.CallFragment
import com.almefen.broadcastassistant.call.blacklist.CallBlackListActivity
import com.almefen.broadcastassistant.databinding.ItemCallBlackListBinding
import com.almefen.broadcastassistant.ui.activity.MainActivity
import com.almefen.broadcastassistant.ui.battery.ReadBatteryConfigActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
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

    /** The call page, the main screen's first page, as the user opens the app. */
    private fun callPage(): PreferenceFragmentCompat {
        AppSettings.setFirstInstall(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val page = main.supportFragmentManager.fragments.first { it is CallFragment }
        return page.childFragmentManager.findFragmentByTag("prefFragment") as PreferenceFragmentCompat
    }

    /** A call rings as the system reports it, past the announcement's delay, then ends; what was said. */
    private fun ring(number: String): String? {
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val said = spoken()
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        idle()
        return said
    }

    @Test
    fun aRingingCallIsAnnouncedOnlyWithCallReadingOn() {
        val page = callPage()
        assertNull(ring("13800138000"))
        page.findPreference<Preference>("callbackListener")!!.performClick()
        assertEquals("主人1 3 8 0 0 1 3 8 0 0 0 来电话了", ring("13800138000"))
    }

    @Test
    fun landlineAndMobileNumbersAreAnnouncedWithTheirPlace() {
        val page = callPage()
        page.findPreference<Preference>("callbackListener")!!.performClick()
        page.findPreference<Preference>("callTtsFormat")!!.performClick()
        val format = ShadowDialog.getLatestDialog() as AlertDialog
        format.listView.performItemClick(null, 1, 1)
        format.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("主人0 7 5 5 1 2 3 4 5 6 7 8 ，广东省深圳市来电话了", ring("075512345678"))
        assertEquals("主人1 3 8 0 0 1 3 8 0 0 0 ，北京市中国移动来电话了", ring("13800138000"))
    }

    @Test
    fun aNumberOnTheCallBlackListIsNotAnnouncedUntilDeleted() {
        val page = callPage()
        page.findPreference<Preference>("callbackListener")!!.performClick()
        page.findPreference<Preference>("callBlackList")!!.performClick()
        val screen = Robolectric.buildActivity(CallBlackListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(screen).clickMenuItem(R.id.menu_add)
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        add.findViewById<EditText>(R.id.edit_view)!!.setText("13800138000")
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list: RecyclerView = screen.binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 1 }
        assertNull(ring("13800138000"))
        // Without the call log the system gives no number; the dialer's notification holds it.
        post("13800138000", "来电", "com.android.incallui")
        assertNull(ring(""))

        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        ItemCallBlackListBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).menuMore.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_del))
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("主人1 3 8 0 0 1 3 8 0 0 0 来电话了", ring("13800138000"))
    }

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
    fun aRuleImportedFromTheClipboardActsOnTheNextNotification() {
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null,
            """[{"name":"ads","contentType":1,"contentInclude":["sale"],"actionType":0}]"""))
        val rules = Robolectric.buildActivity(ReplaceRuleActivity::class.java).setup().get()
        waitUntil { rules.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        rules.onOptionsItemSelected(RoboMenuItem(R.id.menu_import_clipboard))
        waitUntil { App.enabledBlackLists.any { it.name == "ads" } }
        post("Shop", "Summer sale now")
        assertNull(spoken())
        assertEquals(2, lastHistory().status)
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
        assertEquals(40, App.ttsVolume)
        assertEquals(listOf("com.example.chat"), App.enabledAppList.map { it.pkgName })
        assertEquals(listOf(rule.id), App.enabledBlackLists.map { it.id })
        assertEquals(false, App.isServiceSwitch)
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

    @Test
    fun theLowBatteryTextSpeaksTheLevel() {
        val screen = Robolectric.buildActivity(ReadBatteryConfigActivity::class.java).setup().get()
        screen.binding.powerBatterySwitch.isChecked = true
        screen.binding.lowBatterySwitch.isChecked = true
        screen.binding.lowBatteryValueLayout.performClick()
        val level = ShadowDialog.getLatestDialog() as AlertDialog
        level.findViewById<EditText>(R.id.edit_view)!!.setText("1x5")
        level.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        idle()
        assertEquals("电量低，当前电量百分之15", spoken())

        // A number too long for the setting keeps the one stored, and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.lowBatteryValueLayout.performClick()
        val tooLong = ShadowDialog.getLatestDialog() as AlertDialog
        tooLong.findViewById<EditText>(R.id.edit_view)!!.setText("99999999999")
        tooLong.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(15, AppSettings.lowBatteryValue)
    }
}
