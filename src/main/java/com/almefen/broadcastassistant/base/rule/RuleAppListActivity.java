/*
 * Screen for choosing apps from a searchable list. The selection saved in App.AppConfig seeds the
 * adapter when the screen is created. The view model's LiveData fills the list, and search text
 * goes to the view model's keyword query. The menu checks or clears every shown app. On each pause
 * the adapter's selected set is copied back into App.AppConfig, so that list holds the latest
 * choice whenever the screen leaves the foreground.
 */
package com.almefen.broadcastassistant.base.rule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.data.entities.AppInfo;
import com.almefen.broadcastassistant.databinding.ActivityAppListBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.ui.widget.SelectActionBar;
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeColors;
import app.util.CallerLog;

/**
 * 应用列表类 - 用于替换规则管理
 */
public final class RuleAppListActivity extends VMBaseActivity<ActivityAppListBinding, RuleAppListViewModel> 
        implements SearchView.OnQueryTextListener, 
                   PopupMenu.OnMenuItemClickListener,
                   SelectActionBar.SelectActionBarCallback,
                   RuleAppListAdapter.SelectionListener {
    
    public List<AppInfo> appList = new ArrayList<>();
    public RuleAppListAdapter adapter;
    public SearchView searchView;
    public boolean loaded;
    /**
     * Holds the view model lazily: it is created on the first getViewModel call, in this
     * activity's ViewModelStore with its default factory, and is then reused from that store.
     */
    public final Lazy viewModelLazy;

    
    public RuleAppListActivity() {
        super(false, null, null, 7, null);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RuleAppListViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider);
    }
    
    @Override
    public ActivityAppListBinding inflateBinding() {
        ActivityAppListBinding binding = ActivityAppListBinding.inflate(getLayoutInflater());
        return binding;
    }
    
    public RuleAppListViewModel getViewModel() {
        return (RuleAppListViewModel) viewModelLazy.getValue();
    }
    
    @Override
    public void onActivityCreated(Bundle bundle) {
        // The search view lives inside the title bar and is not a binding field, so it is looked
        // up by id; setupSearchView needs it to be set first.
        searchView = getBinding().titleBar.findViewById(R.id.search_view);
        getBinding().refreshProgressBar.setAutoLoading(true);
        // The adapter must exist before loadApps registers its observer, because each LiveData
        // update writes into it.
        setupRecyclerView();
        setupSearchView();
        setupActionBar();
        loadApps$default(this, null, 1, null);
        getViewModel().initApplist();
        // The result is OK from creation onward, so the caller gets RESULT_OK however the screen
        // is closed.
        setResult(RESULT_OK);
    }
    
    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rule_app_list, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both items act only on apps in the current list, then leave the base class to finish
        // handling the selection.
        if (itemId == R.id.menu_enable_all) {
            adapter.selectAll();
        } else if (itemId == R.id.menu_disable_all) {
            adapter.clearSelection();
        }
        return super.onCompatOptionsItemSelected(item);
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
    
    @Override
    public void onPause() {
        // Replaces the shared list with a snapshot of the selection in insertion order; an empty
        // selection leaves the shared list empty.
        App.AppConfig.getAppInfoList().clear();
        App.AppConfig.getAppInfoList().addAll(CollectionsKt.toList(adapter.getSelectedItems()));
        CallerLog.debug$default(CallerLog.INSTANCE, "TestTest", "szie1=" + adapter.getSelectedItems().size(), null, 4, null);
        super.onPause();
    }
    
    public final void setupRecyclerView() {
        ATH.INSTANCE.applyEdgeEffectColor(getBinding().recyclerView);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RuleAppListAdapter(this, this);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.addItemDecoration(new VerticalDivider(this));
        // Restores the selection saved by onPause before any items are shown, so the first bind
        // already shows those checkboxes as checked.
        adapter.addAllSelected(App.AppConfig.getAppInfoList());
    }
    
    public final void setupSearchView() {
        ATH.tintView(ATH.INSTANCE, searchView, ThemeColors.getPrimaryColor(this), false, 4, null);
        // Expanding keeps the field open without a tap, and clearing focus afterwards stops it
        // from taking input when the screen opens.
        searchView.onActionViewExpanded();
        searchView.setQueryHint(getString(R.string.apps_search));
        searchView.clearFocus();
        searchView.setOnQueryTextListener(this);
    }
    
    public final void setupActionBar() {
        getBinding().selectActionBar.setMainActionText(R.string.delete);
        getBinding().selectActionBar.inflateMenu(R.menu.replace_rule_sel);
        getBinding().selectActionBar.setOnMenuItemClickListener(this);
        getBinding().selectActionBar.setCallBack(this);
    }
    
    // Default-argument form of loadApps: bit 0 of mask means the query was not given
    public static void loadApps$default(RuleAppListActivity activity, String query, int mask, Object marker) {
        // For example, the call with mask 1 passes null whatever query holds, while mask 0 passes
        // query through.
        activity.loadApps((mask & 1) != 0 ? null : query);
    }
    
    public final void loadApps(String query) {
        loaded = false;
        // The observer is tied to this activity's lifecycle. Every emission replaces appList
        // wholesale, lets the adapter diff it with RuleAppListDiffCallback, and then stops the
        // progress bar.
        getViewModel().getAppListLiveData().observe(this, new androidx.lifecycle.Observer<List<AppInfo>>() {
            @Override
            public void onChanged(List<AppInfo> appInfoList) {
                appList.clear();
                appList.addAll(appInfoList);
                adapter.setItems(appList, adapter.getDiffCallback());
                getBinding().refreshProgressBar.setAutoLoading(false);
            }
        });
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke, including clearing the field to an empty string, goes to the view
        // model's keyword query. Returning false leaves the SearchView's default handling in
        // place.
        getViewModel().queryByKeyword(newText);
        return false;
    }
    
    @Override
    public void onMainAction() {
        // Delegates to the interface's default implementation.
        SelectActionBar.SelectActionBarCallback.DefaultImpls.onMainAction(this);
    }
    
    @Override
    public void onCancel() {
    }
    
    @Override
    public void onSelectAllToggled(boolean selectAll) {
    }
    
    @Override
    public void onSelectionChanged() {
    }
}
