/*
 * Lets the user create or edit a history group: a name, a type (1 filters by apps, 2 by rules),
 * the chosen package names and the chosen rule ids. The view model loads the group from the intent
 * and hands it to upView, which fills the form and resolves the stored package names and rule ids
 * into display items. App choices round-trip through the shared App.appInfoList with
 * RuleAppListActivity, while rule choices come from a multi-choice dialog and are written straight
 * into viewModel.group.rules. Saving copies the form into that group through buildGroup, checks it
 * and inserts it through historyGroupDao.
 */
package com.almefen.broadcastassistant.ui.history.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Checkable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.base.rule.RuleAppListActivity
import com.almefen.broadcastassistant.base.rule.RuleAppTagAdapter
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.HistoryGroup
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.data.getAppDb
import com.almefen.broadcastassistant.databinding.ActivityHistoryGroupEditBinding
import com.almefen.broadcastassistant.ui.scenes.edit.RulesAdapter
import com.almefen.broadcastassistant.ui.theme.ATH
import app.util.ClickTimeStore
import app.util.ToastUtils
import dialogs.alert

class HistoryGroupEditActivity : VMBaseActivity<ActivityHistoryGroupEditBinding, HistoryGroupEditViewModel>() {

    /**
     * Both adapters are created in setupAdapters, which must run before any callback that calls
     * setItems on them.
     */
    private lateinit var adapterEnableRules: RulesAdapter
    private lateinit var adapterSelectedAppTag: RuleAppTagAdapter
    private val tag = "HistoryGroupEditActivity"
    /**
     * Resolved rule entities shown as chips; kept in step with viewModel.group.rules, which holds
     * the same rules as id strings.
     */
    private val rules = mutableListOf<BaseRule>()
    private var selectedApps = mutableListOf<AppInfo>()

