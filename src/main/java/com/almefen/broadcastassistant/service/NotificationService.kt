/*
 * Runs a notification listener service that turns posted notifications into speech requests,
 * passes call, Bluetooth, battery, Wi-Fi, headset and clock broadcasts to helper objects, and
 * handles commands sent through the in-app event bus. onCreate sets up the lifecycle registry, the
 * event observers, the foreground notification, the broadcast receiver, the phone listener, the
 * TTS callback and the volume observer, and onDestroy removes the registrations again. The TTS
 * status callbacks turn an accelerometer listener on and off, so turning the phone over can stop
 * reading while speech runs. On newer systems a settings observer can also stop reading when the
 * volume is lowered. The reading on/off state is kept in both App.isServiceSwitch and
 * AppConfig.isServiceSwitch, and every start or stop rebuilds the foreground notification and
 * refreshes the main UI and widget.
 */
package com.almefen.broadcastassistant.service

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.abs
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoSwitch
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.receiver.NotificationReceiver
import com.almefen.broadcastassistant.utils.observeEvent
import app.notification.BatteryPlayer
import notification.BluetoothHandler
import app.notification.CallPlayer
import app.notification.NotificationHandler
import app.notification.TimePlayer
import notification.WifiHandler
import app.readaloud.ReadAloudManager
import app.media.AppSettings.INSTANCE as AppConfig
import app.util.AlarmScheduler.instance as AlarmScheduler
import app.util.BluetoothHelper
import app.util.CallerLog
import app.util.NotificationHelper
import app.util.SceneManager
import app.util.SystemUtils.INSTANCE as SystemUtils
import app.util.ToastUtils
import cache.ContentIntentStore
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

/**
 * Acts as its own LifecycleOwner so the observeEvent subscriptions in registerEventObservers are
 * tied to the service, and registers itself as a ReadAloudManager status callback so the tilt
 * sensor only runs around speech.
 */
