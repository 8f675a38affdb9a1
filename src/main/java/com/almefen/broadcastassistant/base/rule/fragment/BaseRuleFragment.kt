/*
 * Shows one list of BaseRule entries (replace rules, black list or white list, chosen by the
 * ruleType argument) and handles adding, editing, deleting, copying, sharing and clipboard import.
 * The list comes from a Room LiveData query that loadData swaps out when a search key changes.
 * Edits happen in BaseRuleEditActivity through the result launcher, and database changes go
 * through the activity-scoped BaseRuleViewModel. After each change, refreshReplaceData reloads the
 * enabled rule lists cached on App. onFragmentCreated must set ruleType and build the adapter
 * before anything that uses either.
 */
package com.almefen.broadcastassistant.base.rule.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.caller.reading.R
import com.google.android.material.snackbar.Snackbar
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseFragment
import com.almefen.broadcastassistant.base.rule.BaseRuleEditActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.FragmentReplaceRuleBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback
import com.almefen.broadcastassistant.utils.observeEvent
import com.almefen.broadcastassistant.utils.viewbindingdelegate.viewBinding
import appcontext.AppContextHolder
import services.ServiceLocator
import app.media.AppSettings.INSTANCE as AppSettings
import coroutine.Coroutine
import dialogs.alert
import app.util.CallerLog
import app.util.ClassTypeToken
import app.util.GsonHolder
import app.util.ToastUtils
import app.util.FragmentToasts

