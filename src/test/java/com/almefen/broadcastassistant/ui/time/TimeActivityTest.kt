package com.almefen.broadcastassistant.ui.time

import common.waitUntil
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.databinding.ItemZtimeBinding
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeActivityTest {
    @Test
    fun theStoredAlarmIsListedOnTheSecondPage() {
        appDb.zTimeDao.insert(ZTime(hour = 8, min = 20, weeks = "1234567", tts = "coffee", isEnabled = true))
        val activity = Robolectric.buildActivity(TimeActivity::class.java).setup().get()
        activity.binding.viewPager.setCurrentItem(1, false)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = ItemZtimeBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("08:20" to "coffee", row.tvTime.text.toString() to row.tvTts.text.toString())
    }
}
