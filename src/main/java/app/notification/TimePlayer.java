/*
 * Speaks hourly (CurTime) and custom (ZTime) time announcements when their alarms fire. It also
 * reports an analytics event when the firing minute differs from the scheduled one. playCurTime
 * checks that entries are enabled and play conditions pass, re-reads the entry by id and matches
 * today's date or weekday. playCurTimeTts and playZTime render the entry's template
 * asynchronously, then speak it and save a local message. trackAlarmEvent compares the current
 * hour-minute string with the expected time.
 */
package app.notification;

import analytics.Analytics;

import android.content.Context;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.dao.CurTimeDao;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;
import com.almefen.broadcastassistant.data.entities.CurTime;
import com.almefen.broadcastassistant.data.entities.ZTime;
import com.almefen.broadcastassistant.constant.AppConst;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.readaloud.ReadAloudManager;

import app.util.AlarmScheduler;
import app.util.CallerLog;
import app.util.DateUtils;

/**
 * 整点与自定义报时播报
 */
public final class TimePlayer extends LocalMessageSaver{
    /**播放整点*/
    public final void playCurTime(Context context, CurTime curTime) {
        // With no enabled hourly entries at all, the method returns before any play or tracking.
        if (0 == AppDatabaseKt.getAppDb().getCurTimeDao().getEnabledCount()) {
            return;
        }

        Calendar calendar = Calendar.getInstance();

        if (!PlayConditions.INSTANCE.canPlay()) {
            // A blocked announcement is still tracked, so delayed alarms are reported even when
            // nothing is spoken.
            trackAlarmEvent(curTime.getTime(), ContentType.CTIME);
            return;
        }
        // 将 Calendar 的星期转换为设置中的星期序号
        int indexWeek =  AlarmScheduler.instance.toWeekIndex(calendar.get(Calendar.DAY_OF_WEEK));
        CurTimeDao curTimeDao = AppDatabaseKt.getAppDb().getCurTimeDao();
        Long id = curTime.getId();
        // id 不能为空
        Objects.requireNonNull(id);
        // The entry is re-read as enabled-by-id, so one disabled after scheduling is not spoken; a
        // null result plays nothing but is still tracked.
        CurTime ntime = curTimeDao.findEnabledById(id);
        if (null != ntime) {
            // 未设置重复周次时，仅在设定日期当天播报
            if (0 == ntime.getWeeks().length()) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                String currentTime = formatter.format(new Date());
                if (Intrinsics.areEqual(ntime.getDate(), currentTime)) {
                    playCurTimeTts(context, ntime);
                }
            }
            // 按重复周次 进行 播报配置，
            else if (ntime.getWeeks().contains(String.valueOf(indexWeek))) {
                // Matching is plain substring containment of the weekday index in the weeks
                // string.
                playCurTimeTts(context, ntime);
            }
        }

        trackAlarmEvent(curTime.getTime(), ContentType.CTIME);
    }
    /**调用播报*/
    public final void playCurTimeTts(Context context, CurTime curTimeItem) {
        DateUtils.INSTANCE.renderTemplate(context, curTimeItem.getTts(), new DateUtils.TextCallback() {
            @Override
            public void onTextReady(@NotNull String tts) {
                String localTts = tts;
                if (localTts.isEmpty()) {
                    // An empty rendered text is replaced by a single space before it is passed to
                    // speech.
                    localTts = " ";
                }
                ReadAloudManager.INSTANCE.speak(new ContentBeam(localTts,ContentType.CTIME,curTimeItem.getTtsRepeat(),App.Companion.getPlaySoundResId().getCTimeResId()));
                saveLocalMessage(context, "整点报时", localTts);
            }
        });
    }
    /**播放自定义报时*/
    public final void playZTime(Context context, ZTime zTime) {
        if (PlayConditions.INSTANCE.canPlay()) {
            DateUtils.INSTANCE.renderTemplate(context, zTime.getTts(), new DateUtils.TextCallback() {
                @Override
                public void onTextReady(@NotNull String tts) {
                    ReadAloudManager.INSTANCE.speak(new ContentBeam(tts,ContentType.ZTIME,zTime.getTtsRepeat(),App.Companion.getPlaySoundResId().getZTimeResId()));
                    saveLocalMessage(context, "自定义报时", tts);
                }});
        }
        // The expected time comes from AlarmScheduler's map keyed by the entry id; when there is
        // no entry, no tracking happens.
        String time = (String)AlarmScheduler.alarmTimeMap.get(zTime.getId());
        if (null != time) {
            trackAlarmEvent(time, ContentType.ZTIME);
        }
    }

    //实际触发时间与预定时间不一致时上报
    public final void trackAlarmEvent(String time, ContentType contentType) {
        String str = "TimePlayer";
        CallerLog.INSTANCE.debug(str,"trackAlarmEvent time=" + time + ", type=" + contentType,null);
        Calendar calendar = Calendar.getInstance();
        String alarmTime = DateUtils.INSTANCE.formatHourMinute(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        // An event is sent only when the current hour-minute string differs from the expected one.
        if (!Intrinsics.areEqual(alarmTime, time)) {

            // Both branches send the OS version and the time mode (0 gives "Normal", anything else
            // "Strengthen"). Custom entries put the actual time under "zTimeValue", all other
            // types under "cTimeValue".
            if (contentType == ContentType.ZTIME) {
                /**自定义报时*/
                Pair<String, String> pair0 = TuplesKt.to("OS_VERSION", AppConst.INSTANCE.getOsVersion());
                Pair<String, String> pair1 = TuplesKt.to("TIME_MODE", App.Companion.getCTimeMode() == 0  ? "Normal" : "Strengthen");
                Map<String,String> param = MapsKt.mutableMapOf(pair0, pair1);

                param.put("ALARM_TYPE",contentType.name());
                param.put("zTimeValue", alarmTime);
                Analytics.INSTANCE.trackEvent("Alarm Delay", param);
                return;
            }
            /**整点报时*/
            Pair<String, String> pair0 = TuplesKt.to("OS_VERSION", AppConst.INSTANCE.getOsVersion());
            Pair<String, String> pair1 = TuplesKt.to("TIME_MODE", App.Companion.getCTimeMode() == 0  ? "Normal" : "Strengthen");
            Map<String,String> map = MapsKt.mutableMapOf(pair0, pair1);

            map.put("ALARM_TYPE",contentType.name());
            map.put("cTimeValue",alarmTime);
            Analytics.INSTANCE.trackEvent("Alarm Delay", map);
        }
    }

}
