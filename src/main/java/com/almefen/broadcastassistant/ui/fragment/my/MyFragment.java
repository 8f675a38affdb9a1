/*
 * Builds the "My" settings screen: a host fragment with a toolbar and options menu that embeds a
 * preference screen and routes clicks on its entries. PreferenceFragment loads pref_main and hides
 * seven entries unless App's mode is "2". It listens for "updateAppMode" events so that
 * PreferencesVisibilityEnabler can show those entries later. Entry clicks open configuration
 * activities or dialogs. The ring-mode and flip-sensitivity dialogs are built from the small
 * function classes in this package, which share a list or a view binding between the dialog
 * builder and the OK handler. While the screen is resumed, changes to three preference keys are
 * copied into App's in-memory flags.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseFragment;
import com.almefen.broadcastassistant.base.BasePreferenceFragment;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;
import com.almefen.broadcastassistant.databinding.FragmentMyBinding;
import com.almefen.broadcastassistant.ui.activity.ConfigActivity;
import com.almefen.broadcastassistant.ui.apps.AppListActivity;
import com.almefen.broadcastassistant.ui.autoswitch.AutoSwitchActivity;
import com.almefen.broadcastassistant.ui.autotask.AutoTaskActivity;
import com.almefen.broadcastassistant.ui.battery.ReadBatteryConfigActivity;
import com.almefen.broadcastassistant.ui.bluetooth.ReadBluetoothConfigActivity;
import com.almefen.broadcastassistant.ui.call.ReadCallerConfigActivity;
import com.almefen.broadcastassistant.ui.device.DeviceActivity;
import com.almefen.broadcastassistant.ui.forward.ForwardConfigActivity;
import com.almefen.broadcastassistant.ui.scenes.ScenesListActivity;
import com.almefen.broadcastassistant.ui.time.TimeActivity;
import com.almefen.broadcastassistant.ui.widget.prefs.SwitchPreference;
import com.almefen.broadcastassistant.utils.ObserveEventObserver;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.FragmentViewBindingPropertyKt;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.MenuUtils;
import app.util.UiRunner;
import app.util.SceneManager;
import app.media.AppSettings;

import dialogs.AlertBuilder;
import dialogs.AlertDialogs;

import kotlin.reflect.KProperty;

import eventbus.EventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * 我的
 */
public final class MyFragment extends BaseFragment {
    /**
     * Holds the KProperty for binding, which the static block fills in; getBinding passes element
     * 0 to the delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Built by MyFragmentBindingFactory, which calls requireView, so read it only while the
     * fragment's view exists.
     */
    public final ViewBindingProperty binding = FragmentViewBindingPropertyKt.viewBinding(this, new MyFragmentBindingFactory());
    public MyFragment() {
        super(R.layout.fragment_my);
    }

    @Override
    public void onFragmentCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The toolbar comes from the binding, so this line needs the view to exist.
        this.setSupportToolbar(getBinding().titleBar.getToolbar());
        // Reusing the fragment found under the tag stops a second PreferenceFragment from being
        // created when the child manager already holds one, for example after the activity is
        // recreated.
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("prefFragment");
        if (fragment == null) {
            fragment = new PreferenceFragment();
        }
        // Uses replace rather than add, so the container ends up holding exactly this fragment
        // under the "prefFragment" tag, which the lookup above relies on next time.
        this.getChildFragmentManager().beginTransaction().replace(R.id.pre_fragment, fragment, "prefFragment").commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Themes the items that were just inflated, so it must come after inflate.
        MenuUtils.applyMenuTheme$default(menu, context, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the framework never invokes onCreateOptionsMenu for this fragment, and
        // menu_main would not appear.
        setHasOptionsMenu(true);
    }

    /**
     * The embedded preference screen. It owns two result launchers and registers itself as a
     * shared-preference listener between onResume and onPause. It also holds the inner function
     * classes whose instances need its context or resources.
     */
    public static final class PreferenceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final ActivityResultLauncher<Intent> deviceLauncher;
        public final ActivityResultLauncher<Intent> appListLauncher;

