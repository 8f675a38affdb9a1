/*
 * Finds the day of the month on which each of the 24 solar terms falls and builds a short Chinese
 * status line around today. getTermDay computes a term's instant from a fixed base, a per-year
 * step and a per-term minute offset. getTermDays packs one month's two term days into a single
 * int, getTermName unpacks it to name a date, and getSolarTermInfo scans backward and forward from
 * today using getTermName.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class SolarTermUtils {
   public static final SolarTermUtils instance = new SolarTermUtils();
   public static final String[] solarTermNames = new String[]{"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

   public final int getTermDays(int year, int month) {
      // month is 1-12 and selects term indices 2(month-1) and 2(month-1)+1; for example, term days
      // 6 and 20 pack to 620.
      return this.getTermDay(year, (month - 1) * 2) * 100 + this.getTermDay(year, (month - 1) * 2 + 1);
   }

   public final String getTermName(Calendar calendar) {
      int year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH is 0-based, hence the +1; a day that is neither packed value yields an
      // empty string.
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int temp = this.getTermDays(year, month);
      String result;
      if (day == temp / 100) {
         result = solarTermNames[(month - 1) * 2];
      } else {
         result = day == temp % 100 ? solarTermNames[(month - 1) * 2 + 1] : "";
      }

      return result;
   }

   public final String getSolarTermInfo() {
      Calendar calendarNow = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendarNow, "getInstance()");
      String strToday = this.getTermName(calendarNow);
      if (!(strToday == null || strToday.length() == 0)) {
         strToday = Intrinsics.stringPlus("今天是", strToday);
      }

      Calendar calendarLast = Calendar.getInstance();

      // The counter runs from 1 to 16, so up to 16 earlier days are checked; strLast stays empty
      // if none of them is a term day.
      int i = 1;
      String strLast;
      String strNext = "";
      while(true) {
         if (i >= 17) {
            strLast = "";
            break;
         }

         ++i;
         calendarLast.add(Calendar.DAY_OF_MONTH, -1);
         Intrinsics.checkNotNullExpressionValue(calendarLast, "calendarLast");
         String termLast = this.getTermName(calendarLast);
         if (!(termLast == null || termLast.length() == 0)) {
            strLast = Intrinsics.stringPlus("上一节气", termLast);
            break;
         }
      }

      Calendar calendarNext = Calendar.getInstance();

      // Looks up to 15 days ahead; days is the gap, so a term two days away reads 还有2天 followed by
      // its name.
      for(int days = 1; days < 16; ++days) {
         calendarNext.add(Calendar.DAY_OF_MONTH, 1);
         Intrinsics.checkNotNullExpressionValue(calendarNext, "calendarNext");
         String termNext = this.getTermName(calendarNext);
         if (!(termNext == null || termNext.length() == 0)) {
            strNext = "还有" + days + "天" + termNext;
            break;
         }
      }

      // Only strToday is tested for emptiness, so an empty strLast or strNext still keeps its
      // separator.
      String temp = null;
      if (strToday == null || strToday.length() == 0) {
         temp = strLast + '，' + strNext;
      } else {
         temp = strToday + '，' + strLast + '，' + strNext;
      }

      CallerLog.INSTANCE.error("JieQiUtils", Intrinsics.stringPlus("jieQiStr=", temp), Boolean.TRUE);
      return temp;
   }

   /**
    * The second parameter indexes the 0-23 term offset table rather than a calendar month; the
    * result is the day of month of the computed instant in the default time zone.
    */
   public final int getTermDay(int year, int month) {
      Calendar time = Calendar.getInstance();
      time.set(1900, 0, 6, 2, 5, 0);
      long basicTime = time.getTime().getTime();
      // minutes from the start of the tropical year to each of the 24 solar terms
      time.setTime(new Date((long) ((year - 1900) * 3.15569259747E10 + (new int[]{0, 21208, 42467, 63836, 85337,
              107014, 128867, 150921, 173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494,
              397447, 419210, 440795, 462224, 483532, 504758})[month] * 60000L + basicTime)));
      return time.get(Calendar.DAY_OF_MONTH);
   }
}
