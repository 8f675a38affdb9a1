/*
 * Runs a diagnostic screen that checks whether the app's notification read-aloud setup works and
 * writes each result into a text view, with failing results in red. From onActivityCreated it
 * starts a coroutine that walks through AppSettings flags, the NotificationService process, the
 * installed TTS engines, ReadAloudManager state and database counts, appending text through
 * appendLog and appendLogColored. A separate button posts a test notification, then polls the
 * history table for it and shows a dialog with the outcome. The tip views open related settings or
 * dialogs. selfCheckJob and isSelfChecking are shared by the check, its restart button and
 * onDestroy.
 */
package com.almefen.broadcastassistant.ui.selfcheck

import analytics.Analytics
import android.Manifest
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.View
import app.battery.BatteryOptimizer
import app.util.QuickSettingsHelper
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.databinding.ActivitySelfCheckBinding
import com.almefen.broadcastassistant.service.NotificationService
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import app.media.AppSettings.INSTANCE as AppSettings
import dialogs.AlertDialogs
import eventbus.EventBus as EventHub
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import app.readaloud.ReadAloudManager
import services.ServiceLocator
import app.util.CallerLog
import app.util.NotificationHelper
import app.util.ToastUtils
import app.util.UiRunner
import utils.clickWithDebounce

class SelfCheckActivity : BaseActivity<ActivitySelfCheckBinding>() {
    private val TAG = "SelfCheckActivity"
    /**
     * Holds the running check so a restart can cancel it first and onDestroy can stop it, since
     * its scope is not tied to the activity lifecycle.
     */
    private var selfCheckJob: Job? = null
    /**
     * Set to true when a check coroutine begins and back to false after its last line; the restart
     * button reads it to refuse a second run.
     */
    var isSelfChecking = false
    private val notificationSender by lazy { NotificationHelper(this) }
    private val notificationAccessHelper by lazy { QuickSettingsHelper }
    private val batteryOptimizer by lazy { BatteryOptimizer() }
    /**
     * Permissions needed for call playback, checked near the end of the self check; READ_CALL_LOG
     * is left out when App.isGoogleFlavor() returns true.
     */
    private val requiredPermissions: Array<String> by lazy {
        buildList {
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.READ_CONTACTS)
            if (!App.isGoogleFlavor()) {
                add(Manifest.permission.READ_CALL_LOG)
            }
        }.toTypedArray()
    }

    override fun inflateBinding(): ActivitySelfCheckBinding = ActivitySelfCheckBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        CallerLog.error(TAG, "onActivityCreated", true)
        binding.titleBar.setTitle(getString(R.string.self_check) + " V1.6.1")

        binding.btnSendNotify.clickWithDebounce(800) { button ->
            CallerLog.error(TAG, "send test notify", true)
            //点击后执行
            val content = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            notificationSender.showTestNotification(
                title = getString(R.string.test_title),
                content = "${getString(R.string.test_content)}${content}"
            )

            // Disabled until onFinally so a second test cannot start while the first is still
            // polling.
            binding.btnSendNotify.isEnabled = false
            execute {
                waitForTestNotification(content)
            }.onSuccess {
                AlertDialogs.message(
                    this@SelfCheckActivity,
                    R.string.receive_notice_normal
                ) {
                    okButton {}
                }.show()
            }.onError {
                AlertDialogs.message(
                    this@SelfCheckActivity,
                    R.string.receive_notice_unormal,
                    R.string.regrant_permission

                ) {
                    positiveButton(R.string.go_regrant_permission) {
                        openNotificationAccessSettings(this@SelfCheckActivity)
                    }
                    negativeButton(R.string.cancel) { }
                }.show()
            }.onFinally {
                binding.btnSendNotify.isEnabled = true
            }
        }
        // The check runs once on its own as soon as the screen is set up, before the user taps
        // anything.
        startSelfCheck()

        binding.btnStartSelfCheck.clickWithDebounce(800) { button ->
            //点击后执行
            if (isSelfChecking) {
                ToastUtils.showToast(this, R.string.is_self_checking)
            } else {
                startSelfCheck()
            }
        }
        bindClickListeners()
    }

    // Polls the history for the test notification once a second, up to five times
    private suspend fun waitForTestNotification(time: String) {
        for (index in 1 until 6) {
            delay(1000)
            // Matches on the timestamp string sent with the notification and on this package name,
            // so the time is second-resolution: with index 1..5 and a 1000 ms delay before each
            // lookup, the wait is about five seconds at most.
            val record = appDb.historyDao.findTestNotification(time, "com.caller.reading")
            if (record != null) {
                CallerLog.error(TAG, "findTestNotification.. index=$index", true)
                return
            }
        }
        // Throwing is what sends execute to the onError branch, which offers to re-grant
        // notification access.
        throw Exception("can not receive the notication")
    }

    private fun appendLog(text: String) {
        appendLogColored(text, false)
    }

    /**
     * Hands each append to UiRunner.post rather than touching the view directly; red text is
     * rendered by wrapping it in an HTML font tag.
     */
    private fun appendLogColored(text: String, redColor: Boolean) {
        UiRunner.post {
            if (redColor) {
                binding.tvSelfCheck.append(Html.fromHtml("<font color=\"#FF0000\" >${text} </font>"))
            } else {
                binding.tvSelfCheck.append(text)
            }
        }
    }

    private fun isNotificationServiceRunning(): Boolean {
        val serviceComponent = ComponentName(this, NotificationService::class.java)
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only a service with both this component and this app's process id counts as running, so
        // a matching entry with another pid is ignored.
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
        if (runningServices == null) {
            return false
        }

        val myPid = Process.myPid()
        val result = runningServices.any {
            it.service == serviceComponent && it.pid == myPid
        }
        if (result) {
            CallerLog.error(TAG, "service is Running ...", true)
            return true
        }
        return false
    }

    private fun countTtsEngines(): Int {
        // 创建一个 TTS 实例
        val tts = TextToSpeech(this, null)

        // 获取可用的 TTS 引擎列表
        val engines = tts.engines
        engines?.forEach { engine ->
            CallerLog.debug(TAG, "engines=${engine.name}")
        }
        val size = tts.engines.size
        tts.shutdown()
        return size
    }


    /**
     * Returns true if either settings screen was launched, false if both attempts failed.
     */
    private fun openNotificationAccessSettings(context: Context): Boolean {
        CallerLog.error(TAG, "gotoNotificationAccessSetting...", true)
        return try {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Fallback when no activity answers the standard action: targets the Settings app's
            // notification access activity by class name and asks it to show the matching
            // fragment.
            try {
                val intent = Intent()
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                val cn = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                intent.component = cn
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a page-enter analytics event each time the activity is created.
        Analytics.logEvent("Page Enter",
            mapOf("ACT_CHECK" to "Entered")
        )
    }

    private fun onNotificationAccessClick(v: View) {
        notificationAccessHelper.openNotificationListenerSettings(this)
    }

    private fun onNotificationPolicyClick(v: View) {
        // Already enabled shows a toast; otherwise a dialog asks first and only the positive
        // button changes the setting.
        if (AppSettings.isNotifications) {//已开启
            ToastUtils.showToast(this, R.string.has_opened)
        } else {
            AlertDialogs.message(
                this,
                R.string.open_notice_ongoing_title,
                null
            ) {
                positiveButton(R.string.open_notice_ongoing) {
                    AppSettings.isNotifications = true
                    // Posts the new value on the "notifications" channel so other parts of the app
                    // listening there see the change.
                    EventHub.with<Boolean>("notifications").post(AppSettings.isNotifications)
                }
                negativeButton(R.string.cancel) { }
            }.show()
        }
    }

    private fun onLockTaskClick(v: View) {
        AlertDialogs.message(
            this,
            message = R.string.tip_lock_task
        ) {
            // Informational only: the dialog just shows the lock-task tip and closes.
            neutralButton(R.string.got_it)
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ReadAloudManager.instance.isReady()) {
        }
        // Stops the check coroutine, which runs on its own Main scope and would otherwise keep
        // appending to this activity's views.
        selfCheckJob?.cancel()
    }


    private fun hasRequiredPermissions(): Boolean {
        // True only when all entries in requiredPermissions are granted.
        return EasyPermissions.hasPermissions(this, *requiredPermissions)

    }

    private fun bindClickListeners() {
        //点击事件处理
        binding.tvTips1.setOnClickListener {
            onNotificationAccessClick(it)
        }
        binding.tvTips2.setOnClickListener {
            onPermissionClick(it)
        }
        binding.tvTips3.setOnClickListener {
            onNotificationPolicyClick(it)
        }
        binding.tvTips4.setOnClickListener {
            onLockTaskClick(it)
        }

        binding.tvGoSetting.setOnClickListener {
            onConfigClick(it)
        }
    }

    private fun startSelfCheck() {
        CallerLog.error(TAG, "startSelfCheck", true)
        // An active previous run is cancelled before launching a new one so two checks never write
        // into the same text view at once.
        selfCheckJob?.let {
            if (it.isActive) {
                selfCheckJob?.cancel()
            }
        }
        selfCheckJob = null
        selfCheckJob = CoroutineScope(Dispatchers.Main).launch {
            isSelfChecking = true
            // Clears the previous report before writing the new one.
            binding.tvSelfCheck.text = ""

            // 开始自检
            var msg = getString(R.string.start_self_check)
            appendLog(msg)
            // Each short delay suspends the coroutine on the main thread, giving the posted
            // appends a chance to run between steps.
            delay(30)
            msg = getString(R.string.c1_play_switch)
            appendLog(msg)
            delay(30)
            //播报服务开关
            val isOpen = AppSettings.isServiceSwitch
            val rc1 = if (isOpen) {
                getString(R.string.c_has_opened)
            } else {
                getString(R.string.c_not_opened)
            }
            // The second argument turns the line red when the check failed, here when the service
            // switch is off.
            appendLogColored(rc1, !isOpen)

            delay(30)
            appendLog("\n")
            msg = getString(R.string.c2_play_service)
            appendLog(msg)
            delay(30)
            //播报服务进程是否启动
            val isRunning = isNotificationServiceRunning()
            val rc2 = if (isRunning) {
                getString(R.string.c_has_start)
            } else {
                getString(R.string.c_not_start)
            }
            appendLogColored(rc2, !isRunning)

            delay(30)
            appendLog("\n")
            msg = getString(R.string.c3_tts_engine)
            appendLog(msg)
            delay(30)
            //播报TTS引擎个数
            val size = countTtsEngines()
            // Zero engines is shown in red; any positive count is plain.
            appendLogColored(size.toString() + getString(R.string.c_pcs), size <= 0)
            delay(30)
            appendLog("\n")
            msg = getString(R.string.c4_stream_type)
            appendLog(msg)
            delay(30)
            // The stored stream type is mapped to a label using the AudioManager stream constants
            // (0 voice call, 2 ring, 3 music, 4 alarm, 5 notification); any other value, or null,
            // is labelled as media.
            val streamResId = AppSettings.streamType?.let {
                when (it.toInt()) {
                    0 -> R.string.c_stream_type_call
                    2 -> R.string.c_stream_type_ring
                    3 -> R.string.c_stream_type_media
                    4 -> R.string.c_stream_type_alarm
                    5 -> R.string.c_stream_type_notice
                    else -> R.string.c_stream_type_media
                }
            } ?: R.string.c_stream_type_media
            appendLog(getString(streamResId))
            appendLog("\n")
            //播报系统音量大小
            msg = getString(R.string.c5_volume)
            // A ttsVolume of 0 means the volume follows the system, anything else is a separate
            // volume kept by the app.
            val volumeResId = if (AppSettings.ttsVolume == 0) {
                R.string.c_volume_follow_sys
            } else {
                R.string.c_volume_alone
            }
            appendLog(msg + getString(volumeResId))
            (AppSettings.streamType)?.let {
                val volume =
                    if (AppSettings.ttsVolume == 0) {
                        val audioManager =
                            ServiceLocator.get(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.getStreamVolume(it.toInt())
                    } else {
                        AppSettings.ttsVolume
                    }
                appendLogColored(volume.toString(), volume <= 0)
            }

            delay(30)
            appendLog("\n")
            msg = getString(R.string.c6_stream_permission)
            appendLog(msg)
            delay(30)
            //检测播放进程
            //测试播放音频结果
            val isPaused = ReadAloudManager.instance.isPaused()
            delay(30)
            val isTtsReady = ReadAloudManager.instance.isReady()
            // Reported as success only when the reader is both paused and ready; any other
            // combination prints the failure text in red.
            val rc = if (isPaused && isTtsReady) {
                getString(R.string.c_success)
            } else {
                getString(R.string.c_failed)
            }
            appendLogColored(rc, !(isPaused && isTtsReady))
            delay(30)
            appendLog("\n")

            //已连接设备
            msg = getString(R.string.c7_connected_device)
            appendLog(msg)
            // A stored device that is not in App.deviceList is printed in red with a not-allowed
            // suffix, and a missing record prints NULL.
            val device = appDb.devicesDao.findById(App.connectedDeviceId)
            if (device != null) {
                if (App.deviceList.contains(device)) {
                    appendLog(device.name)
                } else {
                    appendLogColored(device.name + " " + getString(R.string.c_not_allow_device), true)
                }
            } else {
                appendLog("NULL")
            }

            delay(30)
            appendLog("\n")

            // 查询应用列表播报条数
            msg = getString(R.string.c8_play_app_count)
            appendLog(msg)
            delay(30)
            val count1 = appDb.appListDao.getAllEnabledCount()
            // No enabled apps is flagged in red, since nothing would be read aloud.
            appendLogColored(count1.toString() + getString(R.string.c_pcs), count1 == 0)
            delay(30)
            appendLog("\n")
            msg = getString(R.string.c9_black_list_count)
            appendLog(msg)
            delay(30)
            val blacks = appDb.baseRuleDao.allBlackListEnabled
            // The black list count is informational and is never shown in red.
            appendLog(blacks.size.toString() + getString(R.string.c_pcs))

            delay(50)
            appendLog("\n")

            msg = getString(R.string.c10_call_play)
            appendLog(msg)
            delay(30)
            val callPlay = if (AppSettings.isCallbackListener) {
                getString(R.string.c_open)
            } else {
                getString(R.string.c_close)
            }
            appendLog(callPlay)
            // The missing-permission warning appears only when call playback is turned on; with it
            // off, missing permissions are not reported.
            if (AppSettings.isCallbackListener && !hasRequiredPermissions()) {
                appendLogColored(getString(R.string.c_miss_permission), true)
            }

            delay(30)
            appendLog("\n")
            msg = getString(R.string.c11_check_complete)
            appendLog(msg)

            // Reset only when the coroutine reaches this line.
            isSelfChecking = false
        }
    }

    private fun onPermissionClick(v: View) {
        // Already exempt from battery optimization shows a toast; otherwise the exemption request
        // is started.
        if (batteryOptimizer.isIgnoringBatteryOptimizations(this)) {
            ToastUtils.showToast(this, R.string.has_seted)
        } else {
            batteryOptimizer.requestIgnoreBatteryOptimizations(this)
        }
    }

    private fun onConfigClick(v: View) {
        // Opens ConfigActivity with a configType extra telling it which configuration to show.
        val intent = Intent(this, ConfigActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("configType", 11)
        }
        startActivity(intent)
    }

}
