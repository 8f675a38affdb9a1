package com.almefen.broadcastassistant.ui.apps

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.databinding.ActivityAppListBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import com.caller.reading.R

/**
 * Chooses which apps are read aloud: the app_list table with a switch per app, a search over
 * the names, and menu items to enable or disable every listed app. The caller reloads the
 * enabled apps on the result, which is always RESULT_OK.
 */
class AppListActivity : VMBaseActivity<ActivityAppListBinding, AppListViewModel>(false),
    AppListAdapter.AppListCallback, SearchView.OnQueryTextListener {

    override val viewModel by viewModels<AppListViewModel>()
    private lateinit var adapter: AppListAdapter

    override fun inflateBinding() = ActivityAppListBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.refreshProgressBar.setAutoLoading(true)
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AppListAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(VerticalDivider(this))
        binding.titleBar.findViewById<SearchView>(R.id.search_view)?.run {
            onActionViewExpanded()
            queryHint = getString(R.string.apps_search)
            clearFocus()
            setOnQueryTextListener(this@AppListActivity)
        }
        viewModel.apps.observe(this) { adapter.setItems(it, adapter.diffItemCallBack) }
        viewModel.initApplist()
        setResult(RESULT_OK)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.rule_app_list, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_enable_all -> viewModel.enableAll(adapter.items)
            R.id.menu_disable_all -> viewModel.disableAll(adapter.items)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun update(vararg rules: AppInfo) = viewModel.update(*rules)

    override fun onDone() {
        binding.refreshProgressBar.setAutoLoading(false)
    }

    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.queryByKeyword(newText)
        return false
    }
}
