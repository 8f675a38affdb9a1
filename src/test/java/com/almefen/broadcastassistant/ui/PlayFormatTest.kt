package com.almefen.broadcastassistant.ui

import android.os.Looper
import app.media.AppSettings
import com.almefen.broadcastassistant.ui.playformat.PlayFormatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayFormatTest {
    @Test
    fun droppingTheAppNameSavesTheScriptAndPreviewsWithoutIt() {
        val activity = Robolectric.buildActivity(PlayFormatActivity::class.java).setup().get()
        activity.binding.appNoPlayCheckBox.isChecked = true
        activity.binding.etContentSubstring.setText("2")
        activity.binding.contentSubstringCheckBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(AppSettings.INSTANCE.playFormatNew.contains("appName = \"\";"))
        val preview = activity.binding.tvPreview.text.toString()
        assertEquals(activity.getString(com.caller.reading.R.string.format_test_2) + "," +
            activity.getString(com.caller.reading.R.string.format_test_3).take(2), preview)
    }
}
