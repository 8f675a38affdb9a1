/*
 * Shows recorded history entries split into tabs by history group, with search, a search-field
 * filter, multi-select star, unstar and delete, and an optional device-credential check before
 * anything is visible. onActivityCreated restores the saved group and filter, adds the built-in
 * groups on first run, builds the tabs, list, selection bar and search box, then starts the first
 * query. Tab selection, search text and filter changes all go through observeHistory, which
 * cancels the previous query, picks a DAO flow by group id and filter, narrows it by the group's
 * type and hands the result to the adapter on the main thread. currentHistoryGroupId and
 * searchFilterIndex are the shared state, and both are saved in AppSettings whenever they change.
 * A loading bar appears only when a query gives no result within 600 ms.
 */
package com.almefen.broadcastassistant.ui.history

import analytics.Analytics
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import splitties.init.appCtx as appContext
import theme.primaryColor
import theme.primaryTextColor
import com.caller.reading.R
import com.google.android.material.tabs.TabLayout
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.HistoryGroup
import com.almefen.broadcastassistant.data.getAppDb
import com.almefen.broadcastassistant.databinding.ActivityHistoryBinding
import com.almefen.broadcastassistant.ui.history.group.HistoryGroupActivity
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.SelectActionBar
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import app.media.AppSettings.INSTANCE as AppSettings
import dialogs.alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.systemService
import app.util.FingerprintHelper
import app.util.CallerLog
import app.util.RuleMatcher
import utils.getPrefBoolean
import utils.putPrefBoolean
import utils.toastOnUi as toast

/**
 * 历史记录主页
 */
