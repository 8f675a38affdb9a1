/*
 * Shows the stored Scenes records in a list that follows a database LiveData query, and lets the
 * user add, edit, copy and delete them. Quick add and copy build a Scenes value and insert it
 * directly, and the observer then refreshes the adapter. Adding or editing in full opens
 * ScenesEditActivity through resultLauncher, and an OK result posts true on the "updateScenes"
 * event channel. Setup order matters because the lateinit adapter must exist before anything
 * observes or listens.
 */
package com.almefen.broadcastassistant.ui.scenes

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.databinding.ActivityScenesListBinding
import com.almefen.broadcastassistant.ui.scenes.edit.ScenesEditActivity
import com.almefen.broadcastassistant.ui.theme.ATH
import dialogs.alert
import eventbus.EventBus
import app.util.CallerLog
import java.text.SimpleDateFormat
import java.util.Date

class ScenesListActivity : VMBaseActivity<ActivityScenesListBinding, ScenesListViewModel>(),
    ScenesListAdapter.SceneListener {

    override val viewModel by viewModels<ScenesListViewModel>()
    private lateinit var adapter: ScenesListAdapter
    private var scenesLiveData: LiveData<List<Scenes>>? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                CallerLog.debug("ScenesListActivity", "ScenesListActivity onActivityResult....")
                EventBus.channel("updateScenes").post(true)
            }
        }

    /**
     * setupRecyclerView creates the adapter, which the next two calls use, so calling them first
     * would throw UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeScenes()
        setupItemClickListener()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.caller.reading.R.menu.scenes_config, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, matched or not, so each menu selection is reported as handled.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem) = true.also {
        when (item.itemId) {
            com.caller.reading.R.id.menu_add_fast -> {
                val scenes = Scenes().apply {
                    // Appends a ten-digit month, day, hour, minute and second stamp to the
                    // localized scene label, so quick adds made in different seconds get different
                    // names.
                    name = getString(com.caller.reading.R.string.scene) + SimpleDateFormat("MMddHHmmss").format(
                        Date()
                    )
                    serviceSwitch = if (App.isServiceSwitch) 1 else 0
                    // The device stored under id "0" decides the local-device flag; with no such
                    // record, the local device is allowed (1).
                    val localDevice = appDb.devicesDao.findById("0")
                    isAllowLocalDevice = if (localDevice != null) {
                        if (localDevice.isEnabled) 1 else 0
                    } else {
                        1
                    }
                    // A TTS volume of 0 is stored as -1, and any other value is copied as is.
                    volume = if (App.ttsVolume == 0) -1 else App.ttsVolume
                    appPkgs = mutableListOf<String>().apply {
                        App.enabledAppList.forEach {
                            add(it.pkgName)
                        }
                    }
                }
                appDb.scenesDao.insert(scenes)
            }
            com.caller.reading.R.id.menu_add_scenes -> {
                resultLauncher.launch(ScenesEditActivity.createIntent(this))
            }
            com.caller.reading.R.id.menu_help -> {
                alert(
                    com.caller.reading.R.string.help,
                    com.caller.reading.R.string.s_help_desc
                ) {
                    positiveButton(com.caller.reading.R.string.got_it) {

                    }
                }.show()
            }
        }
    }

    override fun inflateBinding() = ActivityScenesListBinding.inflate(layoutInflater)

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ScenesListAdapter(this, this)
        binding.recyclerView.adapter = adapter

    }

    private fun observeScenes(searchKey: String? = null) {
        // Drops the previous query's observer so that observing again does not leave two sources
        // feeding the adapter.
        scenesLiveData?.removeObservers(this)
        scenesLiveData = if(searchKey.isNullOrEmpty()) {
            appDb.scenesDao.liveAllScenes()
        }  else {
            appDb.scenesDao.liveAllScenes()
        }
        // scenesLiveData was just assigned above, so it is non-null here.
        scenesLiveData!!.observe(this) { list ->
            adapter.setItems(list, adapter.diffItemCallBack)
        }
    }
    private fun setupItemClickListener() {
        adapter.setOnItemClickListener { _, item ->
            resultLauncher.launch(ScenesEditActivity.createIntent(this, item.id))
        }
    }

    /**
     * The scene is deleted only when the user confirms; the negative button just closes the
     * dialog.
     */
    override fun onDelete(rule: Scenes) {
        alert(
            com.caller.reading.R.string.comfire_delete_scene,
        ) {
            okButton {
                appDb.scenesDao.delete(rule)
            }
            negativeButton { }
        }.show()
    }

    override fun onCopy(rule: Scenes) {
        // id is cleared so that the insert stores a separate record instead of reusing the
        // original's id. Names longer than six characters lose their last six for an HHmmss stamp,
        // so "Scene0315143005" becomes "Scene0315" plus six time digits; shorter names get the
        // stamp appended.
        val newScenes = rule.copy(
            id = null,
            name = if (rule.name.length > 6) {
                rule.name.substring(0, rule.name.length - 6) + SimpleDateFormat("HHmmss").format(Date())
            } else {
                rule.name + SimpleDateFormat("HHmmss").format(Date())
            }
        )
        appDb.scenesDao.insert(newScenes)
    }

    /**
     * Required by SceneListener; an empty list needs no handling here.
     */
    override fun onEmpty() {
        //empty
    }
}
