/*
 * Shows a tab bar over a two-page ViewPager2. The options menu follows the visible page, and each
 * menu action is routed to that page's fragment. onActivityCreated finds the tab layout in the
 * title bar, sets the adapter, links tabs to pages with TabLayoutMediator, and asks for a fresh
 * menu on every page change. The view model is created lazily from this activity's own store and
 * default factory. On entry a tip dialog may appear, and onCreate records an analytics event.
 */
package com.almefen.broadcastassistant.ui.time;

import android.content.DialogInterface;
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
import com.almefen.broadcastassistant.databinding.ActivityTimeBinding;
import com.almefen.broadcastassistant.ui.time.ctime.CTimeFragment;
import com.almefen.broadcastassistant.ui.time.ctime.CTimeViewModel;
import com.almefen.broadcastassistant.ui.time.ztime.ZTimeFragment;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dialogs.AlertBuilder;
import dialogs.AlertDialogs;

import analytics.Analytics;

import appcontext.AppContextHolder;

import theme.ThemeColors;

import app.util.ToastUtils;

public final class TimeActivity extends VMBaseActivity<ActivityTimeBinding, CTimeViewModel> {
    /**
     * Assigned in onActivityCreated. Each later read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public TabLayout tabLayout;
    /**
     * Resolved on the first getViewModel call. The instance lives in this activity's
     * ViewModelStore, so it outlives configuration changes.
     */
    public final Lazy viewModel$delegate;

