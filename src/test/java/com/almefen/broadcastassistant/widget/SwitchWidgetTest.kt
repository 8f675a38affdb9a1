package com.almefen.broadcastassistant.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import app.media.AppSettings
import app.readaloud.ReadAloudManager
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.service.NotificationService
import com.almefen.broadcastassistant.widget.switch_.SwitchWidgetProvider
import com.caller.reading.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class SwitchWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<NotificationService>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.destroy()
        ReadAloudManager.readAloud.releaseTts()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps the service button of the widget as the provider last drew it. The provider draws in
     * the background and Robolectric applies the views on the drawing thread, so a draw that
     * overlaps another can be lost, and a tap can meet a view not yet fully drawn: the widget is
     * asked to draw again until the label shows, and tapped again until the service is in the
     * state the label offers.
     */
    private fun tapServiceSwitch(widgetId: Int, label: Int, turnsOn: Boolean) {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        var tries = 0
        while (App.isServiceSwitch != turnsOn && tries++ < 20) {
            if (manager.getViewFor(widgetId).findViewById<TextView>(R.id.tv_switch).text.toString() == app.getString(label)) {
                manager.getViewFor(widgetId).findViewById<android.view.View>(R.id.ll_switch).performClick()
            } else {
                manager.getAppWidgetProviderFor(widgetId).onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(widgetId))
            }
            Thread.sleep(500)
            idle()
        }
    }

    @Test
    fun theServiceButtonTurnsTheServiceOnThenOff() {
        repeat(50) { if (appDb.devicesDao.findById("0") == null) Thread.sleep(100) }
        controller = Robolectric.buildService(NotificationService::class.java).create()
        idle()
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(SwitchWidgetProvider::class.java, R.layout.app_widget_switch)
        App.isServiceSwitch = false

        tapServiceSwitch(widgetId, R.string.widget_headset_service_on, true)
        assertTrue(App.isServiceSwitch)
        assertTrue(AppSettings.INSTANCE.isServiceSwitch)

        tapServiceSwitch(widgetId, R.string.widget_headset_service_off, false)
        assertFalse(App.isServiceSwitch)
        assertFalse(AppSettings.INSTANCE.isServiceSwitch)
    }
}
