package notification

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import app.readaloud.ReadAloudManager
import app.util.BluetoothHelper
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import app.media.AppSettings.INSTANCE as AppSettings

/**
 * Bluetooth changes: the connected device decides which enabled device plays (PlayConditions),
 * the connect/disconnect texts are spoken when set, and the auto tasks of types "0"/"1" run.
 */
class BluetoothHandler {
    fun handleBluetoothState(context: Context, state: Int) {
        if (state == BluetoothAdapter.STATE_OFF) {
            BluetoothHelper.updateConnectedDeviceId("0")
            BluetoothHelper.checkDefaultDevice()
        }
    }

    @Suppress("MissingPermission")
    fun handleAclConnected(context: Context, device: BluetoothDevice?) {
        device ?: return
        BluetoothHelper.updateConnectedDeviceId(device.address)
        if (AppSettings.isReadBtConnected) speak(AppSettings.btConnectedTts)
        WifiHandler.runAutoTasks(context, "0", device.name ?: device.address)
    }

    @Suppress("MissingPermission")
    fun handleAclDisconnected(context: Context, device: BluetoothDevice?) {
        device ?: return
        if (AppSettings.isReadBtDisconnected) speak(AppSettings.btDisconnectedTts)
        BluetoothHelper.initConnectedDeviceId()
        BluetoothHelper.checkDefaultDevice()
        WifiHandler.runAutoTasks(context, "1", device.name ?: device.address)
    }

    private fun speak(text: String?) {
        if (!text.isNullOrEmpty()) {
            ReadAloudManager.speak(ContentBeam(text, ContentType.APP, sResId = App.playSoundResId.appResId))
        }
    }
}
