/*
 * Shows a two-page tabbed screen for AutoSwitchFragment pages built with arguments 0 and 1.
 * setupTabs, run from onActivityCreated, finds the tab layout inside the title bar and sets the
 * pager's adapter. It then links the two with a mediator that titles each tab through setTabTitle.
 * Each page change rebuilds the options menu, and each selected menu item is routed to whichever
 * page fragment is showing, found by its fragment-manager tag. The view model is built lazily from
 * the activity's own store and default factory, supplied by two provider classes.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.caller.reading.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.databinding.ActivityAutoSwitchBinding;

import kotlin.Lazy;

import theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AutoSwitchActivity extends VMBaseActivity<ActivityAutoSwitchBinding, AutoSwitchViewModel> {

    /**
     * Nothing is created until getValue is first called. Later calls return the same instance from
     * the activity's store.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AutoSwitchViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this));
    
    /**
     * Holds nothing until setupTabs assigns it.
     */
    public TabLayout tabLayout;

    @Override
    public AutoSwitchViewModel getViewModel() {
        return (AutoSwitchViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Tabs are built once here, so the binding must already be inflated.
        setupTabs();
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        ActivityAutoSwitchBinding binding = getBinding();
        getMenuInflater().inflate(R.menu.auto_switch, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ViewPager2 viewPager = getBinding().viewPager;
        // ViewPager2 tags its fragments as "f" + position
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                Intrinsics.stringPlus("f", Integer.valueOf(viewPager.getCurrentItem())));
        // If no fragment with that tag is attached yet, no action runs and the item only reaches
        // the superclass. For example, with page 1 showing, the lookup for tag "f1" finds the
        // second AutoSwitchFragment.
        if (fragment != null) {
            switch (item.getItemId()) {
                case R.id.menu_add:
                    // Each case casts only after an instanceof check, so a fragment of another
                    // type is skipped.
                    if (fragment instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) fragment).openEditor();
                    }
                    break;
                case R.id.menu_del_all:
                    if (fragment instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) fragment).confirmDeleteAll();
                    }
                    break;
                case R.id.menu_enable_all:
                    if (fragment instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) fragment).enableSelected();
                    }
                    break;
                case R.id.menu_disable_all:
                    if (fragment instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) fragment).disableSelected();
                    }
                    break;
            }
        }
        // Every item reaches the superclass, whether handled above or not.
        return super.onCompatOptionsItemSelected(item);
    }

    @Override
    public ActivityAutoSwitchBinding inflateBinding() {
        ActivityAutoSwitchBinding inflate = ActivityAutoSwitchBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    public final void setupTabs() {
        ActivityAutoSwitchBinding binding = getBinding();
        // The tab layout sits inside the title bar view rather than in the binding itself. A
        // missing view fails the null check with an exception.
        View findViewById = binding.titleBar.findViewById(R.id.tab_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "titleBar.findViewById(R.id.tab_layout)");
        tabLayout = (TabLayout) findViewById;
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.getAccentColor(this));
        binding.viewPager.setAdapter(new PagerAdapter());
        // The adapter must be set before attach, because the mediator needs it to create one tab
        // per page.
        new TabLayoutMediator(tabLayout, binding.viewPager,
                (tab, position) -> setTabTitle(this, tab, position)).attach();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Invalidating here makes the menu be rebuilt for each newly selected page.
                AutoSwitchActivity.this.invalidateOptionsMenu();
            }
        });
    }

    public static final void setTabTitle(AutoSwitchActivity autoSwitchActivity, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(autoSwitchActivity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 gets the timer-switch title. Any other position, which can only be 1 since
        // there are two pages, gets the scene title.
        if (position == 0) {
            tab.setText(autoSwitchActivity.getString(R.string.timer_switch));
        } else {
            tab.setText(autoSwitchActivity.getString(R.string.change_scene));
        }
    }

    /**
     * Passing the enclosing activity ties the page fragments to its fragment manager and
     * lifecycle.
     */
    public final class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter() {
            super(AutoSwitchActivity.this);
            Intrinsics.checkNotNullParameter(AutoSwitchActivity.this, "this$0");
        }

        @Override
        public Fragment createFragment(int position) {
            // The page position becomes the fragment's argument: page 0 gets AutoSwitchFragment(0)
            // and page 1 gets AutoSwitchFragment(1).
            return position == 0 ? new AutoSwitchFragment(0) : new AutoSwitchFragment(1);
        }

        @Override
        public int getItemCount() {
            // Two pages, matching the two tab titles set in setTabTitle.
            return 2;
        }
    }
}
