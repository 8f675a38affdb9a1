package com.almefen.broadcastassistant.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Receives the foreground notification's buttons and the alarms (start, stop, stopOnce,
 * sendTestNotice, cTime, zTime, autoSwitch ...) and hands each intent on to NotificationService
 * through the "RECEIVER_ACTION" event.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LiveEventBus.get<Intent>("RECEIVER_ACTION").post(intent)
    }
}
