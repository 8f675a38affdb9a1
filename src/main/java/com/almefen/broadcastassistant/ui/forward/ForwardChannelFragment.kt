/*
 * Shows the stored forward channels in a list and keeps it in step with the database through a
 * Flow that is collected in the fragment's lifecycle scope. Taps open the edit screen through an
 * activity-result launcher. Delete and save actions from the adapter go to the activity-scoped
 * view model. After an edit of an existing entry, a delete or a save, refreshReplaceData reloads
 * one of the enabled-rule lists held on App, chosen by the ruleType argument.
 */
package com.almefen.broadcastassistant.ui.forward

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseFragment
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import com.almefen.broadcastassistant.databinding.FragmentReplaceRuleBinding
import com.almefen.broadcastassistant.ui.forward.edit.ForwardChannelEditActivity
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.utils.viewbindingdelegate.viewBinding
import appcontext.AppContextHolder
import app.util.CallerLog
import app.util.ToastUtils
import dialogs.AlertDialogs
import coroutine.Coroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/**
 * 转发频道规则的 Fragment 页面
 */
class ForwardChannelFragment : VMBaseFragment<ForwardChannelViewModel>(R.layout.fragment_replace_rule),
    ForwardChannelAdapter.ItemActionCallback {

    private val tag = "ForwardChannelFragment"

    private val bindingDelegate = viewBinding(FragmentReplaceRuleBinding::bind)
    private val binding by bindingDelegate

    private var searchJob: Job? = null
    /**
     * Read from the "ruleType" argument in onFragmentCreated. It stays 0 when there are no
     * arguments, so refreshReplaceData then reloads the replace rules.
     */
    private var ruleType = 0
    /**
     * Assigned in setupRecyclerView. It must be set before observeReplaceRuleData and
     * initItemClick touch it, or lateinit access throws.
     */
    private lateinit var adapter: ForwardChannelAdapter
    // 监听编辑结果，如果不是新建的规则，则刷新规则数据
    private val editLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result with no data or no "isAddNew" extra counts as an edit (false), so the
            // refresh below still runs.
            val isAddNew = result.data?.getBooleanExtra("isAddNew", false) ?: false
            if (!isAddNew) {
                // 编辑模式下才刷新
                refreshReplaceData()
            }
        }
    }

    override val viewModel: ForwardChannelViewModel by activityViewModels()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // 当前页面类型：替换规则 0、黑名单 1、其他为白名单
            ruleType = it.getInt("ruleType", 0)
        }

        // The order matters here: the adapter is created first because the data observer and the
        // click setup both use it.
        setupRecyclerView()
        observeReplaceRuleData()
        initListener()
        initItemClick()

        // 顶部提示条
        if (ToastUtils.getPrefBoolean(AppContextHolder.getAppContext(), "showSnackbar2", true)) {
            activity?.let {
                Snackbar.make(it.findViewById(android.R.id.content), R.string.long_click_sort, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.got_it) {
                        ToastUtils.putPrefBoolean(AppContextHolder.getAppContext(), "showSnackbar2", false)
                    }
                    .show()
            }
        }
    }

    // 初始化点击事件
    fun initListener() {}

    fun initData() {}

    /** 打开新建转发频道页面 */
    fun openAddRule() {
        editLauncher.launch(ForwardChannelEditActivity.createIntent(requireContext()))
    }

    /**  打开编辑转发频道页面*/
    fun openEditRule(rule: ForwardChannel) {
        editLauncher.launch(ForwardChannelEditActivity.createIntent(requireContext(), rule.id))
    }

    /** 设置列表 */
    private fun setupRecyclerView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ForwardChannelAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
    }

    /** 查询数据库内转发频道数据 */
    private fun observeReplaceRuleData(searchKey: String? = null) {
        // Cancelling the earlier collection keeps a single active collector, so two flows never
        // push items into the adapter at once.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            when {
                searchKey.isNullOrEmpty() -> {
                    appDb.forwardChannelDao.flowAll()
                }
                else -> {
                    appDb.forwardChannelDao.flowAll()
                }
            }.catch {
                // An upstream failure is logged and the flow then completes. After that the list
                // gets no further updates until this method is called again.
                CallerLog.error(tag, "get forward channel failed", true)
            }.conflate().collect { rules ->
                // 更新列表数据
                adapter.setItems(rules, adapter.diffItemCallBack)
            }
        }
    }

    /** 当数据库规则发生变化时，更新一下数据到 App */
    fun refreshReplaceData() {
        Coroutine.async {
            // 刷新数据
            CallerLog.debug("", "refreshReplaceData...")
            // For example, ruleType 1 reloads App.enabledBlackLists, and any value other than 0 or
            // 1, such as 2, reloads App.enabledWhiteLists.
            when (ruleType) {
                0 -> {
                    App.enabledReplaceRules = appDb.baseRuleDao.getAllReplaceRuleEnabled()
                }
                1 -> {
                    App.enabledBlackLists = appDb.baseRuleDao.getAllBlackListEnabled()
                }
                else -> {
                    App.enabledWhiteLists = appDb.baseRuleDao.getAllWhiteListEnabled()
                }
            }
        }
    }


    private fun initItemClick() {
        adapter.setOnItemClickListener { _, item ->
            openEditRule(item)
        }
    }


    override fun onEmpty() {}

    /*** 点击删除 callback ***/
    override fun onDelete(rule: ForwardChannel) {
        AlertDialogs.alert(requireActivity(), R.string.r_comfir_delete, null) {
            positiveButton {
                // The refresh runs in the view model's completion callback, so it reads the
                // database after the delete.
                viewModel.deleteChannel(rule) {
                    refreshReplaceData()
                }
            }
            negativeButton { }
        }.show()
    }

    /*** 点击保存 callback ***/
    override fun onUpdate(vararg rule: ForwardChannel) {
        // The spread copies the vararg into a fresh Array for saveChannels. When saving finishes,
        // the same App rule refresh runs as after a delete.
        viewModel.saveChannels(arrayOf(*rule)) {
            refreshReplaceData()
        }
    }
}
