package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.rule.RuleAppListActivity
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import app.util.ClickTimeStore
import dialogs.AlertBuilder
import utils.hideSoftInput as hideKeyboard

/**
 * The scene editor's row clicks: a click on [target] within [interval] ms of the last one is
 * dropped (checkable views excepted); otherwise the keyboard is hidden and [action] runs.
 */
open class DebouncedSceneClick(
    private val target: View,
    private val interval: Long,
    private val activity: ScenesEditActivity,
    private val action: ScenesEditActivity.() -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - ClickTimeStore.getLastClickTime(target) > interval || target is Checkable) {
            ClickTimeStore.setLastClickTime(target, now)
            activity.currentFocus?.hideKeyboard()
            activity.action()
        }
    }
}

/** Opens the app picker with the scene's current apps; the pick comes back in App.appInfoList. */
class DebouncedButtonClickOpenRuleApps(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, {
        App.appInfoList.clear()
        App.appInfoList.addAll(selectedApps)
        appPickLauncher.launch(Intent(this, RuleAppListActivity::class.java))
    })

class DebouncedVolumeClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showVolumeDialog() })

class DebouncedStreamTypeClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showStreamTypeDialog() })

class DebouncedServiceSwitchClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showServerSwitchDialog() })

class DebouncedLocalDeviceClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showHeadsetModeDialog() })

class DebouncedCallPlayClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showReadCallDialog() })

class DebouncedPowerBatteryClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showPowerBatteryDialog() })

class DebouncedTtsEngineClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showTtsEngineDialog() })

class DebouncedDisableRulesClick(target: View, interval: Long, activity: ScenesEditActivity) :
    DebouncedSceneClick(target, interval, activity, { showDisableRulesDialog() })

/** Stream type picker: the choice goes into the scene and its name into the row. */
class StreamTypeDialogBuilder(
    private val items: List<ScenesEditActivity.StreamTypeInfo>,
    private val checkedIndex: Int,
    private val activity: ScenesEditActivity
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.singleChoiceItems(items.map { it.name }.toTypedArray(), checkedIndex) { dialog, i ->
            activity.viewModel.originalScenes!!.streamType = items[i].value
            activity.binding.tvSteamType.text = items[i].name
            dialog.cancel()
        }
    }
}

/** TTS engine picker: the choice goes into the scene and its name into the row. */
class TtsEngineDialogBuilder(
    private val items: List<ScenesEditActivity.TtsEngineInfo>,
    private val checkedIndex: Int,
    private val activity: ScenesEditActivity
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.singleChoiceItems(items.map { it.name }.toTypedArray(), checkedIndex) { dialog, i ->
            activity.viewModel.originalScenes!!.ttsEngine = items[i].value
            activity.binding.tvTtsEngine.text = items[i].name
            dialog.cancel()
        }
    }
}

/** Service switch picker: the chosen label is shown in the row and read back on save. */
class SingleChoiceDialogBuilder(
    private val items: Array<String>,
    private val checkedIndex: Int,
    private val binding: ActivityScenesEditBinding
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.singleChoiceItems(items, checkedIndex) { dialog, i ->
            binding.tvServiceSwitch.text = items[i]
            dialog.cancel()
        }
    }
}
