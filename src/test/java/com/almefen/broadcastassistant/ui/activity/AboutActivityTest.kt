package com.almefen.broadcastassistant.ui.activity

import android.os.Looper
import android.widget.TextView
import com.caller.reading.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun theMenuShowsTheDonateList() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_donate_list)
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                val message = it.findViewById<TextView>(android.R.id.message).text.toString()
                assertTrue(message, message.startsWith(activity.getString(R.string.donate_list)))
                return
            }
            Thread.sleep(100)
        }
        throw AssertionError("no donate list")
    }
}
