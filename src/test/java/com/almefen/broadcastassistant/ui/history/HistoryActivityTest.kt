package com.almefen.broadcastassistant.ui.history

import common.waitUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.broadcastassistant.App
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.ItemHistoryBinding
import com.almefen.broadcastassistant.ui.history.group.HistoryGroupActivity
import com.almefen.broadcastassistant.ui.history.group.HistoryGroupEditActivity
import com.caller.reading.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    /** appDb is one database for the whole test run: start each job from empty tables. */
    @Before
    fun emptyTables() = appDb.clearAllTables()

    private fun openHistory(): HistoryActivity {
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The saved tab is selected 100 ms after the tabs are built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity
    }

    private fun contents(activity: HistoryActivity) =
        (activity.binding.recyclerView.adapter as HistoryAdapter).items.map { it.content }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theStoredNotificationsShowOnTheirTabsAndTheSearchNarrowsThem() {
        appDb.historyDao.insert(
            History(title = "Inbox", content = "read aloud", appName = "Mail", pkgName = "a.b", playStatus = 1),
            History(title = "Inbox", content = "held back", appName = "Mail", pkgName = "a.b", playStatus = 0)
        )
        val activity = openHistory()
        assertEquals(View.VISIBLE, activity.binding.rootAlias.visibility)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(7, tabs.tabCount)
        // The first tab holds what was read aloud.
        waitUntil { contents(activity) == listOf("read aloud") }
        val list = activity.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = ItemHistoryBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Mail", row.tvAppName.text.toString())

        tabs.getTabAt(6)!!.select()
        waitUntil { contents(activity).toSet() == setOf("read aloud", "held back") }
        activity.findViewById<SearchView>(R.id.search_view).setQuery("held", false)
        waitUntil { contents(activity) == listOf("held back") }
    }

    @Test
    fun aSavedGroupThatNoLongerExistsOpensTheFirstTabWithItsList() {
        appDb.historyDao.insert(
            History(title = "Inbox", content = "read aloud", appName = "Mail", pkgName = "a.b", playStatus = 1),
            History(title = "Inbox", content = "held back", appName = "Mail", pkgName = "a.b", playStatus = 0)
        )
        AppSettings.setHistoryStatus(99) // a custom group since deleted
        val activity = openHistory()

        assertEquals(0, activity.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        waitUntil { contents(activity) == listOf("read aloud") }
    }

    @Test
    fun theRuleTestOfTheInfoDialogStopsAtTheBlackList() {
        appDb.appListDao.insert(AppInfo("a.b", "Mail", "a.b", isEnabled = true))
        appDb.baseRuleDao.insert(BaseRule(name = "ads", actionType = 0, contentType = 1, contentInclude = listOf("sale")))
        App.initialize()
        val id = appDb.historyDao.insert(History(title = "Deals", content = "big sale", appName = "Mail", pkgName = "a.b"))[0]
        val activity = openHistory()
        activity.onItemClick(appDb.historyDao.findById(id))
        shadowOf(Looper.getMainLooper()).idle()
        val info = activity.supportFragmentManager.findFragmentByTag("historyInfo") as HistoryInfoDialog
        info.requireView().findViewById<View>(R.id.ll_question).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val steps = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")
        assertTrue(steps, steps.contains("2、是否在白名单：false"))
        assertTrue(steps, steps.contains("4、是否在黑名单：true"))
        assertFalse(steps, steps.contains("5、"))
    }

    @Test
    fun aRuleGroupSavedInTheEditorIsListedWithTheGroups() {
        appDb.baseRuleDao.insert(BaseRule(name = "ads", actionType = 0))
        val intent = HistoryGroupEditActivity.newIntent(RuntimeEnvironment.getApplication())
        val editor = Robolectric.buildActivity(HistoryGroupEditActivity::class.java, intent).setup().get()
        waitUntil { editor.binding.rbApps.isChecked }
        editor.binding.etHistoryGroupName.setText("Work")
        editor.binding.rbRule.performClick()
        editor.binding.btnSelectEnableRule.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        assertTrue(editor.isFinishing)

        val groups = Robolectric.buildActivity(HistoryGroupActivity::class.java).setup().get()
        waitUntil { groups.adapter.items.map { it.name } == listOf("Work") }
        assertEquals(2, groups.adapter.items[0].type)
    }
}