        public PreferenceFragment() {
            // The launchers are registered in the constructor because AndroidX requires
            // registerForActivityResult to run before the fragment is created; registering later
            // throws IllegalStateException.
            ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onDeviceResult(result));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…          }\n            }");
            this.deviceLauncher = launcher;
            // The appListLauncher callback reloads the enabled app list, while the deviceLauncher
            // callback only reads the result code.
            launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAppListResult(result));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…          }\n            }");
            this.appListLauncher = launcher;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Loads pref_main first, because every findPreference below returns null for keys that
            // have not been added yet.
            this.addPreferencesFromResource(R.xml.pref_main);
            // Observation starts each time the preferences are created, so a later "updateAppMode"
            // event can show the entries hidden below.
            this.observeAppMode();
            // For any mode other than "2", seven entries are hidden. A null lookup means the key
            // is not in pref_main, and that key is skipped.
            if (!Intrinsics.areEqual(App.Companion.getAppMode(), "2")) {
                Preference preference = this.findPreference("devices");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("sceneMode");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("playScreenOff");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("scenes");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("autoTask");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("volumeChangedStop");
                if (preference != null) {
                    preference.setVisible(false);
                }

                preference = this.findPreference("flipStop");
                if (preference != null) {
                    preference.setVisible(false);
                }
            }

            // A normal click on "scenes" shows the scene dialog in onPreferenceTreeClick, while
            // its extra click listener opens ScenesListActivity. If pref_main declares the key
            // with another class, this cast throws ClassCastException.
            com.almefen.broadcastassistant.ui.widget.prefs.Preference scenes = (com.almefen.broadcastassistant.ui.widget.prefs.Preference)this.findPreference("scenes");
            if (scenes != null) {
                scenes.setExtraClickListener(new ScenesNavigationAction());
            }

            // This cast also requires pref_main to declare flipStop as this SwitchPreference
            // class. Its extra click listener opens the sensitivity dialog.
            SwitchPreference preference = (SwitchPreference)this.findPreference("flipStop");
            if (preference != null) {
                preference.setExtraClickListener(new FlipStopSettingsAction());
            }

        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // A null preference or key skips the switch. Super still runs for every click, and its
            // return value is what this method returns.
            String key = preference != null ? preference.getKey() : null;
            if (key != null) {
                switch (key) {
                    case "playSound": {
                        Intent intent = new Intent(this.requireContext(), ConfigActivity.class);
                        // ConfigActivity reads the configType extra; the entries on this screen
                        // pass 3, 4, 6 or 9.
                        intent.putExtra("configType", 3);
                        this.startActivity(intent);
                        break;
                    }
                    case "scenes": {
                        SceneManager sceneManager = SceneManager.INSTANCE;
                        Context context = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Shows the scene dialog with the fragment's context. The scenes list
                        // activity is reached only through the extra click listener.
                        sceneManager.showSceneDialog(context);
                        break;
                    }
                    case "autoSwitch": {
                        Intent intent = new Intent(this.requireContext(), AutoSwitchActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "battery": {
                        Intent intent = new Intent(this.requireContext(), ReadBatteryConfigActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "apps": {
                        // In mode "2" this opens ConfigActivity with type 9. Otherwise it launches
                        // AppListActivity for a result, so onAppListResult can reload the enabled
                        // list when RESULT_OK comes back.
                        if (Intrinsics.areEqual(App.Companion.getAppMode(), "2")) {
                            Intent intent = new Intent(this.requireContext(), ConfigActivity.class);
                            intent.putExtra("configType", 9);
                            this.startActivity(intent);
                        } else {
                            this.appListLauncher.launch(new Intent(this.requireContext(), AppListActivity.class));
                        }
                        break;
                    }
                    case "more": {
                        Intent intent = new Intent(this.requireContext(), ConfigActivity.class);
                        intent.putExtra("configType", 6);
                        this.startActivity(intent);
                        break;
                    }
                    case "time": {
                        Intent intent = new Intent(this.requireContext(), TimeActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "headsetSetting":
                        // Opens DeviceActivity through the launcher, whose callback only reads the
                        // result code. The "devices" case below opens the same activity with a
                        // plain startActivity.
                        this.deviceLauncher.launch(new Intent(this.requireContext(), DeviceActivity.class));
                        break;
                    case "btStatus": {
                        Intent intent = new Intent(this.requireContext(), ReadBluetoothConfigActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "callbackListener": {
                        Intent intent = new Intent(this.requireContext(), ReadCallerConfigActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "forward": {
                        Intent intent = new Intent(this.requireContext(), ForwardConfigActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "autoTask": {
                        Intent intent = new Intent(this.requireContext(), AutoTaskActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "devices": {
                        Intent intent = new Intent(this.requireContext(), DeviceActivity.class);
                        Unit unit = Unit.INSTANCE;
                        this.startActivity(intent);
                        break;
                    }
                    case "sceneMode": {
                        // checkedItemIndex holds the selected indices and checkedItems holds the
                        // same selection as flags. With a device type list of [0, 2], they start
                        // as [0, 2] and {true, false, true}.
                        List<Integer> checkedItemIndex = new ArrayList<>();
                        boolean[] checkedItems = new boolean[3];
                        // Indices 0 to 2 match the three-element flag array handed to the
                        // multi-choice dialog.
                        for (int i = 0; i < 3; i++) {
                            boolean checked;
                            if (App.Companion.getDeviceTypeList().contains(i)) {
                                checkedItemIndex.add(Integer.valueOf(i));
                                checked = true;
                            } else {
                                checked = false;
                            }
                            checkedItems[i] = checked;
                        }
                        Integer title = R.string.ring_mode;
                        // Both structures go to the dialog builder. The list is then shared with
                        // the selection listener and the OK handler, so the ticks made in the
                        // dialog are what gets saved.
                        RingModeDialog ringModeDialog = new RingModeDialog(checkedItems, checkedItemIndex);
                        FragmentActivity activity = this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        AlertDialogs.alert(activity, title, null, ringModeDialog).show();
                        break;
                    }
                    case "playRule": {
                        Intent intent = new Intent(this.requireContext(), ConfigActivity.class);
                        intent.putExtra("configType", 4);
                        this.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }

            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onResume() {
            super.onResume();
            // The listener is registered only while the fragment is resumed and removed in
            // onPause, so it never runs for a paused or destroyed fragment. Changes made elsewhere
            // in the meantime are not copied into App by it.
            this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        public static final void onDeviceResult(ActivityResult result) {
            result.getResultCode();
        }

        /**
         * Callback of appListLauncher; it runs when AppListActivity returns.
         */
        public static final void onAppListResult(ActivityResult result) {
            // On any other result the in-memory enabled list keeps its old contents.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Reads every enabled entry from the app list DAO and passes the result to App's
                // setter.
                App.Companion.setEnabledAppList(AppDatabaseKt.getAppDb().getAppListDao().getAllEnabled());
            }

        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The key can be null, for example when the preferences are cleared, and such calls do
            // nothing.
            if (key != null) {
                // Switches on the key's hash code and then confirms with equals, so a different
                // key whose hash collides falls through with no effect.
                switch (key.hashCode()) {
                    case -1218604708:
                        if (key.equals("volumeChangedStop")) {
                            AppSettings settings = AppSettings.INSTANCE;
                            // Copies the stored setting from AppSettings into App's in-memory
                            // flag. Each of the three cases follows this pattern for its own key.
                            App.Companion.setVolumeChangedStop(settings.isVolumeChangedStop());
                        }
                        break;
                    case -125207409:
                        if (key.equals("playScreenOff")) {
                            AppSettings settings = AppSettings.INSTANCE;
                            App.Companion.setPlayScreenOff(settings.isPlayScreenOff());
                        }
                        break;
                    // This is the last label, so its missing break lets nothing fall through.
                    case 1851227663:
                        if (key.equals("flipStop")) {
                            AppSettings settings = AppSettings.INSTANCE;
                            App.Companion.setFlipStop(settings.isFlipStop());
                        }
                }
            }

        }

        /**
         * Subscribes this fragment to "updateAppMode" events with String payloads. The payload is
         * only null-checked; the handler re-reads App's mode instead.
         */
        public final void observeAppMode() {
            String[] tags = new String[]{"updateAppMode"};
            AppModeUpdateObserver observer = new AppModeUpdateObserver();
            // One wrapped observer is shared by every tag in the array.
            ObserveEventObserver eventObserver = new ObserveEventObserver(observer);
            int index = 0;

            String tag;
            for(int count = tags.length; index < count; ++index) {
                tag = tags[index];
                Observable observable = EventBus.get(tag, String.class);
                Intrinsics.checkNotNullExpressionValue(observable, "get(tag, EVENT::class.java)");
                // Passing this fragment as the owner ties the subscription to its lifecycle.
                observable.observe(this, eventObserver);
            }

        }

        /**
         * Runs on each update event and passes PreferencesVisibilityEnabler to
         * UiRunner.runOnUiThread, because that class changes preference visibility.
         */
        final class AppModeUpdateObserver extends Lambda implements Function1 {
            public AppModeUpdateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((String)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                UiRunner.runOnUiThread(new PreferencesVisibilityEnabler(PreferenceFragment.this));
            }
        }

        /**
         * Configures the ring-mode alert. The item labels come from R.array.ring_mode, the initial
         * ticks from checkedItems, and the edits go into checkedItemIndex.
         */
        final class RingModeDialog extends Lambda implements Function1 {
            public final boolean[] checkedItems;
            public final List<Integer> checkedItemIndex;

            public RingModeDialog(boolean[] checkedItems, List<Integer> checkedItemIndex) {
                super(1);
                this.checkedItems = checkedItems;
                this.checkedItemIndex = checkedItemIndex;
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((AlertBuilder)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
                Intrinsics.checkNotNullParameter(alert, "$this$alert");
                String[] ringMode = PreferenceFragment.this.getResources().getStringArray(R.array.ring_mode);
                Intrinsics.checkNotNullExpressionValue(ringMode, "resources.getStringArray(R.array.ring_mode)");
                // The selection listener gets the same list that the OK action saves, which is how
                // the ticks reach the saved value. Cancel leaves App and AppSettings untouched.
                alert.multiChoiceItems(ringMode, this.checkedItems, new RingModeSelectionListener(this.checkedItemIndex));
                alert.positiveButton(android.R.string.ok, new SaveRingModeAction(this.checkedItemIndex));
                alert.negativeButton(android.R.string.cancel, DismissDialogAction.INSTANCE);
            }
        }

        /**
         * Extra click handler of the scenes entry; it opens ScenesListActivity from this fragment.
         */
        final class ScenesNavigationAction extends Lambda implements Function0 {
            public ScenesNavigationAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.navigate();
                return Unit.INSTANCE;
            }

            public final void navigate() {
                Fragment fragment = PreferenceFragment.this;
                Intent intent = new Intent(fragment.requireContext(), ScenesListActivity.class);
                Unit unit = Unit.INSTANCE;
                fragment.startActivity(intent);
            }
        }

        /**
         * Extra click handler of the flipStop switch; it shows the sensitivity dialog built around
         * a new DialogFlipStopSettingsBinding.
         */
        final class FlipStopSettingsAction extends Lambda implements Function0 {
            public FlipStopSettingsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.showDialog();
                return Unit.INSTANCE;
            }

            public final void showDialog() {
                // A new binding is inflated for each dialog. The builder, view provider, label
                // listener and OK action all share this one instance.
                DialogFlipStopSettingsBinding binding = DialogFlipStopSettingsBinding.inflate(PreferenceFragment.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                Fragment fragment = PreferenceFragment.this;
                Integer title = R.string.level_of_sensitivity;
                // After show, button -3 (the neutral button) gets its own click listener.
                // Replacing the listener on the button view keeps the dialog open when reset is
                // pressed, and the button only exists once the dialog is shown.
                SensitivityDialogBuilder alertBuilder = new SensitivityDialogBuilder(binding);
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ((AlertDialog)AlertDialogs.alert(activity, title, null, alertBuilder).show()).getButton(-3)
                        .setOnClickListener(view -> resetSensitivity(binding, view));
            }

            // The neutral button puts the seek bar back to the default sensitivity
            public final void resetSensitivity(DialogFlipStopSettingsBinding binding, View view) {
                // Setting 8 triggers FlipSensitivityChangeListener when the value changes, so the
                // label follows. Nothing is saved until OK is pressed.
                binding.seekbar.setProgress(8);
            }
        }
    }

    /**
     * Reads the binding through the delegate, using the KProperty that the static block builds
     * during class initialization, before any instance exists.
     */
    public final FragmentMyBinding getBinding() {
        return (FragmentMyBinding)binding.getValue(this, delegatedProperties[0]);
    }

    static {
        // Describes the binding property by name and getter signature, so the delegate receives a
        // Kotlin property reference.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(MyFragment.class, "binding", "getBinding()Lcom/almefen/broadcastassistant/databinding/FragmentMyBinding;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(propertyReference)};
    }
}
