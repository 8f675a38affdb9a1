/*
 * Copies stored settings from AppSettings into companion-object fields at startup, which the rest
 * of the process reads as shared state. onCreate runs a fixed order of steps: context injection,
 * debug and log flags, analytics, HTTP and event-bus setup, theme, loadPreferences, the preference
 * listener, initialize, the floating-ball check, then the logging and startup initializers.
 * loadPreferences ends by starting initDevice, a background job that makes sure the local-device
 * and wired-headset rows exist, imports bonded Bluetooth devices, and then publishes the enabled
 * devices to deviceList. The lateinit rule lists and playSoundResId are set only by initialize and
 * loadPreferences, so reading them before onCreate has run throws.
 */
package com.almefen.broadcastassistant

import analytics.Analytics
import analytics.LogUtils
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.content.res.Configuration
import appcontext.AppContextHolder
import com.caller.reading.R
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.injectAsAppCtx
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.DanMuConfig
import com.almefen.broadcastassistant.data.entities.Device
import com.almefen.broadcastassistant.data.entities.ForwardConfig
import java.util.Calendar
import com.almefen.broadcastassistant.data.entities.PlaySoundResId
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.help.ThemeConfig
import com.almefen.broadcastassistant.ui.widget.floating.FloatingBall
import com.almefen.broadcastassistant.ui.widget.floating.FloatingReadAloud
import coroutine.Coroutine
import floating.FloatingWindowHelper
import http.HttpHelper
import notifier.NotifyHelper
import notifier.ServiceLocatorProvider
import services.ServiceLocator
import app.media.AppSettings.INSTANCE as AppSettings
import settings.MediaSessionHelper
import startup.AppInitializer
import app.util.CallerLog
import app.util.ClassTypeToken
import app.util.FileLogger
import app.util.GsonHolder.gson as GSON
import app.util.ToastUtils.getPrefInt as getInt
import app.util.ToastUtils.defaultPrefs as getPrefs
import v6.q_2

class App  : Application(), androidx.work.Configuration.Provider {
    /**
     * Holds the latest device-sync job so onTerminate can cancel it; each initDevice call
     * overwrites it without cancelling the earlier job.
     */
    private var initDeviceJob: Coroutine<*>? = null
    private var pendingJob: Coroutine<*>? = null
    /**
     * Lazy, so the FloatingBall is built only once checkPermission has passed the overlay check.
     */
    private val floatingBall by lazy { FloatingBall(this) }
    private val floatingReadAloud by lazy { FloatingReadAloud(this) }
    /**
     * Callbacks posted to the main looper; onTerminate clears all of them by passing null.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val helper: FloatingWindowHelper by lazy { FloatingWindowHelper() }

    /**
     * Re-reads every listed setting on each call, and ends by starting a new device sync.
     */
    fun loadPreferences() {
        // Any parse failure, or a result that is not a PlaySoundResId, falls back to a default
        // PlaySoundResId(), so the lateinit field is always set after this.
        playSoundResId = runCatching {
            GSON.fromJson<Any?>(
                AppSettings.playSoundResId,
                PlaySoundResIdType().type
            ) as? PlaySoundResId
        }.getOrNull() ?: PlaySoundResId()
        speechSpeed =   AppSettings.ttsSpeed
        ttsVolume =   AppSettings.ttsVolume
        streamType =   AppSettings.streamType!!
        backgroundMusic =   AppSettings.backgroundMusic!!
        queueFlush =   AppSettings.isQueueFlush
        flipStop =   AppSettings.isFlipStop
        volumeChangedStop =   AppSettings.isVolumeChangedStop
        ignoreOngoing =   AppSettings.isIgnoreOngoing
        flipLevel =   AppSettings.flipLevel
        playScreenOff =   AppSettings.isPlayScreenOff
        isServiceSwitch =   AppSettings.isServiceSwitch
        loadWidgetSettings()
        // The Azure voice engine (RestTtsEngine) reads these; TTSConfigFragment and
        // TTSConfigActivity keep them in step with later edits.
        ttsEnabled = AppSettings.isEnableTts
        // When azureType is "0", the fixed key and region "koreacentral" are used; any other value
        // takes the user's stored key and location.
        azureKey = if (AppSettings.azureType == "0") "YOUR_AZURE_SUBSCRIPTION_KEY" else AppSettings.azureKey!!
        azureLocation = if (AppSettings.azureType == "0") "koreacentral" else AppSettings.azureLocation!!
        ttsShortName = AppSettings.ttsShortName!!
        ttsStyle = AppSettings.ttsStyle!!
        styleDegree = AppSettings.styleDegree
        audioStream = AppSettings.audioStream!!
        // The battery switches under the App names the battery screen and BatteryPlayer share
        usePowerBatteryPlay = AppSettings.isUsePowerBatteryPlay
        powerStatus = AppSettings.isPowerStatus
        lowBattery = AppSettings.isLowBattery
        fullBattery = AppSettings.isFullBattery
        customBattery = AppSettings.isCustomeBattery
        batteryPercent = AppSettings.isBatteryPercent
        batteryPercentOnlyCharge = AppSettings.isBatteryPercentOnlyCharge
        cTimeMode = AppSettings.cTimeMode
        // A null sceneMode, bad JSON or a non-list result leaves deviceTypeList unchanged, which
        // at first is empty.
        AppSettings.sceneMode?.let {
            @Suppress("UNCHECKED_CAST")
            deviceTypeList = runCatching {
                GSON.fromJson<Any?>(it, ClassTypeToken(Int::class.javaObjectType)) as? List<Int>
            }.getOrNull() ?: deviceTypeList
        }
        // The sync runs asynchronously, so deviceList can still hold the old values when this
        // method returns.
        initDevice();
    }

