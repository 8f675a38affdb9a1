/*
 * Computes the next trigger time for clock-style alarms and registers them with AlarmManager as
 * broadcasts to NotificationReceiver. calculateNextTime builds today's candidate times, which are
 * a base hour:minute plus optional evenly spaced repeats minus excluded HH:mm slots. It then picks
 * the first candidate after now, either daily (with a one-off next-day date) or on listed weekdays
 * over the coming week. The start methods feed entity fields into it, schedule nothing when it
 * returns 0, and otherwise set an exact wake-up alarm. The cancel methods rebuild matching
 * PendingIntents, and startZTimeAlarm records each scheduled time in the shared alarmTimeMap.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.AutoSwitch;
import com.almefen.broadcastassistant.data.entities.CurTime;
import com.almefen.broadcastassistant.data.entities.ZTime;
import com.almefen.broadcastassistant.receiver.NotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import services.ServiceLocator;

public final class AlarmScheduler {

    public static final String TAG = "AlarmUtil";

    /**
     * Shared instance; every field is static, so all callers see the same alarmTimeMap whichever
     * instance they use.
     */
    public static final AlarmScheduler instance = new AlarmScheduler();

    //记录闹钟的alarm时间信息
    public static final Map<Long, String> alarmTimeMap = new LinkedHashMap<>();

    // Uses null for each optional argument whose bit is set in the mask
    public static long calculateNextTimeWithDefaults(AlarmScheduler scheduler, int hour, int min, String weeks,
            String repeat, Integer timeRepeat, Long timeRepeatDelay, String excludeTimes, int mask, Object marker) {
        // Bits 4, 8, 0x10, 0x20 and 0x40 null out weeks, repeat, timeRepeat, timeRepeatDelay and
        // excludeTimes in that order; hour and min always pass through and marker is never read.
        // Example: 112 = 0x10|0x20|0x40 keeps weeks and repeat but drops every within-day repeat
        // setting.
        return scheduler.calculateNextTime(hour, min, (mask & 4) != 0 ? null : weeks, (mask & 8) != 0 ? null : repeat,
                (mask & 0x10) != 0 ? null : timeRepeat, (mask & 0x20) != 0 ? null : timeRepeatDelay,
                (mask & 0x40) != 0 ? null : excludeTimes);
    }

    // 计算下一个闹钟时间
    public final long calculateNextTime(
            int hour,
            int min,
            String weeks,
            String repeat,
            Integer timeRepeat,
            Long timeRepeatDelay,
            String excludeTimes
    ) {
        // Captured once so that every candidate in both branches is compared against the same
        // instant.
        long now = System.currentTimeMillis();

        // Today's date at the requested hour:minute in the default time zone, with seconds and
        // millis zeroed; this may already be in the past, which the branches below handle.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long baseTimeInMillis = calendar.getTimeInMillis();
        Long lastRepeatTime = null;
        // Repeats are enabled only when both the count and the delay are non-null and non-zero;
        // lastRepeatTime serves below only as that on/off flag.
        if (timeRepeat != null && timeRepeat != 0 && timeRepeatDelay != null && timeRepeatDelay != 0L) {
            lastRepeatTime = baseTimeInMillis + (long) timeRepeat * timeRepeatDelay;
        }

        ArrayList times = new ArrayList();
        times.add(baseTimeInMillis);
        if (lastRepeatTime != null) {
            Intrinsics.checkNotNull(timeRepeat);
            int lastRepeatIndex = timeRepeat - 1;
            if (0 <= lastRepeatIndex) {
                int i = 0;
                while (true) {
                    Intrinsics.checkNotNull(timeRepeatDelay);
                    // Example: hour 8, min 0, timeRepeat 3, delay 600000 ms gives i = 0..2 and
                    // adds 08:10, 08:20 and 08:30 after 08:00, four candidates in all, in
                    // ascending order for a positive delay.
                    long nextTime = baseTimeInMillis + (long) (i + 1) * timeRepeatDelay;
                    boolean excludeChecked = false;
                    if (excludeTimes != null) {
                        Gson gson = GsonHolder.get();
                        String json = excludeTimes;
                        List excluded;
                        try {
                            // The exclude JSON is re-parsed on every pass; a parse error or a
                            // non-List result leaves excluded null, and the repeat is then kept.
                            Object parsed = gson.fromJson(json, new ClassTypeToken(String.class));
                            excluded = parsed instanceof List ? (List) parsed : null;
                        } catch (Throwable e) {
                            excluded = null;
                        }

                        if (excluded != null) {
                            // Matching is by exact HH:mm text in the default time zone, so an
                            // entry such as "8:10" never matches the formatted "08:10".
                            if (!excluded.contains((new SimpleDateFormat("HH:mm")).format(new Date(nextTime)))) {
                                times.add(Long.valueOf(nextTime));
                            }
                            // Set even when the time was excluded, so the fallback add below does
                            // not put it back.
                            excludeChecked = true;
                        }
                    }
                    // without a readable exclude list every repeat is kept
                    if (!excludeChecked) {
                        times.add(Long.valueOf(nextTime));
                    }
                    if (i == lastRepeatIndex) {
                        break;
                    }
                    ++i;
                }
            }
        }

        //如果不存在星期则计算每天的，否则计算下一个此时间段内的时间
        if (weeks == null || weeks.length() == 0) {
            // Daily mode: candidates are in ascending order, so the first one after now is the
            // earliest still ahead today.
            int endIndex = times.size() - 1;
            if (0 <= endIndex) {
                int i = 0;
                while (true) {
                    CallerLog.debug$default(CallerLog.INSTANCE, TAG, "nextTimeList=" + times.get(i) + " now=" + now, null, 4, null);
                    if (((Number) times.get(i)).longValue() > now) {
                        return ((Number) times.get(i)).longValue();
                    }
                    if (i == endIndex) {
                        break;
                    }
                    ++i;
                }
            }
            // When every candidate today has passed, a candidate is used only if repeat equals the
            // yyyyMMdd date of that candidate plus one day; that next-day instant is returned.
            // Otherwise the result is 0 and callers schedule nothing.
            int lastIndex = times.size() - 1;
            if (0 <= lastIndex) {
                int i = 0;
                while (true) {
                    Calendar calendarTomorrow = Calendar.getInstance();
                    calendarTomorrow.setTimeInMillis(((Number) times.get(i)).longValue());
                    calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    String tomorrow = (new SimpleDateFormat("yyyyMMdd")).format(new Date(calendarTomorrow.getTimeInMillis()));
                    if (repeat != null) {
                        CallerLog.debug$default(CallerLog.INSTANCE, TAG, "repleat=" + repeat, null, 4, null);
                        if (tomorrow.equals(repeat)) {
                            return calendarTomorrow.getTimeInMillis();
                        }
                    }
                    if (i == lastIndex) {
                        return 0L;
                    }
                    ++i;
                }
            }
            return 0L;
        } else {
            // Week mode: i = 0 is today and i = 6 is six days ahead; the days are scanned in that
            // order.
            for (int i = 0; 7 > i; i++) {  //从今天开始判断一周时间
                Calendar today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_WEEK, i);
                // Plain substring test, so a weeks value like "135" selects Monday, Wednesday and
                // Friday under toWeekIndex numbering; no separators are needed.
                if (kotlin.text.StringsKt.contains(weeks, String.valueOf(this.toWeekIndex(today.get(Calendar.DAY_OF_WEEK))), false)) {
                    Iterator iterator = times.iterator();

                    while (iterator.hasNext()) {
                        long time = ((Number) iterator.next()).longValue();
                        // Each candidate carries today's date, so shifting it by i days moves it
                        // to the matching weekday; the first result after now wins.
                        today.setTimeInMillis(time);
                        today.add(Calendar.DAY_OF_WEEK, i);
                        if (today.getTimeInMillis() > now) {
                            return today.getTimeInMillis();
                        }
                    }
                }
            }
            //都没找到，输出日志
            CallerLog.debug$default(CallerLog.INSTANCE, TAG, "calculateNextTime  end.", null, 4, null);
            // Reached when no listed weekday within today and the next six days has a candidate
            // after now.
            return 0L;
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 through SATURDAY = 7) to Monday = 1 through Sunday =
     * 7; the default branch covers Sunday and any out-of-range input.
     */
    public final int toWeekIndex(int dayOfWeek) {
        int weekIndex;
        switch(dayOfWeek) {
            case 2:
                weekIndex = 1;
                break;
            case 3:
                weekIndex = 2;
                break;
            case 4:
                weekIndex = 3;
                break;
            case 5:
                weekIndex = 4;
                break;
            case 6:
                weekIndex = 5;
                break;
            case 7:
                weekIndex = 6;
                break;
            default:
                weekIndex = 7;
                break;
        }

        return weekIndex;
    }

    public final void startAutoSwitchAlarm(Context context, AutoSwitch zTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(zTime, "zTime");
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("autoSwitchId", zTime.getId());
        intent.setAction("autoSwitch");
        Long id = zTime.getId();
        Intrinsics.checkNotNull(id);
        // The request code is the id truncated to int, and FLAG_UPDATE_CURRENT swaps the extras of
        // an already registered matching intent, so rescheduling the same id replaces its alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) id.longValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Mask 112 strips timeRepeat, timeRepeatDelay and excludeTimes, so auto-switch alarms use
        // only hour, minute, weeks and repeat.
        long nextTime = calculateNextTimeWithDefaults(this, zTime.getHour(), zTime.getMin(), zTime.getWeeks(), zTime.getRepeat(), null, null, null, 112, null);
        if (nextTime != 0L) {
            CallerLog.debug$default(CallerLog.INSTANCE, TAG, "startAlarmAutoSwitch nextTime= " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(nextTime)), null, 4, null);
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
            // devices fall back to setExact.
            if (Build.VERSION.SDK_INT >= 23) {
                ((AlarmManager) ServiceLocator.get("alarm")).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
            } else {
                ((AlarmManager) ServiceLocator.get("alarm")).setExact(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
            }
        }

    }

    public final void cancelAutoSwitchAlarm(Context context, int zTimeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        CallerLog.debug$default(CallerLog.INSTANCE, TAG, "cancelAlarmAutoSwitch zTimeId=" + zTimeId, null, 4, null);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("autoSwitchId", zTimeId);
        intent.setAction("autoSwitch");
        // Cancelling needs an intent that matches the scheduled one: same receiver, action and
        // request code. Extras take no part in that match, so the id alone is enough.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, zTimeId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) ServiceLocator.get("alarm")).cancel(pendingIntent);
    }

    public final void cancelZTimeAlarm(Context context, int zTimeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        CallerLog.debug$default(CallerLog.INSTANCE, TAG, "cancelAlarmClock zTimeId=" + zTimeId, null, 4, null);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("zTimeId", zTimeId);
        intent.setAction("zTime");
        // Same matching rule as the auto-switch cancel, but with the "zTime" action, so the two
        // kinds of alarm with equal ids do not cancel each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, zTimeId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) ServiceLocator.get("alarm")).cancel(pendingIntent);
    }

    public final void startZTimeAlarm(Context context, ZTime zTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(zTime, "zTime");
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("zTimeId", zTime.getId());
        intent.setAction("zTime");
        Long id = zTime.getId();
        Intrinsics.checkNotNull(id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) id.longValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Unlike the auto-switch path, this passes the repeat count, delay and exclude list
        // through.
        long nextTime = this.calculateNextTime(zTime.getHour(), zTime.getMin(), zTime.getWeeks(), zTime.getRepeat(), zTime.getTimeRepeat(), zTime.getTimeRepeatDelay(), zTime.getExcludeTimes());
        if (nextTime != 0L) {
            CallerLog.debug$default(CallerLog.INSTANCE, TAG, "startAlarmClock nextTime= " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(nextTime)), null, 4, null);
            if (Build.VERSION.SDK_INT >= 23) {
                // Mode 0 (normal) uses an idle-exempt exact alarm. The strengthened mode uses setAlarmClock,
                // passing the same PendingIntent as the show intent.
                if (App.Companion.getCTimeMode() == 0) {
                    ((AlarmManager) ServiceLocator.get("alarm")).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
                } else {
                    ((AlarmManager) ServiceLocator.get("alarm")).setAlarmClock(new AlarmManager.AlarmClockInfo(nextTime, pendingIntent), pendingIntent);
                }
            } else {
                ((AlarmManager) ServiceLocator.get("alarm")).setExact(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
            }

            // Keeps the HH:mm of the last time scheduled for each id; a reschedule overwrites the
            // entry, and nothing in this class removes entries.
            Map<Long, String> timeMap = alarmTimeMap;
            Long zTimeId = zTime.getId();
            Intrinsics.checkNotNull(zTimeId);
            String timeText = (new SimpleDateFormat("HH:mm")).format(new Date(nextTime));
            Intrinsics.checkNotNullExpressionValue(timeText, "SimpleDateFormat(\"HH:mm\").format(Date(nextTime))");
            timeMap.put(zTimeId, timeText);
        }

    }

    /**
     * Aims at the next half-hour boundary, e.g. 10:12 becomes 10:30 and 10:45 becomes 11:00; at
     * 23:45, add carries over to 00:00 of the next day.
     */
    public final void startCTimeAlarm(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        if (calendar.get(Calendar.MINUTE) < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        CallerLog.debug$default(CallerLog.INSTANCE, TAG, "startCTimeAlarmClock nextTime= " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(calendar.getTimeInMillis())), null, 4, null);
        String timeText = DateUtils.INSTANCE.formatHourMinute(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        // The slot's HH:mm text selects a CurTime row, whose id becomes both the extra and the
        // request code.
        CurTime curTime = AppDatabaseKt.getAppDb().getCurTimeDao().findByTime(timeText);

        Integer curTimeId = null;
        if (curTime != null) {
            Long id = curTime.getId();
            Intrinsics.checkNotNull(id);
            curTimeId = (int) id.longValue();
        }
        int cTimeId;
        if (curTimeId == null) {
            // Fallback code used when no row matches, so all unmatched slots share one
            // PendingIntent and replace each other.
            cTimeId = 10086;
        } else {
            cTimeId = curTimeId;
        }

        CallerLog.debug$default(CallerLog.INSTANCE, TAG, "curTime time=" + timeText + ", id=" + cTimeId, null, 4, null);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("cTimeId", cTimeId);
        intent.setAction("cTime");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cTimeId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= 23) {
            if (App.Companion.getCTimeMode() == 0) {
                ((AlarmManager) ServiceLocator.get("alarm")).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                ((AlarmManager) ServiceLocator.get("alarm")).setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent), pendingIntent);
            }
        } else {
            ((AlarmManager) ServiceLocator.get("alarm")).setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }

    /**
     * Returns the shared static map itself, so changes made through it are seen by every caller.
     */
    public final Map<Long, String> getAlarmTimeMap() {
        return alarmTimeMap;
    }
}
