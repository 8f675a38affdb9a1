/*
 * Central settings store backed by SharedPreferences and exposed through the single INSTANCE. Each
 * getter reads one key through the ToastUtils preference helpers against the holder's context, and
 * each setter writes that key back, so every value is fetched fresh on each call and the
 * preferences file is the state they share. Two values are cached in static fields instead:
 * userAgent, computed once when the class loads, and nightMode, computed at load and recomputed by
 * onSharedPreferenceChanged when themeMode changes. Some defaults are derived on the fly from
 * string resources, from other settings or from JSON serialization. Both static fields read
 * preferences during class initialization, so the context holder must already have a context
 * before AppSettings is first touched.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.constant.AppConst;

import appcontext.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.GsonHolder;
import app.util.ToastUtils;

/**
 * App 全局单例设置类，读写 SharedPreferences 中的配置项。
 */
public final class AppSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Compile-time constant, so isDebug returns it without touching preferences, and code guarded
     * by it can be dropped by the compiler.
     */
    public static final boolean DEBUG = false;
    /**
     * Must stay above userAgent. Static initializers run top to bottom, and userAgent calls
     * INSTANCE.loadUserAgent(), so moving this line below it would leave INSTANCE null at that
     * call and fail class initialization with a NullPointerException.
     */
    public final static AppSettings INSTANCE = new AppSettings();

    /**
     * Snapshot taken once at class load. Later writes to the userAgent preference are not seen by
     * getUserAgent unless this public field is reassigned, for example with the result of a fresh
     * loadUserAgent call.
     */
    public static String userAgent = INSTANCE.loadUserAgent();
    // themeMode 是否为 "3"
    public static boolean nightMode = "3".equals(ToastUtils.getPrefString$default(AppContextHolder.getContext(), "themeMode", null, 2, null));

    /**
     * Read on every call; 1.0 comes back when the key has never been written.
     */
    public final float getTtsSpeed() {
        return ToastUtils.getPrefFloat(AppContextHolder.getContext(), "ttsSpeed", 1.0f);
    }

    /**
     * Writes straight through with no range check, so any float, including zero or negative, is
     * stored and read back unchanged.
     */
    public final void setTtsSpeed(float value) {
        ToastUtils.putPrefFloat(AppContextHolder.getContext(), "ttsSpeed", value);
    }

    public final String getTtsStyle() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "ttsStyle", "Default");
    }

    public final void setTtsStyle(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "ttsStyle", value);
    }

    public final float getStyleDegree() {
        return ToastUtils.getPrefFloat(AppContextHolder.getContext(), "styleDegree", 1.0f);
    }

    public final void setStyleDegree(float value) {
        ToastUtils.putPrefFloat(AppContextHolder.getContext(), "styleDegree", value);
    }

    /**
     * Returns the cached static field, not the preference, so it can lag behind what loadUserAgent
     * would return now.
     */
    public final String getUserAgent() {
        return userAgent;
    }

    /**
     * Reads the stored agent and falls back to a fixed browser string. It only returns the value
     * and never updates the userAgent field itself.
     */
    public final String loadUserAgent() {
        String userAgent = ToastUtils.getPrefString$default(AppContextHolder.getContext(), "userAgent", null, 2, null);
        // Null covers a missing key, and StringsKt.isBlank also rejects empty or whitespace-only
        // text, so a stored value of a few spaces yields the built-in string rather than a blank
        // header.
        if (userAgent == null || StringsKt.isBlank(userAgent)) {
            userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36";
        }
        return userAgent;
    }

    public final int getCountAll() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "countAll", 0);
    }

    public final void setCountAll(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "countAll", value);
    }

    /**
     * Plain int with no date stored beside it, so this getter alone cannot tell which day the
     * count belongs to.
     */
    public final int getCountToday() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "countToday", 0);
    }

    public final void setCountToday(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "countToday", value);
    }

    /**
     * Integer rate defaulting to 5, kept under its own key and independent of the float ttsSpeed
     * entry.
     */
    public final int getTtsSpeechRate() {
      return ToastUtils.getPrefInt(AppContextHolder.getContext(), "ttsSpeechRate", 5);
    }

    public final void setTtsVolume(int value) {
      ToastUtils.putPrefInt(AppContextHolder.getContext(), "ttsVolume", value);
    }

    /**
     * A stored 0 and a missing key read the same, since 0 is also the default.
     */
    public final int getTtsVolume() {
      return ToastUtils.getPrefInt(AppContextHolder.getContext(), "ttsVolume", 0);
    }

    public final String getTtsEngine() {
        // Stored and returned as text, "0" when unset, so a numeric choice must be parsed by the
        // caller.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "ttsEngine", "0");
    }

    public final void setTtsEngine(String engine) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "ttsEngine", engine);
    }

    public final String getTtsShortName() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "ttsShortName", "zh-CN-XiaoxiaoNeural");
    }

    public final void setTtsShortName(String shortname) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "ttsShortName", shortname);
    }
    /**
     * Uses the snake_case key enable_tts, unlike the camelCase keys around it; any writer must use
     * this exact spelling.
     */
    public final boolean isEnableTts() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "enable_tts", false);
    }

    public final String getAppMode() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "appMode", "0");
    }

    public final void setAppMode(String appMode) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "appMode", appMode);
    }

    public final String getAzureKey() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "azure_key", "");
    }

    public final void setAzureKey(String key) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "azure_key", key);
    }

    public final String getAzureType() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "azure_type", "0");
    }

    public final String getAzureLocation() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "azure_location", "koreacentral");
    }

    public final String getAudioStream() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "audioStream", "raw-24khz-16bit-mono-pcm");
    }

    public final void setAudioStream(String audioStream) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "audioStream", audioStream);
    }

    public final boolean isPrivacyMode() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "privacyMode", false);
    }

    public final boolean isTransparentStatusBar() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "transparentStatusBar", true);
    }

    public final boolean isImmNavigationBar() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "immNavigationBar", true);
    }

    /**
     * Defaults to 8. No bounds are applied on read or write, so any int passed to setFlipLevel
     * comes back unchanged.
     */
    public final int getFlipLevel() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "flipLevel", 8);
    }

    public final void setFlipLevel(int level) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "flipLevel", level);
    }

    public final boolean isFlipStop() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "flipStop", true);
    }

    public final String getSaveHistory() {
        // Kept as text ("7" by default) rather than an int, so callers must parse it.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "saveHistory", "7");
    }

    public final boolean isHideFromRecent() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "hideFromRecent", false);
    }

    public final String getPlayFormat() {
        // The default is fetched from string resources on every call, even when the key exists,
        // because the argument is evaluated before the lookup; it follows the resources of the
        // current configuration.
        String string = AppContextHolder.getContext().getString(R.string.custom_play_format_default);
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "playFormat", string);
    }
    public final String getPlayFormatNew() {
        // Separate key from playFormat; neither getter falls back to the other.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "playFormatNew", "");
    }

    public final void setPlayFormatNew(String playFormatNew) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "playFormatNew", playFormatNew);
    }

    public final String getPlaySoundResId() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "playSoundResId", "");
    }

    public final void setPlaySoundResId(String playSoundResId) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "playSoundResId", playSoundResId);
    }

    public final String getForwardConfig() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "forwardConfig", "");
    }

    public final void setForwardConfig(String forwardConfig) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "forwardConfig", forwardConfig);
    }

    public final String getNotifyStyle() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "notifyStyle", "0");
    }

    public final String getBackgroundMusic() {
        // Reads the key backgroudMusic exactly as spelled here; code that reads or writes this
        // setting must use the same spelling or it addresses a different entry.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "backgroudMusic", "2");
    }

    public final boolean isQueueFlush() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "queueFlush", false);
    }

    public final boolean isDebug() {
        // Returns the DEBUG constant rather than a stored flag, so nothing at runtime can change
        // it.
        return DEBUG;
    }

    public final boolean isSaveLog() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "saveLog", false);
    }

    public final void setSaveLog(boolean saveLog) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "saveLog", saveLog);
    }

    public final boolean isPlayScreenOff() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "playScreenOff", false);
    }

    public final boolean isDisabledFeature() {
        boolean disabledFeature = false;
        // Constant false; no preference backs this flag.
        return disabledFeature;
    }

    public final String getStreamType() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "streamType", "3");
    }

    public final void setStreamType(String streamType) {
        // String.valueOf turns a null argument into the four-character text "null", so a null call
        // stores that word instead of removing the key.
        ToastUtils.putPrefString(AppContextHolder.getContext(), "streamType", String.valueOf(streamType));
    }

    public final boolean isFirstInstall() {
        // Defaults to true, so a fresh install reads true until setFirstInstall(false) is written.
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "isFirstInstall", true);
    }

    public final void setFirstInstall(boolean firstInstall) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "isFirstInstall", firstInstall);
    }

    public final boolean isShowSceneName() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "showSceneName", false);
    }

    public final boolean isNotifications() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "notifications", true);
    }

    public final void setNotifications(boolean notifications) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "notifications", notifications);
    }

    public final boolean isShowRuleDetail() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "showRuleDetail", true);
    }

    public final void setShowRuleDetail(boolean showRuleDetail) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "showRuleDetail", showRuleDetail);
    }

    public final int getSearchFilterIndex() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "searchFilterIndex", 0);
    }

    public final void setSearchFilterIndex(int searchFilterIndex) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "searchFilterIndex", searchFilterIndex);
    }

    public final boolean isIgnoreWiFiTask() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "ignoreWiFiTask", false);
    }

    public final void setIgnoreWiFiTask(boolean ignoreWiFiTask) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "ignoreWiFiTask", ignoreWiFiTask);
    }

    /**
     * 缓存的 themeMode 是否为 "3"
     */
    public final boolean isNightModeCached() {
        // Returns the cached field without a preference read. It matches the stored themeMode only
        // as of class load or the last onSharedPreferenceChanged call for that key.
        return nightMode;
    }

    /**
     * 深色模式(实时)，响应系统主题切换
     */
    public final boolean isDarkMode() {
        // Passes the holder's context, so the system-dark fallback reflects that context's
        // configuration.
        return isDarkModeFor(AppContextHolder.getContext());
    }

    /**
     * 深色模式(实时)
     */
    public final boolean isDarkModeFor(Context context) {
        // Kotlin's parameter check throws a NullPointerException on a null context before any
        // preference access.
        Intrinsics.checkNotNullParameter(context, "context");
        // The default "0" matches no case below, so an unset themeMode falls through to the system
        // setting.
        String value = ToastUtils.getPrefString(context, "themeMode", "0");
        // Guards a null from the helper; without it the switch on a null String would throw a
        // NullPointerException.
        if (value == null) {
            return ToastUtils.isSystemDarkMode(context);
        }
        // Mapping traced: "1" gives false and "2" gives true whatever the system says, while "0"
        // or any unlisted text such as "5" defers to isSystemDarkMode.
        switch (value) {
            case "1":
                return false;
            case "2":
                return true;
            // "3" answers false here even though nightMode treats the same value as true; the live
            // and cached readings are computed independently.
            case "3":
                return false;
            default:
                return ToastUtils.isSystemDarkMode(context);
        }
    }

    /**
     * Writes only when the live answer differs. Example: with themeMode "0" and the system dark,
     * setDarkTheme(true) writes nothing and the app keeps following the system, while
     * setDarkTheme(false) writes "1" and pins light mode. With "3" stored, setDarkTheme(false)
     * also writes nothing because isDarkMode already reports false, so "3" stays.
     */
    public final void setDarkTheme(boolean dark) {
        // The comparison goes through isDarkMode, which always uses the holder's context, not one
        // the caller might supply.
        if (isDarkMode() != dark) {
            if (dark) {
                ToastUtils.putPrefString(AppContextHolder.getContext(), "themeMode", "2");
            } else {
                ToastUtils.putPrefString(AppContextHolder.getContext(), "themeMode", "1");
            }
        }
    }

    public final String getSleepTime1() {
        // Free text, "" when unset; no time format is checked on read or write.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "sleepTime1", "");
    }

    public final void setSleepTime1(String sleepTime1) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "sleepTime1", sleepTime1);
    }

    public final String getSleepTime2() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "sleepTime2", "");
    }

    public final void setSleepTime2(String sleepTime2) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "sleepTime2", sleepTime2);
    }

    public final boolean isFullBattery() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "fullBattery", false);
    }

    public final void setFullBattery(boolean fullBattery) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "fullBattery", fullBattery);
    }

    public final String getFullPercentTts() {
        // The resource default is fetched on each call even when a stored value exists, since the
        // argument is evaluated first.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "fullPercentTts", AppContextHolder.getContext().getString(R.string.default_value_full_battery));
    }

    public final void setFullPercentTts(String fullPercentTts) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "fullPercentTts", fullPercentTts);
    }

    public final boolean isBatteryPercent() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "batteryPercent", false);
    }

    public final void setBatteryPercent(boolean batteryPercent) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "batteryPercent", batteryPercent);
    }

    public final String getBatteryPercentTts() {
        // Shares R.string.default_value_current_battery with getCustomeBatteryTts, so both
        // defaults read the same text.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "batteryPercentTts", AppContextHolder.getContext().getString(R.string.default_value_current_battery));
    }

    public final void setBatteryPercentTts(String batteryPercentTts) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "batteryPercentTts", batteryPercentTts);
    }

    public final boolean isBatteryPercentOnlyCharge() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "batteryPercentOnlyCharge", false);
    }

    public final void setBatteryPercentOnlyCharge(boolean batteryPercentOnlyCharge) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "batteryPercentOnlyCharge", batteryPercentOnlyCharge);
    }

    public final boolean isServiceSwitch() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "serviceSwitch", false);
    }

    public final void setServiceSwitch(boolean serviceSwitch) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "serviceSwitch", serviceSwitch);
    }

    public final boolean isAppWidgetsAutoRefresh() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "appWidgetsAutoRefresh", true);
    }

    public final String getAppWidgetsItemType() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "appWidgetsItemType", "0");
    }

    public final String getAppWidgetsItemClick() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "appWidgetsItemClick", "3");
    }

    public final String getAppWidgetsHistoryDay() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "appWidgetsHistoryDay", "1");
    }

    public final boolean isAppWidgetsShowTodayDate() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "appWidgetsShowTodayDate", true);
    }

    public final boolean isShowFloating() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "isShowFloating", false);
    }

    public final void setShowFloating(boolean showFloating) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "isShowFloating", showFloating);
    }

    public final boolean isIgnoreOngoing() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "ignoreOngoing", true);
    }

    public final boolean isVolumeChangedStop() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "volumeChangedStop", false);
    }

    public final long getLastScenesId() {
        // Returns -1 when nothing has been stored.
        return ToastUtils.getPrefLong(AppContextHolder.getContext(), "lastScenesId", -1L);
    }

    public final void setLastScenesId(long lastScenesId) {
        ToastUtils.putPrefLong(AppContextHolder.getContext(), "lastScenesId", lastScenesId);
    }

    public final boolean isUsePowerBatteryPlay() {
        // The default is derived. When usePowerBatteryPlay was never written, it is true if any of
        // powerStatus, lowBattery, fullBattery, customeBattery or batteryPercent is on; for
        // example, nothing stored and only lowBattery true gives true. Once setUsePowerBatteryPlay
        // writes a value, that value wins and the five flags no longer matter. The flag reads run
        // before the lookup on every call, stopping at the first true one.
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "usePowerBatteryPlay", isPowerStatus() || isLowBattery() || isFullBattery() || isCustomeBattery() || isBatteryPercent());
    }

    public final void setUsePowerBatteryPlay(boolean usePowerBatteryPlay) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "usePowerBatteryPlay", usePowerBatteryPlay);
    }

    public final String getLocation() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "location", "");
    }

    public final void setLocation(String location) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "location", location);
    }

    public final String getShowFiveStar() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "showFiveStar", "0");
    }

    public final void setShowFiveStar(String status) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "showFiveStar", status);
    }

    public final String getShortcutList() {
        // The default is JSON of the shortcut list AppConst supplies for the current appMode: the
        // mode-two list when appMode is "2", and the default list for any other value, including
        // the unset "0". The JSON is built on every call even when a stored list exists, and a
        // stored list does not change when appMode changes later.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "shortcutList", GsonHolder.getGson().toJson(!Intrinsics.areEqual(getAppMode(), "2") ? AppConst.INSTANCE.getDefaultShortcuts() : AppConst.INSTANCE.getModeTwoShortcuts()));
    }

    public final void setShortcutList(String content) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "shortcutList", content);
    }

    public final String getBackupUri() {
        // Uses the same default-argument helper as the user agent lookup, so a missing key yields
        // that helper's default rather than a value passed here.
        return ToastUtils.getPrefString$default(AppContextHolder.getContext(), "backupUri", null, 2, null);
    }

    public final void setBackupUri(String value) {
        // Null or empty input deletes the key instead of storing an empty string, so a cleared URI
        // reads as a missing key.
        if (value == null || value.length() == 0) {
            ToastUtils.removePref(AppContextHolder.getContext(), "backupUri");
        } else {
            ToastUtils.putPrefString(AppContextHolder.getContext(), "backupUri", value);
        }
    }

    public final String getSceneMode() {
        // The default is the JSON text "[0,1,2]", produced by serializing a three-element Integer
        // array. A stored value is returned verbatim and is not checked as JSON here.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "sceneMode", GsonHolder.getGson().toJson(new Integer[]{0, 1, 2}));
    }

    public final void setSceneMode(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "sceneMode", value);
    }

    public final int getCTimeMode() {
        // Defaults to 1 rather than 0, unlike most int settings here.
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "cTimeMode", 1);
    }

    public final void setCTimeMode(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "cTimeMode", value);
    }

    public final boolean isReadBtConnected() {
        // The key keeps the "is" prefix, unlike most keys, so it differs from the getter-style
        // name a writer might guess.
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "isReadBtConnected", false);
    }

    public final void setReadBtConnected(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "isReadBtConnected", value);
    }

    public final boolean isReadBtDisconnected() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "isReadBtDisconnected", false);
    }

    public final void setReadBtDisconnected(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "isReadBtDisconnected", value);
    }

    public final String getBtConnectedTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "btConnectedTts", AppContextHolder.getContext().getString(R.string.bt_connected_text_default));
    }

    public final void setBtConnectedTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "btConnectedTts", value);
    }

    public final String getBtDisconnectedTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "btDisconnectedTts", AppContextHolder.getContext().getString(R.string.bt_disconnected_text_default));
    }

    public final void setBtDisconnectedTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "btDisconnectedTts", value);
    }

    public final boolean isPowerStatus() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "powerStatus", false);
    }

    public final void setPowerStatus(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "powerStatus", value);
    }

    public final String getPowerConnectedTts() {
        // This key ends in uppercase TTS, unlike the other *Tts keys. Preference keys are
        // case-sensitive, so it must be written exactly this way.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "powerConnectedTTS", AppContextHolder.getContext().getString(R.string.default_value_power_connected));
    }

    public final void setPowerConnectedTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "powerConnectedTTS", value);
    }

    public final String getPowerDisconnectedTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "powerDisconnectedTTS", AppContextHolder.getContext().getString(R.string.default_value_power_disconnected));
    }

    public final void setPowerDisconnectedTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "powerDisconnectedTTS", value);
    }

    public final boolean isLowBattery() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "lowBattery", false);
    }

    public final void setLowBattery(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "lowBattery", value);
    }

    public final String getLowBatteryTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "lowBatteryTts", AppContextHolder.getContext().getString(R.string.default_value_low_battery));
    }

    public final void setLowBatteryTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "lowBatteryTts", value);
    }

    public final int getLowBatteryValue() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "lowBatteryValue", 20);
    }

    public final void setLowBatteryValue(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "lowBatteryValue", value);
    }

    public final boolean isCustomeBattery() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "customeBattery", false);
    }

    public final void setCustomeBattery(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "customeBattery", value);
    }

    public final String getCustomeBatteryTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "customeBatteryTts", AppContextHolder.getContext().getString(R.string.default_value_current_battery));
    }

    public final void setCustomeBatteryTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "customeBatteryTts", value);
    }

    public final String getCustomeBatteryValue() {
        // The threshold is held as text, unlike lowBatteryValue, which is an int defaulting to 20,
        // so callers must parse it.
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "customeBatteryValue", "");
    }

    public final void setCustomeBatteryValue(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "customeBatteryValue", value);
    }

    public final boolean isCallbackListener() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "callbackListener", false);
    }

    public final void setCallbackListener(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "callbackListener", value);
    }

    public final String getCallTtsBefore() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "callTtsBefore", "主人");
    }

    public final void setCallTtsBefore(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "callTtsBefore", value);
    }

    public final String getCallTtsAfter() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "callTtsAfter", "来电话了");
    }

    public final void setCallTtsAfter(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "callTtsAfter", value);
    }

    public final int getCallTtsTimes() {
        // Times, delay and format all default to 0 and are stored without range checks.
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "callTtsTimes", 0);
    }

    public final void setCallTtsTimes(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "callTtsTimes", value);
    }

    public final int getCallTtsDelay() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "callTtsDelay", 0);
    }

    public final void setCallTtsDelay(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "callTtsDelay", value);
    }

    public final int getCallTtsFormat() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "callTtsFormat", 0);
    }

    public final void setCallTtsFormat(int value) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "callTtsFormat", value);
    }

    public final boolean isCallbackPauseRing() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "callbackPauseRing", false);
    }

    public final void setCallbackPauseRing(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "callbackPauseRing", value);
    }

    public final String getCallbackTts() {
        return ToastUtils.getPrefString(AppContextHolder.getContext(), "callbackTts", AppContextHolder.getContext().getString(R.string.default_value_call_incoming));
    }

    public final void setCallbackTts(String value) {
        ToastUtils.putPrefString(AppContextHolder.getContext(), "callbackTts", value);
    }

    public final boolean isCallbackNotPlayContactLocation() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "callbackNotPlayContactLocation", false);
    }

    public final void setCallbackNotPlayContactLocation(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "callbackNotPlayContactLocation", value);
    }

    public final boolean isCallbackUseSystemLocation() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "callbackUseSystemLocation", false);
    }

    public final void setCallbackUseSystemLocation(boolean value) {
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "callbackUseSystemLocation", value);
    }

    public final int getBarElevation() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "barElevation", 0);
    }

    public final void setBarElevation(int barElevation) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "barElevation", barElevation);
    }

    public final int getHistoryStatus() {
        return ToastUtils.getPrefInt(AppContextHolder.getContext(), "historyStatus", 0);
    }

    public final void setHistoryStatus(int historyStatus) {
        ToastUtils.putPrefInt(AppContextHolder.getContext(), "historyStatus", historyStatus);
    }

    public final boolean isPlayContentWhenSame() {
        return ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "playContentWhenSame", false);
    }

    /**
     * Only a themeMode change triggers work; every other key is ignored. The cached nightMode
     * updates only while this object is registered as a listener on the preferences the helpers
     * write to.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "themeMode")) {
            // Re-reads through the holder's context rather than the sharedPreferences argument, so
            // both must refer to the same file. The result is true only for the exact text "3"; a
            // missing key gives false because "3".equals(null) is false.
            nightMode = "3".equals(ToastUtils.getPrefString$default(AppContextHolder.getContext(), "themeMode", null, 2, null));
        }
    }
}
