/*
 * Lists stored Bluetooth devices and lets the user enable, disable and retype them. The screen
 * watches a LiveData query on the device table, and each emission goes into the adapter and may
 * prompt the user to turn Bluetooth on. Returning from that system request copies bonded devices
 * into the table, which in turn drives the same observer. Switch toggles come back from the
 * adapter through onDeviceUpdated, which saves the row and refreshes App.deviceList.
 */
package com.almefen.broadcastassistant.ui.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.Device
import com.almefen.broadcastassistant.databinding.ActivityDevicesBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import dialogs.alert
import eventbus.EventBus as EventHub

class DeviceActivity : BaseActivity<ActivityDevicesBinding>(),
    DeviceAdapter.Listener {

    val TAG = "HeadsetActivity"

    /**
     * Lazily fetched; null on hardware without a Bluetooth adapter, which later checks treat the
     * same as Bluetooth being off.
     */
    val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    lateinit var adapter: DeviceAdapter
    /**
     * Kept so that observeDevices can detach the previous query before subscribing to a new one;
     * otherwise both queries would keep pushing lists into the adapter.
     */
    private var devicesLiveData: LiveData<List<Device>>? = null

    override fun inflateBinding() =
        ActivityDevicesBinding.inflate(layoutInflater)

    /**
     * setupRecyclerView must run first, because the observer callback uses the lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeDevices()
        setupListeners()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        binding.run {
            menuInflater.inflate(R.menu.menu_device, menu)
        }
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                alert(R.string.tips, R.string.device_help_msg) {
                    positiveButton(R.string.got_it)
                }.show()
            }
        }

        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * 同步已经配对了的蓝牙设备
     */
    @SuppressLint("MissingPermission", "InlinedApi")
    fun syncBondedDevices() {
        // Each bonded device with a non-empty name and address is keyed by its address. An unknown
        // address is inserted enabled, with the address also used as its id. A device without a
        // class is stored with type -1, which the adapter shows with the generic Bluetooth icon.
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.forEach {
            if(!it.name.isNullOrEmpty() && !it.address.isNullOrEmpty()) {
                val majorDeviceClass = it.bluetoothClass?.majorDeviceClass?:-1
                var d = appDb.devicesDao.findById(it.address)
                if (d == null) {
                    d = Device(
                        it.address,
                        it.name,
                        it.address,
                        true,
                        majorDeviceClass
                    )
                    appDb.devicesDao.insert(d)
                } else {
                    // Only rows still at type 0 get the system major class, so a type chosen by
                    // long press is not overwritten; rows "0" and "1" are never retyped here.
                    if(d.deviceType == 0 && d.id != "0" && d.id != "1") {
                        d = d.copy(deviceType = majorDeviceClass)
                        appDb.devicesDao.update(d)
                    }
                }
            }
        }
        // Recomputed after the writes so that the global enabled list reflects newly inserted
        // devices.
        App.deviceList = appDb.devicesDao.getAllEnabled()
    }

    /**
     * Launches the system enable dialog; its result arrives in onActivityResult under the same
     * request code, 1002.
     */
    fun requestBluetoothEnable() {
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
            val enableBtIntent =
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(
                enableBtIntent,
                1002
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // returning from the Bluetooth enable request
            1002 -> {
                // Runs for any result code, whether or not the user agreed to enable Bluetooth.
                syncBondedDevices()
            }


        }
    }

    fun setupRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DeviceAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
        // Long press opens a type picker, except on rows "0" and "1". Choice index 0 stores
        // AUDIO_VIDEO and any other index stores UNCATEGORIZED. The database update reaches the
        // list through the LiveData observer. Returning true consumes the long press.
        adapter.setOnItemLongClickListener { _, item ->
            if(item.id != "0" && item.id != "1") {
                val items = resources.getStringArray(R.array.bluetooth_type)
                alert(R.string.device_set_type) {
                    this.singleChoiceItems(items, -1) { dialog, which ->
                        dialog.cancel()
                        appDb.devicesDao.update(
                            item.copy(
                                deviceType = if (which == 0) BluetoothClass.Device.Major.AUDIO_VIDEO else BluetoothClass.Device.Major.UNCATEGORIZED
                            )
                        )
                        EventHub.get("eventUpdateConnectedDevice").post("")
                    }
                }.show()
            }
            true
        }
    }

    /**
     * A null or empty key selects every device; otherwise the key is wrapped in % wildcards, so
     * "bud" becomes "%bud%".
     */
    fun observeDevices(searchKey: String? = null) {
        devicesLiveData?.removeObservers(this)
        val data = if (searchKey.isNullOrEmpty()) {
            appDb.devicesDao.liveDataAll()
        } else {
            appDb.devicesDao.liveDataSearch("%$searchKey%")
        }
        data.observe(this) { list ->
            onDevicesChanged(list)
        }
        devicesLiveData = data
    }

    private fun onDevicesChanged(it: List<Device>) {
        adapter.setItems(it, adapter.diffItemCallBack)
        // Runs on every emission. For example, two rows with Bluetooth off or absent show the
        // prompt, while three rows never do.
        if(it.size <= 2 && bluetoothAdapter?.isEnabled != true) {
            alert(R.string.tips, R.string.device_can_not_find_bt_device) {
                okButton {
                    requestBluetoothEnable()
                }
                cancelButton {
                }
            }.show()
        }
    }

    /**
     * Called by the adapter after it has already flipped isEnabled on the item. Row "0"
     * additionally broadcasts its new enabled state on the "localDevice" channel.
     */
    override fun onDeviceUpdated(history: Device) {
        appDb.devicesDao.update(history)
        App.deviceList = appDb.devicesDao.getAllEnabled()
        when (history.id) {
            "0" -> {
                EventHub.get("localDevice")
                    .post(history.isEnabled)
            }
        }
    }

    override fun onDataChanged() {

    }

    fun setupListeners() {
    }

}