class NotificationService : NotificationListenerService(), LifecycleOwner,
    ReadAloudManager.TtsStatusCallback {
    private val logTag = "NotificationService"
    /**
     * The helper objects are created lazily, on first use from a callback, and each one then lives
     * as long as the service.
     */
    private val speechManager by lazy { NotificationHandler() }
    private val batteryManager by lazy { BatteryPlayer() }
    private val timerManager by lazy { TimePlayer() }
    private val bluetoothManager by lazy { BluetoothHandler() }
    private val callStateManager by lazy { CallPlayer() }
    private val wifiManager by lazy { WifiHandler() }
    private val dialerPackageName = "com.android.incallui"
    private val notifier: NotificationHelper by lazy { NotificationHelper(this) }
    private lateinit var mLifecycleRegistry: LifecycleRegistry
    /**
     * Set back to 0 on each sensor registration. It takes the sign of the tilt the first time the
     * tilt goes past App.flipLevel while it is 0 or -1. Once it is 1, onSensorChanged never
     * changes it again.
     */
    var sensorDirection = 0 //-1 back 1 forward    0     same
    var tiltValue = 0.0f
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            // Call state changes are only forwarded while AppConfig.isCallbackListener is set;
            // when it is off they are dropped and only the superclass is called.
            if (AppConfig.isCallbackListener) callStateManager.onCallStateChanged(
                applicationContext,
                state,
                incomingNumber
            )
            super.onCallStateChanged(state, incomingNumber)
        }
    }
    /**
     * One receiver handles every action added in registerBluetoothReceiver and dispatches on the
     * action string; actions not listed in the when are ignored.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // When the extra is missing, 0 is passed on as the state.
                    val extraState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    CallerLog.error(logTag,"Receiver action=${intent.action},blueState=$extraState, isWiredPlugged=${SystemUtils.isHeadsetConnected()}",true)
                    bluetoothManager.handleBluetoothState(applicationContext, extraState)
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    CallerLog.error(logTag,"Receiver ACTION_ACL_CONNECTED",true)
                    val device: BluetoothDevice? =
                        intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    bluetoothManager.handleAclConnected(applicationContext, device)
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    CallerLog.error(logTag,"Receiver ACTION_ACL_DISCONNECTED",true)
                    val device: BluetoothDevice? =
                        intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    bluetoothManager.handleAclDisconnected(applicationContext, device)
                }
                Intent.ACTION_TIME_TICK -> {
                    // ACTION_TIME_TICK arrives once a minute, so this check passes only on the
                    // tick at 00:00.
                    val min = Calendar.getInstance().get(Calendar.MINUTE)
                    // 每天零点整执行
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0 && min == 0) {
                        App.initialize()
                    }
                }
                Intent.ACTION_TIME_CHANGED -> {
                    CallerLog.error(logTag, "Receiver ACTION_TIME_CHANGED", true)
                    AlarmScheduler.startCTimeAlarm(applicationContext)
                }
                Intent.ACTION_POWER_CONNECTED,
                Intent.ACTION_POWER_DISCONNECTED -> {
                    batteryManager.handlePowerAction(applicationContext, intent.action!!)
                }
                Intent.ACTION_BATTERY_CHANGED -> {
                    // EXTRA_PLUGGED is 0 on battery power, so any nonzero value counts as plugged;
                    // a missing extra falls back to -1 and also counts as plugged.
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val status = intent.getIntExtra(
                        BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_UNKNOWN
                    )
                    batteryManager.handleBatteryChanged(applicationContext, level, plugged, status)
                }
                Intent.ACTION_HEADSET_PLUG -> {
                    CallerLog.error(logTag, "Receiver ACTION_HEADSET_PLUG", true)
                    // Waits one second before re-reading the connected device. The coroutine runs
                    // on a new Default scope that is not tied to the service lifecycle.
                    CoroutineScope(Dispatchers.Default).launch {
                        delay(1000)
                        BluetoothHelper.initConnectedDeviceId()
                    }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // When the intent has no NetworkInfo extra, onReceive returns without doing
                    // anything.
                    val networkInfo: NetworkInfo =
                        intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                            ?: return
                    when (networkInfo.state) {
                        // Only CONNECTED and DISCONNECTED are passed to the handler, with an empty
                        // callback; transitional states such as CONNECTING return early.
                        NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED -> {
                            wifiManager.handleNetworkState(applicationContext, networkInfo.state) {}
                        }

                        else -> return // 忽略其他状态
                    }
                }
            }
        }
    }
    private var volumeObserver: VolumeObserver? = null
    /**
     * Example with App.flipLevel at 5: a z reading of 7 sets the direction to 1, and a later
     * reading of -6 stops speech. If the first reading past 5 is -7, the direction becomes -1 and
     * nothing stops until a reading above 5 has set it to 1. So only a face-up then face-down
     * sequence interrupts reading.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            // Only runs while the y reading is below 8; the z reading is then taken as the tilt
            // and compared against App.flipLevel in both directions.
            if (values[1] < 8f) { //only judge the back when y below 8
                tiltValue = values[2]
                if (sensorDirection == 0 || sensorDirection == -1) {
                    if (abs(tiltValue) > App.flipLevel) {
                        sensorDirection = if (tiltValue > 0f) 1 else -1
                    }
                }
                if (abs(tiltValue) > App.flipLevel) {
                    if (sensorDirection == 1 && tiltValue < 0f) {
                        ReadAloudManager.stop()
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * mLifecycleRegistry is lateinit, so any read of the lifecycle before onCreate assigns it
     * throws.
     */
    override fun getLifecycle(): Lifecycle = mLifecycleRegistry

    override fun onCreate() {
        CallerLog.info(logTag, "onCreate", true)
        super.onCreate()
        // The registry must exist and be in ON_CREATE before registerEventObservers, because those
        // observers are tied to this LifecycleOwner.
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registerEventObservers()
        // Shows the foreground notification only when AppConfig.isNotifications is on; otherwise
        // the service starts without one.
        showForegroundNotification()
        BluetoothHelper.initEnabledDeviceList()
        BluetoothHelper.initConnectedDeviceId()
        // Registers the receiver for every action in registerBluetoothReceiver, not only Bluetooth
        // ones; onDestroy must unregister it on the same applicationContext.
        registerBluetoothReceiver()
        (appCtx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )
        ReadAloudManager.addTtsStatusCallback(this)
        registerVolumeObserver()
    }

    override fun onDestroy() {
        CallerLog.info(logTag, "onDestroy", true)
        // The lifecycle moves to ON_DESTROY first, so the event bus observers stop before the
        // receivers and listeners are torn down.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        unregisterBluetoothReceiver()
        unregisterVolumeObserver()
        (appCtx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
        // The sensor is released unconditionally in case speech was still running when the service
        // died.
        unregisterSensorListener()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        CallerLog.error(logTag, "onListenerConnected...", true)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        CallerLog.error(logTag, "onListenerDisconnected...", true)
    }

    override fun onListenerHintsChanged(hints: Int) {
        super.onListenerHintsChanged(hints)
        CallerLog.error(logTag, "onListenerHintsChanged...", true)
    }

    @Synchronized
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        CallerLog.error(logTag, "onNotificationPosted  pkg=${sbn.packageName}", true)
        val pkgName: String = sbn.packageName
        //电话
        if (!App.ignoreOngoing || !sbn.isOngoing || pkgName == dialerPackageName) {
            // getCharSequence with a default returns "" when the key is absent or null, so title,
            // content and bigText are never null here.
            val title = sbn.notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE, "")
            val content = sbn.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT, "")
            val bigText = sbn.notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT, "")
            if (dialerPackageName == pkgName) {
                // Call notifications go to the call handler first and are then also handled as a
                // normal notification below.
                callStateManager.onCallNotification(title.toString(), content.toString())
            }
            // The big text is used only when the short text is empty. The notification key is
            // passed so the entry can later be matched to the contentIntent stored below.
            speechManager.handleNotification(this, pkgName, title, if (content.isNullOrEmpty()) bigText else content, sbn.postTime, null, sbn.key)
            // 仅处理非系统通知，存储 contentIntent 以便跳转回原程序
            if (pkgName != "android") {
                sbn.notification?.contentIntent?.let {
                    ContentIntentStore.store(sbn.key, it)
                }
            }
        }
    }

    /**
     * Removal is ignored; nothing stored in ContentIntentStore is touched here.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        CallerLog.info(logTag, "onStartCommand", true)
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // deliver a null intent, which is ignored here.
        return START_STICKY
    }

    /**
     * Writes the flag to both the App field and AppConfig; the rest of this class reads
     * App.isServiceSwitch, so the two must stay equal.
     */
    fun setReadingEnabled(enabled: Boolean) {
        App.isServiceSwitch = enabled
        AppConfig.isServiceSwitch = enabled
        // Turning reading off also cuts off speech already in progress; turning it on starts
        // nothing by itself.
        if (!App.isServiceSwitch) {
            ReadAloudManager.stop()
        }
    }

    /**
     * Does nothing if registerVolumeObserver never ran. The field keeps the old observer after it
     * is unregistered.
     */
    fun unregisterVolumeObserver() {
        volumeObserver?.let {
            applicationContext.contentResolver.unregisterContentObserver(it)
        }
    }


    /**
     * Despite the name, this registers the battery, clock, headset and Wi-Fi actions as well.
     * ACTION_TIME_TICK is only delivered to receivers registered at runtime like this one.
     */
    fun registerBluetoothReceiver() {
        CallerLog.error(logTag, "registerBluetoothReceiver...", true)
        //BluetoothAdapter.ACTION_STATE_CHANGED  蓝牙开关
        //BluetoothDevice.ACTION_ACL_CONNECTED   蓝牙连接
        //BluetoothDevice.ACTION_ACL_DISCONNECTED 蓝牙断开
        //Intent.ACTION_TIME_TICK 时间广播
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_HEADSET_PLUG)//耳机
            // 设置电量广播
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state
            // right after registration.
            addAction(Intent.ACTION_BATTERY_CHANGED)
            // 设置wifi广播
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        applicationContext.registerReceiver(stateReceiver, intentFilter)
    }

    fun unregisterBluetoothReceiver() {
        CallerLog.error(logTag, "unregisterBuletoothReceiver...", true)
        // Android throws IllegalArgumentException if the receiver is not registered, so this must
        // pair with a registerBluetoothReceiver call.
        applicationContext.unregisterReceiver(stateReceiver)
    }

    /**
     * Registers only when App.flipStop is on and the device has an accelerometer; otherwise speech
     * runs with no tilt check.
     */
    fun registerSensorListener() {
        if (App.flipStop) {
            val mSensorManager = appCtx.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            if (mSensorManager != null) {
                val mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (mSensor != null) {
                    // Resets the direction so a tilt seen during earlier speech cannot count
                    // toward a stop in this session.
                    sensorDirection = 0
                    mSensorManager.registerListener(
                        sensorListener,
                        mSensor,
                        SensorManager.SENSOR_DELAY_GAME
                    )
                }
            }
        }
    }

    fun unregisterSensorListener() {
        // Only registration depends on App.flipStop; release always runs, so a listener
        // registered while it was true is released even if it has since become false.
        (appCtx.getSystemService(Context.SENSOR_SERVICE) as SensorManager?)?.unregisterListener(sensorListener)
    }

    /**
     * Every progress callback releases the sensor listener, the same as onError and onDone.
     */
    override fun onProgress(s: String?, speakingText: Boolean) {
        CallerLog.debug(logTag, "onReadStop")
        //sensor
        unregisterSensorListener()
    }

    override fun onError(s: String?) {
        CallerLog.debug(logTag, "onReadError")
        //sensor
        unregisterSensorListener()
    }

    override fun onDone(s: String?) {
        CallerLog.debug(logTag, "onReadDone")
        //sensor
        unregisterSensorListener()
    }

    /**
     * Each start of speech registers the tilt listener again. Because registerSensorListener
     * checks App.flipStop each time, a changed setting applies from the next utterance on.
     */
    override fun onStart(s: String?) {
        CallerLog.debug(logTag, "onReadStart")
        //sensor
        registerSensorListener()
    }

    /**
     * Does nothing when AppConfig.isNotifications is off. The title is the current scene name when
     * AppConfig.isShowSceneName is on and the scene exists; otherwise it is the on or off text for
     * App.isServiceSwitch.
     */
    private fun showForegroundNotification() {
        if (AppConfig.isNotifications) {
            // 阅读状态+音源/场景名称
            var title: String? = null
            if (AppConfig.isShowSceneName) {
                val scenes = appDb.scenesDao.findById(AppConfig.lastScenesId)
                if (scenes != null) {
                    title = getString(R.string.scene_enabled, scenes.name)
                }
            }
            // 未设置则使用默认值
            title = title ?: if (App.isServiceSwitch)
                    getString(R.string.reading_service_on)
                else
                    getString(R.string.reading_service_off)
            // 手动单次朗读按钮
            val contentString = getString(R.string.stop_tts_once)
            // The icon shows the action the button will perform: stop while reading is on, play
            // while it is off.
            val icon = if (App.isServiceSwitch)
                R.drawable.ic_baseline_stop_24
            else
                R.drawable.ic_baseline_play_arrow_24
            val stopOnceIntent = Intent(this, NotificationReceiver::class.java).apply {
                action = "stopOnce"
            }
            // All three PendingIntents use request code 0. They stay separate because their
            // intents have different actions, and FLAG_UPDATE_CURRENT refreshes each one in place.
            val stopOncePendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                stopOnceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The toggle button sends "stop" while reading is on and "start" while it is off.
            // NotificationReceiver gets the action, and registerEventObservers then routes it to
            // stopReading or startReading.
            val action = if (App.isServiceSwitch)
                "stop"
            else
                "start"
            val start_stopServiceIntent =
                Intent(this, NotificationReceiver::class.java).apply {
                    this.action = action
                }
            val start_stopServicePendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                start_stopServiceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val sendTestServiceIntent =
                Intent(this, NotificationReceiver::class.java).apply {
                    this.action = "sendTestNotice"
                }
            val sendTestServicePendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                sendTestServiceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Style "0" gives the full notification with buttons under id 666. Any other value
            // gives a title-only notification under id 999. Calling startForeground again with the
            // same id updates the shown notification.
            if ("0" == AppConfig.notifyStyle) {
                startForeground(
                    666,
                    notifier.buildNotification(
                        title,
                        contentString,
                        icon,
                        stopOncePendingIntent,
                        start_stopServicePendingIntent,
                        sendTestServicePendingIntent
                    )
                )
            } else {
                startForeground(
                    999,
                    notifier.createTitleNotification(title)
                )
            }
        }
    }

    private fun stopForegroundNotification() {
        // Passing true also removes the notification from the shade.
        stopForeground(true)
    }

    private fun startReading() {
        // The flag must be set before showForegroundNotification so the title, icon and button
        // action reflect the new state.
        setReadingEnabled(true) // 标记为开启状态
        showForegroundNotification()
        LiveEventBus.get<String>("updateMainUI").post("")
        BluetoothHelper.sendWidgetRefresh(applicationContext)
    }

    /**
     * Same order as startReading. setReadingEnabled(false) also stops any speech in progress
     * before the notification is rebuilt.
     */
    private fun stopReading() {
        setReadingEnabled(false) // 标记为关闭状态
        showForegroundNotification()
        LiveEventBus.get<String>("updateMainUI").post("")
        BluetoothHelper.sendWidgetRefresh(applicationContext)
    }

    fun registerVolumeObserver() {
        // The handler on the main looper makes onChange run on the main thread. The observer
        // watches all of Settings.System, so it also fires for unrelated system settings.
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper()))
        applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver!!
        )
    }

    /**
     * All subscriptions use observeEvent on this LifecycleOwner, so registerEventObservers must
     * run after the registry is created in onCreate.
     */
    fun registerEventObservers() {
        observeEvent<Intent>("RECEIVER_ACTION") {
            // An intent without an action is dropped before logging.
            val action = it.action ?: return@observeEvent
            CallerLog.error(logTag, "observe action=${it.action}", true)

            when (action) {
                "start" -> startReading()

                "stop" -> stopReading()

                "localDeviceEnable" -> {
                    // Only the device row with id "0" is changed, through a copy with isEnabled
                    // set. If the row is missing, the event is still posted and the widget still
                    // refreshed.
                    appDb.devicesDao.findById("0")?.let { dev ->
                        appDb.devicesDao.update(dev.copy(isEnabled = true))
                    }
                    LiveEventBus.get<Boolean>("localDevice").post(true)
                    BluetoothHelper.sendWidgetRefresh(applicationContext)
                }

                "localDeviceDisable" -> {
                    appDb.devicesDao.findById("0")?.let { dev ->
                        appDb.devicesDao.update(dev.copy(isEnabled = false))
                    }
                    LiveEventBus.get<Boolean>("localDevice").post(false)
                    BluetoothHelper.sendWidgetRefresh(applicationContext)
                }

                "stopOnce" -> ReadAloudManager.stop()

                "sendTestNotice" -> {
                    NotificationHelper(this@NotificationService.applicationContext)
                        .showTestNotification(
                            getString(R.string.test_title),
                            getString(R.string.test_content2)
                        )
                    ToastUtils.showToast(this, R.string.test_notice_has_send)
                }

                "autoSwitch" -> {
                    // Without extras nothing happens. A missing autoSwitchId reads as 0 and then
                    // finds no record in handleAutoSwitch, which returns early.
                    val extras = it.extras ?: return@observeEvent
                    val autoSwitchId = extras.getLong("autoSwitchId")
                    handleAutoSwitch(autoSwitchId, this@NotificationService.applicationContext)

                }

                "cTime" -> {
                    // A missing cTimeId reads as 0. The time is played only if the record exists
                    // and is enabled.
                    val extras = it.extras
                    if (extras != null) {
                        val cTimeId = extras.getInt("cTimeId")
                        val curTime = appDb.curTimeDao.findById(cTimeId.toLong())
                        if (curTime != null) {
                            if (curTime.isEnabled) {
                                CallerLog.debug(logTag, "receiver cTime time=${curTime.time}", true)
                                timerManager.playCurTime(this, curTime)
                            }
                        }
                    }
                    // The next cTime alarm is scheduled in every case, even when the extras or the
                    // record are missing, so the chain keeps going.
                    AlarmScheduler.startCTimeAlarm(applicationContext)

                }

                "zTime" -> {
                    // Unlike cTime, a missing extra or record returns before the zTime alarm is
                    // rescheduled.
                    val extras = it.extras ?: return@observeEvent
                    val zTimeId = extras.getLong("zTimeId")
                    val zTime = appDb.zTimeDao.findById(zTimeId) ?: return@observeEvent
                    CallerLog.debug(logTag, "receiver zTime h=${zTime.hour} m=${zTime.min}", true)
                    timerManager.playZTime(this, zTime)

                    AlarmScheduler.startZTimeAlarm(applicationContext, zTime)
                }

                else -> CallerLog.debug("NotificationReceiver", "Notification action else.")
            }
        }
        // Here true rebuilds the foreground notification and false removes it.
        // AppConfig.isNotifications is not written here, so showForegroundNotification still
        // checks it.
        observeEvent<Boolean>("notifications") {
            if (it) {
                showForegroundNotification()
            } else {
                stopForegroundNotification()
            }
        }


        // handleAutoSwitch posts this event after it has run a switch. Its tts text is spoken only
        // when it is non-empty.
        observeEvent<AutoSwitch>("autoSwitch") {
            CallerLog.error(logTag, "receive AUTO_SWITCH", true)
            if (it.tts.isNotEmpty()) {
                ReadAloudManager.speak(ContentBeam(it.tts, ContentType.APP, sResId = App.playSoundResId.appResId))
            }
        }

        // Only true registers the listener again; false is ignored and does not stop listening.
        observeEvent<Boolean>("registerCallState") { observeValue ->
            if (observeValue) {
                CallerLog.error(logTag, "observeEvent register phoneStateListener", true)
                (appCtx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            }
        }

        // handleAutoSwitch posts this event to turn reading on or off.
        observeEvent<Boolean>("enableListening") { listening ->
            if (listening) startReading() else stopReading()
        }

        observeEvent<History>("ruleTest") {
            // The rule test passes false where onNotificationPosted passes null, and it has no
            // notification key, so nothing from ContentIntentStore can match it.
            speechManager.handleNotification(
                applicationContext,
                it.pkgName, it.title, it.content, System.currentTimeMillis(), false, null
            )
        }

        observeEvent<String>("eventUpdateConnectedDevice") {
            // Sets the connected device to "0" first and re-reads the real one a second later. The
            // work runs on a new Main scope that is not tied to the lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                BluetoothHelper.updateConnectedDeviceId("0")
                delay(1000)
                BluetoothHelper.initConnectedDeviceId()
            }
        }

    }
    private fun handleAutoSwitch(autoSwitchId: Long, context: Context?) {
        // An unknown id returns at once: no history entry, no event and no rescheduling.
        val autoSwitch = appDb.autoSwitchDao.findById(autoSwitchId) ?: return
        val type: String
        val detail: String
        // switchType 0 is a timed on/off switch, where action 0 turns reading off and any other
        // value turns it on. Any other switchType changes the scene.
        if (autoSwitch.switchType == 0) {
            type = getString(R.string.timer_switch)
            detail = if (autoSwitch.action == 0) {
                getString(R.string.close_service)
            } else {
                getString(R.string.open_service)
            }
            // isEnabledLocalDevice 0 leaves the device alone, 1 enables it and any other value
            // disables it. App.deviceList is then reloaded from the enabled devices. Example:
            // action 1 with isEnabledLocalDevice 2 disables the device, then posts enableListening
            // true, which calls startReading.
            if (autoSwitch.isEnabledLocalDevice != 0) {
                appDb.devicesDao.findById("0")?.let { dev ->
                    dev.isEnabled = autoSwitch.isEnabledLocalDevice == 1
                    appDb.devicesDao.update(dev)
                }
                App.deviceList = appDb.devicesDao.getAllEnabled()
            }
            // 关闭听书 = 0, 开启听书 = 否则
            LiveEventBus.get<Boolean>("enableListening").post(autoSwitch.action != 0)
        } else {
            type = getString(R.string.timer_scene)
            // A missing scene still logs a history entry, with "NULL" in place of the name. A null
            // context skips the scene change but keeps the name in the detail.
            detail = appDb.scenesDao.findById(autoSwitch.scenesId)?.let { scenes ->
                context?.let {
                    SceneManager.changeScene(context = it.applicationContext, scenes) {}
                }
                getString(R.string.change_scene_to)
                    .plus(scenes.name)
            } ?: getString(R.string.change_scene_to).plus("NULL")
        }
        // Each run is logged as a history entry with playStatus 1 and the current time.
        val history = History(
            title = type,
            content = detail,
            appName = appCtx.getString(R.string.app_name),
            pkgName = "com.caller.reading",
            postTime = System.currentTimeMillis(),
            playStatus = 1,
        )
        appDb.historyDao.insert(history)
        // Posting the record triggers the autoSwitch observer in registerEventObservers, which
        // speaks its tts text.
        LiveEventBus.get<AutoSwitch>("autoSwitch").post(autoSwitch)
        // 如果是不是只执行一次的任务，设置下一次闹钟
        if (autoSwitch.weeks.isNotEmpty()) {
            context?.let { ctx ->
                AlarmScheduler.startAutoSwitchAlarm(
                    ctx.applicationContext,
                    autoSwitch
                )
            }
        }
    }
    /** Monitor system volume changes */
    class VolumeObserver(
        private val context: Context,
        handler: Handler,
    ) : ContentObserver(handler) {
        /** Volume of the stream before the last change */
        private var oldVolume = (appCtx
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamVolume(App.streamType.toInt())

        /** Monitor volume changes */
        override fun onChange(selfChange: Boolean) {
            // Settings.System changes of any kind end up here. When the stream volume has not
            // changed, oldVolume equals voluChange and nothing stops.
            super.onChange(selfChange)
            val audioManager = appCtx
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The stream is read from App.streamType on every change, so a changed stream setting
            // applies to the next comparison.
            val voluChange = audioManager.getStreamVolume(App.streamType.toInt())

            // 仅 Android 12 及以上
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                val isVolumeChangedStop = App.volumeChangedStop

                // The check only runs when App.volumeChangedStop is on. The API level and flag
                // checks come before the oldVolume update, so every change still moves the
                // baseline.
                if (isVolumeChangedStop) {
                    // 获取系统最大音量
                    val maxVolume = (appCtx
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                        .getStreamMaxVolume(App.streamType.toInt())
                    // Integer arithmetic truncates: with ttsVolume 60 and a stream maximum of
                    // 15, 60*15/100 gives 9.
                    val ttsMaxVolume = App.ttsVolume * maxVolume / 100

                    // 日志输出，显示旧音量、当前音量和朗读音量
                    CallerLog.debug(
                        "Volume onChange",
                        "mOldVolume=$oldVolume, curVolume=$voluChange, ttsVolume=$ttsMaxVolume"
                    )

                    // The volume was lowered
                    if (oldVolume > voluChange) {
                        // Example with a maximum of 15 and ttsVolume 60: the target level is 9.
                        // Lowering from 10 to 9 keeps reading, while lowering from 9 to 8 stops it
                        // if speech is playing.
                        if (App.ttsVolume != 0) {
                            // Stop reading when the current volume differs from the TTS volume.
                            if (voluChange != maxVolume * App.ttsVolume / 100) {
                                if (ReadAloudManager.isPlaying()) {
                                    CallerLog.debug("Volume Down", "Stop tts")
                                    ReadAloudManager.stop()
                                }
                            }
                        } else {
                            // When the TTS volume is 0, any volume reduction stops reading.
                            if (ReadAloudManager.isPlaying()) {
                                ReadAloudManager.stop()
                                ToastUtils.showToast(context, "Interrupt Reading.")
                                CallerLog.debug("Volume Down", "Stop tts")
                            }
                        }
                    }
                }
            }

            // Update the old volume record
            oldVolume = voluChange
        }
    }


}
