/*
 * Decides whether an announcement may play right now. It does this by combining the service
 * switch, whether the connected device is enabled, a ringer-mode filter and two sleep windows.
 * canPlay ANDs these with short-circuiting, so later checks and their logging run only when
 * earlier ones pass. The singleton holds no state and reads App and AppSettings on every call.
 */
package app.notification;

import android.content.Context;
import android.media.AudioManager;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.entities.Device;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.media.AppSettings;

import services.ServiceLocator;

import app.util.CallerLog;
import app.util.DateUtils;

// 播放条件检查工具类
public final class PlayConditions {

    //单例模式，饿汉式
    public static final PlayConditions INSTANCE = new PlayConditions();
    /**
     * 主要是针对当前设备类型的 播放配置
     *  用来判断类别打开状态
     * */
    public final boolean isCurrentDeviceEnabled() {
        // Every device is checked without stopping early; the result is true if any enabled
        // device's id equals the connected id. An empty list gives false.
        List<Device> deviceList = App.Companion.getDeviceList();
        boolean currentDeviceEnabled = false;
        for (Device device : deviceList) {
            // 当前设备已开启且 id 匹配
            if (device.isEnabled() && Intrinsics.areEqual(device.getId(),App.Companion.getConnectedDeviceId())){
                currentDeviceEnabled = true;
            }
        }
        return currentDeviceEnabled;
    }

    /**
     * 按铃声模式判断是否可读
     * */
    public final boolean isRingerModeAllowed() {
        // 三种模式都选中时不做筛选
        int deviceModeLength = App.Companion.getDeviceTypeList().size();
        // A list of size 3 skips the filter; otherwise the current ringer mode must have its code
        // in the list.
        if (deviceModeLength ==3){
            return true;
        }
        // Codes: 0 allows normal mode, 1 allows vibrate and 2 allows silent; unknown ringer modes
        // are always allowed.
        int ringerMode = ((AudioManager) ServiceLocator.get(Context.AUDIO_SERVICE)).getRingerMode();
        switch(ringerMode){
            case AudioManager.RINGER_MODE_SILENT:
                if (!App.Companion.getDeviceTypeList().contains(2)){
                    return false;
                }
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                if (!App.Companion.getDeviceTypeList().contains(0)){
                    return false;
                }
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                if (!App.Companion.getDeviceTypeList().contains(1)){
                    return false;
                }
                break;
            default:
                // 其他情况，保障其可读
                return true;
        }
        return true;
    }
    /** 根据两个休眠时间段判断是否可以播报 */
    public final boolean isNotInSleepTime() {
        boolean isInSleepTime1 = false;
        boolean isInSleepTime2 = false;
        // Each window is a "start-end" string split on "-", and only the first two parts are used.
        // A null value or one without a dash counts as not in sleep time.
        String time1 = AppSettings.INSTANCE.getSleepTime1();
        if (time1 !=null){
            CallerLog.INSTANCE.debug("checkIsInSleepTime"," time1=" + time1,null);
            if (time1.contains("-")){
                String startTime1 = StringsKt.split(time1, new String[]{"-"}, false, 0).get(0);
                String endTime1 = StringsKt.split(time1, new String[]{"-"}, false, 0).get(1);
                isInSleepTime1 = DateUtils.INSTANCE.isInTimeRange(startTime1, endTime1);
            }
        }

        String time2 = AppSettings.INSTANCE.getSleepTime2();
        if (time2 !=null){
            CallerLog.INSTANCE.debug("checkIsInSleepTime"," time2=" + time2,null);
            if (time2.contains("-")){
                String startTime2 = StringsKt.split(time2, new String[]{"-"}, false, 0).get(0);
                String endTime2 = StringsKt.split(time2, new String[]{"-"}, false, 0).get(1);
                isInSleepTime2 = DateUtils.INSTANCE.isInTimeRange(startTime2, endTime2);
            }
        }

        CallerLog.INSTANCE.debug("checkIsInSleepTime","is in sleep time=" + (isInSleepTime1 || isInSleepTime2),null);
        // 处于任一休眠时段时不可播放
        if (isInSleepTime1 || isInSleepTime2){
            return false;
        }
        return true;
    }

    // 综合判断是否可以播放
    public final boolean canPlay() {
        // For example, the service switched on and the device enabled, but the phone silent while
        // 2 is not in the type list, gives false.
        boolean enable  = App.Companion.isServiceSwitch() && isCurrentDeviceEnabled() && isRingerModeAllowed() && isNotInSleepTime();
        return enable;
    }
}
