package com.almefen.broadcastassistant.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.media.AppSettings
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
