/*
 * Switches the app between saved scenes, each a set of settings: reading service, local device,
 * call reading, battery reading, volume, stream type, TTS engine, enabled apps and rule switches.
 * showSceneDialog lists the stored scenes and marks the one applied last. Its switch button opens
 * showConfirmDialog, which describes what the scene will change and remembers the backup checkbox
 * before calling changeScene. changeScene can first store the current state as a new backup scene.
 * It then writes the scene into the database, AppSettings and App's shared fields, and once that
 * finishes it records the scene id, shows a toast and runs the callback.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import coroutine.Coroutine
import appcontext.AppContextHolder
import dialogs.alert
import eventbus.EventBus
import app.media.AppSettings.INSTANCE as AppSettings
import app.readaloud.ReadAloudManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.DialogChangeScenesConfirmBinding
import com.almefen.broadcastassistant.ui.scenes.ScenesListActivity
import java.text.SimpleDateFormat
import java.util.Date
import app.util.SystemUtils.INSTANCE as SystemUtils
import app.util.ToastUtils.showToast
import app.util.ToastUtils.getBoolean
import app.util.ToastUtils.putBoolean

object SceneManager {

    /**
     * 切换场景
     * @param context 上下文
     * @param scene 场景
     * @param isBackup 切换前是否备份当前场景
     * @param success 成功后的函数
     */
    fun changeScene(context: Context, scene: Scenes, isBackup: Boolean? = null, success: () -> Unit) {
        // The reader (with its media session) is made here, on the caller's main thread; the
        // stream type and engine below reach it from the background work.
        ReadAloudManager.readAloud
        // The whole switch runs inside this block, so onSuccess only runs after every database
        // write and settings change below has completed without throwing.
        Coroutine.async {
            // A null isBackup skips the backup just as false does; only an explicit true stores
            // one.
            if (isBackup != null) {
                if (isBackup) {
                    //备份当前场景
                    val backUpScenes = Scenes()
                    // The suffix is the current month, day, hour, minute and second as ten digits,
                    // so backups made in different seconds get different names.
                    backUpScenes.name =
                        "备份场景${
                            SimpleDateFormat("MMddHHmmss").format(Date())
                        }"
                    backUpScenes.serviceSwitch = if (App.isServiceSwitch) 1 else 0
                    // The device with id "0" is the local device here; if that row does not exist,
                    // the backup records it as allowed (1).
                    val device =
                        appDb.devicesDao.findById("0")
                    if (device == null){
                        backUpScenes.isAllowLocalDevice = 1
                    } else {
                        backUpScenes.isAllowLocalDevice = if (device.isEnabled) 1 else 0
                    }
                    backUpScenes.appPkgs = App.enabledAppList.map { it.pkgName }.toMutableList()
                    // A volume of 0 is saved as -1, the value changeScene treats as "leave
                    // unchanged", so restoring this backup will not touch the volume.
                    backUpScenes.volume = if (App.ttsVolume == 0) -1 else App.ttsVolume
                    // The string "-1" marks an unset stream type; in that case the backup keeps
                    // the field's default.
                    if (App.streamType != "-1") {
                        backUpScenes.streamType = App.streamType.toInt()
                    }
                    backUpScenes.callPlay = if (AppSettings.isCallbackListener) 1 else 0
                    // The backup is inserted before any field below is changed, so it captures the
                    // state from before the switch.
                    appDb.scenesDao.insert(backUpScenes)
                }
            }
            //切换数据
            //设置设备
            if (scene.isAllowLocalDevice != -1) {
                // Fields equal to -1 are skipped throughout, so a scene changes only what it sets;
                // if the local device row is missing, this setting is ignored.
                val device =
                    appDb.devicesDao.findById("0")
                device?.let {
                    device.isEnabled = scene.isAllowLocalDevice == 1
                    appDb.devicesDao.update(device)
                }
            }
            if (scene.callPlay != -1) {
                AppSettings.isCallbackListener = scene.callPlay == 1
            }
            // The in-memory App.usePowerBatteryPlay is set from AppSettings right after the write,
            // so both copies agree.
            if (scene.powerBatterPlay != -1) {
                AppSettings.isUsePowerBatteryPlay = scene.powerBatterPlay == 1
                App.usePowerBatteryPlay = AppSettings.isUsePowerBatteryPlay
            }
            if (scene.volume != -1) {
                App.ttsVolume = scene.volume
                AppSettings.ttsVolume = App.ttsVolume
            }
            // The stream type is kept as a string in App and AppSettings; after it changes, the
            // reader's device id is set to an empty string.
            if (scene.streamType != -1) {
                App.streamType = scene.streamType.toString()
                AppSettings.streamType = App.streamType
                ReadAloudManager.instance.setDeviceId("")
            }
            //应用数据
            appDb.appListDao.update(
                *(appDb.appListDao.all?.map { it.copy(isEnabled = false) } ?: emptyList()).toTypedArray()
            )
            // The app list is rewritten on every switch, with no -1 check: all stored apps were
            // just written back as disabled, and the scene's packages are inserted as enabled with
            // labels from SystemUtils. An empty appPkgs therefore leaves every stored app
            // disabled.
            appDb.appListDao.insert(*scene.appPkgs.map {
                AppInfo(
                    it,
                    SystemUtils.getAppLabel(it, context),
                    it,
                    isEnabled = true
                )
            }.toTypedArray())
            // The cached enabled list is reloaded from the database, so it reflects the writes
            // above.
            App.enabledAppList =
                appDb.appListDao.allEnabled
            // Besides the two stored flags, the new service state is posted on "enableListening"
            // so listeners can start or stop.
            if (scene.serviceSwitch != -1) {
                App.isServiceSwitch = scene.serviceSwitch == 1
                AppSettings.isServiceSwitch = App.isServiceSwitch
                EventBus.with<Boolean>("enableListening").post(App.isServiceSwitch)
            }
            // The engine uses the string "-1" as its unset marker; the reader is resumed after the
            // new engine is stored.
            if (scene.ttsEngine != "-1") {
                AppSettings.ttsEngine = scene.ttsEngine
                ReadAloudManager.instance.resume()
            }
            //修改规则的开启状态
            scene.enableRules.forEach {
                appDb.baseRuleDao.findById(it.toLong())?.let { rule ->
                    appDb.baseRuleDao.update((rule as BaseRule).copy(isEnabled = true))
                }
            }
            // Ids that match no rule are skipped. Because enabling runs before disabling, an id
            // listed in both ends up disabled.
            scene.disableRules.forEach {
                appDb.baseRuleDao.findById(it.toLong())?.let { rule ->
                    appDb.baseRuleDao.update((rule as BaseRule).copy(isEnabled = false))
                }
            }
            //重新读取已启用的规则
            App.enabledReplaceRules = appDb.baseRuleDao.allReplaceRuleEnabled
            // The three cached rule lists are reloaded together after the rule updates, so they
            // match the stored switches.
            App.enabledBlackLists = appDb.baseRuleDao.allBlackListEnabled
            App.enabledWhiteLists = appDb.baseRuleDao.allWhiteListEnabled
        }.onSuccess {
            //更新最后应用的场景ID
            AppSettings.lastScenesId = scene.id!!
            // lastScenesId was just set from scene.id, which must be non-null, so the scene must
            // already be stored.
            showToast(
                context,
                context.getString(R.string.scene_has_changed_to) + scene.name
            )
            //更新通知
            EventBus.with<Boolean>("notifications")
                .post(AppSettings.isNotifications)
            // success runs last, after the toast and the notification refresh; the confirm dialog
            // passes an empty callback.
            success()
        }
    }

    /**
     * Shows every stored scene as a single-choice list, with the scene matching lastScenesId
     * pre-checked, or nothing if none matches. An empty list shows a toast, but the dialog still
     * opens.
     */
    fun showSceneDialog(context: Context) {
        var defaultChecked = -1
        var selected = -1
        val scenesList = appDb.scenesDao.allScenes
        val builder = context.alert(R.string.scenes) {
            if (scenesList.isEmpty()) {
                showToast(context, R.string.scene_list_empty)
            }
            val scenesName = arrayListOf<String>().apply {
                scenesList.forEachIndexed { index, scenes ->
                    add(scenes.name)
                    if (AppSettings.lastScenesId == scenes.id) {
                        defaultChecked = index
                    }
                }
            }.toTypedArray()
            // selected starts at the pre-checked index, so pressing switch without tapping an item
            // applies the last scene again.
            selected = defaultChecked
            items(
                scenesName,
                defaultChecked
            ) { _, i -> selected = i }
            positiveButton(R.string.switch_scene)
            // FLAG_ACTIVITY_NEW_TASK lets this start work when context is not an Activity.
            neutralButton(R.string.scene_go_config) {
                val intentScenes = Intent(context, ScenesListActivity::class.java)
                intentScenes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intentScenes)
            }
            negativeButton(R.string.cancel)
        }.show()
        // The listener is set after show(), so it replaces the default one and the dialog stays
        // open when no scene is picked; it is closed only after the confirm dialog is opened.
        builder.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            //到这里就是点击启用按钮了
            if (selected != -1) {
                showConfirmDialog(
                    context,
                    scenesList[selected]
                )
                builder.cancel()
            } else {
                showToast(context, R.string.scene_play_select_one)
            }

        }
    }

    /**
     * Builds a text summary of what the scene will change, shows it with a backup checkbox, and on
     * confirm saves the checkbox state and calls changeScene.
     */
    fun showConfirmDialog(context: Context, scenes: Scenes) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var binding = DialogChangeScenesConfirmBinding.inflate(inflater)
        context.alert(title = context.getString(R.string.scene_change_confirm, scenes.name)) {
            // The checkbox starts from the saved "is_back_scenes_check" value, which is true when
            // never saved.
            binding.ckBack.isChecked =
                getBoolean(
                    AppContextHolder.getContext(),
                    "is_back_scenes_check",
                    true
                )
            var detail = ""
            // Each of these when blocks adds a line only for 0 or 1; any other value, such as -1,
            // adds nothing.
            detail += when (scenes.serviceSwitch) {
                0 -> {
                    context.getString(R.string.reading_service) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_close
                    ) + "\n"
                }
                1 -> {
                    context.getString(R.string.reading_service) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_open
                    ) + "\n"
                }
                else -> {
                    ""
                }
            }
            // For headset mode the labels are inverted: isAllowLocalDevice 0 shows keep_open and 1
            // shows keep_close.
            detail += when (scenes.isAllowLocalDevice) {
                0 -> {
                    context.getString(R.string.headset_mode) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_open
                    ) + "\n"
                }
                1 -> {
                    context.getString(R.string.headset_mode) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_close
                    ) + "\n"
                }
                else -> {
                    ""
                }
            }
            detail += when (scenes.callPlay) {
                0 -> {
                    context.getString(R.string.read_call) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_close
                    ) + "\n"
                }
                1 -> {
                    context.getString(R.string.read_call) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_open
                    ) + "\n"
                }
                else -> {
                    ""
                }
            }
            detail += when (scenes.powerBatterPlay) {
                0 -> {
                    context.getString(R.string.reading_power_battery) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_close
                    ) + "\n"
                }
                1 -> {
                    context.getString(R.string.reading_power_battery) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_open
                    ) + "\n"
                }
                else -> {
                    ""
                }
            }

            // The scene's stream type is matched against the integer values in stream_type_v, and
            // the label at the same index in stream_type is shown; if nothing matches, no line is
            // added.
            if (scenes.streamType != -1) {
                val streamTypeValues = context.resources.getStringArray(R.array.stream_type_v)
                for (index in streamTypeValues.indices) {
                    if (streamTypeValues[index].toInt() == scenes.streamType) {
                        detail +=  context.getString(R.string.stream_type) + context.getString(R.string.colon) + " " + context.resources.getStringArray(
                            R.array.stream_type
                        )[index] + "\n"
                        break
                    }
                }
            }

            // For example, -1 adds nothing, 0 shows keep_flow_system, and 80 shows "80%".
            detail += when (scenes.volume) {
                -1 -> ""
                0 -> {
                    context.getString(R.string.read_volume) + context.getString(R.string.colon) + " " + context.getString(
                        R.string.keep_flow_system
                    ) + "\n"
                }
                else -> {
                    context.getString(R.string.read_volume) + context.getString(R.string.colon) + " " + scenes.volume + "%\n"
                }
            }

            val appString = StringBuilder(context.getString(R.string.scene_read_app) + context.getString(R.string.colon) + " ")
            try {
                if(scenes.appPkgs.isEmpty()) {
                    appString.append(context.getString(R.string.none))
                }else{
                    // Only the first ten packages are considered and uninstalled ones are skipped,
                    // so fewer than ten names may appear. An exception stops the loop but keeps
                    // the names gathered so far.
                    for (i in 0 until scenes.appPkgs.size) {
                        if (i < 10) {
                            if(!SystemUtils.isPackageInstalled(context,scenes.appPkgs[i])) {
                               continue
                            }
                            val pm = context.packageManager
                            val pi = pm.getPackageInfo(scenes.appPkgs[i], PackageManager.GET_ACTIVITIES)
                            var appName = pi.applicationInfo.loadLabel(pm).toString()
                            appString.append("$appName ")
                        }
                    }
                }
            } catch (e: Exception) {
                CallerLog.debug("TestTest"," error=" + e)
            }

            detail += appString
            binding.tvScenesDetail.text = detail
            customView { binding.root }
            // The checkbox value is saved for next time and passed as a non-null isBackup, so this
            // path always decides the backup explicitly.
            positiveButton(R.string.switch_scene) {
                var backChecked = binding.ckBack.isChecked
                putBoolean(AppContextHolder.getContext(), "is_back_scenes_check", backChecked)
                changeScene(context, scenes, backChecked) {
                }
            }
            negativeButton(android.R.string.cancel) {}
        }
            .show()
    }

}
