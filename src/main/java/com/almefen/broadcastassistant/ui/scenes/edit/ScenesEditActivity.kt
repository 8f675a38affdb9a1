package com.almefen.broadcastassistant.ui.scenes.edit

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.rule.RuleAppListActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import dialogs.alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.hideSoftInput
import utils.clickWithDebounce as singleClick

/**
 * 单个情景编辑Activity，可以对情景进行设置
 */
class ScenesEditActivity : AppCompatActivity() {

    val viewModel: ScenesEditViewModel by viewModels()

    /**
     * 获取绑定的布局实例
     */
    private val binding by lazy {
        ActivityScenesEditBinding.inflate(layoutInflater)
    }

    /**
     * 可选的音频流
     */
    private val streamTypes: List<StreamTypeItem> by lazy {
        listOf(
            StreamTypeItem("媒体音量", AudioManager.STREAM_MUSIC),
            StreamTypeItem("通知音量", AudioManager.STREAM_NOTIFICATION),
            StreamTypeItem("闹钟音量", AudioManager.STREAM_ALARM),
            StreamTypeItem("铃声音量", AudioManager.STREAM_RING)
        )
    }

    /**
     * 已安装的语音引擎
     */
    private val ttsEngines: List<TtsEngineItem> by lazy {
        // Each installed TTS service is listed by label, with its package name as the engine id.
        // With no engines installed, the list and the dialog are empty.
        packageManager.queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).map {
            TtsEngineItem(it.loadLabel(packageManager).toString(), it.serviceInfo.packageName)
        }
    }

    /**
     * 情景生效的应用包名
     */
    private val pkgNames = arrayListOf<String>()

    // 规则条目在此页面不需要响应
    private val onRuleItemClick: (ItemViewHolder, BaseRule) -> Unit = { _, item -> }
    private val onRuleItemLongClick: (ItemViewHolder, BaseRule) -> Unit = { _, item -> }

    /**
     * Registered as a field so it exists before the activity starts. pkgNames is replaced only on
     * RESULT_OK, so a cancelled picker keeps the previous selection.
     */
    private val appPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                pkgNames.clear()
                pkgNames.addAll(App.selectedPackages)
            }
        }

    /**
     * 渲染页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // -1 is passed when the intent carries no "id" extra.
        viewModel.initData(intent.getLongExtra("id", -1))
        initView()
        refreshReplaceData()
    }

    private fun initView() = binding.run {
        btnSave.singleClick {
            currentFocus?.hideSoftInput()
            saveScenes()
        }
        btnSelectApps.singleClick {
            // App.selectedPackages is shared state. Seeding it with pkgNames opens the picker on
            // the current selection, and the launcher reads it back afterwards.
            App.selectedPackages.clear()
            App.selectedPackages.addAll(pkgNames)
            appPickLauncher.launch(Intent(this@ScenesEditActivity, RuleAppListActivity::class.java))
        }
        clStreamType.singleClick {
            currentFocus?.hideSoftInput()
            selectStreamType()
        }
        clTtsEngine.singleClick {
            currentFocus?.hideSoftInput()
            selectTtsEngine()
        }
        clOption.singleClick {
            currentFocus?.hideSoftInput()
            selectOption()
        }
        clEnabled.singleClick {
            currentFocus?.hideSoftInput()
            toggleEnabled()
        }
        clHeadsetOnly.singleClick {
            currentFocus?.hideSoftInput()
            toggleHeadsetOnly()
        }
        clScreenOffOnly.singleClick {
            currentFocus?.hideSoftInput()
            toggleScreenOffOnly()
        }
        clChargingOnly.singleClick {
            currentFocus?.hideSoftInput()
            toggleChargingOnly()
        }
    }

    /**
     * 重新读取已启用的替换规则、黑名单与白名单
     */
    private fun refreshReplaceData() {
        // The database is read on the IO dispatcher, off the main thread. lifecycleScope cancels
        // the work if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            App.enabledReplaceRules = appDb.baseRuleDao.allReplaceRuleEnabled
            App.enabledBlackLists = appDb.baseRuleDao.allBlackListEnabled
            App.enabledWhiteLists = appDb.baseRuleDao.allWhiteListEnabled
        }
    }

    private fun saveScenes() {
        // While scenes is still null, saving does nothing and the page stays open.
        val scenes = viewModel.scenes ?: return
        // finish() runs only from the save callback, so the page closes after save reports back.
        viewModel.save(scenes) {
            finish()
        }
    }

    private fun selectOption() {
        with(binding) {
            val items = resources.getStringArray(R.array.scenes_option)
            // indexOf gives -1 when the label is not in scenes_option, and then no item is
            // preselected.
            val checkedIndex = items.indexOf(tvOption.text.toString())
            alert {
                singleChoiceItems(items, checkedIndex) { dialog, i ->
                    tvOption.text = items[i]
                    dialog.cancel()
                }
            }.show()
        }
    }

    private fun selectStreamType() {
        val items = streamTypes
        // Stays 0 when no item matches, for example a null streamType, so the first entry shows as
        // checked. Nothing is written until the user taps an item.
        var checkIndex = 0
        items.forEachIndexed { index, item ->
            if (item.type == viewModel.scenes?.streamType) {
                checkIndex = index
            }
        }
        alert {
            singleChoiceItems(items.map { it.name }.toTypedArray(), checkIndex) { dialog, i ->
                viewModel.scenes!!.streamType = items[i].type
                streamTypes.forEach {
                    if (it.type == items[i].type) {
                        binding.tvStreamType.text = it.name
                    }
                }
                dialog.cancel()
            }
        }.show()
    }

    private fun selectTtsEngine() {
        val items = ttsEngines
        var checkIndex = 0
        items.forEachIndexed { index, item ->
            if (item.engine == viewModel.scenes?.ttsEngine) {
                checkIndex = index
            }
        }
        alert {
            singleChoiceItems(items.map { it.name }.toTypedArray(), checkIndex) { dialog, i ->
                viewModel.scenes!!.ttsEngine = items[i].engine
                ttsEngines.forEach {
                    if (it.engine == items[i].engine) {
                        binding.tvTtsEngine.text = it.name
                    }
                }
                // Changing the engine can change whether the voice row should be visible.
                upTtsEngineView(viewModel.scenes!!)
                dialog.cancel()
            }
        }.show()
    }

    /**
     * 只有选中了引擎时才显示语音设置
     */
    private fun upTtsEngineView(scenes: Scenes) {
        // The voice row is hidden while ttsEngine is null.
        binding.clTtsVoice.isVisible = scenes.ttsEngine != null
    }

    private fun toggleEnabled() {
        binding.swEnabled.isChecked = !binding.swEnabled.isChecked
    }

    private fun toggleHeadsetOnly() {
        binding.swHeadsetOnly.isChecked = !binding.swHeadsetOnly.isChecked
    }

    private fun toggleScreenOffOnly() {
        binding.swScreenOffOnly.isChecked = !binding.swScreenOffOnly.isChecked
    }

    private fun toggleChargingOnly() {
        binding.swChargingOnly.isChecked = !binding.swChargingOnly.isChecked
    }

    data class StreamTypeItem(val name: String, val type: Int)

    data class TtsEngineItem(val name: String, val engine: String?)
}
