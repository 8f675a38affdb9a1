package com.almefen.broadcastassistant.ui.forward

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.GsonHolder
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.forward.ChDingDing
import com.almefen.broadcastassistant.data.entities.forward.ChWebhook
import com.almefen.broadcastassistant.databinding.ActivityForwardChannelEditBinding
import com.almefen.broadcastassistant.databinding.ItemForwardChannelBinding
import com.almefen.broadcastassistant.ui.forward.edit.ForwardChannelEditActivity
import com.caller.reading.R
import com.sun.net.httpserver.HttpServer
import common.waitUntil
import org.robolectric.fakes.RoboMenuItem
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import standin.OutsideServers
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ForwardChannelTest {
    @After
    fun clear() {
        appDb.clearAllTables()
        OutsideServers.stop()
    }

    private fun idle() {
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun showList(): Pair<ForwardActivity, ForwardChannelFragment> {
        val activity = Robolectric.buildActivity(ForwardActivity::class.java).setup().get()
        activity.binding.viewPager.setCurrentItem(1, false)
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("f1") as ForwardChannelFragment
    }

    /** Opens the editor as [activity] started it, once it has shown its channel. */
    private fun openEditor(activity: ForwardActivity): ForwardChannelEditActivity {
        val started: Intent = shadowOf(activity).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(ForwardChannelEditActivity::class.java, started).setup().get()
        waitUntil { editor.viewModel.editChannel != null }
        return editor
    }

    private fun save(editor: ForwardChannelEditActivity, fill: ActivityForwardChannelEditBinding.() -> Unit) {
        editor.binding.fill()
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
    }

    private fun rows(fragment: ForwardChannelFragment): List<ItemForwardChannelBinding> {
        idle()
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        return (0 until recycler.adapter!!.itemCount).map { ItemForwardChannelBinding.bind(recycler.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun stored() = runBlocking { appDb.forwardChannelDao.flowAll().first() }.sortedBy { it.id }

    @Test
    fun channelsAreAddedEditedSwitchedOffAndDeleted() {
        val (activity, fragment) = showList()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        save(openEditor(activity)) { etName.setText("Group"); etDingToken.setText("tok"); switchAtAll.isChecked = true }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        save(openEditor(activity)) {
            etName.setText("Hook"); spinnerApp.setSelection(1)
            etWebhookServer.setText("http://127.0.0.1/hook"); rbGet.isChecked = true; etWebhookParams.setText("a=1")
        }
        assertEquals(listOf("Group", "Hook"), rows(fragment).map { it.name.text.toString() })
        val gson = GsonHolder.getGson()
        assertEquals(ChDingDing("tok", "", "", true), gson.fromJson(stored()[0].config, ChDingDing::class.java))
        assertEquals(1 to ChWebhook("http://127.0.0.1/hook", "", "GET", "a=1"), stored()[1].type to gson.fromJson(stored()[1].config, ChWebhook::class.java))

        rows(fragment)[1].enabledSwitch.performClick()
        idle()
        assertEquals(listOf("Group" to true, "Hook" to false), stored().map { it.name to it.isEnabled })

        rows(fragment)[0].ivMenuMore.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_del))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Hook"), stored().map { it.name })
        assertEquals(listOf("Hook" to false), rows(fragment).map { it.name.text.toString() to it.enabledSwitch.isChecked })
    }

    @Test
    fun aChannelRenamedInItsEditorShowsTheNewNameInItsRow() {
        val (activity, fragment) = showList()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        save(openEditor(activity)) { etName.setText("Group"); etDingToken.setText("tok"); switchAtAll.isChecked = true }
        rows(fragment)[0].root.performClick()
        save(openEditor(activity)) {
            assertEquals("tok" to true, etDingToken.text.toString() to switchAtAll.isChecked)
            etName.setText("DingTalk group")
        }
        assertEquals(listOf("DingTalk group"), rows(fragment).map { it.name.text.toString() })
        assertEquals(listOf("DingTalk group"), stored().map { it.name })
    }

    @Test
    fun aWebhookChannelsTestReachesTheServer() {
        val received = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/hook") {
            received.add(it.requestMethod + " " + URLDecoder.decode(it.requestBody.readBytes().decodeToString(), "UTF-8"))
            it.sendResponseHeaders(200, -1)
            it.close()
        }
        server.start()
        try {
            val (activity, _) = showList()
            activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
            val editor = openEditor(activity).apply {
                binding.spinnerApp.setSelection(1)
                binding.etWebhookServer.setText("http://127.0.0.1:${server.address.port}/hook")
                binding.etWebhookParams.setText("from=phone")
            }
            editor.binding.btnTest.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("200") == true }
            assertEquals(listOf("POST from=phone&msg=这是一条测试消息"), received.toList())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aDingTalkChannelsTestReachesTheRobot() {
        OutsideServers.start(mapOf("tok" to "sec"), emptySet())
        val (activity, _) = showList()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_add))
        openEditor(activity).binding.run { etDingToken.setText("tok"); etDingSecret.setText("sec"); btnTest.performClick() }
        waitUntil { OutsideServers.messages.isNotEmpty() }
        assertEquals(listOf("这是一条测试消息"), OutsideServers.messages)
    }
}