    public TimeActivity() {
        // Mask 7 leaves the first three constructor arguments at their defaults.
        super(false, null, null, 7, null);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // Both providers read from this activity only when the value is first needed, not during
        // construction.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CTimeViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override
    public CTimeViewModel getViewModel() {
        return (CTimeViewModel) viewModel$delegate.getValue();
    }

    /**
     * The mediator calls this once per page. Position 0 gets the cur_time label, and any other
     * position gets z_time.
     */
    public static final void configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position == 0) {
            tab.setText(R.string.cur_time);
        } else {
            tab.setText(R.string.z_time);
        }
    }

    public final void showTimeTip() {
        // The flag defaults to true, so the tip shows on every visit until the "no longer tips"
        // button stores false.
        if (ToastUtils.getBoolean(AppContextHolder.getContext(), "showTimeTip", true)) {
            // Sets up the buttons of the tip dialog
            final class TipDialogConfig extends Lambda implements Function1 {
                TipDialogConfig() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((AlertBuilder) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
                    Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
                    alertBuilder.setPositiveButton(R.string.dialog_setting, new OpenConfigListener(TimeActivity.this));
                    alertBuilder.setNeutralButton(R.string.got_it, GotItListener.INSTANCE);
                    alertBuilder.setNegativeButton(R.string.no_longer_tips, DisableTipListener.INSTANCE);
                    // Back presses and outside taps do not close the dialog, so the user must pick
                    // one of the three buttons.
                    alertBuilder.setCancelable(false);
                }
            }
            // alert builds the dialog with the title and message, applies TipDialogConfig to add
            // the buttons, and then the dialog is shown.
            AlertDialogs.alert(this, R.string.tips, R.string.time_tips, new TipDialogConfig()).show();
        }
    }

    @Override
    public ActivityTimeBinding inflateBinding() {
        ActivityTimeBinding inflate = ActivityTimeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The tab layout sits inside the title bar view rather than in the binding's own fields,
        // so it is looked up by id.
        View findViewById = getBinding().titleBar.findViewById(R.id.tab_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "binding.titleBar.findViewById(R.id.tab_layout)");
        this.tabLayout = (TabLayout) findViewById;
        TabLayout tabLayout = null;
        if (findViewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            findViewById = null;
        }
        ((TabLayout) findViewById).setTabIndicatorFullWidth(false);
        TabLayout tabLayout2 = this.tabLayout;
        if (tabLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
            tabLayout2 = null;
        }
        // The tab indicator takes the theme's primary color, matching the tinted widgets.
        tabLayout2.setSelectedTabIndicatorColor(ThemeColors.getPrimaryColor(this));
        getBinding().viewPager.setAdapter(new TimePagerAdapter());
        TabLayout tabLayout3 = this.tabLayout;
        if (tabLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
        } else {
            tabLayout = tabLayout3;
        }
        ViewPager2 viewPager2 = getBinding().viewPager;
        // attach must come after setAdapter, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                TimeActivity.configureTab(tab, position);
            }
        }).attach();
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i10) {
                super.onPageSelected(i10);
                // This makes the system rebuild the menu, so onCompatCreateOptionsMenu inflates
                // the menu for the page just selected.
                TimeActivity.this.invalidateOptionsMenu();
            }
        });
        // The tip is shown only after the pager and tabs are set up.
        showTimeTip();
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Page 0 gets the c_time menu and page 1 gets z_time, so each page only offers its own
        // actions.
        if (getBinding().viewPager.getCurrentItem() == 0) {
            getMenuInflater().inflate(R.menu.c_time, menu);
        } else {
            getMenuInflater().inflate(R.menu.z_time, menu);
        }
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        ViewPager2 viewPager2 = getBinding().viewPager;
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position, giving "f0" or "f1". If the fragment does not exist yet the lookup returns
        // null, and the instanceof checks below then skip the action.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("f" + viewPager2.getCurrentItem());
        // Each case checks both the current page and the fragment type, so an action never reaches
        // the wrong fragment. Unknown ids do nothing here.
        switch (menuItem.getItemId()) {
            case R.id.menu_add:
                if (viewPager2.getCurrentItem() == 1 && (findFragmentByTag instanceof ZTimeFragment)) {
                    ((ZTimeFragment) findFragmentByTag).openEditor();
                    break;
                }
                break;
            case R.id.menu_add_fast:
                if (viewPager2.getCurrentItem() == 1 && (findFragmentByTag instanceof ZTimeFragment)) {
                    ((ZTimeFragment) findFragmentByTag).addFastRules(this);
                    break;
                }
                break;
            case R.id.menu_add_half_hour:
                if (viewPager2.getCurrentItem() == 1 && (findFragmentByTag instanceof ZTimeFragment)) {
                    ((ZTimeFragment) findFragmentByTag).addDefaultRule(this);
                    break;
                }
                break;
            case R.id.menu_ctime_mode:
                if (viewPager2.getCurrentItem() == 0 && (findFragmentByTag instanceof CTimeFragment)) {
                    ((CTimeFragment) findFragmentByTag).showModeDialog();
                    break;
                }
                break;
            case R.id.menu_del_all:
                if (viewPager2.getCurrentItem() == 1 && (findFragmentByTag instanceof ZTimeFragment)) {
                    ((ZTimeFragment) findFragmentByTag).confirmDeleteAll();
                    break;
                }
                break;
            case R.id.menu_disable_all:
                // On page 0 this disables every entry, and on page 1 it disables only the selected
                // ones.
                if (viewPager2.getCurrentItem() == 0) {
                    if (findFragmentByTag instanceof CTimeFragment) {
                        ((CTimeFragment) findFragmentByTag).disableAll();
                        break;
                    }
                } else if (findFragmentByTag instanceof ZTimeFragment) {
                    ((ZTimeFragment) findFragmentByTag).disableSelected();
                    break;
                }
                break;
            // On page 0 this enables all entries; on the other page it calls enableSelected
            // instead.
            case R.id.menu_enable_all:
                if (viewPager2.getCurrentItem() == 0) {
                    if (findFragmentByTag instanceof CTimeFragment) {
                        ((CTimeFragment) findFragmentByTag).enableAll();
                        break;
                    }
                } else if (findFragmentByTag instanceof ZTimeFragment) {
                    ((ZTimeFragment) findFragmentByTag).enableSelected();
                    break;
                }
                break;
            case R.id.menu_set_all_repeat:
                if (viewPager2.getCurrentItem() == 0 && (findFragmentByTag instanceof CTimeFragment)) {
                    ((CTimeFragment) findFragmentByTag).showRepeatDialog();
                    break;
                }
                break;
            case R.id.menu_set_all_tts:
                if (viewPager2.getCurrentItem() == 0 && (findFragmentByTag instanceof CTimeFragment)) {
                    ((CTimeFragment) findFragmentByTag).showTtsDialog();
                    break;
                }
                break;
            case R.id.menu_set_all_tts_repeat:
                if (viewPager2.getCurrentItem() == 0 && (findFragmentByTag instanceof CTimeFragment)) {
                    ((CTimeFragment) findFragmentByTag).showCountDialog();
                    break;
                }
                break;
        }
        // The item is passed to super whether or not a case above handled it, and super's result
        // is returned.
        return super.onCompatOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs on every creation, including recreation after a configuration change, so each
        // one logs a "Page Enter" event.
        Analytics.INSTANCE.track("Page Enter", MapsKt.mapOf(TuplesKt.to("ACT_TIME", "Entered")));
    }

    // Pages: current time first, then whole-hour time
    public final class TimePagerAdapter extends FragmentStateAdapter {
        public TimePagerAdapter() {
            // Passing the activity ties the fragments to its fragment manager and lifecycle.
            super(TimeActivity.this);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 always creates a CTimeFragment and any other position a ZTimeFragment.
            // The adapter calls this only for pages it has not created or restored.
            return position == 0 ? new CTimeFragment() : new ZTimeFragment();
        }

        @Override
        public int getItemCount() {
            // The count of 2 matches the two labels in configureTab and the two menus in
            // onCompatCreateOptionsMenu.
            return 2;
        }
    }
}
