package com.almefen.broadcastassistant.ui

import common.waitUntil
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.appcompat.app.AlertDialog
import app.util.SceneManager
import com.almefen.broadcastassistant.databinding.ItemAutoTaskCondBinding
import com.almefen.broadcastassistant.databinding.ItemReplaceRuleBinding
import com.almefen.broadcastassistant.service.NotificationService
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.base.rule.BaseRuleEditActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.Device
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.ui.device.DeviceActivity
import com.almefen.broadcastassistant.ui.shortcut.ShortcutEditActivity
import app.media.AppSettings.INSTANCE as AppSettings
import app.util.GsonHolder
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.ui.apps.AppListActivity
import com.almefen.broadcastassistant.ui.autotask.AutoTaskEditActivity
import com.almefen.broadcastassistant.ui.rule.replace.ReplaceRuleActivity
import com.almefen.broadcastassistant.ui.scenes.ScenesListActivity
import com.almefen.broadcastassistant.ui.scenes.edit.ScenesEditActivity
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class RulesScenesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun emptyTables() = appDb.clearAllTables() // appDb is one database for the whole class

    private fun names(activity: Activity, fragmentTag: String? = null): List<String?> {
        val root = if (fragmentTag == null) activity.window.decorView
        else (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag(fragmentTag)?.view ?: return emptyList()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (list.adapter as RecyclerAdapter<*, *>).items.map {
            when (it) {
                is BaseRule -> it.name
                is Scenes -> it.name
                is AppInfo -> it.appName
                else -> null
            }
        }
    }

    @Test
    fun aBlackListRuleSavedInTheEditorIsStoredAndListedOnItsTab() {
        val intent = BaseRuleEditActivity.createIntent(context, BaseRule(name = "", actionType = 0))
        val editor = Robolectric.buildActivity(BaseRuleEditActivity::class.java, intent).setup().get()
        editor.binding.ruleNameEdit.setText("ads")
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
        assertEquals(listOf("ads"), appDb.baseRuleDao.getAllBlackList().map { it.name })

        val rules = Robolectric.buildActivity(
            ReplaceRuleActivity::class.java,
            Intent(context, ReplaceRuleActivity::class.java).putExtra("index", 1)
        ).setup().get()
        waitUntil { names(rules, "f1") == listOf("ads") }
    }

    @Test
    fun testingARuleInTheEditorCountsTheMatchingHistory() {
        appDb.historyDao.insert(
            History(content = "big sale today", pkgName = "a.b"),
            History(content = "hello", pkgName = "a.b")
        )
        val rule = BaseRule(name = "ads", actionType = 0, contentType = 1, contentInclude = mutableListOf("sale"))
        val editor = Robolectric.buildActivity(
            BaseRuleEditActivity::class.java, BaseRuleEditActivity.createIntent(context, rule)
        ).setup().get()
        editor.binding.btnTest.performClick()
        waitUntil { editor.binding.resultText.text.toString() == editor.getString(R.string.rule_test_result_detail, 2, 1) }
        assertEquals(listOf("big sale today"), editor.matchAdapter.items.map { it.content })
    }

    @Test
    fun aSceneMadeByTappingItsRowsIsStoredAndListed() {
        val editor = Robolectric.buildActivity(ScenesEditActivity::class.java).setup().get()
        waitUntil { editor.viewModel.originalScenes != null }
        editor.binding.etSceneName.setText("Car")
        editor.binding.llServiceSwitch.performClick()
        pick(1) // keep open
        editor.binding.llPlayStreamType.performClick()
        pick(1) // media
        assertEquals(
            listOf(editor.getString(R.string.keep_open), editor.getString(R.string.c_stream_type_media)),
            listOf(editor.binding.tvServiceSwitch.text.toString(), editor.binding.tvSteamType.text.toString())
        )
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        assertTrue(editor.isFinishing)
        val saved = appDb.scenesDao.getAllScenes().single()
        assertEquals(listOf<Any>("Car", 1, 3), listOf(saved.name, saved.serviceSwitch, saved.streamType))

        val list = Robolectric.buildActivity(ScenesListActivity::class.java).setup().get()
        waitUntil { names(list) == listOf("Car") }
    }

    @Test
    fun aSceneWithAStreamTypeAppliedBeforeAnythingWasReadAppliesAllOfIt() {
        val scene = Scenes(name = "Car", streamType = 3, serviceSwitch = 1, appPkgs = mutableListOf("a.b"))
        scene.id = appDb.scenesDao.insert(scene)[0]
        AppSettings.lastScenesId = -1L
        SceneManager.changeScene(context, scene) {}
        waitUntil { AppSettings.lastScenesId == scene.id }
        assertEquals("3", AppSettings.streamType)
        assertEquals(listOf("a.b"), App.enabledAppList.map { it.pkgName })
        assertTrue(App.isServiceSwitch)
    }

    @Test
    fun anAutoTaskIsSavedOnlyWithTheScenePickedForIt() {
        val sceneId = appDb.scenesDao.insert(Scenes().apply { name = "Car" })[0]
        val editor = Robolectric.buildActivity(AutoTaskEditActivity::class.java).setup().get()
        waitUntil { editor.viewModel.originalTask != null }
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(appDb.autoTaskDao.getAll().isEmpty())

        editor.binding.llScenes.performClick()
        shadowOf(editor).receiveResult(
            shadowOf(editor).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().putExtra("scenesId", sceneId)
        )
        assertEquals("Car", editor.binding.tvScenesName.text.toString())
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
        assertEquals(listOf(sceneId), appDb.autoTaskDao.getAll().map { it.scenesId })
    }

    @Test
    fun anAutoTaskGivenABluetoothConditionRunsWhenThatDeviceConnects() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val car = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(car).setName("Car kit")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(setOf(car)) }
        val sceneId = appDb.scenesDao.insert(Scenes(name = "Drive", callPlay = 1))[0]
        val editor = Robolectric.buildActivity(AutoTaskEditActivity::class.java).setup().get()
        waitUntil { editor.viewModel.originalTask != null }
        editor.binding.btnAddCond.performClick()
        ItemAutoTaskCondBinding.bind(row(editor.binding.recyclerView, 1)).condName.performClick()
        pick(1) // the bonded "Car kit", after "all devices"
        ItemAutoTaskCondBinding.bind(row(editor.binding.recyclerView, 0)).menuMore.performClick()
        ShadowPopupMenu.getLatestPopupMenu().let {
            shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.menu_del))
        }
        editor.binding.llScenes.performClick()
        shadowOf(editor).receiveResult(
            shadowOf(editor).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().putExtra("scenesId", sceneId)
        )
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
        assertEquals(listOf("Car kit"), appDb.autoTaskDao.getAll().single().conditions.map { it.name })

        AppSettings.lastScenesId = -1L
        val service = Robolectric.buildService(NotificationService::class.java).create()
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        waitUntil { AppSettings.lastScenesId == sceneId }
        service.destroy()
    }

    @Test
    fun aRuleDeletedFromItsRowMenuLeavesTheList() {
        appDb.baseRuleDao.insert(BaseRule(name = "ads", actionType = 2))
        val rules = Robolectric.buildActivity(ReplaceRuleActivity::class.java).setup().get()
        waitUntil { names(rules, "f0") == listOf("ads") }
        val list = rules.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        ItemReplaceRuleBinding.bind(row(list, 0)).ivMenuMore.performClick()
        ShadowPopupMenu.getLatestPopupMenu().let {
            shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.menu_del))
        }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { appDb.baseRuleDao.all.isEmpty() && names(rules, "f0").isEmpty() }
    }

    @Test
    fun aRecommendedRuleIsListedAndTakenIntoTheEditor() {
        val rules = Robolectric.buildActivity(
            ReplaceRuleActivity::class.java,
            Intent(context, ReplaceRuleActivity::class.java).putExtra("index", 3)
        ).setup().get()
        val page = { rules.supportFragmentManager.findFragmentByTag("f3")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitUntil { (page()?.adapter?.itemCount ?: 0) == 6 }
        row(page()!!, 0).performClick()
        val editor = Robolectric.buildActivity(BaseRuleEditActivity::class.java, shadowOf(rules).nextStartedActivityForResult.intent).setup().get()
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { editor.isFinishing }
        assertEquals(listOf("不播报广告"), appDb.baseRuleDao.getAllBlackList().map { it.name })
    }

    @Test
    fun enableAllInTheAppListEnablesEveryListedApp() {
        appDb.appListDao.insertIgnore(
            AppInfo().apply { id = "a.b"; pkgName = "a.b"; appName = "AB" },
            AppInfo().apply { id = "c.d"; pkgName = "c.d"; appName = "CD" }
        )
        val list = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        waitUntil { names(list).containsAll(listOf("AB", "CD")) }
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_enable_all))
        waitUntil { appDb.appListDao.getAllEnabled().map { it.pkgName }.containsAll(listOf("a.b", "c.d")) }
    }

    @Test
    fun aShortcutTurnedOffInTheEditorIsSavedOff() {
        val editor = Robolectric.buildActivity(ShortcutEditActivity::class.java).setup().get()
        val list = editor.binding.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        assertTrue(editor.isFinishing)
        val saved = GsonHolder.gson.fromJson(AppSettings.shortcutList, Array<AppConst.MainShortcut>::class.java)
        assertEquals(listOf(false, true), saved.take(2).map { it.isEnable })
    }

    @Test
    fun aSceneShortcutTurnedOnInTheEditorJoinsTheSelection() {
        appDb.scenesDao.insert(Scenes(name = "Car"))
        val editor = Robolectric.buildActivity(ShortcutEditActivity::class.java).setup().get()
        val list = editor.binding.recyclerView
        waitUntil { editor.adapter.items.any { it.name == "Car" } }
        val car = editor.adapter.items.indexOfFirst { it.name == "Car" }
        assertFalse(editor.adapter.items[car].isEnable)
        row(list, car).performClick()
        assertTrue(editor.adapter.items[car].isEnable)
        assertTrue(editor.adapter.dragSelectHelper.isSelected(car))
    }

    private fun pick(index: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
    }

    private fun row(list: RecyclerView, position: Int): android.view.View {
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun switchingTheLocalDeviceStoresItAndUpdatesTheEnabledDevices() {
        val screen = Robolectric.buildActivity(DeviceActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter as RecyclerAdapter<*, *>).items.any { (it as Device).id == "0" } }
        val row = (list.adapter as RecyclerAdapter<*, *>).items.indexOfFirst { (it as Device).id == "0" }
        val before = appDb.devicesDao.findById("0")!!.isEnabled
        waitUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.enabled_switch).performClick()
        assertEquals(!before, appDb.devicesDao.findById("0")!!.isEnabled)
        assertEquals(!before, App.deviceList.any { it.id == "0" })
    }
}
