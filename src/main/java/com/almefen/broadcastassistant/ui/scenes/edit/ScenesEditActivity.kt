/*
 * Edits one Scenes record (a scene name, selected apps, enabled and disabled rules, volume, stream
 * type, TTS engine and several tri-state switches) and saves it to the scenes table. The view
 * model's initData receives the launch intent and calls upView, which turns the Scenes values into
 * labels on the screen. buildScenes reads those labels back into values, so the label strings act
 * as the encoding in both directions. Rule lists and the stream type and TTS choices are read from
 * and written to viewModel.originalScenes directly. Save and isUnchanged both go through
 * buildScenes.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.base.rule.RuleAppTagAdapter
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.data.getAppDb
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import com.almefen.broadcastassistant.databinding.DialogPlayVolumeBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import dialogs.alert
import app.util.CallerLog
import app.util.SystemUtils.INSTANCE as SystemUtils
import app.util.ToastUtils.toast

class ScenesEditActivity: VMBaseActivity<ActivityScenesEditBinding,ScenesEditViewModel>(false) {
    companion object{
        /**
         * The id goes into the extra "id" and defaults to -1 when the caller gives none; the view
         * model reads it from the intent passed to initData.
         */
        fun createIntent(context: Context, id:Long? = -1):Intent{
            val intent = Intent(context,ScenesEditActivity::class.java)
            intent.putExtra("id",id)
            return intent
        }
    }

    override val viewModel by viewModels<ScenesEditViewModel>()

    /**
     * Chip list of apps the scene applies to; it is backed by selectedApps and reset whenever that
     * list changes.
     */
    lateinit var adapterSelectedAppTag: RuleAppTagAdapter
    /**
     * Resolved rule objects behind the enable chips; the scene itself stores only their ids as
     * strings.
     */
    val enableRules = mutableListOf<BaseRule>()
    val disableRules = mutableListOf<BaseRule>()
    lateinit var adapterEnableRules:RulesAdapter
    lateinit var adapterDisableRules:RulesAdapter
    /**
     * Source of scenes.appPkgs when buildScenes runs; only package names are kept.
     */
    val selectedApps = mutableListOf<AppInfo>()

    /**
     * Pairs a display label with the value stored in Scenes.ttsEngine.
     */
    data class TtsEngineInfo(val name: String, val value: String)
    /**
     * Pairs a display label with the integer stored in Scenes.streamType.
     */
    data class StreamTypeInfo(val name: String, val value: Int)

    override fun inflateBinding(): ActivityScenesEditBinding {
        return ActivityScenesEditBinding.inflate(layoutInflater)
    }


    /**
     * Views and adapters must exist before initData runs, because upView writes into both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
        bindClickListeners()
        viewModel.initData(intent,::upView)
    }

    /**
     * True only when an edited scene exists and rebuilding it from the screen gives an equal
     * Scenes; with no edited scene it reports changed.
     */
    override fun isUnchanged(): Boolean {
        val originScenes = viewModel.editingScenes
        return originScenes != null && originScenes == buildScenes()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.base_rule_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    /**
     * Every item is consumed by returning true, but only menu_save acts. A blank name shows a
     * toast and keeps the screen open. Otherwise the scene is inserted on the calling thread and
     * RESULT_OK is returned to the caller.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                val scenes = buildScenes()
                if (scenes.name.isNullOrEmpty()) {
                    toast(this@ScenesEditActivity, R.string.s_name_empty)
                } else {
                    getAppDb().scenesDao.insert(scenes)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        return true
    }



    /**
     * The picked apps come back through the shared App.appInfoList, not through the result intent.
     * They are copied into selectedApps and the shared list is cleared so a later pick starts
     * empty. Any other result code leaves the current selection alone.
     */
    val appPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK){
            selectedApps.clear()
            selectedApps.addAll(App.appInfoList)
            App.appInfoList.clear()
            adapterSelectedAppTag.setItems(selectedApps)
        }
    }
    /**
     * Sets up three chip lists (apps, enable rules, disable rules), each with its own adapter and
     * remove callback.
     */
    fun initViews() {
        val binding = this.binding
        ATH.applyEdgeEffectColor(binding.recyclerViewApp)
        binding.recyclerViewApp.layoutManager = ChipsLayoutManager.newBuilder(this).b(1).build()
        adapterSelectedAppTag = RuleAppTagAdapter(this,object : RuleAppTagAdapter.TagClickListener{
            override fun onTagClick(rule: AppInfo) {
                // Matching is by pkgName, and return leaves forEach right after the remove, so the
                // list is never iterated again after it changes.
                selectedApps.forEach {
                    if (rule.pkgName == it.pkgName){
                        selectedApps.remove(it)
                        adapterSelectedAppTag.setItems(selectedApps,adapterSelectedAppTag.diffCallback)
                        return
                    }
                }
            }
        })
        binding.recyclerViewApp.adapter = adapterSelectedAppTag
        ATH.applyEdgeEffectColor(binding.recyclerViewEnableRule)
        binding.recyclerViewEnableRule.layoutManager = ChipsLayoutManager.newBuilder(this).b(1).build()
        adapterEnableRules = RulesAdapter(this,object : RulesAdapter.OnRuleClickListener{
            override fun onCloseClick(rule: BaseRule) {
                // Matching is by id, and break ends the loop right after the remove so iteration
                // stops once the list changes.
                for (item in enableRules) {
                    if (rule.id == item.id){
                        enableRules.remove(item)
                        adapterEnableRules.setItems(enableRules,adapterEnableRules.diffItemCallback)
                        break
                    }
                }
                // The remaining ids are written back to originalScenes at once, so
                // showEnableRulesDialog and buildScenes see the removal. This assumes the view
                // model has already set originalScenes.
                viewModel.originalScenes!!.enableRules = enableRules.map { it.id.toString() }.toMutableList()
            }

        })
        binding.recyclerViewEnableRule.adapter = adapterEnableRules
        ATH.applyEdgeEffectColor(binding.recyclerViewDisableRule)
        binding.recyclerViewDisableRule.layoutManager = ChipsLayoutManager.newBuilder(this).b(1).build()
        adapterDisableRules = RulesAdapter(this,object : RulesAdapter.OnRuleClickListener{
            override fun onCloseClick(rule: BaseRule) {
                for (item in disableRules) {
                    if (rule.id == item.id){
                        disableRules.remove(item)
                        adapterDisableRules.setItems(disableRules,adapterDisableRules.diffItemCallback)
                        break
                    }
                }
                viewModel.originalScenes!!.disableRules = disableRules.map { it.id.toString() }.toMutableList()
            }
        })
        binding.recyclerViewDisableRule.adapter = adapterDisableRules
    }
    /**
     * After a rule editor returns RESULT_OK, the app-wide rule caches are reloaded.
     */
    val replaceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK){
            refreshReplaceData()
        }
    }
    /** Reloads the enabled replace rules, black lists and white lists after a rule edit. */
    fun refreshReplaceData() {
        CallerLog.debug("","refreshReplaceData...")
        // Each of the three App caches is replaced with the enabled rows from baseRuleDao.
        execute {
            App.enabledReplaceRules = getAppDb().baseRuleDao.allReplaceRuleEnabled
            App.enabledBlackLists = getAppDb().baseRuleDao.allBlackListEnabled
            App.enabledWhiteLists = getAppDb().baseRuleDao.allWhiteListEnabled
        }
    }

    /**
     * Each control gets its own listener class, built from the view, the same 800L argument and
     * the activity; the option rows open the show*Dialog methods below.
     */
    fun bindClickListeners() {
        val binding = this.binding
        binding.btnSelectApp.setOnClickListener(
            DebouncedButtonClickOpenRuleApps(
                    binding.btnSelectApp,
                800L,
            this@ScenesEditActivity)
        )
        binding.llPlayVolume.setOnClickListener(
            DebouncedVolumeClick(
                binding.llPlayVolume,
                800L,
            this@ScenesEditActivity)
        )
        binding.llPlayStreamType.setOnClickListener(
            DebouncedStreamTypeClick(
                binding.llPlayStreamType,
                800L,
            this)
        )
        binding.llServiceSwitch.setOnClickListener(
            DebouncedServiceSwitchClick(
                binding.llServiceSwitch,
                800L,
            this)
        )
        binding.llEnableLocalDevice.setOnClickListener(
            DebouncedLocalDeviceClick(
                binding.llEnableLocalDevice,
                800L,
            this)
        )
        binding.llPlayCall.setOnClickListener(
            DebouncedCallPlayClick(
                binding.llPlayCall,
                800L,
            this)
        )
        binding.llPlayPowerBattery.setOnClickListener(
            DebouncedPowerBatteryClick(
                binding.llPlayPowerBattery,
                800L,
            this)
        )
        binding.llTtsEngine.setOnClickListener(
            DebouncedTtsEngineClick(
                binding.llTtsEngine,
                800L,
            this)
        )
        binding.btnSelectEnableRule.setOnClickListener(
            ClickDebounceListener(
                binding.btnSelectEnableRule,
                800L,
            this)
        )
        binding.btnSelectDisableRule.setOnClickListener(
            DebouncedDisableRulesClick(
                binding.btnSelectDisableRule,
                800L,
            this)
        )
    }
    /**
     * Example: mode 0 gives "[<black list label>]", 1 gives the white-list label, and any other
     * value, including 2 or -5, gives the replace-rule label.
     */
    fun getModeLabel(mode: Int): String {
        return when (mode) {
            0 -> "[${getString(R.string.h_black_list)}]"
            1 -> "[${getString(R.string.h_white_list)}]"
            else -> "[${getString(R.string.replace_rule)}]"
        }
    }
    /**
     * Stored ids are parsed with toLong and looked up one by one. Ids with no matching row are
     * skipped, so deleted rules drop out. The adapter is updated only in onSuccess, after the list
     * is rebuilt.
     */
    fun upEnableRulesView(scenes: Scenes) {
        execute {
            enableRules.clear()
            scenes.enableRules.forEach {
                getAppDb().baseRuleDao.findById(it.toLong())?.let{rule ->
                    this@ScenesEditActivity.enableRules.add(rule)
                }
            }
        }.onSuccess {
            adapterEnableRules.setItems(enableRules)
        }
    }
    fun upDisableRulesView(scenes: Scenes) {
        execute {
            disableRules.clear()
            scenes.disableRules.forEach {
                getAppDb().baseRuleDao.findById(it.toLong())?.let{rule ->
                    this@ScenesEditActivity.disableRules.add(rule)
                }
            }
        }.onSuccess {
            adapterDisableRules.setItems(disableRules)
        }
    }
    /**
     * Fills every control from the scene. App lookup and the two rule lists load in execute
     * blocks, while the label fields are set right away.
     */
    fun upView(scenes: Scenes) {
        val binding = this.binding
        // selectedApps is cleared at once, but refilled only when the package scan succeeds. If
        // the scan fails, the chip list keeps its old items.
        selectedApps.clear()
        val foundApps = mutableListOf<AppInfo>()
        execute {
            val pm = packageManager
            val installedPackages = pm.getInstalledPackages(0)
            // Each stored package is compared with every installed package. The result follows the
            // order of appPkgs, and stored packages that are no longer installed are left out.
            // Example: appPkgs [a, b] with only b installed gives one chip, for b.
            scenes.appPkgs.forEach{s->
                installedPackages.forEach {
                    if (it.packageName == s){
                        AppInfo().apply {
                            id = it.packageName
                            appName = it.applicationInfo.loadLabel(pm).toString()
                            pkgName = it.packageName
                        }.let{
                             foundApps.add(it)
                        }
                    }
                }
            }
        }.onSuccess {
            selectedApps.addAll(foundApps)
            adapterSelectedAppTag.setItems(selectedApps)
        }
        upEnableRulesView(scenes)
        upDisableRulesView(scenes)
        // Volume -1 shows keep_same_as_before, 0 shows keep_flow_system, and any other number is
        // shown as its digits, which buildScenes parses back.
        when(scenes.volume){
            -1  ->{
                binding.tvVolume.setText(getString(R.string.keep_same_as_before))
            }
            0   ->{
                binding.tvVolume.setText(getString(R.string.keep_flow_system))
            }
            else->{
                binding.tvVolume.setText(scenes.volume.toString())
            }
        }
        // If no entry matches the stored engine, for example an engine that has been uninstalled,
        // the label is not set and keeps its current text.
        getTtsEngineList().forEach {
            if(it.value == scenes.ttsEngine){
                binding.tvTtsEngine.setText(it.name)
            }
        }
        getStreamTypeList().forEach{
            if (it.value == scenes.streamType){
                binding.tvSteamType.setText(it.name)
            }
        }
        binding.etSceneName.setText(scenes.name)
        // serviceSwitch, callPlay and powerBatterPlay all use 0 for keep_close, 1 for keep_open
        // and anything else for keep_same_as_before.
        when(scenes.serviceSwitch){
            0   ->{
                binding.tvServiceSwitch.setText(getString(R.string.keep_close))
            }
            1   ->{
                binding.tvServiceSwitch.setText(getString(R.string.keep_open))
            }
            else->{
                binding.tvServiceSwitch.setText(getString(R.string.keep_same_as_before))
            }
        }
        // isAllowLocalDevice uses the opposite codes: 0 shows keep_open and 1 shows keep_close.
        // buildScenes uses the same mapping, so saving keeps the stored value.
        when(scenes.isAllowLocalDevice){
            0 ->{
                binding.tvEnableLocalDevice.setText(getString(R.string.keep_open))
            }
            1 ->{
                binding.tvEnableLocalDevice.setText(getString(R.string.keep_close))
            }
            else ->{
                binding.tvEnableLocalDevice.setText(getString(R.string.keep_same_as_before))
            }
        }
        when(scenes.callPlay){
            0 ->{
                binding.tvPlayCall.setText(getString(R.string.keep_close))
            }
            1 ->{
                binding.tvPlayCall.setText(getString(R.string.keep_open))
            }
            else ->{
                binding.tvPlayCall.setText(getString(R.string.keep_same_as_before))
            }
        }
        when(scenes.powerBatterPlay){
            0 ->{
                binding.tvPlayPowerBattery.setText(getString(R.string.keep_close))
            }
            1 ->{
                binding.tvPlayPowerBattery.setText(getString(R.string.keep_open))
            }
            else ->{
                binding.tvPlayPowerBattery.setText(getString(R.string.keep_same_as_before))
            }
        }
    }

    /**
     * When originalScenes exists, the same object is updated and returned rather than a new one.
     * Fields not read from the screen, such as streamType, ttsEngine and the rule id lists, carry
     * over from it.
     */
    fun buildScenes(): Scenes {
        val binding = this.binding
        val scenes = viewModel.originalScenes?: Scenes()
        scenes.name = binding.etSceneName.text.toString()
        scenes.serviceSwitch = when(binding.tvServiceSwitch.text.toString()){
            getString(R.string.keep_open)   -> 1
            getString(R.string.keep_close) -> 0
            else                                        -> -1
        }
        scenes.isAllowLocalDevice = when(binding.tvEnableLocalDevice.text.toString()) {
            getString(R.string.keep_open)  -> 0
            getString(R.string.keep_close) -> 1
            else                                  -> -1
        }
        // Any label other than the two fixed strings must be a decimal integer, because toInt is
        // applied to it. Example: text "7" gives volume 7.
        scenes.volume = when(binding.tvVolume.text.toString()){
            getString(R.string.keep_same_as_before) -> -1
            getString(R.string.keep_flow_system) -> 0
            else ->{
                binding.tvVolume.text.toString().toInt()
            }
        }
        scenes.callPlay = when(binding.tvPlayCall.text.toString()){
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 0
            else                                  -> -1
        }
        scenes.powerBatterPlay = when(binding.tvPlayPowerBattery.text.toString()){
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 0
            else                                  -> -1
        }
        // Only package names are stored. Order follows the chip list, so a scene rebuilt after
        // removing a chip compares unequal.
        val pkgNames = mutableListOf<String>()
        selectedApps.forEach {
            pkgNames.add(it.pkgName)
        }
        scenes.appPkgs = pkgNames
        return scenes
    }
    /**
     * Names and values are paired by index, so stream_type_v needs at least as many integer
     * entries as stream_type. Example: names[2] gets values[2].toInt(). The keep_same_as_before
     * entry with value -1 always comes first, at index 0.
     */
    fun getStreamTypeList(): MutableList<StreamTypeInfo> {
        val streamTypeInfos = mutableListOf<StreamTypeInfo>()
        streamTypeInfos.add(StreamTypeInfo(getString(R.string.keep_same_as_before), -1))
        val names = resources.getStringArray(R.array.stream_type)
        val values = resources.getStringArray(R.array.stream_type_v)
        names.forEachIndexed { index, s ->
            val value = values[index].toInt()
            streamTypeInfos.add(StreamTypeInfo(s,value))
        }
        return streamTypeInfos
    }
    /**
     * The list starts with "-1" for keep same and "0" for follow system, then one entry per
     * installed engine using its label and name. If listTtsEngines returns null, only the first
     * two entries are there.
     */
    fun getTtsEngineList(): MutableList<TtsEngineInfo> {
        val engineList = mutableListOf<TtsEngineInfo>()
        engineList.add(TtsEngineInfo(getString(R.string.keep_same_as_before), "-1"))
        engineList.add(TtsEngineInfo(getString(R.string.t_flow_sys),"0"))
        SystemUtils.listTtsEngines(this)?.forEach {
            engineList.add(TtsEngineInfo(it.label,it.name))
        }
        return engineList
    }

    /**
     * All rules are loaded on the calling thread. checkeds has the same indices as data and is
     * true where the rule's id string is already in originalScenes.enableRules.
     */
    fun showEnableRulesDialog() {
        val data = getAppDb().baseRuleDao.all
        val checkeds = BooleanArray(data.size)
        for (i in data.indices){
            val rule = data[i]
            checkeds[i] = viewModel.originalScenes!!.enableRules.contains(rule.id.toString())
        }
        alert(
            R.string.scene_need_enable_rules,
            init = EnableRulesDialog(data,checkeds,this)
        ).show()
    }

    /**
     * Same as the enable dialog, but checked against originalScenes.disableRules and built with
     * MultiChoiceRulesDialog.
     */
    fun showDisableRulesDialog() {
        val data = getAppDb().baseRuleDao.all
        val checkeds = BooleanArray(data.size)
        for (i in data.indices){
            val rule = data[i]
            checkeds[i] = viewModel.originalScenes!!.disableRules.contains(rule.id.toString())
        }
        alert(
            R.string.scene_need_disable_rules,
            init = MultiChoiceRulesDialog(data,checkeds,this)
        ).show()
    }

    /**
     * The checked index is the last entry whose value equals the stored stream type. If none match
     * it stays 0, the keep_same_as_before entry. Example: streamType -1 selects index 0.
     */
    fun showStreamTypeDialog() {
        val streamTypeInfos = getStreamTypeList()
        var index = 0
        var checkedItem = 0
        streamTypeInfos.forEach {
            if (viewModel.originalScenes!!.streamType == it.value){
                checkedItem = index
            }
            index++
        }

        alert(
            R.string.stream_type,
            init = StreamTypeDialogBuilder(streamTypeInfos,checkedItem,this)
        ).show()
    }
    /**
     * The selection is found by comparing strings with the stored ttsEngine; when nothing matches,
     * index 0 (keep same) is selected.
     */
    fun showTtsEngineDialog() {
        val engineList = getTtsEngineList()

        var index = 0
        var checked = 0
        engineList.forEach {
            if (viewModel.originalScenes!!.ttsEngine == it.value){
                checked = index
            }
            index ++
        }
        alert(
            R.string.tts_engine,
            init = TtsEngineDialogBuilder(engineList,checked,this)
        ).show()
    }
    /**
     * The preselected index comes from the label on screen, not from the Scenes field: keep_open
     * gives 1, keep_close gives 2, and anything else gives 0. The dialog gets the binding, not the
     * activity.
     */
    fun showHeadsetModeDialog(): AlertDialog? {
        val binding = this.binding
        val condition = resources.getStringArray(R.array.scenes_items)
        val flow = binding.tvEnableLocalDevice.text.toString()
        val checkedItem = when(flow) {
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 2
            else                                  -> 0
        }
        return alert(
            R.string.headset_mode,
            init = EnableLocalDevicePickerDialog(condition,checkedItem,binding)
        ).show()
    }
    /**
     * Same label-to-index mapping as the headset dialog, applied to tvServiceSwitch.
     */
    fun showServerSwitchDialog(): AlertDialog? {
        val binding = this.binding
        val condition = resources.getStringArray(R.array.scenes_items)
        val flow = binding.tvServiceSwitch.text.toString()
        val checkedItem = when(flow) {
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 2
            else                                  -> 0
        }
        return alert(
            R.string.tasker_server_switch,
            init = SingleChoiceDialogBuilder(condition,checkedItem,binding)
        ).show()
    }
    /**
     * Same label-to-index mapping, applied to tvPlayPowerBattery.
     */
    fun showPowerBatteryDialog(): AlertDialog? {
        val binding = this.binding
        val condition = resources.getStringArray(R.array.scenes_items)
        val flow = binding.tvPlayPowerBattery.text.toString()
        val checkedItem = when(flow) {
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 2
            else                                  -> 0
        }
        return alert(
            R.string.reading_power_battery,
            init = PlayPowerBatteryPickerDialog(condition,checkedItem,binding)
        ).show()
    }
    /**
     * Same label-to-index mapping, applied to tvPlayCall.
     */
    fun showReadCallDialog(): AlertDialog? {
        val binding = this.binding
        val condition = resources.getStringArray(R.array.scenes_items)
        val flow = binding.tvPlayCall.text.toString()
        val checkedItem = when(flow) {
            getString(R.string.keep_open)  -> 1
            getString(R.string.keep_close) -> 2
            else                                  -> 0
        }
        return alert(
            R.string.read_call,
            init = ItemPickerDialog(condition,checkedItem,binding)
        ).show()
    }

    /**
     * A new DialogPlayVolumeBinding is inflated each time, so the dialog starts without state from
     * earlier openings.
     */
    fun showVolumeDialog() {
       val binding = DialogPlayVolumeBinding.inflate(layoutInflater)
        alert(
            R.string.read_volume,
            init = PlayVolumeDialog(binding,this)
        ).show()
    }


}
