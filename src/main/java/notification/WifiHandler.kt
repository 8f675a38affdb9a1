package notification

import android.content.Context
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.SceneManager
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.media.AppSettings.INSTANCE as AppSettings

/**
 * Runs the enabled auto tasks on Wi-Fi changes (condition types "2" connect, "3" disconnect; the
 * condition name is the network, "0" any); BluetoothHandler runs them for "0"/"1".
 */
class WifiHandler {
    private var lastSsid = "0"

    fun handleNetworkState(context: Context, state: NetworkInfo.State, callback: () -> Unit) {
        if (AppSettings.isIgnoreWiFiTask) return
        if (state == NetworkInfo.State.CONNECTED) {
            @Suppress("DEPRECATION")
            val ssid = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                ?.connectionInfo?.ssid?.trim('"')
            lastSsid = ssid ?: "0"
            runAutoTasks(context, "2", lastSsid)
        } else {
            runAutoTasks(context, "3", lastSsid)
        }
        callback()
    }

    companion object {
        /** Speaks and applies the scene of each enabled task in its time window with a matching condition. */
        fun runAutoTasks(context: Context, condType: String, name: String) {
            val now = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            appDb.autoTaskDao.allEnabledAutoTask.filter { task ->
                val inTime = task.startTime == task.endTime ||
                    if (task.startTime < task.endTime) now >= task.startTime && now <= task.endTime
                    else now >= task.startTime || now <= task.endTime
                inTime && task.conditions.any { it.type == condType && (it.name == "0" || it.name == name) }
            }.forEach { task ->
                CallerLog.debug("AutoTask", "run ${task.name} on $condType $name")
                if (task.tts.isNotEmpty()) {
                    ReadAloudManager.speak(ContentBeam(task.tts, ContentType.APP, sResId = App.playSoundResId.appResId))
                }
                appDb.scenesDao.findById(task.scenesId)?.let { SceneManager.changeScene(context, it) {} }
            }
        }
    }
}
