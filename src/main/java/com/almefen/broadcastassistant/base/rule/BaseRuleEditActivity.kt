/*
 * Edits one BaseRule: onActivityCreated reads the rule from the "baseRule" extra and keeps a copy
 * as a snapshot. The init methods then load the rule's app, title, content and action fields into
 * spinners, text boxes and tag lists, and those lists are held in mutable lists on the activity.
 * Tag adapter callbacks and autocomplete click listeners edit the lists in place.
 * buildRuleFromInputs writes the lists and view values back into a rule; isUnchanged compares that
 * rule with the snapshot, and saving runs the validators before passing it to saveRuleTask. A
 * global layout listener detects the soft keyboard and shows a toolbar popup whose text goes into
 * the focused field.
 */
package com.almefen.broadcastassistant.base.rule

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding
import com.almefen.broadcastassistant.ui.rule.MatchAdapter
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.KeyboardToolPop
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import app.util.CallerLog
import app.util.StatusBarUtils
import app.util.ToastUtils
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.math.abs

/**
 * Implements OnGlobalLayoutListener so onGlobalLayout can track the keyboard, and
 * KeyboardToolListener so the popup's buttons reach sendText on this activity.
 */
class BaseRuleEditActivity :
    BaseActivity<ActivityBaseRuleEditBinding>(false), ViewTreeObserver.OnGlobalLayoutListener,
    KeyboardToolPop.KeyboardToolListener {

    private val TAG = "BaseRuleEditActivity"

    /**
     * Chip adapter for contentIncludes; its delete and long-press callbacks are set up in
     * initRuleContent.
     */
    private lateinit var adapterContentIncludeTag: RuleStringTagAdapter

    /**
     * Chip adapter for contentExcludes, set up in initRuleContent alongside the include adapter.
     */
    private lateinit var adapterContentExcludeTag: RuleStringTagAdapter

    // 用于管理标签的输入区域中的标签。
    private lateinit var adapterActionMatchedWordTag: RuleStringTagAdapter

    // 用于管理与某个应用程序关联的标签。
    private lateinit var adapterSelectedAppTag: RuleAppTagAdapter

    // 分别管理标题包含和排除的标签。
    private lateinit var adapterTitleIncludeTag: RuleStringTagAdapter

    private lateinit var adapterTitleExcludeTag: RuleStringTagAdapter

    // rule规则匹配结果适配器
    internal lateinit var matchAdapter: MatchAdapter

    // 进度对话框
    private var progressDialog: ProgressDialog? = null

    // 键盘工具的弹出窗口
    private var popupWindow: PopupWindow? = null

    // 表示键盘是否可见。
    private var keyboardVisible = false

    // 编辑之前的规则对象
    var originalRule: BaseRule? = null

    // 编辑之前的规则对象拷贝。
    private var snapshotRule: BaseRule? = null

    // 表示已选应用。
    var selectedApps: MutableList<AppInfo> = mutableListOf()

    // 存储标题包含的字符串。
    var titleIncludes: MutableList<String> = mutableListOf()

    // 存储标题排除的字符串。
    var titleExcludes: MutableList<String> = mutableListOf()

    // 存储内容包含的字符串。
    var contentIncludes: MutableList<String> = mutableListOf()

    // 存储内容排除的字符串。
    var contentExcludes: MutableList<String> = mutableListOf()

    // 存储操作匹配词。
    var actionMatchWords: MutableList<String> = mutableListOf()

    /**
     * Receives the app picker result. The picked apps arrive through the shared list from
     * App.appInfoList, not through the result Intent.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK replaces the selection; a cancelled picker leaves selectedApps as it
            // was. The shared list is cleared after copying, so the next pick does not start with
            // stale entries.
            if (it.resultCode == Activity.RESULT_OK) {
                selectedApps.clear()
                selectedApps.addAll(App.appInfoList)
                App.appInfoList.clear()
                adapterSelectedAppTag.setItems(selectedApps)
            }
        }

    private var appInfoList: MutableList<AppInfo> = mutableListOf()

    internal val historyList: MutableList<History> = mutableListOf()

    internal val historyBackup: MutableList<History> = mutableListOf()

    companion object {

        /**
         * 传入规则创建编辑Activity
         * @param context Context
         * @param baseRule BaseRule
         */
        fun createIntent(context: Context, baseRule: BaseRule): Intent {
            val intent = Intent(context, BaseRuleEditActivity::class.java)
            // This key must match the one read by getParcelableExtra in onActivityCreated, or
            // originalRule stays null and the screen behaves as for a new rule.
            intent.putExtra("baseRule", baseRule)
            return intent
        }

    }

    // 初始化 动作输入框
    private fun initRuleAction() {
        binding.let { binding ->
            ATH.applyEdgeEffectColor(binding.actionReplaceWordRecycler)
            // ChipsLayoutManager lays the match words out as wrapping chips instead of a single
            // row.
            binding.actionReplaceWordRecycler.layoutManager = ChipsLayoutManager.newBuilder(this)
                .b(1)
                .build()
            // Long-press copies a tag back into the input box so it can be edited. Delete removes
            // the first equal entry and refreshes the chips. The contains check makes deleting an
            // absent word a no-op.
            adapterActionMatchedWordTag =
                RuleStringTagAdapter(this,
                    object : RuleStringTagAdapter.TagCallback {
                        override fun onTagLongClick(tag: String) {
                            binding.actionReplaceWordEdit.setText(tag)
                        }

                        override fun delete(rule: String) {
                            if (actionMatchWords.contains(rule)) {
                                actionMatchWords.remove(rule)
                                adapterActionMatchedWordTag.setItems(actionMatchWords)
                            }
                        }
                    })
            binding.actionReplaceWordRecycler.adapter = adapterActionMatchedWordTag

            // 自动完成的点击监听器并添加文本更改监听器。
            binding.actionReplaceWordEdit.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedRule =
                        binding.actionReplaceWordEdit.adapter.getItem(position).toString()
                    // Clears the typed text, empties the suggestion filter and closes the
                    // dropdown, so the box is ready for the next word whether or not the pick is
                    // accepted.
                    binding.actionReplaceWordEdit.setText("")
                    binding.actionReplaceWordEdit.setFilterValues(ArrayList())
                    binding.actionReplaceWordEdit.dismissDropDown()
                    // A word already in the list is refused with a toast, so entries added this
                    // way are unique; for example, picking "ok" twice leaves one "ok" chip.
                    if (!actionMatchWords.contains(selectedRule)) {
                        actionMatchWords.add(selectedRule)
                        adapterActionMatchedWordTag.setItems(actionMatchWords)
                    } else {
                        ToastUtils.showToast(this, R.string.rule_text_same)
                    }
                }
            // The watcher and the spinner listener are given the whole binding, so they can reach
            // views other than the one they are attached to.
            binding.actionReplaceWordEdit.addTextChangedListener(ActionReplaceWordWatcher(binding))
            binding.actionSpinner.onItemSelectedListener = RuleTypeSelectedListener(binding)
            // 获取规则并设置其属性到UI组件
            originalRule?.let {
                // The spinner position is the stored actionType. buildRuleFromInputs saves
                // selectedItemPosition back, so the spinner's entry order must stay aligned with
                // these values.
                binding.actionSpinner.setSelection(it.actionType)
                binding.actionReplaceRegexEdit.setText(it.actionRegex)
                binding.actionReplacementEdit.setText(it.actionReplacement)
                binding.jsEdit.setText(it.actionJavaScript)
                // isClear is stored as an Int: 1 turns the switch on, and any other value leaves
                // it off.
                binding.clearSwitch.isChecked = it.isClear == 1
                binding.fixedValueEdit.setText(it.actionFixedValue)
                // Match words are loaded only for actionType 2; the regex, replacement, script and
                // fixed value fields are filled whatever the type.
                if (it.actionType == 2) {
                    actionMatchWords.clear()
                    actionMatchWords.addAll(it.actionMatchWord)
                    adapterActionMatchedWordTag.setItems(actionMatchWords)
                }
            }
        }
    }

    private fun initRuleApp() {
        binding.let { binding ->
            ATH.applyEdgeEffectColor(binding.appRecycler)
            binding.appRecycler.layoutManager =
                ChipsLayoutManager.newBuilder(this)
                    .b(1)
                    .build()
            adapterSelectedAppTag =
                RuleAppTagAdapter(this, object : RuleAppTagAdapter.TagClickListener {
                    override fun onTagClick(rule: AppInfo) {
                        // Removes only the first app whose pkgName matches and then stops.
                        // setItems is given the adapter's diff callback, so only the changed chip
                        // is updated.
                        val iterator = selectedApps.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (rule.pkgName == item.pkgName) {
                                iterator.remove()
                                adapterSelectedAppTag.setItems(
                                    selectedApps, adapterSelectedAppTag.getDiffCallback()
                                )
                                break
                            }
                        }
                    }
                })
            binding.appRecycler.adapter = adapterSelectedAppTag
            // ExtraFieldSelectedListener receives the binding so the app type spinner can affect
            // other views.
            binding.appSpinner.onItemSelectedListener = ExtraFieldSelectedListener(binding)
            adapterSelectedAppTag.setItems(selectedApps)
            // 选择应用程序的按钮
            binding.btnSelectApp.setOnClickListener(
                AppListClickListener(
                    binding.btnSelectApp,
                    800L,
                    this
                )
            )
            originalRule?.run {
                binding.appSpinner.setSelection(this.appType)
                // The list is cleared on the main thread; the background lookup only collects the
                // apps, and onSuccess adds them and refreshes the adapter.
                selectedApps.clear()
                // Found apps are collected in a local list first and added to selectedApps only in
                // onSuccess.
                val foundApps = mutableListOf<AppInfo>()
                // 在后台根据包名查找已安装的应用信息
                execute {
                    val packageManager = packageManager
                    // Flag 0 asks for the basic PackageInfo of every installed package, which is
                    // enough for the name and label used below.
                    val installedPackages = packageManager.getInstalledPackages(0)
                    // The outer loop runs over the saved names, so foundApps follows appPkgs
                    // order. A package that is no longer installed is skipped, and a name listed
                    // twice gives two entries. Example: appPkgs [a, b] with only b installed
                    // yields [b].
                    for (pkg in this@run.appPkgs) {
                        for (packageInfo in installedPackages) {
                            if (packageInfo.packageName == pkg) {
                                val ai = AppInfo()
                                ai.id = packageInfo.packageName
                                ai.appName =
                                    packageInfo.applicationInfo.loadLabel(packageManager).toString()
                                ai.pkgName = packageInfo.packageName
                                foundApps.add(ai)
                            }
                        }
                    }
                }.onSuccess {
                    selectedApps.addAll(foundApps)
                    adapterSelectedAppTag.setItems(selectedApps)
                }
            }
        }
    }

    // 初始化内容输入框
    private fun initRuleContent() {
        binding.let { binding ->
            ATH.applyEdgeEffectColor(binding.contentIncludeRecycler)
            ATH.applyEdgeEffectColor(binding.contentExcludeRecycler)
            binding.contentIncludeRecycler.layoutManager =
                ChipsLayoutManager.newBuilder(this)
                    .b(1)
                    .build()
            binding.contentExcludeRecycler.layoutManager =
                ChipsLayoutManager.newBuilder(this)
                    .b(1)
                    .build()
            // Content include and exclude adapters follow the same pattern as the action words:
            // long-press copies a tag into its box, and delete removes it from the matching list.
            adapterContentIncludeTag =
                RuleStringTagAdapter(this, object : RuleStringTagAdapter.TagCallback {
                    override fun onTagLongClick(tag: String) {
                        binding.contentIncludeEdit.setText(tag)
                    }

                    override fun delete(rule: String) {
                        if (contentIncludes.contains(rule)) {
                            contentIncludes.remove(rule)
                            adapterContentIncludeTag.setItems(contentIncludes)
                        }
                    }
                })
            adapterContentExcludeTag =
                RuleStringTagAdapter(this, object : RuleStringTagAdapter.TagCallback {
                    override fun onTagLongClick(tag: String) {
                        binding.contentExcludeEdit.setText(tag)
                    }

                    override fun delete(rule: String) {
                        if (contentExcludes.contains(rule)) {
                            contentExcludes.remove(rule)
                            adapterContentExcludeTag.setItems(contentExcludes)
                        }
                    }
                })
            binding.contentIncludeRecycler.adapter = adapterContentIncludeTag
            binding.contentExcludeRecycler.adapter = adapterContentExcludeTag

            // binding.contentIncludeEdit 是一个自动完成文本视图。
            // 设置一个项目点击监听器来处理自定义操作，当用户单击下拉列表中的项时。
            binding.contentIncludeEdit.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedRule =
                        binding.contentIncludeEdit.adapter
                            .getItem(position).toString()
                    binding.contentIncludeEdit.setText("")
                    binding.contentIncludeEdit.setFilterValues(ArrayList())
                    binding.contentIncludeEdit.dismissDropDown()
                    // Duplicates are refused with a toast, so contentIncludes holds each string
                    // once when filled through the dropdown.
                    if (!contentIncludes.contains(selectedRule)) {
                        contentIncludes.add(selectedRule)
                        adapterContentIncludeTag.setItems(contentIncludes)
                    } else {
                        ToastUtils.showToast(this, R.string.rule_text_same)
                    }
                }
            binding.contentIncludeEdit.addTextChangedListener(ContentIncludeWatcher(binding))

            // binding.contentExcludeEdit 是一个自动完成文本视图。
            // 设置此文本视图是为了在选择下拉列表中的项时执行特定的行为。
            binding.contentExcludeEdit.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedRule =
                        binding.contentExcludeEdit.adapter
                            .getItem(position).toString()
                    binding.contentExcludeEdit.setText("")
                    binding.contentExcludeEdit.setFilterValues(java.util.ArrayList())
                    binding.contentExcludeEdit.dismissDropDown()
                    // Same uniqueness rule for contentExcludes: an already present string only
                    // shows the toast.
                    if (!contentExcludes.contains(selectedRule)) {
                        contentExcludes.add(selectedRule)
                        adapterContentExcludeTag.setItems(contentExcludes)
                    } else {
                        ToastUtils.showToast(this, R.string.rule_text_same)
                    }
                }
            binding.contentExcludeEdit.addTextChangedListener(ContentExcludeWatcher(binding))

            // MatchModeSelectedListener gets both the binding and the activity, so it can reach
            // views and activity state.
            binding.contentSpinner.onItemSelectedListener = MatchModeSelectedListener(binding, this@BaseRuleEditActivity)

            originalRule?.run {
                // contentType is a spinner position, checked in validateContentSettings: 1 to 6
                // select the include, exclude, both or regex requirements.
                binding.contentSpinner.setSelection(this.contentType)
                // Both lists are filled before the background step; the tag adapters are refreshed
                // only after that succeeds.
                contentIncludes.clear()
                contentIncludes.addAll(this@run.contentInclude)
                contentExcludes.clear()
                contentExcludes.addAll(this@run.contentExclude)
                execute {
                }.onSuccess {
                    adapterContentIncludeTag.setItems(contentIncludes)
                    adapterContentExcludeTag.setItems(contentExcludes)
                }
                // The regex text is restored whatever contentType is, so switching the spinner to
                // the regex mode shows the saved pattern.
                binding.contentRegexEdit.setText(this.contentRegex)
            }
        }
    }

    // 初始化输入标题
    private fun initRuleTitle() {
        // Mirrors initRuleContent for the title fields: two chip lists, autocomplete boxes that
        // add only new entries, and loading from originalRule.
        binding.let { binding ->
            ATH.applyEdgeEffectColor(binding.titleIncludeRecycler)
            ATH.applyEdgeEffectColor(binding.titleExcludeRecycler)
            binding.titleIncludeRecycler.layoutManager =
                ChipsLayoutManager.newBuilder(this)
                    .b(1)
                    .build()
            binding.titleExcludeRecycler.layoutManager =
                ChipsLayoutManager.newBuilder(this)
                    .b(1)
                    .build()
            adapterTitleIncludeTag =
                RuleStringTagAdapter(this, object : RuleStringTagAdapter.TagCallback {
                    override fun onTagLongClick(tag: String) {
                        binding.titleIncludeEdit.setText(tag)
                    }

                    override fun delete(rule: String) {
                        if (titleIncludes.contains(rule)) {
                            titleIncludes.remove(rule)
                            adapterTitleIncludeTag.setItems(titleIncludes)
                        }
                    }
                })
            adapterTitleExcludeTag =
                RuleStringTagAdapter(this, object : RuleStringTagAdapter.TagCallback {
                    override fun onTagLongClick(tag: String) {
                        binding.titleExcludeEdit.setText(tag)
                    }

                    override fun delete(rule: String) {
                        if (titleExcludes.contains(rule)) {
                            titleExcludes.remove(rule)
                            adapterTitleExcludeTag.setItems(titleExcludes)
                        }
                    }
                })
            binding.titleIncludeRecycler.adapter = adapterTitleIncludeTag
            binding.titleExcludeRecycler.adapter = adapterTitleExcludeTag

            binding.titleIncludeEdit.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedRule =
                        binding.titleIncludeEdit.adapter
                            .getItem(position).toString()
                    binding.titleIncludeEdit.setText("")
                    binding.titleIncludeEdit.setFilterValues(ArrayList())
                    binding.titleIncludeEdit.dismissDropDown()
                    // Duplicate titles are refused with a toast, keeping titleIncludes free of
                    // repeats added through this path.
                    if (!titleIncludes.contains(selectedRule)) {
                        titleIncludes.add(selectedRule)
                        adapterTitleIncludeTag.setItems(titleIncludes)
                    } else {
                        ToastUtils.showToast(this, R.string.rule_text_same)
                    }
                }
            binding.titleIncludeEdit.addTextChangedListener(TitleIncludeWatcher(binding))

            binding.titleExcludeEdit.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedRule =
                        binding.titleExcludeEdit.adapter
                            .getItem(position).toString()
                    binding.titleExcludeEdit.setText("")
                    binding.titleExcludeEdit.setFilterValues(java.util.ArrayList())
                    binding.titleExcludeEdit.dismissDropDown()
                    if (!titleExcludes.contains(selectedRule)) {
                        titleExcludes.add(selectedRule)
                        adapterTitleExcludeTag.setItems(titleExcludes)
                    } else {
                        ToastUtils.showToast(this, R.string.rule_text_same)
                    }
                }
            binding.titleExcludeEdit.addTextChangedListener(TitleExcludeWatcher(binding))

            // The title spinner uses MatchModeVisibilityListener, which differs from the content
            // spinner's MatchModeSelectedListener.
            binding.titleSpinner.onItemSelectedListener =
                MatchModeVisibilityListener(binding, this@BaseRuleEditActivity)
            originalRule?.run {
                // titleType is the spinner position that validateTitleSettings checks with the
                // same 1 to 6 table as the content fields.
                binding.titleSpinner.setSelection(this.titleType)
                titleIncludes.clear()
                titleIncludes.addAll(this@run.titleInclude)
                titleExcludes.clear()
                titleExcludes.addAll(this@run.titleExclude)
                // The execute block is empty; onSuccess is used only to refresh both title
                // adapters with the lists filled just above.
                execute {
                }.onSuccess {
                    adapterTitleIncludeTag.setItems(titleIncludes)
                    adapterTitleExcludeTag.setItems(titleExcludes)
                }
                binding.titleRegexEdit.setText(this.titleRegex)
            }
        }
    }

    /**
     * 当前输入构成的规则与编辑前的拷贝相同时返回 true。
     */
    override fun isUnchanged(): Boolean {
        // Copied to a local so the null check and the comparison read the same value. With no
        // snapshot (no rule passed in) the result is false, so a new rule always counts as
        // changed. buildRuleFromInputs writes into originalRule, which is why the comparison needs
        // the separate copy. Equality is whatever BaseRule's equals defines.
        val snapshot = snapshotRule
        return snapshot != null && snapshot == buildRuleFromInputs()
    }

    private fun initMatchList() {
        binding.let {
            ATH.applyEdgeEffectColor(it.testResultRecycler)
            it.testResultRecycler.layoutManager = LinearLayoutManager(this)
            matchAdapter = MatchAdapter(this)
            it.testResultRecycler.adapter = matchAdapter
            it.testResultRecycler.addItemDecoration(VerticalDivider(this))
            // The test button gets the binding and the activity, and with them access to
            // matchAdapter and the progress dialog helpers on this class.
            it.btnTest.setOnClickListener(TestClickListener(it.btnTest, 800L, this, it))
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // The popup is created before the views, but it is shown only later, when onGlobalLayout
        // sees the keyboard open.
        popupWindow =
            KeyboardToolPop(this, AppConst.keyboardAssists, this)
        // Must run before initViews, because every init method reads originalRule to fill its
        // views.
        originalRule = intent.getParcelableExtra("baseRule")
        // The snapshot is taken before anything calls buildRuleFromInputs, which overwrites
        // originalRule's fields; without it isUnchanged would compare the rule with itself.
        snapshotRule = originalRule?.copy()
        initViews()

    }

    private fun initViews() {
        binding.let { binding ->
            originalRule?.run {
                binding.ruleNameEdit.setText(originalRule!!.name)
            }
            // Each init method wires one section and then loads originalRule's values into it;
            // initMatchList only sets up the test results list and button.
            initRuleApp()
            initRuleTitle()
            initRuleContent()
            initRuleAction()
            initMatchList()
        }
    }

    // 创建编辑页菜单。
    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_rule_edit, menu)
        // Delegates to the base class after inflating, so its return value decides whether the
        // menu is shown.
        return super.onCompatCreateOptionsMenu(menu)
    }

    /**
     * 将字符串插入到当前获得焦点的EditText
     * @param str String
     */
    private fun insertText(str: String) {
        // Blank input is ignored, so a key that sends only spaces, such as "  ", inserts nothing.
        if (str.isBlank())
            return
        // findFocus returns null when no view has focus, and then nothing is inserted.
        val focusedView = window?.decorView?.findFocus()
        if (focusedView is EditText) {
            val start = focusedView.selectionStart
            val end = focusedView.selectionEnd
            val editable = focusedView.editableText
            // 光标位于文本内时,用传入的字符串替换选中的部分。
            if (start >= 0 && start < editable.length) {
                // Example: text "abcdefg" with selection 2 to 5 and str "X" becomes "abXfg". With
                // a bare cursor, start equals end and str is inserted at the cursor. A cursor at
                // the end (start equals length) or no selection (-1) takes the append branch.
                editable.replace(start, end, str)
            } else {
                // 否则直接在EditText末尾追加传入的字符串。
                editable.append(str)
            }
        }
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        // 当一个选项被选择时触发。
        when (item.itemId) {
            R.id.menu_save -> {
                // Built on the main thread from the views before validation runs. Building writes
                // into originalRule, so the in-memory original holds the inputs even if a
                // validator then fails.
                val rule = buildRuleFromInputs()
                // 校验失败时抛出异常，不再执行后续回调。
                execute {
                    // Validators run in this order, and the first one that throws stops the rest,
                    // so at most one error message is shown per save attempt.
                    validateRuleName()
                    validateAppSelection()
                    validateTitleSettings()
                    validateContentSettings()
                    validateActionSettings()
                }.onSuccess { saveRuleTask(rule, this@BaseRuleEditActivity) }
            }
        }
        // Returns true for every item, including ones not handled above.
        return true
    }

    /**
     * 显示弹出窗口在布局的底部。
     */
    private fun showPopup() {
        // onGlobalLayout calls this on every layout pass while the keyboard is up, so an already
        // visible popup is left alone.
        if (popupWindow?.isShowing == true) {
            return
        }
        popupWindow?.let {
            // 确保活动没有完成。
            if (isFinishing)
                return
            // 在屏幕底部显示弹出窗口
            it.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 显示一个进度对话框。
     */
    internal fun showProgressDialog() {
        // 检查进度对话是否已经被初始化。
        progressDialog ?: ProgressDialog(this).also {
            // The dialog is created once and reused, so repeated calls show the same instance.
            progressDialog = it
        }
        progressDialog?.show()
    }

    /**
     * 如果进度对话框正在显示则取消。
     */
    internal fun dismissProgressDialog() {
        progressDialog?.let { pro ->
            if (pro.isShowing) {
                // Cancels only a showing dialog, so calling this twice or before
                // showProgressDialog does nothing.
                pro.cancel()
            }
        }
    }

    /**
     * 验证用户输入的规则设置, 如果验证失败, 会显示相应的提示信息, 并抛出异常。
     */
    internal fun validateActionSettings() {
        binding.let { binding ->
            when (binding.actionSpinner.selectedItemPosition) {
                // 匹配操作
                2 -> {
                    // Position 2 needs at least one match word, whether typed or loaded from the
                    // rule.
                    if (actionMatchWords.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_action_content_error)
                        throw Exception("error action settings")
                    }
                }
                // 正则表达式操作
                3 -> {
                    val regex = binding.actionReplaceRegexEdit.text.toString()
                    val replacement = binding.actionReplacementEdit.text.toString()
                    // Position 3 needs a non-empty pattern that compiles; the replacement is read
                    // but not checked, so an empty replacement passes. Positions other than 2 and
                    // 3 pass without checks.
                    if (regex.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_action_regex_error)
                        throw Exception("error action settings")
                    }
                    if (regex.isNotEmpty() && !isValidRegex(regex)) {
                        ToastUtils.showMessage(this, R.string.r_action_regex_error)
                        throw Exception("error action settings")
                    }
                }
            }
        }
    }

    /**
     * 验证用户选择的应用程序是否为空。
     */
    internal fun validateAppSelection() {
        binding.let { binding ->
            val selectedPosition = binding.appSpinner.selectedItemPosition
            // App positions 1 and 2 require at least one selected app; any other position passes
            // with an empty selection.
            if ((selectedPosition == 1 || selectedPosition == 2 ) && selectedApps.isEmpty()) {
                ToastUtils.showToast(this, R.string.rule_app_empty)
                throw Exception("error no app selected")
            }
        }
    }

    /**
     * 验证内容设置是否有效。
     */
    internal fun validateContentSettings() {
        binding.let { binding ->
            when (binding.contentSpinner.selectedItemPosition) {
                // Positions 1 and 3 need includes, 2 and 4 need excludes, and 5 needs both.
                // Example: position 5 with includes ["x"] and no excludes fails. Position 0 and
                // unknown positions pass.
                1, 3 -> {
                    if (contentIncludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_content_error)
                        throw Exception("error content settings")
                    }
                }

                2, 4 -> {
                    if (contentExcludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_content_error)
                        throw Exception("error content settings")
                    }
                }

                5 -> {
                    if (contentIncludes.isEmpty() || contentExcludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_content_error)
                        throw Exception("error content settings")
                    }
                }

                6 -> {
                    val regex = binding.contentRegexEdit.text.toString()
                    // Position 6 fails on an empty pattern or one that does not compile; the
                    // include and exclude lists are ignored there.
                    if (regex.isEmpty() || !isValidRegex(regex)) {
                        ToastUtils.showMessage(this, R.string.r_content_regex_error)
                        throw Exception("error content settings")
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * 处理键盘工具栏的输入。
     */
    override fun sendText(input: String) {
        // A key whose text equals the clear_input string clears the focused field instead of being
        // inserted.
        if (getString(R.string.clear_input) == input) {
            clearFocusedText()
        } else {
            insertText(input)
        }
    }

    /**
     * 正则表达式验证
     */
    internal fun isValidRegex(pattern: String): Boolean {
        try {
            // Only checks syntax: "a(b" throws PatternSyntaxException and gives false, while "a|b"
            // gives true. Whether the pattern matches anything is not tested.
            Pattern.compile(pattern)
            return true
        } catch (e: PatternSyntaxException) {
            return false
        }
    }

    /**
     * 验证规则名称的合法性
     */
    internal fun validateRuleName() {
        binding.let { binding ->
            val ruleName = binding.ruleNameEdit.text
            // Only an empty name fails; a name of spaces passes, because isEmpty is used rather
            // than isBlank.
            if (ruleName == null || ruleName.isEmpty()) {
                ToastUtils.showToast(this, R.string.rule_name_empty)
                throw Exception("error rule name")
            }
        }
    }

    /**
     * 验证标题设置, 根据不同的 titleType 来检查相应的输入是否为空，如果为空，则显示错误提示并抛出异常。
     */
    internal fun validateTitleSettings() {
        binding.let { binding ->
            when (binding.titleSpinner.selectedItemPosition) {
                1, 3 -> {
                    if (titleIncludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_title_error)
                        throw Exception("error title settings")
                    }
                }

                2, 4 -> {
                    if (titleExcludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_title_error)
                        throw Exception("error title settings")
                    }
                }

                5 -> {
                    if (titleIncludes.isEmpty() || titleExcludes.isEmpty()) {
                        ToastUtils.showMessage(this, R.string.r_title_error)
                        throw Exception("error title settings")
                    }
                }

                6 -> {
                    val title = binding.titleRegexEdit.text.toString()
                    if (title.isEmpty() || !isValidRegex(title)) {
                        ToastUtils.showMessage(this, R.string.r_title_regex_error)
                        throw Exception("error title settings")
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered when attached and removed in onDestroy, so layout callbacks stop once the
        // activity is destroyed.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDestroy() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Dismissing here keeps the popup window from staying open after the activity is gone.
        dismissPopup()
        super.onDestroy()
    }

    /**
     * 布局变化时根据可见区域判断软键盘是否弹出。
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: with a screen height of 2000 px, a visible frame bottom of 1200 gives a
        // difference of 800, above the 400 threshold, so the keyboard counts as open. A bottom of
        // 1950 gives 50, so it counts as hidden.
        val screenHeight = StatusBarUtils.getScreenMetrics(this).heightPixels

        val heightDiff = screenHeight - rect.bottom
        val wasVisible = keyboardVisible
        // abs compares only the size of the gap, so a frame bottom beyond the reported screen
        // height is judged by the same threshold.
        if (abs(heightDiff) > screenHeight / 5) {
            // 软键盘出现
            keyboardVisible = true
            // The 100 px bottom padding keeps the last fields from sitting under the toolbar
            // popup.
            binding.containerLayout.setPadding(0, 0, 0, 100)
            showPopup()
        } else {
            // 软键盘隐藏
            keyboardVisible = false
            binding.containerLayout.setPadding(0, 0, 0, 0)
            // The popup is dismissed only when the keyboard goes from visible to hidden, not on
            // every layout pass while it stays hidden.
            if (wasVisible) {
                dismissPopup()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 清除聚焦的EditText的内容。
     */
    private fun clearFocusedText() {
        // 获取当前焦点视图
        val focusedView = window?.decorView?.findFocus()
        if (focusedView is EditText) {
            // Setting an empty string clears the whole field, not just the current selection.
            focusedView.setText("")
        }
    }

    /**
     * 消除键盘弹出窗口
     */
    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * 根据输入构建BaseRule对象
     */
    private fun buildRuleFromInputs(): BaseRule {
        return binding.let { b ->
            val rule = originalRule ?: BaseRule()
            rule.name = b.ruleNameEdit.text.toString()
            rule.appType = b.appSpinner.selectedItemPosition
            // Only package names are stored, in the order the apps appear in selectedApps.
            val list = selectedApps.map {
                it.pkgName
            }
            rule.appPkgs = list
            CallerLog.debug("APPAPP", "appPkg=" + rule.appPkgs)
            rule.titleType = b.titleSpinner.selectedItemPosition
            // map returns new lists, so later edits to the activity's lists do not change the rule
            // built here.
            val tmpTitleIncludes =
                titleIncludes.map { it }
            val tmpTitleExcludes =
                titleExcludes.map { it }
            rule.titleInclude = tmpTitleIncludes
            rule.titleExclude = tmpTitleExcludes
            rule.titleRegex = b.titleRegexEdit.text.toString()
            rule.contentType = b.contentSpinner.selectedItemPosition
            val tmpContentIncludes =
                contentIncludes.map { it }
            val tmpContentExcludes =
                contentExcludes.map { it }
            rule.contentInclude = tmpContentIncludes
            rule.contentExclude = tmpContentExcludes
            rule.contentRegex = b.contentRegexEdit.text.toString()
            rule.actionType = b.actionSpinner.selectedItemPosition
            // toMutableList also copies, so the rule's match words are detached from
            // actionMatchWords.
            rule.actionMatchWord = actionMatchWords.toMutableList()
            rule.actionRegex = b.actionReplaceRegexEdit.text.toString()
            rule.actionReplacement = b.actionReplacementEdit.text.toString()
            rule.actionJavaScript = b.jsEdit.text.toString()
            // Stored as 1 or 0, matching the isClear == 1 check used when loading in
            // initRuleAction.
            rule.isClear = if (b.clearSwitch.isChecked) 1 else 0
            rule.actionFixedValue = b.fixedValueEdit.text.toString()
            rule
        }
    }

    override fun inflateBinding(): ActivityBaseRuleEditBinding {
        // Called by BaseActivity to create the view binding used throughout this class.
        return ActivityBaseRuleEditBinding.inflate(layoutInflater)
    }

}
