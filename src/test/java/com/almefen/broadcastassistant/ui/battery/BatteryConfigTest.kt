package com.almefen.broadcastassistant.ui.battery

import android.content.Intent
import app.media.AppSettings
import app.notification.BatteryPlayer
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryConfigTest {
    @Test
    fun thePowerSwitchesStoreWhatTheBatteryPlayerReadsAfterARestart() {
        val activity = Robolectric.buildActivity(ReadBatteryConfigActivity::class.java).setup().get()
        activity.binding.powerBatterySwitch.isChecked = true
        activity.binding.powerStatusSwitch.isChecked = true
        activity.finish()

        // The service is on and the local device (stored by App at start) reads aloud.
        AppSettings.INSTANCE.isServiceSwitch = true
        repeat(50) { if (appDb.devicesDao.findById("0") == null) Thread.sleep(100) }
        App.usePowerBatteryPlay = false
        App.powerStatus = false
        val app = RuntimeEnvironment.getApplication() as App
        app.loadPreferences()
        BatteryPlayer().handlePowerAction(app, Intent.ACTION_POWER_CONNECTED)

        val saved = appDb.historyDao.all.single { it.title == app.getString(R.string.battery_power_changed) }
        assertEquals(AppSettings.INSTANCE.powerConnectedTts!!.replace("#B", "0"), saved.content)
    }
}
