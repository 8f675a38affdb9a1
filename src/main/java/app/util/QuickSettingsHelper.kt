package app.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.almefen.broadcastassistant.App
import app.media.AppSettings.INSTANCE as AppSettings

/** The two system permissions the reading service needs, and their settings pages. */
object QuickSettingsHelper {
    /** The app may post notifications (its foreground and test notifications). */
    fun hasNotificationAccess(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The user has let the app's listener read notifications. */
    fun isNotificationListenerBound(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** Without the listener permission the service can't read anything, so its switch goes off. */
    fun syncState(context: Context) {
        if (!isNotificationListenerBound(context)) {
            App.isServiceSwitch = false
            // Stored too, or App.initialize would turn the switch back on from the setting.
            AppSettings.isServiceSwitch = false
        }
    }

    fun openNotificationSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openNotificationListenerSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
