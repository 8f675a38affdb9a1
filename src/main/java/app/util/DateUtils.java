/*
 * Builds date and time text for a Chinese-language UI: relative "time ago" labels, weekday and
 * repeat-day descriptions, a clock-range check and a template renderer for spoken messages.
 * renderTemplate gathers the current clock time, lunar date, weekday, month-day and solar term and
 * substitutes them into placeholder tokens. When weather tokens are present, it hands the rest to
 * WeatherListener, which finishes once the weather arrives. Callers therefore always get the text
 * through TextCallback, either synchronously or later. Every result depends on the device clock
 * and default time zone.
 */
package app.util;

import android.content.Context;

import com.caller.reading.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import app.weather.WeatherUtils;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    /**
     * Receives the finished text from renderTemplate, either before renderTemplate returns or
     * later from the weather lookup.
     */
    public interface TextCallback {
        void onTextReady(String text);
    }

    public final String formatTimeMillis(long prevTimeMillis) {
        Date date = new Date(prevTimeMillis);
        return formatRelativeDate(date);
    }

    /**
     * Compares calendar fields of now against the given date, coarsest first, and returns at the
     * first level that differs. A different year gives the full date. Within the same year, a date
     * more than seven days back, or later in the year than today, gives month and day. One to
     * seven days back gives "昨天" or a count of days.
     */
    public final String formatRelativeDate(Date prevTimeDate) {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentDayOfYear = now.get(Calendar.DAY_OF_YEAR);
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(Calendar.MINUTE);
        int currentSecond = now.get(Calendar.SECOND);
        // The same Calendar object is reused for the past date, so the current fields must be read
        // before setTime overwrites them.
        now.setTime(prevTimeDate);
        if (currentYear != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(prevTimeDate);
        }
        int prevDayOfYear = now.get(Calendar.DAY_OF_YEAR);
        int difY = currentDayOfYear - prevDayOfYear;
        if (currentDayOfYear < prevDayOfYear || difY > 7) {
            return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(prevTimeDate);
        }
        if (difY > 0) {
            return difY == 1 ? "昨天" : difY + "天前";
        }
        int prevHour = now.get(Calendar.HOUR_OF_DAY);
        int prevMinute = now.get(Calendar.MINUTE);
        int difH = currentHour - prevHour;
        // Hours borrow from minutes. From 09:50 to 10:10, difH is 1 with a minute borrow, so the
        // result is 60 - 50 + 10 = 20 minutes. From 07:50 to 10:10, the result is 2 hours rather
        // than 3.
        if (difH > 0) {
            if (currentMinute < prevMinute) {
                if (difH == 1) {
                    return 60 - prevMinute + currentMinute + "分钟前";
                }
                return difH - 1 + "小时前";
            }
            return difH + "小时前";
        }
        int prevSecond = now.get(Calendar.SECOND);
        int difM = currentMinute - prevMinute;
        // Minutes borrow from seconds the same way. 10:05:50 to 10:06:10 is under a full minute
        // and reads as "刚刚", while 10:05:50 to 10:08:10 gives 2 minutes.
        if (difM > 0) {
            if (currentSecond < prevSecond) {
                if (difM == 1) {
                    return "刚刚";
                }
                return difM - 1 + "分钟前";
            } else {
                return difM + "分钟前";
            }
        } else {
            return "刚刚";
        }
    }

    /**
     * Month and day are not zero-padded, so March 9 gives "3月9日"; the format uses the default
     * locale.
     */
    public final String todayMonthDay() {
        SimpleDateFormat startDateFormat = new SimpleDateFormat("M月d日");
        return startDateFormat.format(new Date());
    }

    /**
     * The date, as yyyyMMdd, on which hourOfDay:minute next comes: today while it is still ahead,
     * else tomorrow. At 18:30, 07:00 gives tomorrow's date; on a month's last day the lenient
     * Calendar rolls the day into the next month.
     */
    public final String nextDateOf(int hourOfDay, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.compareTo(now) < 0) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        return new SimpleDateFormat("yyyyMMdd").format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Zero-pads each part to at least two digits: (7, 5) gives "07:05". Longer values are kept
     * whole, so (123, 5) gives "123:05".
     */
    public final String formatHourMinute(int hourOfDay, int minute) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%02d";
        Object[] objArr = {Integer.valueOf(hourOfDay)};
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        String format3 = "%02d";
        Object[] objArr2 = {Integer.valueOf(minute)};
        String format4 = String.format(format3, Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
        return format2 + ":" + format4;
    }

    public final String getWeekdayName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String week;
        // Calendar numbers the days from Sunday = 1 to Saturday = 7; any other value yields an
        // empty string.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = context.getString(R.string.sun);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.sun)");
                break;
            case 2:
                week = context.getString(R.string.mon);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.mon)");
                break;
            case 3:
                week = context.getString(R.string.tues);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.tues)");
                break;
            case 4:
                week = context.getString(R.string.wed);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.wed)");
                break;
            case 5:
                week = context.getString(R.string.thur);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.thur)");
                break;
            case 6:
                week = context.getString(R.string.fri);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.fri)");
                break;
            case 7:
                week = context.getString(R.string.sat);
                Intrinsics.checkNotNullExpressionValue(week, "context.getString(R.string.sat)");
                break;
            default:
                week = "";
                break;
        }
        return week;
    }

    /**
     * Labels a repeat-day set where 1 is Monday and 7 is Sunday, unlike the Calendar numbering
     * used by getWeekdayName. An empty list means a one-off, and any seven entries mean daily.
     * Exactly 1 to 5 means workdays, and exactly 6 and 7 means weekend.
     */
    public final String describeWeeks(Context context, List<Integer> weeks) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        if (weeks.isEmpty()) {
            String string = context.getString(R.string.once);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.once)");
            return string;
        } else if (weeks.size() == 7) {
            String string2 = context.getString(R.string.daily);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.daily)");
            return string2;
        } else if (weeks.size() == 5 && weeks.contains(1) && weeks.contains(2) && weeks.contains(3) && weeks.contains(4) && weeks.contains(5)) {
            String string3 = context.getString(R.string.workday);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.workday)");
            return string3;
        } else if (weeks.size() == 2 && weeks.contains(6) && weeks.contains(7)) {
            String string4 = context.getString(R.string.weekend);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.weekend)");
            return string4;
        } else {
            // Sorting changes the caller's list in place.
            CollectionsKt.sort(weeks);
            String str = "";
            // The sorted numbers are joined into one digit string, and each digit is replaced by
            // its short day name plus "、". The trailing separator is then cut off. For example,
            // [3, 1] sorts to "13", becomes the mon_simple text, "、", the wed_simple text, "、",
            // and ends without the last "、".
            for (Object s : weeks) {
                str = Intrinsics.stringPlus(str, s);
            }
            String str2 = StringsKt.replace(str, "1", Intrinsics.stringPlus(context.getString(R.string.mon_simple), "、"), false);
            String str3 = StringsKt.replace(str2, "2", Intrinsics.stringPlus(context.getString(R.string.tues_simple), "、"), false);
            String str4 = StringsKt.replace(str3, "3", Intrinsics.stringPlus(context.getString(R.string.wed_simple), "、"), false);
            String str5 = StringsKt.replace(str4, "4", Intrinsics.stringPlus(context.getString(R.string.thur_simple), "、"), false);
            String str6 = StringsKt.replace(str5, "5", Intrinsics.stringPlus(context.getString(R.string.fri_simple), "、"), false);
            String str7 = StringsKt.replace(str6, "6", Intrinsics.stringPlus(context.getString(R.string.sat_simple), "、"), false);
            String str8 = StringsKt.replace(str7, "7", Intrinsics.stringPlus(context.getString(R.string.sun_simple), "、"), false);
            String substring = str8.substring(0, str8.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
    }

    /**
     * Each character must be a single decimal digit, or parseInt throws NumberFormatException;
     * "135" becomes [1, 3, 5].
     */
    public final String describeWeekString(Context context, String weekStr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(weekStr, "weekStr");
        List weeks = new ArrayList();
        int length = weekStr.length();
        int i = 0;
        while (i < length) {
            char c = weekStr.charAt(i);
            i++;
            weeks.add(Integer.parseInt(String.valueOf(c)));
        }
        CollectionsKt.sort(weeks);
        return describeWeeks(context, weeks);
    }

    /**
     * @param callBack 文字渲染完成回调
     * 替换模版中的 #T12、#T、#N、#W、#Y、#S 等词条；包含 #A 或 #B 时先异步获取天气，再在回调中返回结果
     */
    public final void renderTemplate(Context context, String tts, TextCallback callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tts, "tts");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String time;
        // The 24-hour phrase joins hour and minute differently by case: the on-the-hour resource
        // at minute 0, a zero-filler resource before single-digit minutes, and the hour resource
        // otherwise.
        if (minute == 0) {
            time = hourOfDay + context.getString(R.string.o_clock);
        } else if (minute < 10) {
            time = hourOfDay + context.getString(R.string.o_clock_zero) + minute + context.getString(R.string.o_clock_min);
        } else {
            time = hourOfDay + context.getString(R.string.o_clock_hour) + minute + context.getString(R.string.o_clock_min);
        }
        // Calendar.HOUR runs from 0 to 11, so noon and midnight give 0 here; the period prefix
        // chosen from hourOfDay tells the halves of the day apart.
        int hour = c.get(Calendar.HOUR);
        String time12Temp;
        if (minute == 0) {
            time12Temp = hour + context.getString(R.string.o_clock);
        } else if (minute < 10) {
            time12Temp = hour + context.getString(R.string.o_clock_zero) + minute + context.getString(R.string.o_clock_min);
        } else {
            time12Temp = hour + context.getString(R.string.o_clock_hour) + minute + context.getString(R.string.o_clock_min);
        }
        // The period resource is a format string that takes the 12-hour phrase as its argument;
        // for example, hourOfDay 14 picks the xiawu resource.
        String time12 = context.getString(getDayPeriodStringRes(context, hourOfDay), time12Temp);
        Intrinsics.checkNotNullExpressionValue(time12, "context.getString(getAmP…, hourOfDay), time12Temp)");
        Object lunarCompanion = LunarCalendar.Companion;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        String lunar = new LunarCalendar(calendar).getLunarDate();
        String week = getWeekdayName(context);
        String date = todayMonthDay();
        String solarItem = SolarTermUtils.instance.getSolarTermInfo();

        Ref.ObjectRef setMsg = new Ref.ObjectRef();
        // #T12 is replaced before #T on both paths, because replacing #T first would leave "12"
        // dangling after the 24-hour time.
        setMsg.element = StringsKt.replace(tts, "#T12", time12, false);
        if (StringsKt.contains(tts, "#A", false) || StringsKt.contains(tts, "#B", false)) {
            // The partly substituted text travels in the shared ObjectRef. WeatherListener
            // finishes it and calls callBack, so on this path the callback fires whenever the
            // weather lookup reports.
            WeatherUtils.INSTANCE.getWeather(context, new WeatherListener(setMsg, time, lunar, week, date, solarItem, callBack));
        } else {
            String str = StringsKt.replace((String) setMsg.element, "#T12", time12, false);
            String str2 = StringsKt.replace(str, "#T", time, false);
            String str3 = StringsKt.replace(str2, "#N", lunar, false);
            String str4 = StringsKt.replace(str3, "#W", week, false);
            String str5 = StringsKt.replace(str4, "#Y", date, false);
            String str6 = StringsKt.replace(str5, "#S", solarItem, false);
            setMsg.element = str6;
            callBack.onTextReady((String) str6);
        }
    }

    /**
     * Times are hour:minute strings split on ':'. A missing minute part throws
     * IndexOutOfBoundsException, and non-numbers throw NumberFormatException. Identical start and
     * end strings always count as in range.
     */
    public final boolean isInTimeRange(String startTime, String endTime) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        boolean z = false;
        if (Intrinsics.areEqual(startTime, endTime)) {
            return true;
        }
        // Only hour and minute are set, so seconds and milliseconds keep the moment getInstance
        // ran. Both bounds are exclusive in the check below.
        Calendar start = Calendar.getInstance();
        int parseInt = Integer.parseInt(StringsKt.split(startTime, new String[]{":"}, false, 0).get(0));
        start.set(Calendar.HOUR_OF_DAY, parseInt);
        start.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(startTime, new String[]{":"}, false, 0).get(1)));
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, Integer.parseInt(StringsKt.split(endTime, new String[]{":"}, false, 0).get(0)));
        end.set(Calendar.MINUTE, Integer.parseInt(StringsKt.split(endTime, new String[]{":"}, false, 0).get(1)));
        Calendar now = Calendar.getInstance();
        // When end is earlier than start the range crosses midnight (22:00–06:00): after midnight
        // it began yesterday, before it it ends tomorrow.
        if (end.before(start)) {
            if (now.before(end)) {
                start.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                end.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        CallerLog.debug$default(CallerLog.INSTANCE, "isInTime", "start=" + start.getTimeInMillis() + ",end=" + end.getTimeInMillis(), (Boolean) null, 4, (Object) null);
        if (now.after(start) && now.before(end)) {
            z = true;
        }
        return z;
    }

    /**
     * Maps hourOfDay to a resource: 0–5 gives lingchen, 6–11 shangwu, 12–17 xiawu, and 18 or later
     * wanshang.
     */
    public final int getDayPeriodStringRes(Context context, int hourOfDay) {
        if (hourOfDay < 6) {
            return R.string.lingchen;
        } else if (hourOfDay < 12) {
            return R.string.shangwu;
        } else if (hourOfDay < 18) {
            return R.string.xiawu;
        } else {
            return R.string.wanshang;
        }
    }
}
