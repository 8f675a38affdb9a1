/*
 * Edits one automatic task (trigger conditions, linked scene, spoken text and start/end time) and
 * saves it through AutoTaskEditViewModel. On creation the list is set up first, then the view
 * model loads the task from the launching intent and bindTask copies it into the views. Every edit
 * handler calls buildTask, which writes the current view values into viewModel.originalTask (or a
 * new AutoTask if there is none). It then changes the Cond whose id matches and hands the
 * resulting list to CondAdapter. The scene is picked in MultiSceneListActivity and stored on
 * originalTask.scenesId when that activity returns.
 */
package com.almefen.broadcastassistant.ui.autotask

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.data.entities.Cond
import com.almefen.broadcastassistant.databinding.ActivityAutoTaskEditBinding
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import dialogs.alert
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import services.ServiceLocator
import app.util.CallerLog
import utils.toastOnUi as toast

/**
 * Acts as the CondAdapter callback for selecting a condition type, editing its target and deleting
 * it, and as the EasyPermissions callback for the location request that Wi-Fi lists need.
 */
class AutoTaskEditActivity :
    VMBaseActivity<ActivityAutoTaskEditBinding, AutoTaskEditViewModel>(false),
    CondAdapter.Callback,
    EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * The id travels as the "id" extra and is read back when initData receives this activity's
         * intent; the default of -1 is passed when the caller gives no id.
         */
        fun createIntent(context: Context, id: Long? = -1): Intent {
            return Intent(context, AutoTaskEditActivity::class.java).apply {
                putExtra("id", id)
            }
        }
    }

    val tag = "AutoTaskEditActivity"
    lateinit var adapter: CondAdapter

    /**
     * Stays null on a device without Bluetooth, which onEdit turns into a toast instead of a
     * device list.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }


    /**
     * Location access is required before Wi-Fi networks are listed in onEdit; both fine and coarse
     * location are requested together.
     */
    private val permissions: Array<String> by lazy {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override val viewModel: AutoTaskEditViewModel by viewModels()

    override fun inflateBinding(): ActivityAutoTaskEditBinding {
        return ActivityAutoTaskEditBinding.inflate(layoutInflater)
    }


    /**
     * Reports a change whenever the view model has no editing task. Otherwise it compares that
     * task with one freshly rebuilt from the current views.
     */
    override fun isUnchanged(): Boolean {
        val task = viewModel.editingTask
        return task != null && task == buildTask()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // setupRecycler must run before initData, because bindTask calls adapter.setItems and
        // adapter is lateinit.
        setupRecycler()
        viewModel.apply {
            initData(intent) {
                bindTask(it)
            }
        }
        bindClickListeners()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.z_time_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val task = buildTask()

            // A scenesId of -1 means no scene: either none was picked, or bindTask found that the
            // stored scene no longer exists.
            if (task.scenesId == -1L) {
                toast(R.string.scene_not_selected)
            } else {
                // The callback runs only after the view model has saved. It reports RESULT_OK to
                // the caller and closes the editor.
                viewModel.save(task) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        }
        // Every menu item is reported as handled, not only the save item.
        return true
    }

    fun hasLocationPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *permissions)
    }


    /**
     * 构造定时任务
     */
    fun buildTask(): AutoTask {
        // When an original task exists, each call returns that same object, so changes made to its
        // conditions through one call are seen by later calls. isEnabled is forced to true on
        // every build.
        val task = viewModel.originalTask ?: AutoTask()

        task.apply {
            this.isEnabled = true
            this.tts = binding.etTts.text.toString()
            this.startTime = binding.tvStartTime.text.toString()
            this.endTime = binding.tvEndTime.text.toString()
        }
        return task
    }

    private fun setupRecycler() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CondAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
    }


    /**
     * Does nothing when Bluetooth is already on. Otherwise it asks the system to enable it under
     * request code 1002, which onActivityResult does not branch on.
     */
    fun requestBluetoothEnable() {

        if (bluetoothAdapter?.isEnabled == true) {
            return
        }
        val enableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

        startActivityForResult(enableBT, 1002)
    }


    private fun bindClickListeners() {
        val activity = this

        binding.btnAddCond.setOnClickListener {
            // A new condition (Bluetooth connected, any device) gets the next free id.
            val task = buildTask()
            // The new id is one past the highest existing id, or 0 for an empty list; for example,
            // ids 0 and 2 give 3, and gaps left by deletions are not reused.
            val id = (task.conditions.mapNotNull { it.id }.maxOrNull() ?: -1) + 1
            task.conditions = task.conditions + Cond(id, "0", "0")
            adapter.setItems(task.conditions)
        }

        binding.llScenes.setOnClickListener(
            object : SingleClick(binding.llScenes) {
                override fun onSingleClick(v: View) {

                    // Opens the scene list in single-choice mode. The result under code 9001 is
                    // handled in onActivityResult.
                    startActivityForResult(
                        Intent(activity, MultiSceneListActivity::class.java).apply {
                            putExtra("isSingle", true)
                        },
                        9001
                    )
                }
            }
        )
        binding.tvStartTime.setOnClickListener(object : SingleClick(binding.tvStartTime) {
            override fun onSingleClick(v: View) {


                // The chosen time is written straight into the text view. buildTask reads it back
                // from there, so the view is the only place the value is kept until save.
                val chooseTimeDialog: ChooseTimeDialog =
                    ChooseTimeDialog(activity) { time ->

                        binding.tvStartTime.text = time

                    }


                chooseTimeDialog.show()
            }
        })

        binding.tvEndTime.setOnClickListener(object : SingleClick(binding.tvEndTime) {
            override fun onSingleClick(v: View) {


                val chooseTimeDialog: ChooseTimeDialog =
                    ChooseTimeDialog(activity) { time ->

                        binding.tvEndTime.text = time

                    }


                chooseTimeDialog.show()
            }
        })
    }


    @SuppressLint("MissingPermission")
    override fun onEdit(cond: Cond) {
        val list: MutableList<String> = ArrayList()
        // Types "0" and "1" are Bluetooth conditions, the others are Wi-Fi conditions
        if (cond.type == "0" || cond.type == "1") {
            // With no Bluetooth hardware, a toast is shown and no dialog opens.
            val mBluetoothAdapter: BluetoothAdapter = bluetoothAdapter ?: run {
                toast(R.string.device_can_not_find_bt_device)
                return
            }
            // When Bluetooth is off, the user is offered to turn it on and must tap the condition
            // again afterwards, because this call returns without listing devices.
            if (!mBluetoothAdapter.isEnabled) {
                alert(
                    R.string.tips,
                    R.string.device_can_not_find_bt_device
                ) {
                    okButton {
                        requestBluetoothEnable()
                    }
                    cancelButton { }
                }.show()
                return
            }
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            val iterable: Iterable<BluetoothDevice>? = bluetoothAdapter?.bondedDevices
            // The "all devices" label always comes first, followed by the names of bonded devices;
            // devices without a name are skipped.
            list.add(this.getString(R.string.auto_task_all_bt))
            if (iterable != null) {
                for (bluetoothDevice in iterable) {
                    bluetoothDevice.name?.let { list.add(it) }
                }
            }
            alert(R.string.tasker_select) {
                singleChoiceItems(list.toTypedArray(), -1) { dialog, which ->
                    val conditions = buildTask().conditions
                    for (c in conditions) {
                        if (cond.id == c.id) {
                            // The choice is matched by text rather than index. Picking the "all
                            // devices" label, or a device whose name equals that label, stores
                            // "0", which means any device.
                            if (this@AutoTaskEditActivity.getString(R.string.auto_task_all_bt) == list[which]) {
                                c.name = "0"
                            } else {
                                c.name = list[which]
                            }
                            // The adapter is refreshed inside the loop, and the dialog is closed
                            // only when a condition with the same id was found.
                            adapter.setItems(buildTask().conditions)
                            dialog.cancel()
                        }
                    }
                }
            }.show()
            return
        }

        // Without location permission, the request is made with code 100 and no list is shown; the
        // user has to open the editor again once access is granted.
        if (!hasLocationPermissions()) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.tip_perm_request_location),
                100,
                *permissions
            )
        } else {
            val list2: MutableList<String> = ArrayList()
            // From API 29 on, the names come from the latest Wi-Fi scan results; on older versions
            // they come from saved network configurations.
            if (Build.VERSION.SDK_INT >= 29) {
                val wifiManager: WifiManager =
                    ServiceLocator.getService(Context.WIFI_SERVICE) as WifiManager
                val scanResults: List<ScanResult>? = wifiManager.scanResults
                if (scanResults != null) {
                    for (scanResult in scanResults) {
                        val ssid: CharSequence? = scanResult.SSID
                        if (ssid != null && ssid.isNotEmpty()) {
                            list2.add(scanResult.SSID)
                        }
                    }
                }
            } else {

                val wifiManager: WifiManager =
                    ServiceLocator.getService(Context.WIFI_SERVICE) as WifiManager
                val wifiConfiguration: List<WifiConfiguration>? = wifiManager.configuredNetworks
                if (wifiConfiguration != null) {
                    for (wifiConfig in wifiConfiguration) {
                        val ssid: CharSequence? = wifiConfig.SSID
                        if (ssid != null && ssid.isNotEmpty()) {
                            // Saved configurations store the SSID wrapped in double quotes, so the
                            // quotes are stripped to match the plain names used elsewhere.
                            list2.add(wifiConfig.SSID.replace("\"", ""))
                        }
                    }
                }

            }
            // The two fixed entries are inserted after distinct() runs, so index 0 is always "all
            // Wi-Fi" and index 1 is always "enter a name", whatever the scanned list holds.
            val list4: MutableList<String> = list2.distinct().toMutableList()
            list4.add(0, this.getString(R.string.auto_task_all_wifi))
            list4.add(1, this.getString(R.string.auto_task_input_wifi_name))
            alert(R.string.tasker_select) {
                singleChoiceItems(list4.toTypedArray(), -1) { dialog, which ->

                    if (which == 1) {
                        showWifiNameDialog(cond)
                    } else {
                        val list = buildTask().conditions
                        for (cond2 in list) {

                            if (cond.id == cond2.id) {

                                // Index 0 ("all Wi-Fi") or an empty entry stores "0", meaning any
                                // network; any other entry stores that SSID.
                                if (list4[which].isNullOrEmpty() || which == 0) {
                                    cond2.name = "0"
                                } else {
                                    cond2.name = (list4[which])
                                }

                                adapter.setItems(buildTask().conditions)
                            }
                        }
                    }
                    // The dialog is closed for every choice, including when the name dialog was
                    // opened instead.
                    dialog.cancel()

                }
            }.show()
            return
        }
    }

    /**
     * Lets the user type a network name that is not in the scanned or saved list.
     */
    fun showWifiNameDialog(cond: Cond) {

        val b = DialogEditTextBinding.inflate(layoutInflater)
        alert(R.string.auto_task_input_wifi_name) {
            customView { b.root }
            okButton {
                val wifiName = b.editView.text?.toString()
                for (c in buildTask().conditions) {
                    if (cond.id == c.id) {
                        // A blank entry falls back to "0", the same "any network" value used by
                        // the fixed first list entry.
                        c.name = if (wifiName.isNullOrEmpty()) "0" else wifiName
                        adapter.setItems(buildTask().conditions)
                    }
                }
            }
        }.show()
    }

    override fun onSelect(cond: Cond) {


        val strings: Array<String> = resources.getStringArray(R.array.cond_types)
        // An empty type is treated as "0", so the first entry is preselected; the type string is
        // used as the index into the cond_types array.
        val selected_item = cond.type.takeIf { it.isNotEmpty() } ?: "0"


        alert(R.string.tasker_select) {
            singleChoiceItems(strings, selected_item.toInt()) { dialog, which ->
                dialog.cancel()

                val list = buildTask().conditions
                for (c in list) {

                    if (cond.id == c.id) {

                        // The chosen index becomes the type string, so picking the third entry
                        // stores "2". onEdit then treats only "0" and "1" as Bluetooth types.
                        c.type = which.toString()
                        adapter.setItems(buildTask().conditions)
                        dialog.cancel()


                    }
                }
            }
        }.show()

    }


    override fun onDelete(history: Cond) {
        val task = buildTask()
        // Every condition sharing the deleted id is removed. Since the list is assigned back to
        // the built task, the removal persists when that task is the original one.
        task.conditions = task.conditions.filter { it.id != history.id }
        adapter.setItems(task.conditions)
    }


    fun bindTask(task: AutoTask) {
        // If the stored scene cannot be found, scenesId is reset to -1 so that saving is blocked
        // until a new scene is picked. The name view then keeps whatever text it already had.
        val scenes = appDb.scenesDao.findById(task.scenesId)
        if (scenes == null) {
            viewModel.originalTask?.scenesId = -1L
        } else {
            binding.tvScenesName.text = scenes.name
        }

        adapter.setItems(task.conditions)
        binding.etTts.setText(task.tts)
        binding.tvStartTime.setText(task.startTime)
        binding.tvEndTime.setText(task.endTime)
    }


    /**
     * When the user has chosen never to be asked again, only the system settings screen can grant
     * location access, so a dialog points there.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CallerLog.debug(tag, "onPermissionsDenied")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            AppSettingsDialog.Builder(this)
                .setTitle(R.string.request_permission)
                .setRationale(R.string.tip_perm_request_location)
                .build()
                .show()
        } else {
            // The result of this check is not used, and nothing else happens in this branch.
            hasLocationPermissions()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CallerLog.debug(tag, "onPermissionsGranted")
    }

    /**
     * Only results from the scene picker (code 9001) are handled, and only if they succeeded and
     * carry data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001 && resultCode == RESULT_OK && data != null) {
            // A missing "scenesId" extra yields -1, which makes the next save show the
            // scene_not_selected toast.
            val scenesId = data.getLongExtra("scenesId", -1L)
            viewModel.originalTask?.scenesId = scenesId
            appDb.scenesDao.findById(scenesId)?.let { binding.tvScenesName.text = it.name }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
