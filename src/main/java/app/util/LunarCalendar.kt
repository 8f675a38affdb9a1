package app.util

import android.icu.util.ChineseCalendar
import java.util.Calendar

/** The Chinese lunar date of a day, e.g. "腊月初八", from the platform's Chinese calendar. */
class LunarCalendar(private val calendar: Calendar) {

    fun getLunarDate(): String {
        val chinese = ChineseCalendar()
        chinese.timeInMillis = calendar.timeInMillis
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        val month = MONTHS[chinese.get(ChineseCalendar.MONTH)]
        return leap + month + "月" + dayName(chinese.get(ChineseCalendar.DAY_OF_MONTH))
    }

    companion object {
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        fun dayName(day: Int): String = when {
            day <= 10 -> "初" + DIGITS[day]
            day < 20 -> "十" + DIGITS[day - 10]
            day == 20 -> "二十"
            day < 30 -> "廿" + DIGITS[day - 20]
            else -> "三十"
        }
    }
}
