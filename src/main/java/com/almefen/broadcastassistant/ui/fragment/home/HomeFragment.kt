/*
 * Runs the home screen: a start/stop switch for the read-aloud service, total and today counters,
 * a headset-mode entry for the local device, and a grid of shortcuts. onFragmentCreated builds the
 * grid and adapter first, then attaches listeners that rely on that adapter. The shortcut list is
 * stored as JSON in AppSettings and rebuilt into the grid by loadShortcuts. A click routes the
 * shortcut's action code through handleShortcut, and a long click opens the editor, whose OK
 * result reloads the grid. EventBus events and onResume keep the views in step with shared state
 * in App, AppSettings and the device record with id "0".
 */
package com.almefen.broadcastassistant.ui.fragment.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.caller.reading.R
import com.google.android.material.snackbar.Snackbar
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseFragment
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.databinding.DialogAppModeBinding
import com.almefen.broadcastassistant.databinding.FragmentHomeBinding
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import com.almefen.broadcastassistant.ui.activity.ReadAloudActivity
import com.almefen.broadcastassistant.ui.autoswitch.AutoSwitchActivity
import com.almefen.broadcastassistant.ui.device.DeviceActivity
import com.almefen.broadcastassistant.ui.guide.GuideListActivity
import com.almefen.broadcastassistant.ui.history.HistoryActivity
import com.almefen.broadcastassistant.ui.logs.LogsActivity
import com.almefen.broadcastassistant.ui.selfcheck.SelfCheckActivity
import com.almefen.broadcastassistant.ui.shortcut.ShortcutEditActivity
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.time.TimeActivity
import com.almefen.broadcastassistant.utils.observeEvent
import com.almefen.broadcastassistant.utils.viewbindingdelegate.viewBinding
import appcontext.AppContextHolder
import app.readaloud.ReadAloudManager
import app.util.BluetoothHelper
import floating.FloatingWindowHelper
import app.media.AppSettings.INSTANCE as AppSettings
import settings.ServiceLauncher
import dialogs.alert
import app.util.CallerLog
import app.util.ClassTypeToken
import app.util.GsonHolder
import app.util.MenuUtils
import theme.Theme
import app.util.QuickSettingsHelper
import app.util.SceneManager
import app.util.ToastUtils
import app.util.FragmentToasts
import app.util.UiRunner
import utils.clickWithDebounce as click
import eventbus.EventBus

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Assigned only in setupRecycler; bindListeners and loadShortcuts both read it, so setupViews
     * must run before either of them.
     */
    lateinit var adapter: ShortcutAdapter
    /**
     * Built lazily, so the helper is created only when shortcut 8 first reaches the show call.
     */
    private val shortcutService by lazy { FloatingWindowHelper() }
    val logTag = "HomeFragment"
    /**
     * Holds the most recent permission dialog so its button handler can dismiss it; each show call
     * overwrites the previous reference.
     */
    var dialog: AlertDialog? = null

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)
    }

    /**
     * Order matters: setupViews creates the adapter that bindListeners then attaches click
     * handlers to.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        setupViews()
        bindListeners()
        afterViewSetup()
    }

    /**
     * Codes 1 to 13 open fixed screens or dialogs, and the ConfigActivity cases differ only in
     * their "configType" extra. Any other code goes to the scene branch: action 1005 looks up
     * scene id 5 and asks for confirmation, and nothing is shown if no scene has that id.
     */
    fun handleShortcut(action: Int) {
        when (action) {
            1 -> {
                startActivity(Intent(requireContext(), GuideListActivity::class.java))
            }

            2 -> {
                startActivity(Intent(requireContext(), SelfCheckActivity::class.java))
            }

            3 -> {
                startActivity(Intent(requireContext(), LogsActivity::class.java))
            }

            4 -> {
                startActivity(
                    Intent(requireContext(), ConfigActivity::class.java).putExtra(
                        "configType",
                        8
                    )
                )
            }

            5 -> {
                startActivity(
                    Intent(requireContext(), ConfigActivity::class.java).putExtra(
                        "configType",
                        3
                    )
                )
            }

            6 -> {
                startActivity(
                    Intent(requireContext(), ConfigActivity::class.java).putExtra(
                        "configType",
                        9
                    )
                )
            }

            7 -> {
                startActivity(Intent(requireContext(), TimeActivity::class.java))
            }

            8 -> {
                // checkPermission turns the floating ball over; without the permission the helper asks for it.
                if (!(requireContext().applicationContext as App).checkPermission(!AppSettings.isShowFloating)) {
                    // Reached only when checkPermission returns false.
                    shortcutService.show(this.requireActivity())
                }
            }

            9 -> {
                SceneManager.showSceneDialog(this.requireContext())
            }

            10 -> {
                startActivity(Intent(requireContext(), HistoryActivity::class.java))
            }

            11 -> {
                startActivity(
                    Intent(requireContext(), ConfigActivity::class.java).putExtra(
                        "configType",
                        6
                    )
                )
            }

            12 -> {
                startActivity(Intent(requireContext(), DeviceActivity::class.java))
            }

            13 -> {
                startActivity(Intent(requireContext(), AutoSwitchActivity::class.java))
            }

            else->{
                // 大于1000的表示场景
                appDb.scenesDao.findById((action - 1000).toLong())?.let { scene ->
                    SceneManager.showConfirmDialog(this.requireContext(), scene)
                }
                CallerLog.debug(logTag,"dealShortcutClickListener action not matched")
            }

        }

    }

    /**
     * Four event keys drive the UI here. Count changes rewrite both counters through UiRunner.run,
     * "updateMainUI" redraws the whole status area, "updateScenes" rebuilds the grid so scene
     * names stay current, and "localDevice" redraws only the headset entry.
     */
    override fun observeEvents() {
        val binding = binding
        observeEvent<Boolean>("refreshCountUi") {
            UiRunner.run {
                binding.tvCountAll.text = AppSettings.countAll.toString()
                binding.tvCountThisTime.text = AppSettings.countToday.toString()
            }
        }
        observeEvent<String>("updateMainUI") {
            refreshStatus()
        }
        observeEvent<Boolean>("updateScenes") {
            loadShortcuts()
        }
        observeEvent<Boolean>("localDevice") {
            refreshHeadsetMode()
        }
    }

    /**
     * Only RESULT_OK reloads the grid; backing out of the editor leaves the current shortcuts on
     * screen.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadShortcuts()
        }
    }

    /**
     * When the switch is on, it is turned off and playback is stopped. When it is off, turning it
     * on needs notification access and a bound notification listener. If either is missing, a
     * dialog is shown and the method returns early, so the stored switch, the status refresh and
     * the log line are all skipped.
     */
    fun toggleListening() {
        if (App.isServiceSwitch) {
            App.isServiceSwitch = false
            ReadAloudManager.instance.stop()
        } else {
            when {
                !QuickSettingsHelper.hasNotificationAccess(requireContext()) -> {
                    showNotificationPermissionDialog()
                    return
                }

                !QuickSettingsHelper.isNotificationListenerBound(requireContext()) -> {
                    showGrantPermissionDialog()
                    return
                }

                else -> {
                    QuickSettingsHelper.syncState(requireContext())
                    App.isServiceSwitch = true
                    App.isServiceSwitch = true
                    ServiceLauncher.start(requireContext())
                }
            }
        }
        // Persisted after both branches so the stored value matches App.isServiceSwitch in memory.
        AppSettings.isServiceSwitch = App.isServiceSwitch

        refreshStatus()

        CallerLog.error(logTag, "enableListening=${App.isServiceSwitch}", true)
    }

    private fun setupRecycler() {
        val binding = binding
        val config = ATH.instance
        // Landscape gives 6 columns and every other orientation gives 4.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 4

        config.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        adapter = ShortcutAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        loadShortcuts()
    }

    private fun setupViews() {
        val binding = binding
        setupRecycler()
        ATH.instance.tintWithPrimary(binding.btnSwitch)
        refreshStatus()
    }

    /**
     * Parse failures and non-list results both become null through runCatching and as?, which
     * leaves the grid empty. Disabled entries are skipped, and actions below 1000 are kept as they
     * are. An entry with action 1003 becomes scene id 3 and shows that scene's name; it is dropped
     * if the scene no longer exists.
     */
    internal fun loadShortcuts() {
        val jsonStr = AppSettings.shortcutList
        val shortcuts = mutableListOf<AppConst.MainShortcut>()
        val loaded = runCatching {
            GsonHolder.gson.fromJson<Any>(
                jsonStr,
                ClassTypeToken(AppConst.MainShortcut::class.java)
            ) as? List<AppConst.MainShortcut>
        }.getOrNull()
        loaded?.forEach { shortcut ->
            if (!shortcut.isEnable) return@forEach
            if (shortcut.action < 1000) {
                shortcuts.add(shortcut)
            } else {
                // 大于1000的表示场景
                appDb.scenesDao.findById((shortcut.action - 1000).toLong())?.let { scene ->
                    shortcuts.add(shortcut.copy(name = scene.name))
                }
            }
        }
        // Called even when nothing was loaded, so an unreadable shortcut list yields an empty
        // grid.
        adapter.setItems(shortcuts, adapter.getDiffItemCallback())
    }

    /**
     * Sets the label, icon and accessibility description from App.isServiceSwitch. While the
     * switch is on, every call may also raise the shortcut tip and the mode dialog, each of which
     * checks its own condition. The counters and the headset entry are refreshed in both states.
     */
    private fun refreshStatus() {
        val binding = binding
        if (App.isServiceSwitch) {
            binding.tvServerStatus.setText(R.string.service_on)
            binding.btnSwitch.setImageResource(R.drawable.ic_stop)
            binding.btnSwitch.contentDescription = getString(R.string.close_service)
            showShortcutTip()
            showModeDialog()
        } else {
            binding.tvServerStatus.setText(R.string.service_off)
            binding.btnSwitch.setImageResource(R.drawable.ic_start)
            binding.btnSwitch.contentDescription = getString(R.string.open_service)
        }
        binding.tvCountAll.text = AppSettings.countAll.toString()
        binding.tvCountThisTime.text = AppSettings.countToday.toString()
        refreshHeadsetMode()
    }

    private fun bindListeners() {
        val binding = binding
        adapter.setOnItemClickListener { _, item -> handleShortcut(item.action) }
        // A long press on any item opens the editor rather than acting on that item; returning
        // true consumes the press so no click follows.
        adapter.setOnItemLongClickListener { _, _ ->
            launcher.launch(ShortcutEditActivity.createIntent(requireContext()))
            true
        }
        binding.btnSwitch.setOnClickListener { onServiceToggleClick(it) }
        binding.llAllHistory.setOnClickListener { onAllHistoryClick(it) }
        // A long press on the total counter resets it to 0 only after confirmation; the negative
        // button does nothing.
        binding.llAllHistory.setOnLongClickListener {
            requireActivity().alert(R.string.clear_all_read_count, null) {
                positiveButton {
                    AppSettings.countAll = 0
                    binding.tvCountAll.text = AppSettings.countAll.toString()
                }
                negativeButton { }
            }.show()
            true
        }
        binding.llTodayHistory.setOnClickListener { onTodayHistoryClick(it) }
        // Same confirm-then-reset flow as the total counter, applied to today's count.
        binding.llTodayHistory.setOnLongClickListener {
            requireActivity().alert(R.string.clear_today_read_count, null) {
                positiveButton {
                    AppSettings.countToday = 0
                    binding.tvCountThisTime.text = AppSettings.countToday.toString()
                }
                negativeButton { }
            }.show()
            true
        }
        // Clicks are passed through clickWithDebounce with an interval of 800. Device id "0" is
        // the record this entry shows, and a click does nothing if it is absent. Confirming flips
        // isEnabled, writes the device back, shows a toast and redraws the entry.
        binding.tvLocalDevice.click(800) {
            val device = appDb.devicesDao.findById("0") ?: return@click
            val title =
                getString(if (device.isEnabled) R.string.open_headset_mode else R.string.close_headset_mode)
            val mes1 = getString(R.string.headset_mode_turn_on)
            val mes2 = getString(R.string.headset_mode_turn_off)
            val message = if (device.isEnabled) mes1 else mes2
            requireActivity().alert(title, message) {
                positiveButton {
                    device.isEnabled = !device.isEnabled
                    appDb.devicesDao.update(device)
                    FragmentToasts.show(
                        this@HomeFragment,
                        getString(R.string.headset_mode) + "：" + getString(
                            if (device.isEnabled) R.string.close else R.string.open
                        )
                    )
                    refreshHeadsetMode()
                }
                negativeButton { }
            }.show()
        }
    }

    private fun showModeDialog() {
        // The mode dialog appears only while App.appMode is "0". Confirming replaces it with "1" or
        // "2", so it is not shown again.
        if (App.appMode == "0") {
            val alertBinding = DialogAppModeBinding.inflate(layoutInflater)
            requireActivity().alert("模式选择", null) {
                // The two listeners keep the radio buttons mutually exclusive: checking one
                // unchecks the other and swaps in its description text.
                alertBinding.rbSimple.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        alertBinding.tvModeDesc.text = "简洁模式：满足大部分用户需求，隐藏部分不常用功能，推荐新用户使用。"
                        alertBinding.rbStandard.isChecked = false
                    }
                }
                alertBinding.rbStandard.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        alertBinding.tvModeDesc.text = "标准模式：所有功能不被隐藏。"
                        alertBinding.rbSimple.isChecked = false
                    }
                }
                if (App.appMode != "2") {
                    alertBinding.rbSimple.isChecked = true
                } else{
                    alertBinding.rbStandard.isChecked = true
                }

                customView {
                    alertBinding.root
                }
                // The choice is saved to AppSettings first and then copied into App.appMode, which
                // moves it off "0". Listeners are told through "updateAppMode", and the grid is
                // rebuilt for the new mode.
                positiveButton {
                    if (alertBinding.rbSimple.isChecked) {
                        AppSettings.appMode = "1"
                    } else {
                        AppSettings.appMode = "2"
                    }
                     App.appMode = AppSettings.appMode!!
                    EventBus.with<String>("updateAppMode").post("")
                    loadShortcuts()
                }
                // Not cancelable, so the user must pick a mode to close it.
                cancelable = false
            }.show()
        }
    }

    /**
     * The builder is set cancelable, but the created dialog is then set non-cancelable, so only
     * its button closes it. That button opens the notification settings and then dismisses the
     * stored dialog.
     */
    private fun showNotificationPermissionDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this.activity)
        alertDialog.setMessage(R.string.miss_notification_permission).setTitle(R.string.request_permission)
        alertDialog.setNegativeButton(R.string.go_setting) { dialog, which ->
            onGoSettingNotificationClick(alertDialog, dialog, which)
        }
        alertDialog.setCancelable(true)
        this.dialog = alertDialog.create()
        this.dialog?.setCancelable(false)
        this.dialog?.show()
    }

    /**
     * Same pattern as the notification dialog, but the button opens the notification-listener
     * settings.
     */
    private fun showGrantPermissionDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this.activity)
        alertDialog.setMessage(R.string.need_read_notification_permission).setTitle(R.string.request_permission)
        alertDialog.setNegativeButton(R.string.go_grant) { dialog, which ->
            onGrantPermissionClick(alertDialog, dialog, which)
        }
        alertDialog.setCancelable(true)
        this.dialog = alertDialog.create()
        this.dialog?.setCancelable(false)
        this.dialog?.show()
    }

    /**
     * The flag defaults to true, so the tip appears on every refresh while the service is on until
     * "got it" writes false. The snackbar is indefinite, and nothing is shown when the fragment
     * has no activity.
     */
    private fun showShortcutTip() {
        val prefName = "showMainShortcutSk"
        if (ToastUtils.getBoolean(AppContextHolder.context, prefName, true)) {
            activity?.let {
                val view = it.findViewById<View>(android.R.id.content)
                Snackbar.make(view, R.string.home_shortcut_tips, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.got_it) {
                        ToastUtils.putBoolean(AppContextHolder.context, prefName, false)
                    }
                    .show()
            }
        }
    }

    /**
     * After toggling, the current isNotifications value is broadcast on "notifications" whether or
     * not the toggle actually changed state.
     */
    private fun onServiceToggleClick(view: View) {
        toggleListening()
        val onOff = AppSettings.isNotifications
        EventBus.with<Boolean>("notifications").post(onOff)
    }

    private fun onAllHistoryClick(view: View) {
        startActivity(Intent(requireContext(), HistoryActivity::class.java))
    }

    /**
     * The today counter opens ReadAloudActivity, while the total counter opens HistoryActivity.
     */
    private fun onTodayHistoryClick(view: View) {
        startActivity(Intent(requireContext(), ReadAloudActivity::class.java))
    }

    private fun onGoSettingNotificationClick(
        alertDialog: AlertDialog.Builder,
        dialog: DialogInterface,
        which: Int
    ) {
        QuickSettingsHelper.openNotificationSettings(alertDialog.context)
        this@HomeFragment.dialog?.dismiss()
    }

    private fun onGrantPermissionClick(
        alertDialog: AlertDialog.Builder,
        dialog: DialogInterface,
        which: Int
    ) {
        QuickSettingsHelper.openNotificationListenerSettings(alertDialog.context)
        this@HomeFragment.dialog?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
        // The menu is themed with Theme.Auto right after inflation, so every item is styled before
        // it appears.
        MenuUtils.applyMenuTheme(menu, requireContext(), Theme.Auto)
    }

    /**
     * The help item opens the guide list, and every item, help included, is still passed to super,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.menu_help) {
            startActivity(Intent(requireContext(), GuideListActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs each time the screen returns to the foreground. The quick-settings state is resynced,
     * App.initialize runs, and the headset entry is redrawn so changes made on other screens
     * appear.
     */
    override fun onResume() {
        super.onResume()
        QuickSettingsHelper.syncState(requireContext())
        App.initialize()
        refreshHeadsetMode()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Hides the entry when device "0" does not exist. In every case it also reloads App.deviceList
     * from the enabled devices and asks BluetoothHelper to refresh the widget, so each status
     * refresh updates the widget too.
     */
    private fun refreshHeadsetMode() {
        CallerLog.error(logTag, "upLocalDeviceStatus........", true)
        val binding = binding
        val localDevice = appDb.devicesDao.findById("0")
        if (localDevice == null) {
            binding.tvLocalDevice.visibility = View.GONE
        } else {
            binding.tvLocalDevice.visibility = View.VISIBLE
            binding.tvLocalDevice.text =
                getString(R.string.headset_mode) + "：" + getString(
                    if (localDevice.isEnabled) R.string.close else R.string.open
                )
        }
        App.deviceList = appDb.devicesDao.getAllEnabled()
        val appCtx = requireContext().applicationContext
        BluetoothHelper.sendWidgetRefresh(appCtx)
    }

    fun afterViewSetup() {
    }
}
