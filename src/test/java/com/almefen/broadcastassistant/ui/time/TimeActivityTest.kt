package com.almefen.broadcastassistant.ui.time

import common.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.databinding.ItemZtimeBinding
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeActivityTest {
    @Before
    fun emptyTables() = appDb.clearAllTables() // appDb is one database for the whole class

    /** The time screen on its second page, the custom alarms, once their list holds [count] rows. */
    private fun customAlarms(count: Int): Pair<TimeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(TimeActivity::class.java).setup().get()
        activity.binding.viewPager.setCurrentItem(1, false)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == count }
        return activity to list
    }

    @Test
    fun theStoredAlarmIsListedOnTheSecondPage() {
        appDb.zTimeDao.insert(ZTime(hour = 8, min = 20, weeks = "1234567", tts = "coffee", isEnabled = true))
        val (_, list) = customAlarms(1)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = ItemZtimeBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("08:20" to "coffee", row.tvTime.text.toString() to row.tvTts.text.toString())
    }

    @Test
    fun enableAllAndDisableAllFromTheCustomAlarmsMenu() {
        appDb.zTimeDao.insert(
            ZTime(hour = 7, min = 0, weeks = "1234567", isEnabled = false),
            ZTime(hour = 9, min = 0, weeks = "12345", isEnabled = false)
        )
        val (activity, _) = customAlarms(2)
        val menu = { id: Int -> activity.invalidateOptionsMenu(); shadowOf(activity).optionsMenu.findItem(id) }
        activity.onOptionsItemSelected(menu(R.id.menu_enable_all))
        waitUntil { appDb.zTimeDao.getAll().all { it.isEnabled } }
        activity.onOptionsItemSelected(menu(R.id.menu_disable_all))
        waitUntil { appDb.zTimeDao.getAll().none { it.isEnabled } }
    }
}
