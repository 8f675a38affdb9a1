package com.almefen.broadcastassistant.widget

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.caller.reading.R
import newswidget.NewsWidgetFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsWidgetFactoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() = appDb.clearAllTables()

    /** The default filter lists today's own entries and those of enabled apps a black-list rule lets through. */
    @Test
    fun theListHoldsTodaysReadableHistory() {
        val mail = "com.example.mail"
        appDb.appListDao.insert(AppInfo(mail, "Mail", mail, false, true))
        appDb.baseRuleDao.insert(BaseRule(name = "ads", contentType = 1, contentInclude = listOf("sale"), actionType = 0))
        App.initialize()
        val dayAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L
        appDb.historyDao.insert(
            History(title = "Note", content = "own", pkgName = "com.caller.reading"),
            History(title = "Old note", content = "own", pkgName = "com.caller.reading", postTime = dayAgo),
            History(title = "Ann", content = "lunch", pkgName = mail),
            History(title = "Shop", content = "big sale", pkgName = mail),
            History(title = "Chat", content = "hi", pkgName = "com.example.chat"),
        )

        val factory = NewsWidgetFactory(app, Intent())
        factory.onDataSetChanged()

        val titles = (0 until factory.count).map {
            factory.getViewAt(it)!!.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tv_title).text.toString()
        }
        assertEquals(listOf("Ann", "Note"), titles)
    }

    /** The widgets page picks the days and the kind of entries the list holds. */
    @Test
    fun theWidgetsPageSetsWhatTheListHolds() {
        val dayAgo = System.currentTimeMillis() - 24 * 3600 * 1000L
        appDb.historyDao.insert(History(title = "Chat", content = "hi", pkgName = "com.example.chat", postTime = dayAgo))
        val intent = Intent(app, ConfigActivity::class.java).putExtra("configType", 5)
        val config = Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get()
        val page = config.supportFragmentManager.findFragmentByTag("appWidgetsFragment") as PreferenceFragmentCompat
        page.findPreference<ListPreference>("appWidgetsItemType")!!.value = "2"
        page.findPreference<ListPreference>("appWidgetsHistoryDay")!!.value = "3"
        shadowOf(Looper.getMainLooper()).idle()

        val factory = NewsWidgetFactory(app, Intent())
        factory.onDataSetChanged()
        assertEquals(1, factory.count)
    }
}