    override val viewModel by viewModels<HistoryGroupEditViewModel>()
    /**
     * App.appInfoList is a shared hand-off list: it is filled with the current selection before
     * launch, and it is read and then emptied here on RESULT_OK. Any other result keeps the old
     * selection.
     */
    private val appPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedApps.clear()
                selectedApps.addAll(App.appInfoList)
                App.appInfoList.clear()
                adapterSelectedAppTag.setItems(selectedApps)
            }
        }

    override fun inflateBinding(): ActivityHistoryGroupEditBinding {
        return ActivityHistoryGroupEditBinding.inflate(layoutInflater)
    }

    /**
     * Returns false while there is no draft. buildGroup writes the form fields into
     * viewModel.group before the comparison.
     */
    override fun isUnchanged(): Boolean {
        val group = viewModel.draft
        return group != null && group == buildGroup()
    }

    /**
     * Adapters and listeners are set up first because the initData callback, upView, pushes items
     * into both adapters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupAdapters()
        bindListeners()
        viewModel.initData(intent) { upView(it) }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_rule_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Checks run in order and stop at the first failure, e.g. an empty name is reported
            // even when no apps are chosen. The menu handler returns true in every case.
            R.id.menu_save -> {
                val group = buildGroup()
                if (group.name.isEmpty()) {
                    ToastUtils.toast(this, R.string.s_name_empty)
                    return true
                }
                // Only the list that matches the chosen type must be non-empty; the other list is
                // saved as it stands.
                if (group.type == 1 && group.pkgs.isEmpty()) {
                    ToastUtils.toast(this, R.string.select_at_least_one)
                    return true
                }
                if (group.type == 2 && group.rules.isEmpty()) {
                    ToastUtils.toast(this, R.string.select_at_least_one)
                    return true
                }
                getAppDb().historyGroupDao.insert(group)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        return true
    }

    private fun setupAdapters() {
        binding.recyclerViewApp.apply {
            ATH.applyEdgeEffectColor(this)
            layoutManager = ChipsLayoutManager.newBuilder(this@HistoryGroupEditActivity)
                .b(1)
                .build()
            adapterSelectedAppTag = RuleAppTagAdapter(this@HistoryGroupEditActivity, object :
                RuleAppTagAdapter.TagClickListener {
                // Matches by package name. The break right after remove stops the loop, so the
                // iterator is never advanced over the changed list, which would throw
                // ConcurrentModificationException.
                override fun onTagClick(rule: AppInfo) {
                    for (appInfo in selectedApps) {
                        if (rule.pkgName == appInfo.pkgName) {
                            selectedApps.remove(appInfo)
                            adapterSelectedAppTag.setItems(
                                selectedApps,
                                adapterSelectedAppTag.diffCallback
                            )
                            break
                        }
                    }
                }

            })
            adapter = adapterSelectedAppTag
        }
        binding.recyclerViewEnableRule.apply {
            ATH.applyEdgeEffectColor(this)
            layoutManager = ChipsLayoutManager.newBuilder(this@HistoryGroupEditActivity)
                .b(1)
                .build()
            adapterEnableRules = RulesAdapter(this@HistoryGroupEditActivity, object : RulesAdapter.OnRuleClickListener {
                override fun onCloseClick(rule: BaseRule) {
                    for (enabledRule in rules) {
                        if (rule.id == enabledRule.id) {
                            rules.remove(enabledRule)
                            adapterEnableRules.setItems(
                                rules,
                                adapterEnableRules.diffItemCallback
                            )
                            break
                        }
                    }
                    // Writes the remaining ids back into the group, because buildGroup never sets
                    // rules. This needs viewModel.group to be non-null.
                    viewModel.group!!.rules = rules.map { it.id.toString() }
                }
            })
            adapter = adapterEnableRules
        }
    }


    private fun bindListeners() {
        binding.rgType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_rule -> {
                    binding.llRule.visibility = View.VISIBLE
                    binding.llApps.visibility = View.GONE
                }

                else -> {
                    binding.llRule.visibility = View.GONE
                    binding.llApps.visibility = View.VISIBLE
                }
            }
        }
        binding.btnSelectApp.apply {
            this.setOnClickListener {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 800 ms
                if (now - ClickTimeStore.getLastClickTime(this) > 800L || this is Checkable) {
                    ClickTimeStore.setLastClickTime(this, now)
                    // Seeds the picker with the current selection through the shared list; the
                    // launcher callback reads the result back.
                    App.appInfoList.clear()
                    App.appInfoList.addAll(selectedApps)
                    appPickerLauncher.launch(
                        Intent(
                            this@HistoryGroupEditActivity,
                            RuleAppListActivity::class.java
                        )
                    )
                }
            }
        }
        binding.btnSelectEnableRule.apply {
            this.setOnClickListener {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 800 ms
                if (now - ClickTimeStore.getLastClickTime(this) > 800L || this is Checkable) {
                    ClickTimeStore.setLastClickTime(this, now)
                    currentFocus?.let { ClickTimeStore.hideSoftInput(it) }
                    showEnableRulesDialog()
                }
            }
        }
    }

    /**
     * The local rules list holds every rule from the database and shadows the field of the same
     * name.
     */
    private fun showEnableRulesDialog() {
        val rules = getAppDb().baseRuleDao.getAll()
        val selectRules = rules.size
        // Pre-checks each rule whose id string is already in the group, e.g. group rules ["3"]
        // checks only the row whose rule id is 3.
        val checkedItems = BooleanArray(selectRules) { index ->
            viewModel.group!!.rules.contains(rules[index].id.toString())
        }
        alert(R.string.scene_need_enable_rules) {
            multiChoiceItems(
                rules.map { "${formatActionType(it.actionType)} ${it.name}" }.toTypedArray(),
                checkedItems
            ) { _, index, isChecked ->
                checkedItems[index] = isChecked
            }
            // Replaces the group's rule ids with every checked row and then reloads the chips.
            // Cancel leaves the group untouched.
            positiveButton(android.R.string.ok) {
                val enableRuleIds = mutableListOf<String>()
                checkedItems.forEachIndexed { index, value ->
                    if (value) {
                        enableRuleIds.add(rules[index].id!!.toString())
                    }
                }
                viewModel.group!!.rules = enableRuleIds.toMutableList()
                upEnableRulesView(viewModel.group!!)

            }
            negativeButton(android.R.string.cancel) {

            }
        }.show()

    }


    /**
     * Rebuilds the field list from the ids. An id with no matching rule is skipped, and an id that
     * is not numeric makes toLong throw.
     */
    private fun upEnableRulesView(scenes: HistoryGroup) {
        execute {
            rules.clear()
            scenes.rules.forEach { ruleId ->
                getAppDb().baseRuleDao.findById(ruleId.toLong())?.let {
                    rules.add(it)
                }
            }
        }.onSuccess {
            // The adapter is updated only in onSuccess, after the whole list has been rebuilt.
            adapterEnableRules.setItems(rules)
        }
    }

    private fun upView(historyGroup: HistoryGroup) {
        binding.apply {
            etHistoryGroupName.setText(historyGroup.name)
            // Types other than 1 and 2 leave both radio buttons as they are.
            when (historyGroup.type) {
                1 -> binding.rbApps.isChecked = true
                2 -> binding.rbRule.isChecked = true
            }
        }
        selectedApps.clear()
        val foundApps = mutableListOf<AppInfo>()
        // Keeps only stored packages that are still installed. For example, stored pkgs [a, b]
        // with only a installed gives one chip for a, and b is dropped from the selection. That
        // also drops it from the saved group on the next save.
        execute {
            val pm = packageManager
            val installedPackages = pm.getInstalledPackages(0)
            historyGroup.pkgs.forEach { pkgName ->
                installedPackages.forEach { packageInfo ->
                    if (packageInfo.packageName == pkgName) {
                        AppInfo().apply {
                            this.id = packageInfo.packageName
                            this.appName = packageInfo.applicationInfo
                                .loadLabel(pm).toString()
                            this.pkgName = packageInfo.packageName
                            foundApps.add(this)
                        }
                    }
                }
            }
        }.onSuccess {
            selectedApps.addAll(foundApps)
            adapterSelectedAppTag.setItems(selectedApps)
        }
        // Rule chips load independently of the app lookup above.
        upEnableRulesView(historyGroup)

    }

    /**
     * Fills in the existing group, or a new one of type 1 when none is loaded, with the name, type
     * and package list. rules is left as it is.
     */
    fun buildGroup(): HistoryGroup {
        val binding = this.binding
        val group = this.viewModel.group ?: HistoryGroup(type = 1)
        group.name = binding.etHistoryGroupName.text.toString()
        // Any state other than the app button being checked saves as type 2.
        group.type = if (binding.rbApps.isChecked) 1 else 2
        group.pkgs = selectedApps.map { it.pkgName }.toMutableList()
        return group
    }

    /**
     * Wraps the label in brackets: 0 gives the black-list text, 1 gives the white-list text, and
     * any other value gives the replace-rule text.
     */
    fun formatActionType(type: Int): String {
        return "[" + when (type) {
            0 -> getString(R.string.h_black_list)
            1 -> getString(R.string.h_white_list)
            else -> getString(R.string.replace_rule)
        } + "]"
    }

    companion object {

        /**
         * The id goes in under the "id" extra, with -1 by default. Because the parameter is
         * nullable, a null id can also be passed.
         */
        fun newIntent(context: Context, id: Long? = -1): Intent {
            val intent = Intent(context, HistoryGroupEditActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }
}
