/*
 * Keeps the app's current output device in step with the system's paired Bluetooth devices and a
 * stored device table in appDb. Single-character ids such as "0" and "1" are stored directly by
 * updateConnectedDeviceId and clear connectedDevice, while a longer id is treated as a Bluetooth
 * address and takes effect only if its stored row has type AUDIO_VIDEO. initConnectedDeviceId and
 * initEnabledDeviceList both walk bondedDevices and insert devices not yet stored; the latter then
 * reloads App.deviceList from the enabled rows. State is shared through App.connectedDeviceId,
 * App.deviceList and connectedDevice.
 */
package app.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import app.readaloud.ReadAloudManager
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.Device
import java.lang.reflect.Method
import app.util.SystemUtils.INSTANCE as SystemUtils

object BluetoothHelper {

    private const val TAG = "CommonUtils"

    /**
     * 默认设备未启用则停止朗读
     */
    fun checkDefaultDevice() {
        // The row with id "0" is the default device; if no such row exists, reading is not
        // stopped.
        val device = appDb.devicesDao.findById("0")
        if (device != null) {
            if (!device.isEnabled) {
                ReadAloudManager.stop()
            }
        }
    }


    /**
     * 初始化已连接的蓝牙信息
     */
    fun initConnectedDeviceId() {

        // A wired headset takes priority: id "1" is set and paired Bluetooth devices are not
        // examined at all.
        if (SystemUtils.isHeadsetConnected()) {
            BluetoothHelper.updateConnectedDeviceId("1")
            return
        }

        // 系统已配对的蓝牙
        var isHeadSetConnected = false // 有耳机

        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.let { itr ->

            itr.forEach { bt_device ->

                val method: Method =
                    bt_device.javaClass.getDeclaredMethod("isConnected") //这里使用隐藏的方法isConnected
                // isConnected is not part of the public BluetoothDevice API, so it is looked up by
                // reflection; getDeclaredMethod throws if the runtime class lacks it, and the cast
                // assumes a Boolean result.
                method.isAccessible = true
                val isConnected: Boolean = method.invoke(bt_device) as Boolean
                if (isConnected) { //已连接
                    CallerLog.error(
                        TAG,
                        "initConnectedDeviceId, name=${bt_device.name}, major=${bt_device.bluetoothClass?.majorDeviceClass}",
                        true
                    )
                    // 更新当前的设备连接Id
                    BluetoothHelper.updateConnectedDeviceId(bt_device.address)
                    // App.connectedDeviceId equals this address only if updateConnectedDeviceId
                    // just accepted it, which needs a stored AUDIO_VIDEO row; the check below
                    // covers that stored type on its own.
                    if (bt_device.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO &&
                        App.connectedDeviceId == bt_device.address
                    ) {
                        isHeadSetConnected = true
                    }
                    if (appDb.devicesDao.findById(bt_device.address)?.deviceType == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                        isHeadSetConnected = true
                    }
                }
                // The connection check above has already run for a device skipped here; only
                // storing it is skipped.
                if (bt_device.name.isNullOrEmpty() || bt_device.address.isNullOrEmpty()) return@forEach
                // 保存尚未记录的设备
                if (appDb.devicesDao.findById(bt_device.address) == null) {
                    // The address is used as both the id and the third field, the device starts
                    // enabled, and no type is passed.
                    val device = Device(
                        bt_device.address,
                        bt_device.name,
                        bt_device.address,
                        true
                    )
                    appDb.devicesDao.insert(device)
                }
            }
        }
        // An address is accepted only when its stored type is AUDIO_VIDEO, which also sets the
        // flag, so this fallback to "0" runs whenever no connected device was accepted, including
        // when there is no adapter.
        if (!isHeadSetConnected) {
            // 如果没有可用耳机
            updateConnectedDeviceId("0")
        }

    }

    /**
     * Live paired device matching App.connectedDeviceId when that id is an address; null after a
     * single-character id.
     */
    var connectedDevice: BluetoothDevice? = null

    /**
     * 更新当前已连接的设备id，本地缓存id、bt对象
     */
    fun updateConnectedDeviceId(id: String) {
        // Example: "1" has length 1 and is stored directly; a 17-character address goes to the
        // lookup branch.
        when (id.length) {
            1 -> {
                App.connectedDeviceId = id
                connectedDevice = null //unbind
            }
            else -> {
                // Only an address stored with type AUDIO_VIDEO switches control. An unknown
                // address or another type keeps the previous App.connectedDeviceId and connectedDevice.
                appDb.devicesDao.findById(id)?.let { d ->
                    when (d.deviceType) {
                        BluetoothClass.Device.Major.AUDIO_VIDEO -> {
                            App.connectedDeviceId = id
                            // If the address is no longer among the paired devices, the id changes
                            // but connectedDevice keeps its previous value.
                            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.firstOrNull { id == it.address }
                                ?.let { connectedDevice = it }
                        }
                    }
                }
            }
        }
        CallerLog.error(TAG, "upConnectedDeviceId id=${App.cTimeMode}", true)
    }

    //init enabled device set
    fun initEnabledDeviceList() {
        CallerLog.error(TAG, "initEnableDeviceList...", true)
        // 系统已配对的蓝牙
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.let { itr ->

            itr.forEach { bt_device ->

                if (bt_device.name.isNullOrEmpty() || bt_device.address.isNullOrEmpty()) return@forEach

                // A device with no class gets -1 as its type.
                val deviceType = bt_device.bluetoothClass?.majorDeviceClass ?: -1

                // The let block yields Unit for any stored row, so the comparison with null holds
                // only for unstored addresses. Stored rows with type 0, other than ids "0" and
                // "1", get the live type written back; other rows stay unchanged.
                if (appDb.devicesDao.findById(bt_device.address)?.let {
                        if (it.deviceType == 0 &&
                            it.id != "0" && it.id != "1"
                        ) {
                            it.copy(deviceType = deviceType).let { d ->
                                appDb.devicesDao.update(d)
                            }
                        }
                        Unit
                    } == null) {
                    val device = Device(
                        bt_device.address,
                        bt_device.name,
                        bt_device.address,
                        true,
                        deviceType
                    )
                    appDb.devicesDao.insert(device)
                }
            }
            // Runs only when an adapter and its paired set exist; otherwise App.deviceList keeps
            // its old value.
            App.deviceList = appDb.devicesDao.getAllEnabled()
        }

    }

    fun sendWidgetRefresh(context: Context) {
        // The explicit class name targets the widget provider inside the given context's package,
        // paired with a custom refresh action.
        val intent = Intent().setClassName(context, "com.almefen.broadcastassistant.widget.NewsAppWidgetProvider")
        intent.action = "com.almefen.broadcastassistant.action.APPWIDGET_REFRESH_AUTO"
        context.sendBroadcast(intent)
    }


}