class BaseRuleFragment :
    VMBaseFragment<BaseRuleViewModel>(R.layout.fragment_replace_rule),
    BaseRuleAdapter.Callback {

    companion object {
        /**
         * Stores ruleType in the arguments bundle so it survives fragment recreation;
         * onFragmentCreated reads it back and falls back to 0 when it is missing.
         */
        fun newInstance(ruleType: Int): BaseRuleFragment {
            val fragment = BaseRuleFragment()
            val bundle = Bundle()
            bundle.putInt("ruleType", ruleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding(FragmentReplaceRuleBinding::bind)
    override val viewModel by activityViewModels<BaseRuleViewModel>()
    private lateinit var adapter: BaseRuleAdapter
    private var ruleType: Int = 0
    /**
     * Holds the query currently being observed, so the next loadData call can detach it.
     */
    private var liveData: LiveData<List<BaseRule>>? = null
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::launcherBack)
    private fun launcherBack(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without the extra counts as an edit, not a new rule.
            val isAddNew: Boolean = result.data?.getBooleanExtra("isAddNew", false) == true
            if (isAddNew) {
                // A new rule also needs its order renumbered (upOrder), which ends with
                // refreshReplaceData; an edit only needs the cache refresh.
                onSortUnchanged()
            } else {
                refreshReplaceData()
            }

        }
    }

    override fun onSelectionChanged() {}

    override fun observeEvents() {
        // 监听详细模式变更
        observeEvent<Boolean>("showRuleDetailChanged") { show ->
            adapter.showDetails = show
            // A full rebind is used because every visible row changes its layout, not just one
            // item.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            ruleType = it.getInt("ruleType", 0)
        }
        // The order matters: ruleType must be set before loadData picks its query, and initView
        // creates the lateinit adapter that observeEvents and setItemClickListener read.
        initView()
        loadData()
        observeEvents()  // 开始监听事件
        setItemClickListener()
        // The hint stays indefinitely and keeps coming back on every creation until the user taps
        // the action, which stores false under this key.
        if (ToastUtils.getBoolean(AppContextHolder.context, "showSnackbar2", true)) {
            activity?.let {
                Snackbar.make(
                    it.findViewById(android.R.id.content),
                    R.string.long_click_sort,
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(R.string.got_it) {
                    ToastUtils.putBoolean(AppContextHolder.context, "showSnackbar2", false)
                }.show()
            }
        }

    }


    fun addRule() {

        val item = BaseRule()
        // Maps the list type to the rule's actionType, matching the import labels below: ruleType
        // 1 (black list) gives 0, ruleType 2 (white list) gives 1, ruleType 0 (replace) gives 2.
        when (ruleType) {
            0 -> item.actionType = 2
            1 -> item.actionType = 0
            else -> item.actionType = 1

        }
        launcher.launch(BaseRuleEditActivity.createIntent(requireContext(), item))


    }

    fun editRule(rule: BaseRule) {
        launcher.launch(BaseRuleEditActivity.createIntent(requireContext(), rule))
    }

    fun importFromClipboard() {
        (ServiceLocator.getService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.let {
            if (it.itemCount > 0) {
                CallerLog.debug("", (it.getItemAt(0).text.toString()))
                val source = it.getItemAt(0).text.toString()

                // Any parse or cast failure becomes null, and an empty list is treated the same
                // way, so both cases show rule_import_failed. Valid input is a JSON array like the
                // one copyRule writes.
                val clipboardRules = runCatching {
                    GsonHolder.gson.fromJson<Any?>(
                        source,
                        ClassTypeToken(BaseRule::class.java)
                    ) as? List<BaseRule>
                }.getOrNull()?.takeIf { it.isNotEmpty() }
                if (clipboardRules != null) {
                    clipboardRules.forEach {
                        // Clearing the id stops the inserted row from reusing the source rule's
                        // id.
                        it.id = null
                        appDb.baseRuleDao.insert(it)

                        // One toast is shown per imported rule, labelled by that rule's own
                        // actionType, which may belong to a different list than this fragment's.
                        FragmentToasts.showToastText(
                            this@BaseRuleFragment,
                            getString(
                                R.string.rule_import_success_to,
                                when (it.actionType) {
                                    0 -> " " + getString(R.string.black_list)
                                    1 -> " " + getString(R.string.white_list)
                                    else -> " " + getString(R.string.replace_rule)
                                }
                            )
                        )
                    }
                    // Rules inserted here bypass the view model, so the cached enabled lists are
                    // reloaded directly.
                    refreshReplaceData()
                } else {
                    FragmentToasts.showToast(this@BaseRuleFragment, R.string.rule_import_failed)
                }

            } else {
                FragmentToasts.showToast(this@BaseRuleFragment, R.string.rule_clip_data_empty)
            }
        } ?: FragmentToasts.showToast(this@BaseRuleFragment, R.string.rule_can_not_get_clip)
    }

    fun initView() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = BaseRuleAdapter(requireContext(), this, AppSettings.isShowRuleDetail)
        binding.recyclerView.adapter = adapter
        val itemTouchCallback = ItemTouchCallback(adapter).apply {
            isCanDrag = true
        }
        // 拖动选择（DragSelectTouchHelper）
        DragSelectTouchHelper(adapter.dragSelectCallback).apply {
            attachToRecyclerView(binding.recyclerView)
            activeSlideSelect()
        }
        // Both helpers attach to the same RecyclerView: one gives slide selection, the other drag
        // reordering through ItemTouchCallback.
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(binding.recyclerView)
    }

    fun loadData(searchKey: String? = null) {
        // 先移除旧 observer
        liveData?.removeObservers(this@BaseRuleFragment)

        val _liveData = when {
            // An empty or null key shows the whole list for this ruleType. Any other key goes to
            // the search query, which receives no ruleType.
            searchKey.isNullOrEmpty() -> when (ruleType) {
                0 -> appDb.baseRuleDao.liveAllReplaceRule()
                1 -> appDb.baseRuleDao.liveAllBlackList()
                else -> appDb.baseRuleDao.liveAllWhiteList()
            }

            else -> appDb.baseRuleDao.liveDataSearch("%$searchKey%")
        }

        // 使用 observe 重新订阅
        _liveData.observe(this@BaseRuleFragment) { list ->
            adapter.setItems(list, adapter.diffItemCallBack)
        }

        // 保存最新 LiveData
        liveData = _liveData
    }

    /**
     * Reloads the cached enabled rules of every list: an imported or copied rule may belong to
     * another list than this fragment's. The database read runs in a coroutine, off the caller.
     */
    fun refreshReplaceData() {

        CallerLog.debug(
            "",
            "refreshReplaceData..."
        )
        Coroutine.async {
            // Each field is replaced in turn, so another reader may briefly see the new replace
            // rules alongside the old black or white lists.
            App.enabledReplaceRules = appDb.baseRuleDao.getAllReplaceRuleEnabled()
            App.enabledBlackLists = appDb.baseRuleDao.getAllBlackListEnabled()
            App.enabledWhiteLists = appDb.baseRuleDao.getAllWhiteListEnabled()
        }
    }


    override fun onSortUnchanged() {
        CallerLog.debug("1121212", "fragment  upOrder")
        // The refresh runs as the completion callback, so it reads the database only after the
        // view model's reorder has finished.
        viewModel.upOrder(ruleType) {
            refreshReplaceData()

        }
    }

    fun setItemClickListener() {
        adapter.setOnItemClickListener { _, item ->
            editRule(item)
        }
    }

    override fun deleteRule(rule: BaseRule) {
        // Nothing is deleted unless the user confirms; the negative button just closes the dialog.
        requireActivity().alert(R.string.r_comfir_delete, null) {
            positiveButton {
                viewModel.delete(rule) {
                    refreshReplaceData()
                }

            }
            negativeButton { }

        }.show()
    }

    override fun copyToList(rule: BaseRule) {
        // A copied rule lands in another list, so its order is renumbered and the caches are
        // refreshed.
        viewModel.copyToList(rule) {
            onSortUnchanged()
        }
    }

    override fun copyRule(rule: BaseRule) {
        val clipData: ClipData
        // Wrapping the rule in a one-element list produces the array format that
        // importFromClipboard parses back.
        val data = GsonHolder.gson.toJson(arrayListOf(rule))
        clipData = ClipData.newPlainText(null, data)
        (ServiceLocator.getService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            setPrimaryClip(clipData)
        }
        FragmentToasts.showToast(this@BaseRuleFragment, R.string.has_copyed)
    }

    override fun update(vararg rule: BaseRule) {
        // The spread copies the vararg into a fresh array for the view model call.
        viewModel.update(arrayOf(*rule)) {
            refreshReplaceData()
        }
    }

    override fun shareRule(rule: BaseRule) {

        ToastUtils.shareText(
            requireContext(),
            GsonHolder.gson.toJson(arrayListOf(rule.copy(isEnabled = true))),
            getString(R.string.rule_share)
        )


    }


}
