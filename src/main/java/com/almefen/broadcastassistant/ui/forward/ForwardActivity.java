/*
 * Hosts a two-page tabbed screen: a rule list on the first page and a forward-channel list on the
 * second. The tab layout lives inside the title bar, and TabLayoutMediator ties it to the
 * ViewPager2, taking its titles from configureTab. Each page change invalidates the options menu
 * so it is rebuilt. Menu actions are passed to whichever fragment the pager currently shows, found
 * by the tag the adapter gives it. The ViewModel is built lazily from the activity's own store and
 * default factory.
 */
package com.almefen.broadcastassistant.ui.forward;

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
import com.almefen.broadcastassistant.base.rule.fragment.BaseRuleFragment;
import com.almefen.broadcastassistant.databinding.ActivityForwardBinding;
import com.almefen.broadcastassistant.ui.autoswitch.AutoSwitchFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import theme.ThemeColors;

public final class ForwardActivity extends VMBaseActivity<ActivityForwardBinding, ForwardViewModel> {

    public TabLayout tabLayout;
    /**
     * Both getters run only on the first getValue, so the activity's store and factory are not
     * touched while the activity is still being constructed; later calls return the same
     * ForwardViewModel from that store.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ForwardViewModel.class),
            new ViewModelStoreGetter(this),
            new DefaultFactoryGetter(this)
    );

    @Override
    public ForwardViewModel getViewModel() {
        return (ForwardViewModel) viewModel.getValue();
    }

    public ForwardActivity() {
        super(false, null, null, 7, null);
    }

    @Override
    public ActivityForwardBinding inflateBinding() {
        ActivityForwardBinding inflate = ActivityForwardBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Tab setup is the only work done when the activity is created.
        setupTabLayout();
    }

    /**
     * Must run after the binding exists, because both the tab layout and the pager come from it.
     */
    public final void setupTabLayout() {
        ActivityForwardBinding binding = getBinding();
        View findViewById = binding.titleBar.findViewById(R.id.tab_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "titleBar.findViewById(R.id.tab_layout)");
        tabLayout = (TabLayout) findViewById;
        // The indicator spans only the tab text, not the full tab width, and uses the theme accent
        // colour.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.getAccentColor(this));

        // The adapter is set before the mediator attaches, because attach needs the pager's
        // adapter to know how many tabs to create.
        binding.viewPager.setAdapter(new ForwardActivity.PagerAdapter());
        new TabLayoutMediator(tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                ForwardActivity.configureTab(ForwardActivity.this, tab, position);
            }
        }).attach();
        // Forces onCompatCreateOptionsMenu to run again each time the user swipes or taps to
        // another page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        ActivityForwardBinding binding = getBinding();
        getMenuInflater().inflate(R.menu.forward, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ActivityForwardBinding binding = getBinding();
        ViewPager2 viewPager = binding.viewPager;
        // FragmentStateAdapter tags its fragments as "f" + position
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", viewPager.getCurrentItem()));
        // Until the pager has created the current page no fragment carries the tag, and no action
        // runs.
        if (findFragmentByTag != null) {
            // Each action runs only when the shown fragment has the matching type, and otherwise
            // the item is ignored here. For example, on page 1 the tag is "f1", which finds the
            // ForwardChannelFragment, so menu_add opens its add-rule flow while the three bulk
            // actions do nothing on that page.
            switch (item.getItemId()) {
                case R.id.menu_add:
                    if (findFragmentByTag instanceof ForwardChannelFragment) {
                        ((ForwardChannelFragment) findFragmentByTag).openAddRule();
                        break;
                    }
                    break;
                case R.id.menu_del_all:
                    if (findFragmentByTag instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) findFragmentByTag).confirmDeleteAll();
                        break;
                    }
                    break;
                case R.id.menu_disable_all:
                    if (findFragmentByTag instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) findFragmentByTag).disableSelected();
                        break;
                    }
                    break;
                case R.id.menu_enable_all:
                    if (findFragmentByTag instanceof AutoSwitchFragment) {
                        ((AutoSwitchFragment) findFragmentByTag).enableSelected();
                        break;
                    }
                    break;
            }
        }
        return super.onCompatOptionsItemSelected(item);
    }

    /**
     * Creates a new fragment for each page on demand; FragmentStateAdapter manages the fragments
     * from there.
     */
    public final class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter() {
            super(ForwardActivity.this);
        }

        @Override
        public Fragment createFragment(int position) {
            // Page 0 is the rule list built by BaseRuleFragment, and every other position gets a
            // channel list.
            if (position == 0) {
                return BaseRuleFragment.Companion.newInstance(3);
            }
            return new ForwardChannelFragment();
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the number of titles configureTab gives and the pages
            // createFragment builds.
            return 2;
        }
    }

    /**
     * Called by the mediator once per tab: position 0 gets the forward-rule title, and any other
     * position gets the forward-channel title.
     */
    public static final void configureTab(ForwardActivity activity, TabLayout.Tab tab, int index) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (index == 0) {
            tab.setText(activity.getString(R.string.forward_rule));
        } else {
            tab.setText(activity.getString(R.string.forward_channel));
        }
    }
}
