package com.almefen.broadcastassistant.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import app.readaloud.ReadAloudManager

/** Media buttons (headset, Bluetooth) stop the reading. */
class MediaButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    companion object {
        fun handleIntent(context: Context, intent: Intent): Boolean {
            if (Intent.ACTION_MEDIA_BUTTON != intent.action) return false
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            if (event.action == KeyEvent.ACTION_DOWN) {
                ReadAloudManager.stop()
            }
            return true
        }
    }
}
