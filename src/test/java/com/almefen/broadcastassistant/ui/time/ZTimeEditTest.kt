package com.almefen.broadcastassistant.ui.time

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.ui.time.ztime.ZTimeEditActivity
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ZTimeEditTest {
    private fun idle() {
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aNewAlarmIsSavedWithTheChosenTimeAndScheduled() {
        val controller = Robolectric.buildActivity(ZTimeEditActivity::class.java).setup()
        val activity = controller.get()
        idle()
        for ((picker, value) in listOf(activity.binding.npHour to 6, activity.binding.npMin to 45)) {
            val old = picker.value
            picker.value = value
            shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
        }
        activity.binding.checkBox7.apply { isPressed = true; performClick() }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        idle()

        val saved = appDb.zTimeDao.all.single()
        assertEquals(6 to 45, saved.hour to saved.min)
        assertEquals("123456", saved.weeks)
        assertTrue(saved.isEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals("zTime", shadowOf(alarms.single().operation).savedIntent.action)
    }
}
