package com.almefen.broadcastassistant.ui.forward

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import com.almefen.broadcastassistant.databinding.ItemForwardChannelBinding
import com.almefen.broadcastassistant.ui.forward.edit.ForwardChannelEditActivity
import com.caller.reading.R
import org.robolectric.fakes.RoboMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForwardChannelTest {
    @After
    fun clear() = appDb.clearAllTables()

    private fun idle() {
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun showList(): Pair<ForwardActivity, ForwardChannelFragment> {
        val activity = Robolectric.buildActivity(ForwardActivity::class.java).setup().get()
        activity.binding.viewPager.setCurrentItem(1, false)
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("f1") as ForwardChannelFragment
    }

    @Test
    fun theChannelListShowsAStoredChannel() {
        appDb.forwardChannelDao.insert(ForwardChannel(name = "DingTalk group", isEnabled = false))
        val (_, fragment) = showList()

        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        assertEquals(1, recycler.adapter!!.itemCount)
        val row = ItemForwardChannelBinding.bind(recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("DingTalk group", row.name.text.toString())
        assertTrue(!row.enabledSwitch.isChecked)
    }

    @Test
    fun aChannelAddedInTheEditorIsStored() {
        val (activity, _) = showList()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(ForwardChannelEditActivity::class.java, started).setup().get()
        idle()
        editor.binding.etName.setText("Webhook")
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        idle()

        assertTrue(editor.isFinishing)
        assertEquals(listOf("Webhook"), runBlocking { appDb.forwardChannelDao.flowAll().first() }.map { it.name })
    }
}
