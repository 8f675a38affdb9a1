package app.util

import android.icu.util.ChineseCalendar
import java.util.Calendar

/** The Chinese lunar date of a day, spoken as "三月初五" (the #N template word). */
class LunarCalendar(calendar: Calendar) {
    private val chinese = ChineseCalendar().apply { timeInMillis = calendar.timeInMillis }

    fun getLunarDate(): String {
        val month = chinese.get(ChineseCalendar.MONTH)
        val day = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        val dayName = when {
            day <= 10 -> "初" + NUMBERS[day - 1]
            day < 20 -> "十" + NUMBERS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + NUMBERS[day - 21]
            else -> "三十"
        }
        return leap + MONTHS[month] + "月" + dayName
    }

    companion object {
        private val NUMBERS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}
