package com.almefen.broadcastassistant.ui.activity

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.CallerLog
import app.util.ColorUtils
import app.media.AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.service.NotificationService
import com.almefen.broadcastassistant.ui.fragment.home.HomeFragment
import com.almefen.broadcastassistant.ui.fragment.home.ShortcutAdapter
import com.almefen.broadcastassistant.ui.fragment.my.MyFragment
import com.almefen.broadcastassistant.ui.logs.LogsActivity
import com.almefen.broadcastassistant.ui.widget.floating.FloatingBall
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun launch(firstInstall: Boolean): MainActivity {
        AppSettings.INSTANCE.setFirstInstall(firstInstall)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun privacyDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun barAndPagerFollowEachOther() {
        val binding = launch(false).binding
        binding.bottomNavigationView.selectedItemId = R.id.navigation_settings
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(binding.bottomNavigationView.menu.getItem(1).isChecked)
        binding.viewPager.currentItem = 0
        assertTrue(binding.bottomNavigationView.menu.getItem(0).isChecked)
    }

    @Test
    fun eachPageShowsItsEntries() {
        val activity = launch(false)
        assertTrue(texts(activity.binding.viewPager).contains(activity.getString(R.string.pref_callTtsFormat)))
        activity.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.binding.viewPager).contains(activity.getString(R.string.pref_sleepTime1)))
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.binding.viewPager).contains(activity.getString(R.string.service_off)))
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_my
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.binding.viewPager).contains(activity.getString(R.string.pref_playSound)))
    }

    @Test
    fun homeSwitchStartsAndStopsTheService() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString())
        val activity = launch(false)
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        val switch = activity.findViewById<View>(R.id.btn_switch)
        val status = activity.findViewById<TextView>(R.id.tv_server_status)

        switch.performClick()
        assertTrue(App.isServiceSwitch && AppSettings.INSTANCE.isServiceSwitch)
        assertEquals(activity.getString(R.string.service_on), status.text.toString())
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        switch.performClick()
        assertFalse(App.isServiceSwitch || AppSettings.INSTANCE.isServiceSwitch)
        assertEquals(activity.getString(R.string.service_off), status.text.toString())

        // The listener permission taken away in the system settings turns the switch off on return.
        switch.performClick()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_my
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(App.isServiceSwitch || AppSettings.INSTANCE.isServiceSwitch)
    }

    /** The settings page that [intent] opens in ConfigActivity. */
    private fun page(intent: Intent): PreferenceFragmentCompat {
        val config = Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return config.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
    }

    /** Clicks [key] on [page] and opens the page it starts. */
    private fun open(page: PreferenceFragmentCompat, key: String): PreferenceFragmentCompat {
        page.findPreference<Preference>(key)!!.performClick()
        return page(shadowOf(page.requireActivity()).nextStartedActivity)
    }

    private fun morePage(activity: MainActivity): PreferenceFragmentCompat {
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_my
        shadowOf(Looper.getMainLooper()).idle()
        val my = activity.supportFragmentManager.fragments.first { it is MyFragment }
        return open(my.childFragmentManager.findFragmentByTag("prefFragment") as PreferenceFragmentCompat, "more")
    }

    /** Taps the Home page's shortcut that is labelled [name]. */
    private fun tapShortcut(activity: MainActivity, name: Int) {
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The grid shows one row on Robolectric's small screen: scroll the shortcut into view.
        val position = (grid.adapter as ShortcutAdapter).items.indexOfFirst { it.name == activity.getString(name) }
        grid.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myPageLeadsToMoreSettingsAndTheBackupPage() {
        val more = morePage(launch(false))
        assertEquals(6, more.requireActivity().intent.getIntExtra("configType", -1))
        more.findPreference<Preference>("web_dav_setting")!!.performClick()
        assertEquals(2, shadowOf(more.requireActivity()).nextStartedActivity.getIntExtra("configType", -1))
    }

    @Test
    fun floatingBallShowsFromHomeAndGoesFromMoreSettingsOnceTheOverlayIsAllowed() {
        val activity = launch(false)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.application.getSystemService(WindowManager::class.java))
        tapShortcut(activity, R.string.shortcut_floating)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        val switch = morePage(activity).findPreference<SwitchPreferenceCompat>("isShowFloating")!!
        switch.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(switch.isChecked || windows.views.any { it is FloatingBall })

        ShadowSettings.setCanDrawOverlays(true)
        tapShortcut(activity, R.string.shortcut_floating)
        assertTrue(windows.views.any { it is FloatingBall })
        val floating = morePage(activity).findPreference<SwitchPreferenceCompat>("isShowFloating")!!
        assertTrue(floating.isChecked)
        floating.performClick()
        assertFalse(windows.views.any { it is FloatingBall })
    }

    @Test
    fun todaysLogIsSharedAsAContentUriOnceTheExperimentalPageTurnsSavingOn() {
        val activity = launch(false)
        open(morePage(activity), "experimental").findPreference<Preference>("saveLog")!!.performClick()
        CallerLog.info("test", "a line of today's log", true)
        tapShortcut(activity, R.string.shortcut_logs)
        val logs = Robolectric.buildActivity(LogsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(logs.binding.llLogs.isShown)
        logs.binding.llLogs.performClick()
        val chooser = shadowOf(logs).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals("content://com.caller.reading.fileprovider/logs/" + logs.binding.tvLogName.text, stream.toString())
    }

    @Test
    fun themeSwitchesChangeTheBarsOfTheNextScreen() {
        val theme = open(morePage(launch(false)), "theme_setting")
        fun nextScreen() = Robolectric.buildActivity(LogsActivity::class.java).setup().get().window
        var window = nextScreen()
        val background = ThemeColors.getBackgroundColor(window.context)
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertEquals(background, window.navigationBarColor)

        theme.findPreference<Preference>("transparentStatusBar")!!.performClick()
        theme.findPreference<Preference>("immNavigationBar")!!.performClick()
        window = nextScreen()
        assertEquals(window.context.getColor(R.color.status_bar_bag), window.statusBarColor)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == 0)
        assertEquals(ColorUtils.INSTANCE.darken(background), window.navigationBarColor)
    }

    @Test
    fun agreeingClearsTheFirstInstallFlag() {
        val activity = launch(true)
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppSettings.INSTANCE.isFirstInstall)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeingClosesAndKeepsTheFlag() {
        val activity = launch(true)
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppSettings.INSTANCE.isFirstInstall)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLinkOpensAndTheDialogStays() {
        val activity = launch(true)
        val dialog = privacyDialog()
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
    }
}