class HistoryActivity : VMBaseActivity<ActivityHistoryBinding, HistoryViewModel>(),
    SearchView.OnQueryTextListener,
    PopupMenu.OnMenuItemClickListener,
    SelectActionBar.SelectActionBarCallback,
    HistoryAdapter.Callback {

    private val logTag = "HistoryActivity"
    /**
     * The position of each title is the id of its built-in group: initTabLayout looks up titles by
     * group id for type 0 groups, and observeHistory picks its query by the same ids, so id 3 is
     * titled h_black_list and is queried with white = 2. Reordering this list changes both the tab
     * titles and the meaning of every built-in tab.
     */
    private val tabTitleResIds = listOf(
        R.string.h_has_played,
        R.string.h_not_played,
        R.string.h_white_list,
        R.string.h_black_list,
        R.string.h_has_cleared,
        R.string.h_star,
        R.string.h_all,
    )
    /**
     * Handles star, unstar and delete for the selected rows; reading rows goes straight through
     * getAppDb in observeHistory.
     */
    override val viewModel: HistoryViewModel by viewModels()
    private lateinit var adapter: HistoryAdapter

    private lateinit var searchView: SearchView
    private lateinit var tabLayout: TabLayout
    /**
     * Index into R.array.search_filter: 1 searches by app, 2 by title, 3 by content, and any other
     * value searches all fields through the else branches in observeHistory. It also picks the
     * search hint, so it must stay within that array's bounds.
     */
    private var searchFilterIndex = 0
    /**
     * Holds the id of the selected group, not its tab position; tab ids are set to group ids so
     * the two match, and observeHistory switches on this value.
     */
    private var currentHistoryGroupId = 0

    // 指纹解锁
    private val keyguardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Launchers are created as fields because an activity must register for results before
            // it is started; a zero or other non-OK result closes the page in onKeyguardResult.
            onKeyguardResult(it)
        }
    private val groupEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK from the group editor rebuilds the tabs.
            onGroupEditResult(it)
        }

    override fun inflateBinding(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("Page Enter", mapOf("PREF_History" to "Entered"))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        App.hideFromRecents()
    }

    /**
     * searchView is assigned first because the delayed selectCurrentTab and every refresh read its
     * query text. The first observeHistory call runs with no key, so it loads the whole saved
     * group before any tab callback fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        searchView = binding.titleBar.findViewById(R.id.search_view)
        // Both values come from the last session, so the page reopens on the same tab and search
        // field.
        searchFilterIndex = AppSettings.getSearchFilterIndex()
        currentHistoryGroupId = AppSettings.getHistoryStatus()
        // A fresh install has no groups yet: the built-in ones, id n titled tabTitleResIds[n].
        if (getAppDb().historyGroupDao.count == 0) {
            getAppDb().historyGroupDao.insert(*tabTitleResIds.indices.map {
                HistoryGroup(id = it.toLong(), name = getString(tabTitleResIds[it]), type = 0, sortOrder = it)
            }.toTypedArray())
        }
        initTabLayout()
        initRecyclerView()
        initSelectionBar()
        initSearchView()
        observeHistory()
        // With privacy mode on, content stays hidden until credentials are confirmed, but only
        // when the device has fingerprint hardware, privacy is enabled there and a fingerprint is
        // enrolled. Missing hardware or no enrolled finger shows a toast and reveals the content
        // anyway.
        if (AppSettings.isPrivacyMode()) {
            if (FingerprintHelper.isHardwareDetected() && FingerprintHelper.isPrivacyOpened()) {
                if (FingerprintHelper.hasEnrolledFingerprint()) {
                    // createConfirmDeviceCredentialIntent returns null when the device has no
                    // secure lock screen.
                    val km = systemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val intent = km.createConfirmDeviceCredentialIntent(
                        getString(R.string.privacyMode), ""
                    )
                    keyguardLauncher.launch(intent)
                } else {
                    toast(R.string.cannot_find_fingerprint)
                    showContent()
                }
            } else {
                toast(R.string.not_support_fingerprint)
                showContent()
            }
        } else {
            showContent()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 点击搜索框以外的区域时取消搜索框焦点
        if (event?.action == MotionEvent.ACTION_DOWN && currentFocus !is SearchView) {
            searchView.clearFocus()
        }
        // The touch is always passed on, so clearing focus never swallows the tap.
        return super.dispatchTouchEvent(event)
    }

    /**
     * A delayed runnable on the main looper: showLoading runs only if hideLoading has not removed
     * it within 600 ms.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val loadingTimeoutTask = Runnable { showLoading() }
    private fun postLoadingTimeout() {
        // Each query posts the task again, so several copies can be pending; removeCallbacks in
        // hideLoading drops all of them at once.
        handler.postDelayed(loadingTimeoutTask, 600L)
    }

    private fun hideLoading() {
        handler.removeCallbacks(loadingTimeoutTask)
        binding.refreshProgressBar.setAutoLoading(false)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter item is handled here; every item still reaches the base class.
        if (item.itemId == R.id.menu_filter) {
            showFilterDialog()
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * Finds the tab position whose group id equals the saved id, falling back to position 0. For
     * example, with enabled group ids [0, 1, 5] and saved id 5 the position is 2. When the saved
     * group no longer has a tab, position 0 is used, its id differs from the saved one, so the
     * first tab's id is saved and the list refreshed.
     */
    private fun selectCurrentTab(data: List<HistoryGroup>) {
        var currentTabIndex = 0
        data.forEachIndexed { index, historyGroup ->
            if (historyGroup.id != null && currentHistoryGroupId.toLong() == historyGroup.id) {
                currentTabIndex = index
            }
        }
        val tab = tabLayout.getTabAt(currentTabIndex)
        if (tab == null) {
            // tab 不存在时选中第一个
            tabLayout.selectTab(tabLayout.getTabAt(0))
            observeHistory()
        } else {
            tabLayout.selectTab(tab)
            val groupChanged = tab.id != currentHistoryGroupId
            currentHistoryGroupId = tab.id
            if (groupChanged) AppSettings.setHistoryStatus(currentHistoryGroupId)
            // The first tab was already selected by addTab before the listener existed, so
            // selecting it again does not fire onTabSelected and the query started in onInitView
            // stands unless the saved group was missing; any other tab needs a fresh query here.
            if (currentTabIndex != 0 || groupChanged) observeHistory(searchView.query.toString())
        }
    }

    /**
     * Called at start and again after the group editor returns OK; removeAllTabs clears the
     * previous tabs before they are rebuilt from the database. Only enabled groups get a tab, and
     * the listener keeps a reference to this call's list to map a tab back to its group.
     */
    private fun initTabLayout() {
        CallerLog.debug(logTag, "initTabLayout currentHistoryGroupId=$currentHistoryGroupId")
        tabLayout = binding.titleBar.findViewById(R.id.tab_layout)
        tabLayout.removeAllTabs()
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.setTabIndicatorFullWidth(false)
        tabLayout.setSelectedTabIndicatorColor(primaryColor)
        val data = getAppDb().historyGroupDao.getAllEnabled()
        data.forEach {
            val tabItem = if (it.type == 0) {
                // Built-in groups (type 0) take a localized title by id, so their ids must stay
                // within 0..6; other groups show their stored name.
                tabLayout.newTab().setText(tabTitleResIds[it.id!!.toInt()])
            } else {
                tabLayout.newTab().setText(it.name)
            }
            // The group id is stored on the tab so the listener and selectCurrentTab can find the
            // group again.
            tabItem.id = it.id!!.toInt()
            tabLayout.addTab(tabItem)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabItem: TabLayout.Tab?) {
                CallerLog.debug(logTag, "onTabSelected tab=${tabItem?.text}")
                // Matches by id instead of tab position, so the tab order can differ from the
                // group ids.
                val item = data.firstOrNull {
                    tabItem != null && tabItem.id == it.id!!.toInt()
                }
                if (item != null) {
                    currentHistoryGroupId = item.id!!.toInt()
                    // The chosen group is saved at once and the list is queried again with the
                    // current search text.
                    AppSettings.setHistoryStatus(currentHistoryGroupId)
                    observeHistory(searchView.query.toString())
                } else {
                    CallerLog.error(logTag, "addOnTabSelectedListener tabItem is null!", true)
                }
            }

            override fun onTabUnselected(tabItem: TabLayout.Tab?) {
            }

            override fun onTabReselected(tabItem: TabLayout.Tab?) {
            }
        })
        // 延迟100ms后选中当前分组
        tabLayout.postDelayed({
            // Runs after onActivityCreated has finished, so searchView is set up and the listener
            // is installed before the saved tab is selected.
            selectCurrentTab(data)
        }, 100)
        // 绑定 iv_group_edit 点击事件
        binding.titleBar.findViewById<ImageView>(R.id.iv_group_edit).setOnClickListener {
            openGroupEdit()
        }
    }

    private fun openGroupEdit() {
        val intent = Intent(this, HistoryGroupActivity::class.java)
        groupEditLauncher.launch(intent)
    }

    private fun onGroupEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A cancelled editor leaves the existing tabs as they are.
            initTabLayout()
        }
    }

    private fun onKeyguardResult(result: ActivityResult) {
        CallerLog.debug("FingerprintDialog", "resultCode=${result.resultCode}")
        // Any result other than RESULT_OK, such as a back press on the lock screen, finishes the
        // page, so history is never shown without a confirmed credential.
        if (result.resultCode == RESULT_OK) {
            showContent()
        } else {
            finish()
        }
    }

    private fun initRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity is passed both as context and as the callback that receives clicks and
        // selection changes.
        adapter = HistoryAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
    }

    /**
     * At most one query runs; the old job is cancelled before each new one so late results of an
     * older query cannot overwrite newer ones.
     */
    private var replaceRuleJob: Job? = null

    /**
     * Picks a flow by group id, then by filter index when a key is given; a null or empty key
     * loads the whole group. Ids 0 and 1 query the played flag (1 for id 0, 0 for id 1); 2 and 3
     * query the list flag (1 for white, 2 for black); 4 queries cleared entries; 5 starred; 6 and
     * custom groups read all entries. For example, id 3 with filter 2 and key "abc" calls
     * liveData1SearchByTitle(2, "abc"). The flow keeps emitting on database changes until the job
     * is cancelled.
     */
    private fun observeHistory(searchKey: String? = null) {
        CallerLog.debug(logTag, "observeReplaceRuleData id=$currentHistoryGroupId")
        postLoadingTimeout()
        replaceRuleJob?.cancel()
        replaceRuleJob = lifecycleScope.launch(Dispatchers.IO) {
            when (currentHistoryGroupId) {
                0, 1 -> {
                    val isToPlay = currentHistoryGroupId == 0
                    if (searchKey.isNullOrEmpty()) {
                        getAppDb().historyDao.liveData2All(if (isToPlay) 1 else 0)
                    } else {
                        when (searchFilterIndex) {
                            1 -> getAppDb().historyDao.liveData2SearchByApp(if (isToPlay) 1 else 0, searchKey)
                            2 -> getAppDb().historyDao.liveData2SearchByTitle(if (isToPlay) 1 else 0, searchKey)
                            3 -> getAppDb().historyDao.liveData2SearchByContent(
                                if (isToPlay) 1 else 0, searchKey
                            )

                            else -> getAppDb().historyDao.liveData2Search(if (isToPlay) 1 else 0, searchKey)
                        }
                    }
                }

                2, 3 -> {
                    // 黑名单，白名单
                    val white = if (currentHistoryGroupId == 2) 1 else 2
                    if (searchKey.isNullOrEmpty()) {
                        getAppDb().historyDao.liveData1All(white)
                    } else {
                        when (searchFilterIndex) {
                            1 -> getAppDb().historyDao.liveData1SearchByApp(white, searchKey)
                            2 -> getAppDb().historyDao.liveData1SearchByTitle(white, searchKey)
                            3 -> getAppDb().historyDao.liveData1SearchByContent(white, searchKey)
                            else -> getAppDb().historyDao.liveData1Search(white, searchKey)
                        }
                    }
                }

                4 -> {
                    if (searchKey.isNullOrEmpty()) {
                        getAppDb().historyDao.liveData3All(1)
                    } else {
                        when (searchFilterIndex) {
                            1 -> getAppDb().historyDao.liveData3SearchByApp(1, searchKey)
                            2 -> getAppDb().historyDao.liveData3SearchByTitle(1, searchKey)
                            3 -> getAppDb().historyDao.liveData3SearchByContent(1, searchKey)
                            else -> getAppDb().historyDao.liveData3Search(1, searchKey)
                        }
                    }
                }

                5 -> {
                    if (searchKey.isNullOrEmpty()) {
                        getAppDb().historyDao.liveStarAll()
                    } else {
                        when (searchFilterIndex) {
                            1 -> getAppDb().historyDao.liveStarSearchByApp(searchKey)
                            2 -> getAppDb().historyDao.liveStarSearchByTitle(searchKey)
                            3 -> getAppDb().historyDao.liveStarSearchByContent(searchKey)
                            else -> getAppDb().historyDao.liveStarSearch(searchKey)
                        }
                    }
                }

                6 -> {
                    if (searchKey.isNullOrEmpty()) {
                        getAppDb().historyDao.liveDataAll()
                    } else {
                        when (searchFilterIndex) {
                            1 -> getAppDb().historyDao.liveDataAllSearchByApp(searchKey)
                            2 -> getAppDb().historyDao.liveDataAllSearchByTitle(searchKey)
                            3 -> getAppDb().historyDao.liveDataAllSearchByContent(searchKey)
                            else -> getAppDb().historyDao.liveDataAllSearch(searchKey)
                        }
                    }
                }

                else -> {
                    getAppDb().historyDao.liveDataAll()
                }
            }.conflate().map { histories ->
                // 按当前分组的类型过滤：普通、按应用包名、按规则
                val filtered = ArrayList<History>()
                // The group is read again for every emission, so edits to it apply on the next
                // change. If it no longer exists, the list stays empty.
                val group = getAppDb().historyGroupDao.findById(currentHistoryGroupId.toLong())
                if (group != null) {
                    when (group.type) {
                        0 -> filtered.addAll(histories)
                        // Type 1 keeps only entries whose package name is one of the group's
                        // packages.
                        1 -> {
                            histories.forEach { history ->
                                if (group.pkgs.contains(history.pkgName)) {
                                    filtered.add(history)
                                }
                            }
                        }

                        2 -> {
                            // Type 2 loads the group's rules by id and keeps an entry when any
                            // rule matches it; a group without rules keeps nothing.
                            val ids = LongArray(group.rules.size) { group.rules[it].toLong() }
                            val rules = getAppDb().baseRuleDao.findByIds(*ids)
                            histories.forEach { history ->
                                if (rules.any { rule -> RuleMatcher.matchHistoryRule(history, rule) }) {
                                    filtered.add(history)
                                }
                            }
                        }

                        else -> filtered.addAll(histories)
                    }
                }
                filtered
            }.catch {
                // After an error the flow ends, and the list does not change again until the next
                // observeHistory call.
                CallerLog.debug(logTag, "get history error= ${it.localizedMessage}")
            }.conflate().collect { data ->
                withContext(Dispatchers.Main) {
                    // Cancels the pending loading task before the first result is shown, so quick
                    // queries never flash the loading bar.
                    hideLoading()
                    adapter.setItems(data)
                }
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Searching already happens on each text change, so submit only drops focus; returning
        // false keeps the SearchView's default handling.
        searchView.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Every keystroke restarts the query with the new text, and the previous job is cancelled.
        observeHistory(newText)
        return false
    }

    /**
     * Selection is cleared after any item, including unknown ones.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_star_selection -> {
                viewModel.star(adapter.getSelectedHistories())
            }

            R.id.menu_unstar_selection -> {
                viewModel.unStar(adapter.getSelectedHistories())
            }
        }
        adapter.clearSelection()
        return false
    }

    private fun initSelectionBar() {
        // The main button deletes, after confirmation in showClearConfirmDialog; star and unstar
        // come from the inflated menu.
        binding.selectActionBar.setMainActionText(R.string.delete)
        binding.selectActionBar.inflateMenu(R.menu.history_sel)
        binding.selectActionBar.setOnMenuItemClickListener(this)
        binding.selectActionBar.setCallBack(this)
    }

    override fun onSelectionModeChanged(enabled: Boolean) {
        if (enabled) {
            // Slides the bar up from below its own height when selection mode starts and down out
            // of view when it ends.
            binding.selectActionBar.startAnimation(createSlideInAnimation())
            binding.selectActionBar.visibility = View.VISIBLE
        } else {
            binding.selectActionBar.startAnimation(createSlideOutAnimation())
            binding.selectActionBar.visibility = View.GONE
        }
    }

    private fun createSlideOutAnimation(): TranslateAnimation {
        // Moves from the bar's own position to one full bar height below it, over 200 ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        animation.repeatMode = Animation.REVERSE
        animation.duration = 200L
        return animation
    }

    private fun createSlideInAnimation(): TranslateAnimation {
        // Starts one full bar height below and ends at the bar's own position, over 300 ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.repeatMode = Animation.REVERSE
        animation.duration = 300L
        return animation
    }

    override fun onSelectionChanged() {
        // Shows the number of selected rows against all rows in the current list.
        binding.selectActionBar.upCountView(adapter.getSelectedHistories().size, adapter.itemCount)
    }

    override fun onItemClick(history: History) {
        // Entries without an id are ignored; otherwise the detail dialog receives the id under the
        // key "id".
        history.id?.let { id ->
            val dialog = HistoryInfoDialog()
            val bundle = Bundle()
            bundle.putLong("id", id)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "historyInfo")
        }
    }

    override fun onAppNameClick(appName: String) {
        // Setting the query runs onQueryTextChange and refreshes the list; submit set to true also
        // runs onQueryTextSubmit, which drops focus.
        searchView.setQuery(appName, true)
    }

    private fun initSearchView() {
        ATH.tintView(searchView, primaryTextColor)
        // Keeps the box expanded, and the next line removes the focus this gives so the keyboard
        // does not open on entry.
        searchView.onActionViewExpanded() // 不可收起
        searchView.clearFocus()
        searchView.setOnQueryTextListener(this)
        updateSearchHint()
    }

    private fun updateSearchHint() {
        // The hint names the field that the current filter searches.
        searchView.queryHint = resources.getStringArray(R.array.search_filter)[searchFilterIndex]
    }

    override fun onBackPressed() {
        // Back leaves selection mode first; only a second press closes the page.
        if (adapter.isSelectionMode()) {
            adapter.clearSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSelectAllToggled(selectedAll: Boolean) {
        // true selects every row; false is handed to toggleSelectAll.
        if (selectedAll) {
            adapter.selectAll()
        } else {
            adapter.toggleSelectAll()
        }
    }

    override fun clearSelection() {
        adapter.toggleSelectAll()
    }

    override fun onMainAction() {
        showClearConfirmDialog()
    }

    private fun showFilterDialog() {
        val array = resources.getStringArray(R.array.search_filter)
        alert(R.string.action_filter) {
            // Picking an entry stores the index, closes the dialog, repeats the current search
            // against the new field, saves the choice and updates the hint. Picking 3 while "abc"
            // is typed re-runs "abc" as a content search.
            singleChoiceItems(array, searchFilterIndex) { dialog, which ->
                searchFilterIndex = which
                dialog.cancel()
                searchFilterIndex = which
                observeHistory(searchView.query.toString())
                AppSettings.setSearchFilterIndex(searchFilterIndex)
                updateSearchHint()
            }
        }.show()
    }

    private fun showTipDialogIfNeeded() {
        // The tip is shown on every entry until the user taps the no-longer-tips button; "got it"
        // leaves the flag true.
        val show = appContext.getPrefBoolean("showHistoryTip", true)
        if (show) {
            alert(R.string.dialog_title, R.string.h_click_logo) {
                positiveButton(R.string.got_it) { }
                negativeButton(R.string.no_longer_tips) {
                    appContext.putPrefBoolean("showHistoryTip", false)
                }
            }.show()
        }
    }

    private fun showClearConfirmDialog() {
        alert(R.string.dialog_title, R.string.h_comfir_clear) {
            okButton {
                // Deletes every selected row after confirmation; the open flow then emits the
                // shorter list.
                viewModel.delete(*adapter.getSelectedHistories().toTypedArray())
                adapter.clearSelection()
            }
            noButton { }
        }.show()
    }

    private fun showContent() {
        // first show dialogs then show content
        showTipDialogIfNeeded()
        // The only place that makes the root view visible, reached right away or after a confirmed
        // credential.
        binding.rootAlias.visibility = View.VISIBLE
    }

    private fun showLoading() {
        // Called only from the loading task once no result has arrived within 600 ms.
        binding.refreshProgressBar.setAutoLoading(true)
    }

}
