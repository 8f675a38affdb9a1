package com.almefen.broadcastassistant.ui.autoswitch

import common.waitUntil
import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoSwitch
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.databinding.ItemAutoSwitchBinding
import app.util.AlarmScheduler
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AutoSwitchTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun emptyTables() = appDb.clearAllTables() // appDb is one database for the whole class

    private fun alarmActions() =
        shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.action }

    @Test
    fun aStoredSwitchIsListedAndItsSwitchTurnsItOff() {
        appDb.autoSwitchDao.insert(AutoSwitch(hour = 7, min = 5, weeks = "1234567", isEnabled = true))
        val activity = Robolectric.buildActivity(AutoSwitchActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("f0")!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = ItemAutoSwitchBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("07:05", row.time.text.toString())
        assertTrue(row.enabledSwitch.isChecked)

        row.enabledSwitch.performClick()
        waitUntil { !appDb.autoSwitchDao.getAll().single().isEnabled }
    }

    @Test
    fun theMenuDisablesEnablesAndDeletesEverySwitchOfTheTab() {
        appDb.autoSwitchDao.insert(*listOf(7, 8).map { AutoSwitch(hour = it, min = 0, weeks = "1234567", isEnabled = true) }.toTypedArray())
        appDb.autoSwitchDao.getAll().forEach { AlarmScheduler.instance.startAutoSwitchAlarm(context, it) }
        assertEquals(2, alarmActions().size)
        val activity = Robolectric.buildActivity(AutoSwitchActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 2 }
        fun rowsChecked() = (0 until list.adapter!!.itemCount).map {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            ItemAutoSwitchBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).enabledSwitch.isChecked
        }

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_disable_all))
        waitUntil { appDb.autoSwitchDao.getAll().none { it.isEnabled } && alarmActions().isEmpty() }
        waitUntil { rowsChecked() == listOf(false, false) }

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_enable_all))
        waitUntil { appDb.autoSwitchDao.getAll().all { it.isEnabled } && alarmActions().size == 2 }
        waitUntil { rowsChecked() == listOf(true, true) }

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_del_all))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { appDb.autoSwitchDao.getAll().isEmpty() && alarmActions().isEmpty() && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun aNewSwitchSavedInTheEditorIsStoredAndScheduled() {
        val editor = Robolectric.buildActivity(AutoSwitchEditActivity::class.java).setup().get()
        waitUntil { editor.viewModel.originItem != null }
        for ((picker, value) in listOf(editor.binding.hourPicker to 22, editor.binding.minutePicker to 15)) {
            val old = picker.value
            picker.value = value
            shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
        }
        editor.binding.openRadioButton.performClick()
        assertEquals(false, editor.binding.closeRadioButton.isChecked) // one group: open replaces close
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing && alarmActions().isNotEmpty() }

        val saved = appDb.autoSwitchDao.getAll().single()
        assertEquals(22 to 15, saved.hour to saved.min)
        assertEquals(1, saved.action)
        assertEquals(0, saved.switchType)
        assertTrue(saved.isEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(listOf("autoSwitch"), alarmActions())
    }

    @Test
    fun aOneOffSwitchMovedToATimeAlreadyPassedTodayIsDatedTomorrow() {
        // The minute before now has passed; at 00:00 that is yesterday's 23:59, which next comes
        // today. Either way the run is one day after the picked minute's date.
        val picked = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        val day = SimpleDateFormat("yyyyMMdd")
        val next = (picked.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        appDb.autoSwitchDao.insert(AutoSwitch(hour = 23, min = 59, weeks = "", repeat = day.format(picked.time)))
        val list = Robolectric.buildActivity(AutoSwitchActivity::class.java).setup().get()
        val rows = list.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        val editor = Robolectric.buildActivity(AutoSwitchEditActivity::class.java, intent).setup().get()
        waitUntil { editor.viewModel.originItem != null }
        for ((picker, value) in listOf(
            editor.binding.hourPicker to picked.get(Calendar.HOUR_OF_DAY),
            editor.binding.minutePicker to picked.get(Calendar.MINUTE)
        )) {
            val old = picker.value
            picker.value = value
            shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
        }
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }

        assertEquals(day.format(next.time), appDb.autoSwitchDao.getAll().single().repeat)
    }

    @Test
    fun aSceneSwitchStoresTheScenePickedFromTheList() {
        val sceneId = appDb.scenesDao.insert(Scenes(name = "night")).single()
        val screen = Robolectric.buildActivity(AutoSwitchActivity::class.java).setup()
        val list = screen.get()
        list.binding.viewPager.setCurrentItem(1, false)
        waitUntil { list.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        val intent = shadowOf(list).nextStartedActivity
        val editor = Robolectric.buildActivity(AutoSwitchEditActivity::class.java, intent).setup().get()
        waitUntil { editor.viewModel.originItem != null }
        editor.binding.scenesLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        assertEquals("night", editor.binding.scenesNameTextView.text.toString())
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }

        val saved = appDb.autoSwitchDao.getAll().single()
        assertEquals(1 to sceneId, saved.switchType to saved.scenesId)

        // Turning the screen rebuilds the scene tab from the fragment manager, still listing scene switches.
        val rebuilt = screen.recreate().get().supportFragmentManager
        waitUntil { rebuilt.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
    }
}
