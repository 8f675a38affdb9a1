/*
 * Shows the saved auto tasks in a list and lets the user add, edit, copy, delete and toggle them.
 * Setup builds the adapter, subscribes it to the database's live task list, then opens the edit
 * screen on item clicks. Row actions come back through the adapter's Callback: copies go straight
 * into the database, while deletes and toggles go through the view model.
 */
package com.almefen.broadcastassistant.ui.autotask

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.databinding.ActivityAutoTaskBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import app.media.AppSettings.INSTANCE as AppSettings
import dialogs.alert
import extensions.applyTint

class AutoTaskActivity : VMBaseActivity<ActivityAutoTaskBinding, AutoTaskViewModel>(),
    AutoTaskAdapter.Callback {

    private lateinit var adapter: AutoTaskAdapter

    private var autoTasks: LiveData<List<AutoTask>>? = null

    override val viewModel: AutoTaskViewModel by viewModels()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; the add menu item and item clicks both use it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // The result code is read but not acted upon.
        result.resultCode
    }

    /**
     * The order matters, because the lateinit adapter must exist before the observer in loadData
     * and the click listener use it.
     */
    override fun onActivityCreated(onInitializeCallback: Bundle?) {
        initRecyclerView()
        loadData()
        initItemClick()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_auto_task, menu)
        menu.applyTint(this)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // No task id is passed here, while the item-click path passes the clicked task's id.
            R.id.menu_add -> resultLauncher.launch(AutoTaskEditActivity.createIntent(this))
            R.id.menu_settings -> {
                alert(R.string.setting) {
                    val items = resources.getStringArray(R.array.auto_task_settings)
                    // Holds one flag, for the first entry of the settings list, starting from the
                    // stored Wi-Fi setting.
                    val checkedItems = BooleanArray(1) {
                        AppSettings.isIgnoreWiFiTask
                    }

                    // The checked state is stored only when confirmed with OK
                    var isIgnoreWiFiTaskChecked = AppSettings.isIgnoreWiFiTask

                    // The index is ignored, so any toggle writes the single Wi-Fi flag.
                    multiChoiceItems(items, checkedItems) { _, _, isChecked ->
                        isIgnoreWiFiTaskChecked = isChecked
                    }

                    positiveButton(android.R.string.ok) {
                        AppSettings.isIgnoreWiFiTask = isIgnoreWiFiTaskChecked
                    }
                    negativeButton(android.R.string.cancel) { }
                }.show()
            }
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }

    private fun initRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AutoTaskAdapter(this, this)
        binding.recyclerView.adapter = adapter
    }

    private fun initItemClick() {
        adapter.setOnItemClickListener { _, item ->
            resultLauncher.launch(AutoTaskEditActivity.createIntent(this, item.id))
        }
    }

    private fun loadData(search: String? = null) {
        // Removing the previous observer stops repeated loads from stacking observers that would
        // each push the list.
        autoTasks?.removeObservers(this)
        val data = if (search.isNullOrEmpty()) {
            appDb.autoTaskDao.liveDataAll()
        } else {
            appDb.autoTaskDao.liveDataAll()
        }
        data.observe(this) {
            updateList(it)
        }
        autoTasks = data
    }

    private fun updateList(it: List<AutoTask>) {
        // With the diff callback, the adapter updates only changed rows and can pass partial
        // payloads.
        adapter.setItems(it, adapter.diffItemCallBack)
    }

    override fun copyRule(rule: AutoTask) {
        // The copy carries a null id, so it does not reuse the source task's key.
        appDb.autoTaskDao.insert(rule.copy(id = null))
    }

    override fun confirmDelete(rule: AutoTask) {
        alert(R.string.a_confirm_delete) {
            yesButton {
                viewModel.delete(rule)
            }
            noButton { }
        }.show()
    }

    // This creates the binding object
    override fun inflateBinding(): ActivityAutoTaskBinding {
        return ActivityAutoTaskBinding.inflate(layoutInflater)
    }

    /**
     * The spread operator forwards each task as a separate vararg argument.
     */
    override fun update(vararg rule: AutoTask) {
        viewModel.update(*rule)
    }

    override fun onEmpty() {
    }

}