    fun initDevice(){
        initDeviceJob = Coroutine.async {
            // Id "0" is the local device; its summary is the Bluetooth adapter's name, or the
            // local_device string when there is no adapter or the name is empty.
            if (appDb.devicesDao.findById("0") == null) {
                val adapterName = BluetoothAdapter.getDefaultAdapter()?.name
                val summary = if (adapterName.isNullOrEmpty()) getString(R.string.local_device) else adapterName
                val device = Device("0", getString(R.string.local_device), summary, true)
                appDb.devicesDao.insert(device)
            }
            // Created only when missing, so repeated syncs never insert a second wired-headset
            // row.
            if (appDb.devicesDao.findById("1") == null) {
                val device = Device("1", getString(R.string.wired_headset), getString(R.string.wired_headset), true)
                appDb.devicesDao.insert(device)
            }
            // Bonded devices are keyed by MAC address; ones with no name or address are skipped,
            // and a missing Bluetooth class gives majorClass -1.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.forEach { btDevice ->
                if (!btDevice.name.isNullOrEmpty() && !btDevice.address.isNullOrEmpty()) {
                    val majorClass = btDevice.bluetoothClass?.majorDeviceClass ?: -1
                    appDb.devicesDao.findById(btDevice.address)?.let { device ->
                        // Stored Bluetooth entries without a type get the current device class
                        if (device.deviceType == 0 && "0" != device.id && "1" != device.id) {
                            appDb.devicesDao.update(device.copy(deviceType = majorClass))
                        }
                    } ?: run {
                        val newDevice = Device(btDevice.address, btDevice.name, btDevice.address, true, majorClass)
                        appDb.devicesDao.insert(newDevice)
                    }
                }
            }
            // Published last, so readers only see the list after all inserts and updates have
            // finished; it holds enabled rows only.
            deviceList = appDb.devicesDao.getAllEnabled()
        }
    }
    fun initAnalytics() {
        if (!isOfflineFlavor()) {
            Analytics.setLogger(LogUtils())
            Analytics.init(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both night and day mode reapply the theme; an undefined mode skips the theme, but
        // AppInitializer still runs.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                ThemeConfig.applyTheme(this)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                ThemeConfig.applyTheme(this)
            }
        }
        AppInitializer.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // splitties appCtx: its App Startup provider is not merged into this manifest, so set it here.
        injectAsAppCtx()
        // Debug mode needs the stored "isDebug" value to be exactly 999; the default of 0 gives
        // false.
        isDebugMode = getInt(AppContextHolder.get(), "isDebug", 0) == 999
        App.appMode = AppSettings.appMode!!
        isSaveLog = AppSettings.isSaveLog
        CallerLog.debug("App", "onCreate...")
        initAnalytics()
        MediaSessionHelper(this);
        q_2.l(HttpHelper.client, false)
        q_2.r { param -> param.e("User-Agent", AppSettings.userAgent) }
        // Observers get events even when their lifecycle is not active, and autoClear(false) keeps
        // events when no observer is left.
        LiveEventBus.config().setContext(this).lifecycleObserverAlwaysActive(true).autoClear(false)
        ThemeConfig.applyTheme(this)
        // Runs before the listener is registered, so the first copy of settings is complete before
        // AppSettings starts receiving change callbacks.
        loadPreferences()
        getPrefs(this).registerOnSharedPreferenceChangeListener(AppSettings)
        initialize()
        // Passes the stored floating choice back in; without the overlay permission, nothing
        // changes.
        checkPermission(AppSettings.isShowFloating)
        FileLogger.init(this)
        AppInitializer.init(this)
        // The helper is set before init so init can use it.
        ServiceLocatorProvider.apply {
            setHelper(NotifyHelper())
            init(this@App)
        }
    }

    /** WorkManager starts on first use with this configuration (MainViewModel enqueues the daily alarm work). */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration = androidx.work.Configuration.Builder().build()

    override fun onTerminate() {
        // 清理所有 Handler 回调
        mainHandler.removeCallbacksAndMessages(null)
        // Stops background database work that would otherwise outlive the app.
        pendingJob?.cancel()
        initDeviceJob?.cancel()
        super.onTerminate()
    }
    companion object AppConfig {
        /** The companion as Java callers name it (App.Companion). */
        @JvmField
        val Companion: AppConfig = this
        var autoReadEnabled = true
        var readInterrupt = true
        var widgetHistoryDay: String? = "1"
        var widgetShowTodayDate = true
        var widgetItemType: String? = "0"
        var speechSpeed = 1.0f
        var ttsVolume = 0
        var streamType = "3"
        var backgroundMusic = "2"
        var usePowerBatteryPlay = false
        var powerStatus = false
        var fullBattery = false
        var lowBattery = false
        var customBattery = false
        var batteryPercent = false
        var batteryPercentOnlyCharge = false
        var ignoreOngoing = true
        var isServiceSwitch = false
        var volumeChangedStop = false
        var appMode = "0"
        var isDebugMode = false
        var isSaveLog = false
        var cTimeMode = 1
        var danMuConfig: DanMuConfig? = null
        var forwardConfig: ForwardConfig? = null
        /**
         * Set in loadPreferences; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var playSoundResId: PlaySoundResId

        var widgetItemClick: String? = "2"
        var flipStop = true
        var flipLevel = 8
        var queueFlush = false
        var playContentWhenSame = true
        var batteryOptimizeIgnored = true
        var playScreenOff = false
        var appInfoList = mutableListOf<AppInfo>()
        var maxDeviceCount = 0
        /**
         * Replaced only when sceneMode parses into a list of Int.
         */
        var deviceTypeList: List<Int> =
            mutableListOf()
        var ttsShortName = ""
        var ttsStyle = ""
        var styleDegree = 1.0f
        var audioStream = ""
        var azureLocation = ""
        var azureKey = ""
        var ttsEnabled = false
        /**
         * These four lists are set in initialize; each call replaces them with fresh query results
         * instead of merging.
         */
        lateinit var enabledAppList: MutableList<AppInfo>
        lateinit var enabledReplaceRules: MutableList<BaseRule>

        lateinit var enabledBlackLists: MutableList<BaseRule>

        lateinit var enabledWhiteLists: MutableList<BaseRule>

        /** The home-screen widgets read these; AppWidgetsFragment reloads them after each change. */
        fun loadWidgetSettings() {
            widgetHistoryDay = AppSettings.appWidgetsHistoryDay
            widgetItemType = AppSettings.appWidgetsItemType
            widgetItemClick = AppSettings.appWidgetsItemClick
            widgetShowTodayDate = AppSettings.isAppWidgetsShowTodayDate
        }

        /** Loads what the notification handler reads: enabled apps and rules, the repeat and forward settings; at midnight (TIME_TICK) today's count restarts. */
        fun initialize() {
            enabledAppList = appDb.appListDao.allEnabled
            enabledReplaceRules = appDb.baseRuleDao.allReplaceRuleEnabled
            enabledBlackLists = appDb.baseRuleDao.allBlackListEnabled
            enabledWhiteLists = appDb.baseRuleDao.allWhiteListEnabled
            playContentWhenSame = AppSettings.isPlayContentWhenSame
            // Becomes null when the stored JSON is absent or cannot be parsed.
            forwardConfig = runCatching {
                GSON.fromJson(AppSettings.forwardConfig, ForwardConfig::class.java)
            }.getOrNull()
            val now = Calendar.getInstance()
            // Only a call made during the minute 00:00 resets the count: at 00:00:30 it resets, at
            // 00:01:00 it does not.
            if (now.get(Calendar.HOUR_OF_DAY) == 0 && now.get(Calendar.MINUTE) == 0) {
                AppSettings.countToday = 0
            }
        }

        /** MainActivity calls this once its screen is set up: the task takes the hide-from-recents setting. */
        fun onMainActivityCreated() {
            hideFromRecents()
        }

        /**
         * Acts on the first app task only; it does nothing when the ActivityManager is unavailable
         * or the task list is empty.
         */
        fun hideFromRecents() {
            // 隐藏任务栏
            (ServiceLocator.get(Context.ACTIVITY_SERVICE) as ActivityManager?)
                ?.appTasks
                ?.takeIf { tasks -> tasks.isNotEmpty() }
                ?.get(0)
                ?.setExcludeFromRecents(AppSettings.isHideFromRecent)
        }

        /**
         * Checks if is google flavor.
         *
         * @return true if this is google dispatch
         */
        fun isGoogleFlavor(): Boolean {
            return "google" == "offline"
        }

        fun isOfflineFlavor(): Boolean {
            return "offline" == "offline"
        }
        var deviceList: List<Device> = mutableListOf()
        /**
         * Starts as "0", the id initDevice gives the local device.
         */
        var connectedDeviceId="0"
    }

    /** Without the overlay permission, false; with it, the floating ball shows or goes as asked, and the choice is stored. */
    fun checkPermission(forReading: Boolean) :Boolean{
        // Returns early without storing the choice or touching the ball.
        if (!helper.canShowPopupWindow(this)) return false
        AppSettings.isShowFloating = forReading
        floatingBall.setShow(forReading)
        return true
    }

    fun applyFlag(flag: Boolean? = false) {
    }

}
