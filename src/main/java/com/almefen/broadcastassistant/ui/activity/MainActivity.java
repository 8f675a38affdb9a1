/*
 * Main screen: a four-page ViewPager linked both ways to a bottom navigation bar, plus start-up
 * work. Tapping a bar item moves the pager to the matching index, and each page change checks the
 * bar item at that same index, so menu order and page order must agree. Pages come from an inner
 * FragmentStatePagerAdapter, which records each instantiated fragment in fragmentMap by page
 * index. onActivityCreated wires all of this together, then shows the first-install privacy
 * dialog, logs a version change and the launch action, and has the ViewModel schedule daily alarm
 * work; every resume also runs ResumeTasks.
 */
package com.almefen.broadcastassistant.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Px;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import com.caller.reading.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.call.CallFragment;
import com.almefen.broadcastassistant.call.SettingsFragment;
import com.almefen.broadcastassistant.ui.fragment.home.HomeFragment;
import com.almefen.broadcastassistant.ui.fragment.my.MyFragment;
import com.almefen.broadcastassistant.databinding.ActivityMainBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.utils.EventObserver;

import dialogs.AlertDialogs;

import eventbus.EventBus;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import resume.ResumeTasks;

import app.media.AppSettings;

import theme.ThemeColors;

import app.util.CallerLog;
import app.util.ToastUtils;

public final class MainActivity extends VMBaseActivity<ActivityMainBinding, MainViewModel> implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener, ViewPager.OnPageChangeListener {
    /**
     * The last index reported by onPageSelected; it starts at 0.
     */
    public int currentPage;
    public final String logTag = "MainActivity";
    /**
     * SimpleOnPageChangeListener has empty methods, so the scroll callbacks forwarded to it have
     * no effect.
     */
    public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener();
    /**
     * The MainViewModel is taken lazily from this activity's store and default factory. It is
     * created on the first getViewModel call and kept across recreate().
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewModelStoreProvider(this), new MainViewModelFactoryProvider(this));

    /**
     * Maps a page index to the fragment last instantiated for it. Only
     * MainPagerAdapter.instantiateItem writes to it, so a page never built has no entry.
     */
    public final HashMap<Integer, Fragment> fragmentMap = new HashMap<>();

    public final class MainPagerAdapter extends FragmentStatePagerAdapter {

        public MainPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            // With this behavior only the visible page reaches RESUMED; the off-screen pages kept
            // alive by the limit of 3 stay at most STARTED.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * An identity mapping, and the single place that turns a pager position into the key used
         * by getItem and fragmentMap.
         */
        public final int getPageIndex(int position) {
            return position;
        }

        /**
         * The superclass calls this only when it has no live fragment for the position, so each
         * call returns a new instance.
         */
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the call page, 1 the settings page, 2 the home page, 3 the my page.
            switch (getPageIndex(position)) {
                case 0: return new CallFragment();
                case 2: return new HomeFragment();
                case 3: return new MyFragment();
                default: return new SettingsFragment();
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of pages getItem builds and the number of bar items. A page
            // beyond the menu size is skipped by the guard in onPageSelected and leaves the bar
            // unchecked.
            return 4;
        }

        @Override
        public int getItemPosition(Object object) {
            Intrinsics.checkNotNullParameter(object, "object");
            // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is treated
            // as gone and rebuilt through getItem.
            return -2;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            // The superclass returns either the fragment it already holds or a new one from
            // getItem. The map is therefore updated with whichever instance is actually live.
            Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
            MainActivity.getFragmentMap(MainActivity.this).put(getPageIndex(position), fragment);
            return fragment;
        }
    }

    /**
     * Static accessor the inner adapter uses to reach fragmentMap; it hands back the field itself.
     */
    public static final HashMap getFragmentMap(MainActivity mainActivity) {
        return mainActivity.fragmentMap;
    }

    /**
     * Handles the privacy dialog's neutral button by opening the policy page through
     * ToastUtils.openUrl.
     */
    public static final void onPrivacyPolicyClick(MainActivity mainActivity, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ToastUtils.openUrl(mainActivity, "https://policy.example/privacy_policy.html");
    }

    public final void checkVersionUpdate() {
        AppSettings appSettings = AppSettings.INSTANCE;
        // A null marker means nothing has been stored yet; in that case no event is logged and
        // nothing is written.
        String lowBatteryTtsOrVersion = appSettings.getShowFiveStar();
        // When a different marker is stored, an analytics event named after the current version
        // records the old value under From. The marker is then overwritten, so the event fires
        // once per change.
        if (lowBatteryTtsOrVersion != null && !Intrinsics.areEqual("1.6.1", lowBatteryTtsOrVersion)) {
            Analytics.INSTANCE.logEvent("1.6.1", MapsKt.mapOf(TuplesKt.to("From", lowBatteryTtsOrVersion)));
            appSettings.setShowFiveStar("1.6.1");
        }
    }

    public MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    public final void logLaunchAction(Intent intent) {
        Analytics analytics = Analytics.INSTANCE;
        // The literal NULL is logged when either the intent or its action is null, so the event
        // always carries an Action value.
        String action = "NULL";
        if (intent != null) {
            String intentAction = intent.getAction();
            if (intentAction != null) {
                action = intentAction;
            }
        }
        analytics.logEvent("Launch Action", MapsKt.mapOf(TuplesKt.to("Action", action)));
    }

