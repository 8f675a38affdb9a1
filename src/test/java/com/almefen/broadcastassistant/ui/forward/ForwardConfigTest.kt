package com.almefen.broadcastassistant.ui.forward

import app.media.AppSettings
import com.almefen.broadcastassistant.App
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ForwardConfigTest {
    @Test
    fun savingKeepsTheTypedTokenForTheForwarder() {
        val activity = Robolectric.buildActivity(ForwardConfigActivity::class.java).setup().get()
        activity.binding.switchForward.isChecked = true
        activity.binding.etToken.setText("tok")
        activity.binding.etSecret.setText("sec")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))

        val config = App.forwardConfig!!
        assertEquals(Triple(true, "tok", "sec"), Triple(config.switch, config.token, config.secret))
        assertTrue(AppSettings.INSTANCE.forwardConfig!!.contains("\"tok\""))
    }
}
