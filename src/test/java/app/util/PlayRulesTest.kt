package app.util

import android.content.Context
import android.media.AudioManager
import app.notification.PlayConditions
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.media.AppSettings.INSTANCE as AppSettings

/** The rules the reading rests on: replace rules, do-not-read times, ringer modes. */
@RunWith(RobolectricTestRunner::class)
class PlayRulesTest {

    @Test
    fun replaceRulesApplyWordRegexScriptAndFixedTextInOrder() {
        App.enabledReplaceRules = mutableListOf(
            BaseRule(actionType = 2, actionMatchWord = listOf("Hi"), actionReplacement = "Hello"),
            BaseRule(actionType = 3, actionRegex = "\\d{4}", actionReplacement = "****"),
            BaseRule(actionType = 4, actionJavaScript = "content = content.toUpperCase();"),
            BaseRule(actionType = 5, appType = 1, appPkgs = listOf("com.bank"), actionFixedValue = "New bank message")
        )
        assertArrayEquals(arrayOf("Hello Ann", "HELLO, CODE ****"), RuleMatcher.applyRuleActions("com.chat", "Hi Ann", "Hi, code 1234", null))
        assertArrayEquals(arrayOf("Hello", "New bank message"), RuleMatcher.applyRuleActions("com.bank", "Hi", "balance 100", null))
    }

    @Test
    fun aCompoundBlackListRuleWithOnlyExcludeWordsSkipsContentHoldingOne() {
        App.enabledBlackLists = mutableListOf(BaseRule(actionType = 0, contentType = 5, contentExclude = listOf("sale")))
        assertTrue(RuleMatcher.matchAppRules("com.shop", "Shop", "your parcel is here"))
        assertFalse(RuleMatcher.matchAppRules("com.shop", "Shop", "big sale today"))
    }

    @Test
    fun aTemplateWithTheTwelveHourTimeAndTheWeatherSpeaksTheTwelveHourTime() {
        val context = RuntimeEnvironment.getApplication()
        val rendered = mutableListOf<String>()
        // "#T12" alone is rendered without weather; rendered before and after, in case the minute turns.
        DateUtils.INSTANCE.renderTemplate(context, "#T12") { rendered += it }
        DateUtils.INSTANCE.renderTemplate(context, "#T12#A") { rendered += it }
        DateUtils.INSTANCE.renderTemplate(context, "#T12") { rendered += it }
        assertEquals(3, rendered.size)
        assertTrue(rendered.toString(), rendered[1] == rendered[0] || rendered[1] == rendered[2])
    }

    private fun window(fromMinutes: Int, toMinutes: Int): String {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val start = Calendar.getInstance().apply { add(Calendar.MINUTE, fromMinutes) }
        val end = Calendar.getInstance().apply { add(Calendar.MINUTE, toMinutes) }
        return format.format(start.time) + "-" + format.format(end.time)
    }

    @Test
    fun eitherSleepWindowHoldsTheReading() {
        AppSettings.sleepTime1 = window(60, 120)
        AppSettings.sleepTime2 = ""
        assertTrue(PlayConditions.INSTANCE.isNotInSleepTime())
        AppSettings.sleepTime2 = window(-30, 30)
        assertFalse(PlayConditions.INSTANCE.isNotInSleepTime())
        // a window that ends after midnight, seen after midnight and before its end
        AppSettings.sleepTime2 = window(-23 * 60, 30)
        assertFalse(PlayConditions.INSTANCE.isNotInSleepTime())
    }

    @Test
    fun ringerModesReadOnlyWhenChosen() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        App.deviceTypeList = listOf(0)
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        assertTrue(PlayConditions.INSTANCE.isRingerModeAllowed())
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        assertFalse(PlayConditions.INSTANCE.isRingerModeAllowed())
        App.deviceTypeList = listOf(0, 1, 2)
        assertTrue(PlayConditions.INSTANCE.isRingerModeAllowed())
    }
}
