package com.almefen.broadcastassistant.ui.activity

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.media.AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.service.NotificationService
import com.almefen.broadcastassistant.ui.fragment.my.MyFragment
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        assertTrue(App.isKeepScreenOn && AppSettings.INSTANCE.isServiceSwitch)
        assertEquals(activity.getString(R.string.service_on), status.text.toString())
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        switch.performClick()
        assertFalse(App.isKeepScreenOn || AppSettings.INSTANCE.isServiceSwitch)
        assertEquals(activity.getString(R.string.service_off), status.text.toString())
    }

    @Test
    fun myPageLeadsToMoreSettingsAndTheBackupPage() {
        val activity = launch(false)
        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_my
        shadowOf(Looper.getMainLooper()).idle()
        val my = activity.supportFragmentManager.fragments.first { it is MyFragment }
        val prefs = my.childFragmentManager.findFragmentByTag("prefFragment") as PreferenceFragmentCompat
        prefs.findPreference<Preference>("more")!!.performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(6, more.getIntExtra("configType", -1))

        val config = Robolectric.buildActivity(ConfigActivity::class.java, more).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = config.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        page.findPreference<Preference>("web_dav_setting")!!.performClick()
        assertEquals(2, shadowOf(config).nextStartedActivity.getIntExtra("configType", -1))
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