    public final void showPrivacyDialog() {
        AppSettings appSettings = AppSettings.INSTANCE;
        // The dialog appears only while the first-install flag is set. Tapping agree clears that
        // flag, so later launches skip the dialog.
        if (appSettings.isFirstInstall()) {
            Function1<dialogs.AlertBuilder<? extends DialogInterface>, Unit> setupButtons = new Function1<dialogs.AlertBuilder<? extends DialogInterface>, Unit>() {
                @Override
                public Unit invoke(dialogs.AlertBuilder<? extends DialogInterface> alert) {
                    // Agree clears the first-install flag and disagree finishes this activity. The
                    // neutral button is added here without an action and gets its listener after
                    // show().
                    alert.positiveButton(R.string.agree, MainAgreeClickAction.INSTANCE);
                    alert.negativeButton(R.string.disagree, new MainDisagreeClickAction(MainActivity.this));
                    dialogs.AlertBuilder.DefaultImpls.neutralButton$default(alert, R.string.privacy_policy_detail, null, 2, null);
                    return Unit.INSTANCE;
                }
            };
            MainActivity activity = this;
            dialogs.AlertBuilder privacyDialog = AlertDialogs.alert(activity, R.string.privacy_policy_title, R.string.privacy_policy_message, setupButtons);
            // The dialog cannot be cancelled, so back and outside taps cannot dismiss it without a
            // choice.
            privacyDialog.setCancelable(false);

            // getButton needs the dialog to be shown first, because the buttons exist only then. A
            // listener set directly on the button replaces the dialog's own handler, so tapping it
            // opens the policy page without closing the dialog.
            android.widget.Button btn = ((AlertDialog) privacyDialog.show()).getButton(AlertDialog.BUTTON_NEUTRAL);
            btn.setOnClickListener(view -> onPrivacyPolicyClick(activity, view));
        }
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Reselecting the current item only writes a log line; the page does not change.
        Log.e(this.logTag, "onNavigationItemReselected......");
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        ActivityMainBinding binding = getBinding();
        int itemId = menuItem.getItemId();
        // This mapping must agree with the page order in MainPagerAdapter.getItem and with the
        // menu order that onPageSelected relies on. Passing false jumps straight to the page
        // without a smooth scroll.
        if (itemId == R.id.navigation_call) {
            binding.viewPager.setCurrentItem(0, false);
        } else if (itemId == R.id.navigation_settings) {
            binding.viewPager.setCurrentItem(1, false);
        } else if (itemId == R.id.navigation_home) {
            binding.viewPager.setCurrentItem(2, false);
        } else if (itemId == R.id.navigation_my) {
            binding.viewPager.setCurrentItem(3, false);
        }
        // Returning false tells the bar not to mark the item itself. The check is applied in
        // onPageSelected once the pager reports the new page, and an unknown id changes nothing.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActivityMainBinding binding = getBinding();
        super.onNewIntent(intent);
        CallerLog.INSTANCE.error(this.logTag, "onNewIntent...", Boolean.TRUE);
        // Runs when the existing activity receives a new intent; that intent's action is logged
        // the same way as the launch intent in onActivityCreated.
        logLaunchAction(intent);
    }

    @Override
    public void observeRecreateEvent() {
        // Any string payload on the RECREATE channel rebuilds the activity; the payload itself is
        // ignored.
        Function1<String, Unit> recreateOnEvent = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                recreate();
                return Unit.INSTANCE;
            }
        };
        // A single-key array, so adding keys subscribes the same callback to more channels.
        for (String str : new String[]{"RECREATE"}) {
            EventBus.get(str, String.class).observe(this, new EventObserver<>(recreateOnEvent));
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        this.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
        this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        ActivityMainBinding binding = getBinding();
        // currentPage is updated even for a position the bar cannot show.
        this.currentPage = position;
        // Guards the menu index against positions beyond the bar's items.
        if (position >= 0 && position < binding.bottomNavigationView.getMenu().size()) {
            binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        // The application context is passed, so the tasks get a context that outlives this
        // activity.
        ResumeTasks.run(applicationContext);
    }

    @Override
    public ActivityMainBinding inflateBinding() {
        // checkNotNullExpressionValue throws if inflate returns null.
        ActivityMainBinding inflate = ActivityMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        ActivityMainBinding binding = getBinding();
        CallerLog.INSTANCE.error(this.logTag, "onActivityCreated.......", Boolean.TRUE);
        ATH ath = ATH.INSTANCE;
        // Theme tints for the pager's overscroll edge and for the bottom bar are applied before
        // the pages are attached.
        ath.applyEdgeEffectColor(binding.viewPager);
        BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
        ath.tintBottomBar(bottomNavigationView);
        // A limit of 3 covers all four pages, so none is destroyed while another is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        ViewPager viewPager = binding.viewPager;
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter uses the support fragment manager, so the pages are this activity's
        // fragments and that manager restores them after recreation.
        viewPager.setAdapter(new MainPagerAdapter(supportFragmentManager));
        // This activity listens to the pager, so every page change reaches onPageSelected and
        // updates the bar.
        binding.viewPager.addOnPageChangeListener(this);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(this);
        BottomNavigationView bottomNavigationView2 = binding.bottomNavigationView;
        AppSettings appSettings = AppSettings.INSTANCE;
        // A negative stored elevation means the theme's elevation is used; otherwise the stored
        // value applies. Example: -1 gives ThemeColors.getElevation(this), while 4 gives 4.
        bottomNavigationView2.setElevation((float) (appSettings.getBarElevation() < 0 ? ThemeColors.getElevation(this) : appSettings.getBarElevation()));
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigationView.setOnNavigationItemReselectedListener(this);
        // App is notified that the main activity exists before the dialog, logging and scheduling
        // steps run.
        App.Companion.onMainActivityCreated();
        showPrivacyDialog();
        checkVersionUpdate();
        logLaunchAction(getIntent());
        // Called on every creation; the ViewModel's KEEP policy leaves an already scheduled job
        // untouched.
        getViewModel().enqueueAlarmWork();
    }
}
