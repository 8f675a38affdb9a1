/*
 * Renders a home-screen widget with two buttons that send broadcasts to NotificationReceiver: one
 * for the headset service and one for the local device. Both onReceive, on the
 * SWITCH_APPWIDGET_UPDATE action, and onUpdate read the local device record and
 * App.isServiceSwitch. They pass these to buildViews, which picks each button's action, label and
 * icon from that state. Each refresh rebuilds the full RemoteViews.
 */
package com.almefen.broadcastassistant.widget.switch_

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import appcontext.AppContextHolder

import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.receiver.NotificationReceiver

import app.util.CallerLog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Widget that toggles the headset service and the local device mode.
 */
class SwitchWidgetProvider: AppWidgetProvider() {
    private val logTag = "1AppWidgetProvider"
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base call runs first so the standard widget broadcasts still reach onUpdate; only
        // the custom action is handled here.
        super.onReceive(context, intent)
        when(intent?.action){
            "com.almefen.broadcastassistant.action.SWITCH_APPWIDGET_UPDATE" -> {
                CallerLog.debug(logTag, "ACTION_UPDATE_WIDGET")
                // Without a context no views can be built, so the refresh is dropped.
                if (context == null) return
                // The local device is stored under id "0"; missing means enabled
                val d = appDb.devicesDao.findById("0")
                val isEnabled = d?.run { this.isEnabled } ?: true
                val view = buildViews(context, App.isServiceSwitch, isEnabled)
                val am = AppWidgetManager.getInstance(context)
                val widgetName = ComponentName(context, SwitchWidgetProvider::class.java)
                // Updating by ComponentName pushes the same views to every placed instance of this
                // widget, so no widget ids are needed.
                am.updateAppWidget(widgetName, view)
            }
        }

    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The database read runs in a coroutine rather than on the broadcast's thread; the record
        // is loaded once and shared by every id in the loop.
        GlobalScope.launch {
            val d = appDb.devicesDao.findById("0")
            for (appWidgetId in appWidgetIds) {
                val isEnabled = d?.run { this.isEnabled } ?: true
                val view = buildViews(context, App.isServiceSwitch, isEnabled)
                appWidgetManager.updateAppWidget(appWidgetId, view)
            }
        }
    }
    private fun buildViews(
        context: Context,
        isRunning: Boolean,
        isEnabled: Boolean
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.app_widget_switch)
        //耳机监控
        val action = if (isRunning) {
            "stop"
        } else {
            "start"
        }
        // The click intent targets NotificationReceiver explicitly, and its action names the
        // opposite of the current state: when the service is running, it sends "stop".
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.setAction(action)
        // Both buttons use request code 0 with the same receiver, so only their differing actions
        // keep the two PendingIntents apart; FLAG_UPDATE_CURRENT reuses a matching one.
        views.setOnClickPendingIntent(
            R.id.ll_switch, PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Label and icon follow isRunning, like the action: when running, the off string and
        // ic_off_1 are shown, matching the "stop" tap.
        views.setTextViewText(
            R.id.tv_switch,
            context.getString(if (isRunning) R.string.widget_headset_service_off else R.string.widget_headset_service_on)
        )
        views.setImageViewResource(R.id.iv_switch, if (isRunning) R.drawable.ic_off_1 else R.drawable.ic_on_1)
        //允许手机广播耳机的声音
        val actionLocal = if (isEnabled) {
            "localDeviceDisable"
        } else {
            "localDeviceEnable"
        }
        // As with the service button, the action reverses the state: isEnabled true sends
        // "localDeviceDisable".
        val iLocal = Intent(context, NotificationReceiver::class.java)
        iLocal.setAction(actionLocal)
        views.setOnClickPendingIntent(
            R.id.ll_local_device, PendingIntent.getBroadcast(
                context, 0, iLocal, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // isEnabled true shows the mode-on text with the round-off icon; false swaps both.
        views.setTextViewText(
            R.id.tv_local_state,
            context.getString(if (isEnabled) R.string.widget_headset_mode_on else R.string.widget_headset_mode_off)
        )
        views.setImageViewResource(
            R.id.iv_local,
            if (isEnabled) R.drawable.ic_headset_round_off else R.drawable.ic_headset_round_on
        )
        return views
    }
    /**
     * Built on first use (none of the code reads them yet) from the app context, so constructing
     * the provider never needs AppContextHolder (Robolectric builds manifest receivers before the
     * App has set it, and with a plain Application never).
     */
    private val startPendingIntent: PendingIntent by lazy {
        val startApp = Intent("start").apply {
            setClassName("com.caller.reading","com.almefen.broadcastassistant.ui.activity.NoDisplayActivity")
        }
        // The start and stop intents share request code 0 but differ in action, so they yield
        // separate PendingIntents.
        PendingIntent.getActivity(AppContextHolder.getAppContext().applicationContext,0,startApp,PendingIntent.FLAG_IMMUTABLE)
    }
    private val stopPendingIntent: PendingIntent by lazy {
        val stopApp = Intent("stop").apply {
            setClassName("com.caller.reading","com.almefen.broadcastassistant.ui.activity.NoDisplayActivity")
        }
        PendingIntent.getActivity(AppContextHolder.getAppContext().applicationContext,0,stopApp,PendingIntent.FLAG_IMMUTABLE)
    }
    private val calendarPendingIntent: PendingIntent by lazy {
        // The explicit component makes this PendingIntent launch only that calendar activity.
        val openCalendar = Intent()
        val cn = ComponentName(
            "com.android.calendar",
            "com.android.calendar.LaunchActivity"
        )
        openCalendar.component = cn
        PendingIntent.getActivity(AppContextHolder.getAppContext().applicationContext,0,openCalendar,PendingIntent.FLAG_IMMUTABLE)
    }
}
