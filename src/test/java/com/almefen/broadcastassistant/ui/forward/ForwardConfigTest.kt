package com.almefen.broadcastassistant.ui.forward

import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.media.AppSettings
import com.almefen.broadcastassistant.ui.activity.MainActivity
import com.almefen.broadcastassistant.ui.fragment.my.MyFragment
import com.caller.reading.R
import common.typedForwardPage
import common.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.OutsideServers

@RunWith(RobolectricTestRunner::class)
class ForwardConfigTest {
    @After
    fun stopServers() = OutsideServers.stop()

    @Test
    fun theMyPageLeadsToTheForwardSettingsAndOnToTheForwardingScreen() {
        AppSettings.INSTANCE.setFirstInstall(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_my
        shadowOf(Looper.getMainLooper()).idle()
        val my = main.supportFragmentManager.fragments.first { it is MyFragment }
        (my.childFragmentManager.findFragmentByTag("prefFragment") as PreferenceFragmentCompat)
            .findPreference<Preference>("forward")!!.performClick()

        val settings = Robolectric.buildActivity(ForwardConfigActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.onOptionsItemSelected(shadowOf(settings).optionsMenu.findItem(R.id.menu_forward_channel))
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("转发规则", "转发渠道"), (0 until forward.tabLayout.tabCount).map { forward.tabLayout.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun testButtonShowsTheRobotsAnswer() {
        OutsideServers.start(mapOf("tok" to "sec"), emptySet())
        val activity = typedForwardPage("tok", "sec")
        activity.binding.btnTest.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("{\"errcode\":0,\"errmsg\":\"ok\"}", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("这是一条测试消息"), OutsideServers.messages)

        ShadowToast.reset()
        activity.binding.etSecret.setText("wrong")
        activity.binding.btnTest.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("{\"errcode\":310000,\"errmsg\":\"sign not match\"}", ShadowToast.getTextOfLatestToast())
    }
}
