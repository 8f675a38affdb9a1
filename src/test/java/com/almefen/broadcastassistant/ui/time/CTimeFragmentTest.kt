package com.almefen.broadcastassistant.ui.time

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.databinding.ItemCtimeBinding
import com.almefen.broadcastassistant.ui.time.ctime.CTimeFragment
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CTimeFragmentTest {
    private fun idle() {
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theMorningSwitchTurnsOnEveryMorningChime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CTimeFragment()).commitNow()
        idle()
        assertEquals(48, appDb.curTimeDao.count)

        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerView)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 100000)
        val header = ItemCtimeBinding.bind(recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(activity.getString(R.string.morning), header.ctimeTypeText.text.toString())
        header.enabledAllSwitch.performClick()
        idle()

        val enabled = appDb.curTimeDao.all.filter { it.isEnabled }.map { it.time }
        assertEquals((6..11).flatMap { listOf("%02d:00".format(it), "%02d:30".format(it)) }, enabled)
    }
}
