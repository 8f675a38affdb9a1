/*
 * Lists recommended rules and opens any of them in the rule editor. On creation it builds the
 * list, subscribes to the activity-shared view model, then fetches rules from the bundled offline
 * set or the remote URL, depending on build flavor. An error message or a rule list comes back
 * through LiveData; errors and empty lists raise a dialog offering the offline import. After the
 * editor returns OK, the view model reorders rules and App's cached enabled rule sets are
 * reloaded.
 */
package com.almefen.broadcastassistant.ui.rule.recommend

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseFragment
import com.almefen.broadcastassistant.base.rule.BaseRuleEditActivity
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.databinding.FragmentRecommendRegexBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.utils.viewbindingdelegate.viewBinding
import coroutine.Coroutine
import dialogs.alert
import app.util.CallerLog

class RecommendRegexFragment :
    VMBaseFragment<RegexRecommendViewModel>(R.layout.fragment_recommend_regex),
    RegexRecommendAdapter.Callback {

    private var regexType: Int = 0
    private val ruleUrl: String = "https://rules.example/static/rule_v2_22.json"
        


    private val binding by viewBinding(FragmentRecommendRegexBinding::bind)


    // 数据接收
    override val viewModel by activityViewModels<RegexRecommendViewModel>()

    // 适配器
    lateinit var adapter: RegexRecommendAdapter

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created; non-OK results are ignored.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {  
        if (it.resultCode == Activity.RESULT_OK) {
            // Translate the editor's returned action type into the mode passed to updateOrder
            val actionType = when (it.data?.getIntExtra("actionType", 0)) {
                // Example: actionType 1 gives mode 2; a result without the extra defaults to 0 and
                // gives 1, while null data matches neither branch and gives 0.
                0 -> 1
                1 -> 2
                else -> 0
            }
            viewModel.updateOrder(actionType) {
                refreshReplaceData()
            }
        }
    }

    companion object {
        /**
         * onFragmentCreated reads the "regexType" value back, with 0 as its default.
         */
        fun newInstance(regexType: Int): RecommendRegexFragment {
            val fragment = RecommendRegexFragment()
            val bundle =Bundle()
            bundle.putInt("regexType", regexType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onRegexTextLoaded(errorMsg: String) {
        binding.swipeRefresh.isRefreshing = false
        showLoadError(errorMsg)
    }

    private fun onRulesLoaded(rules: ArrayList<BaseRule>) {
        binding.swipeRefresh.isRefreshing = false
        // An empty list is reported as a format error instead of being shown empty; the spinner
        // stops either way.
        if (rules.size > 0) {
            adapter.setItems(rules)
        } else {
            showLoadError("格式不对")
        }
    }

    //初始化View
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            this.regexType = bundle.getInt("regexType", 0)
        }
        // Must run before setupListeners, which touches the lateinit adapter and would throw if it
        // were unset.
        initRecyclerView()
        observeViewModel()
        setupListeners()
        // Set by hand because setting it programmatically does not fire the swipe listener;
        // onRegexTextLoaded or onRulesLoaded turns it off.
        binding.swipeRefresh.isRefreshing = true
        fetchRules()

    }

    fun openRuleEditor(rule: BaseRule) {

        editLauncher.launch(BaseRuleEditActivity.createIntent(requireContext(), rule))

    }

    private fun showLoadError(msg: String) {
        requireActivity().alert(
            "加载出错",
            msg
        ) {
            onDismiss { }
            // Falls back to the bundled rules whichever source failed.
            positiveButton("离线推荐") {
                viewModel.importOfflineRules(requireContext())
            }
            onCancel { }
        }.show()
    }

    private fun initRecyclerView() {
        

      ATH.applyEdgeEffectColor(binding.recyclerView)
      binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
      adapter = RegexRecommendAdapter(requireContext(), this)
      binding.recyclerView.adapter = adapter
  
  }
  
  private fun observeViewModel(url: String? = null) {
      // LiveData also delivers the latest value it already holds when observation starts.
      viewModel.errorMessage.observe(this) { errorMsg ->
          onRegexTextLoaded(errorMsg)
      }

      viewModel.rulesLiveData.observe(this) { rules ->
          onRulesLoaded(rules)
      }
  }

    private fun fetchRules() {
        if(App.isOfflineFlavor()){
            viewModel.importOfflineRules(requireContext())
        }else{
            viewModel.importRules(requireContext(), ruleUrl)
        }

    }

    private fun refreshReplaceData() {
        CallerLog.debug("", "refreshReplaceData...")
        Coroutine.async {
            // Each enabled list is re-queried and replaces the matching App field as a whole.
            App.enabledReplaceRules = appDb.baseRuleDao.allReplaceRuleEnabled
            App.enabledBlackLists = appDb.baseRuleDao.allBlackListEnabled
            App.enabledWhiteLists = appDb.baseRuleDao.allWhiteListEnabled
        }
    }

    //view事件监听
    private fun setupListeners() {
        adapter.setOnItemClickListener { _, rule ->
            openRuleEditor(rule)
        }
        binding.swipeRefresh.setOnRefreshListener {
            fetchRules()
        }
    }
    override fun onChanged() {
    }
}
