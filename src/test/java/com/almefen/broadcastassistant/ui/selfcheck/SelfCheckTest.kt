package com.almefen.broadcastassistant.ui.selfcheck

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.AppSettings
import com.almefen.broadcastassistant.service.NotificationService
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelfCheckTest {
    private fun open(): SelfCheckActivity {
        val activity = Robolectric.buildActivity(SelfCheckActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /** The texts of the latest dialog, once it shows (the test notice is looked for in the background). */
    private fun dialogTexts(): List<String> {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { return texts(it.window!!.decorView) }
            Thread.sleep(250)
        }
        return emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCheckReportsTheSwitchOffAndTheServiceNotStartedAndTheTipOpensNotificationAccess() {
        AppSettings.INSTANCE.isServiceSwitch = false
        val activity = open()
        assertEquals(activity.getString(R.string.self_check) + " V1.6.1", activity.binding.titleBar.toolbar.title.toString())
        val report = activity.binding.tvSelfCheck.text.toString()
        assertTrue(report, report.contains(activity.getString(R.string.c1_play_switch) + activity.getString(R.string.c_not_opened)))
        assertTrue(report, report.contains(activity.getString(R.string.c2_play_service) + activity.getString(R.string.c_not_start)))
        assertTrue(report, report.endsWith(activity.getString(R.string.c11_check_complete)))

        activity.binding.tvTips1.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theTestNoticeIsReadBackByTheServiceAndReported() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val activity = open()
        activity.binding.btnSendNotify.performClick()
        // The system hands the posted notice to the listener service.
        val sent = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        service.onNotificationPosted(
            StatusBarNotification(activity.packageName, activity.packageName, 123, null, Process.myUid(), 0, 0, sent, Process.myUserHandle(), System.currentTimeMillis())
        )
        assertTrue(dialogTexts().contains(activity.getString(R.string.receive_notice_normal)))
        assertTrue(activity.binding.btnSendNotify.isEnabled)
    }

    @Test
    fun aTestNoticeThatNeverArrivesOffersToRegrantAccess() {
        val activity = open()
        activity.binding.btnSendNotify.performClick()
        assertTrue(dialogTexts().contains(activity.getString(R.string.receive_notice_unormal)))
    }
}
