package settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.notification.NotificationListenerService
import com.almefen.broadcastassistant.service.NotificationService
import eventbus.EventBus

/** Starts the reading service from the switch: the listener is (re)bound and switched on. */
object ServiceLauncher {
    fun start(context: Context) {
        val component = ComponentName(context, NotificationService::class.java)
        context.startService(Intent().setComponent(component))
        NotificationListenerService.requestRebind(component)
        EventBus.get<Boolean>("enableListening").post(true)
    }
}
