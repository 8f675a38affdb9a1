/*
 * Builds the call-reading settings screen: an outer fragment sets up its toolbar and hosts a
 * nested preference fragment, which answers preference clicks by opening dialogs, activities or
 * web pages. Dialog results are written to the AppSettings store, several of them also to runtime
 * values on App.Companion, and then shown back in preference summaries through updateSummary. The
 * nested fragment listens for shared-preference changes only between onResume and onPause, so
 * flipStop and hideFromRecent toggles take effect at once while the screen is visible. Sleep
 * ranges are saved as a start and an end time joined by a dash.
 */
package com.almefen.broadcastassistant.call;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseFragment;
import com.almefen.broadcastassistant.base.BasePreferenceFragment;
import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;
import com.almefen.broadcastassistant.databinding.DialogStartTimeBinding;
import com.almefen.broadcastassistant.databinding.FragmentCallBinding;
import com.almefen.broadcastassistant.ui.activity.AboutActivity;
import com.almefen.broadcastassistant.ui.activity.ConfigActivity;
import com.almefen.broadcastassistant.ui.device.DeviceActivity;
import com.almefen.broadcastassistant.ui.widget.prefs.SwitchPreference;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.FragmentViewBindingPropertyKt;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.media.AppSettings;

import app.util.DateUtils;
import app.util.GsonHolder;
import app.util.ToastUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.text.StringsKt;

import dialogs.AlertBuilder;
import dialogs.AlertDialogs;

/**
 * Outer screen that owns the layout with the title bar and the container the preference list is
 * placed into.
 */
public final class SettingsFragment extends BaseFragment {
    public final String tag = "CallFragment";
    /**
     * Preference list for the call settings. It also serves as the NumberPicker formatter for the
     * four pickers in the sleep-time dialog, so every picker shows two-digit values.
     */
    public final static class PreferenceFragment extends BasePreferenceFragment implements
            SharedPreferences.OnSharedPreferenceChangeListener,
            NumberPicker.Formatter {
        /**
         * Both pages are opened through openUrl, from the feedback_online and perSetGuide
         * preference clicks.
         */
        public final String feedbackUrl = "https://support.example/product/100000";
        public final String faqUrl = "https://support.example/products/100000/faqs/100001";

        // Lets the dialog callbacks refresh a preference summary.
        public static final void applySummary(PreferenceFragment fragment, String key, String summary) {
            fragment.updateSummary(key, summary);
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String str) {
            // Summaries are filled from stored values right after the XML is loaded, so the list
            // shows saved settings before any dialog has been opened.
            addPreferencesFromResource(R.xml.pref_call_settings);
            updateSummary("callTtsDelay", String.valueOf(AppSettings.INSTANCE.getCallTtsDelay()));
            updateSummary("sleepTime1", AppSettings.INSTANCE.getSleepTime1());
            updateSummary("sleepTime2", AppSettings.INSTANCE.getSleepTime2());
            // The sensitivity dialog is attached through setExtraClickListener, apart from the
            // switch's own toggle; the block is skipped if the XML has no flipStop entry.
            SwitchPreference flipStop = (SwitchPreference) findPreference("flipStop");
            if (flipStop != null) {
                flipStop.setExtraClickListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The binding is inflated once, outside the builder, so the builder
                        // callbacks and the neutral-button listener set after show() all work on
                        // the same seekbar and label.
                        final DialogFlipStopSettingsBinding alertBinding = DialogFlipStopSettingsBinding.inflate(getLayoutInflater());
                        ((AlertDialog) AlertDialogs.alertRes(requireActivity(), R.string.level_of_sensitivity, null,
                                new Function1<AlertBuilder<? extends DialogInterface>, Unit>() {
                                    @Override
                                    public Unit invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
                                        // The seekbar and its label both start from the current
                                        // runtime level, so reopening the dialog shows the last
                                        // saved value.
                                        alertBinding.seekbar.setProgress(App.Companion.getFlipLevel());
                                        alertBinding.tvValue.setText(String.valueOf(App.Companion.getFlipLevel()));
                                        alertBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                // The label only mirrors the seekbar; nothing is
                                                // saved until OK is pressed.
                                                alertBinding.tvValue.setText(String.valueOf(progress));
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });
                                        alertBuilder.setCustomView(new Function0<View>() {
                                            @Override
                                            public View invoke() {
                                                return alertBinding.getRoot();
                                            }
                                        });
                                        // On OK the progress is first stored in the runtime value,
                                        // and that runtime value is then persisted, so both always
                                        // hold the same level.
                                        alertBuilder.okButton(new Function1<DialogInterface, Unit>() {
                                            @Override
                                            public Unit invoke(DialogInterface dialogInterface) {
                                                App.Companion.setFlipLevel(alertBinding.seekbar.getProgress());
                                                AppSettings.INSTANCE.setFlipLevel(App.Companion.getFlipLevel());
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        // The neutral button is added here with the default-value
                                        // text and no action of its own; its real click listener
                                        // is set on the Button fetched from the shown dialog,
                                        // because the dialog's buttons can be looked up only after
                                        // show().
                                        AlertBuilder.DefaultImpls.neutralButton$default(alertBuilder, R.string.default_value, null, 2, null);
                                        return Unit.INSTANCE;
                                    }
                                })
                                .show())
                                .getButton(AlertDialog.BUTTON_NEUTRAL)
                                .setOnClickListener(new View.OnClickListener() {
                                    // Resets the level without closing the dialog.
                                    @Override
                                    public void onClick(View view) {
                                        // 8 is the level the default button applies. It only moves
                                        // the seekbar, which also updates the label, so OK must
                                        // still be pressed for it to be saved.
                                        alertBinding.seekbar.setProgress(8);
                                    }
                                });
                        return Unit.INSTANCE;
                    }
                });
            }

        }

        @Override
        public void onPause() {
            // Unregistering before super.onPause() pairs with the registration in onResume, so
            // changes made while the screen is hidden do not reach onSharedPreferenceChanged.
            this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // A null preference or a preference without a key skips the switch and goes straight
            // to the superclass.
            String clickedKey = preference == null ? null : preference.getKey();
            if (clickedKey != null) {
                // Keys not listed here get no extra handling; the superclass call at the end still
                // runs for every click.
                switch (clickedKey) {
                    case "sleepTime1":
                        String key = preference.getKey();
                        Intrinsics.checkNotNullExpressionValue(key, "preference.key");
                        // Each sleep key passes itself on, so showTimePicker knows which of the
                        // two saved ranges to read and overwrite.
                        showTimePicker(key);
                        break;
                    case "sleepTime2":
                        String key2 = preference.getKey();
                        Intrinsics.checkNotNullExpressionValue(key2, "preference.key");
                        showTimePicker(key2);
                        break;
                    case "devices":
                        Intent intent4 = new Intent(requireContext(), DeviceActivity.class);
                        Unit unit4 = Unit.INSTANCE;
                        startActivity(intent4);
                        break;
                    case "sceneMode":
                        // checkedItemIndex starts with the indices already saved, so items the
                        // user leaves alone stay selected when OK is pressed.
                        final List<Integer> checkedItemIndex = new ArrayList<>();
                        final boolean[] checkedItems = new boolean[3];
                        for (int i = 0; i < 3; i++) {
                            String sceneMode = AppSettings.INSTANCE.getSceneMode();
                            // The saved value is searched for each digit character. For example, a
                            // saved "[0,2]" marks items 0 and 2 as checked and item 1 as
                            // unchecked.
                            if (sceneMode != null && StringsKt.contains(sceneMode, String.valueOf(i), false)) {
                                checkedItemIndex.add(Integer.valueOf(i));
                                checkedItems[i] = true;
                            } else {
                                checkedItems[i] = false;
                            }
                        }
                        AlertDialogs.alertRes(requireActivity(), R.string.read_call_scenes_mode, null,
                                new Function1<AlertBuilder<? extends DialogInterface>, Unit>() {
                                    @Override
                                    public Unit invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
                                        String[] stringArray = getResources().getStringArray(R.array.ring_mode);
                                        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.ring_mode)");
                                        alertBuilder.multiChoiceItems(stringArray, checkedItems, new Function3<DialogInterface, Integer, Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(DialogInterface dialogInterface, Integer num, Boolean checked) {
                                                Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
                                                if (checked) {
                                                    // Because the Integer is added as an object, a newly
                                                    // checked item goes to the end of the list. Starting
                                                    // from [0, 2] and checking item 1 gives [0, 2, 1].
                                                    checkedItemIndex.add(num);
                                                } else if (checkedItemIndex.contains(num)) {
                                                    // num is an Integer, so remove(Object) drops that
                                                    // value rather than the element at that index.
                                                    checkedItemIndex.remove(num);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        alertBuilder.positiveButton(android.R.string.ok, new Function1<DialogInterface, Unit>() {
                                            @Override
                                            public Unit invoke(DialogInterface dialogInterface) {
                                                // On OK the same list goes to the runtime
                                                // device-type list and is saved as JSON, for example
                                                // "[0,2,1]".
                                                App.Companion.setDeviceTypeList(checkedItemIndex);
                                                AppSettings.INSTANCE.setSceneMode(GsonHolder.getGson().toJson(checkedItemIndex));
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        // Cancel writes nothing, so the changes collected in
                                        // checkedItemIndex are discarded with the dialog.
                                        alertBuilder.negativeButton(android.R.string.cancel, new Function1<DialogInterface, Unit>() {
                                            @Override
                                            public Unit invoke(DialogInterface dialogInterface) {
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        return Unit.INSTANCE;
                                    }
                                }).show();
                        break;
                    case "about":
                        Intent intent5 =new Intent(requireContext(), AboutActivity.class);
                        Unit unit5 = Unit.INSTANCE;
                        startActivity(intent5);
                        break;
                    case "feedback_online":
                        openUrl(feedbackUrl);
                        break;
                    case "tzbbzs":
                        // The store link goes straight to ToastUtils.openUrl and skips the brand
                        // check in openUrl.
                        ToastUtils.openUrl(requireContext(),"market://details?id=com.almefen.broadcastassistant");
                        break;
                    case "perSetGuide":
                        openUrl(faqUrl);
                        break;
                    case "theme_setting":
                        Intent intent = new Intent(requireContext(), ConfigActivity.class);
                        // The configType extra selects which screen ConfigActivity shows:
                        // theme_setting sends 1 and playSound sends 3.
                        intent.putExtra("configType", 1);
                        startActivity(intent);
                        break;
                    case "playSound": {
                            Intent intent2 = new Intent(requireContext(), ConfigActivity.class);
                            intent2.putExtra("configType", 3);
                            startActivity(intent2);
                        }
                        break;
                }
            }
            // The superclass still gets every click, including the ones handled above, and its
            // result is what this method returns.
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Registering after super.onResume() pairs with the removal in onPause, so the
            // listener is active only while the list is visible.
            this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            // flipStop reloads its runtime flag from AppSettings, while hideFromRecent only
            // triggers App.Companion.hideFromRecents(); other keys are ignored.
            if (Intrinsics.areEqual(str, "flipStop")) {
                App.Companion.setFlipStop(AppSettings.INSTANCE.isFlipStop());
            } else if (Intrinsics.areEqual(str, "hideFromRecent")) {
                App.Companion.hideFromRecents();
            }
        }
        /**
         * Opens the sleep-range dialog for key. The picker values are read from the saved range,
         * and on close the range is either replaced or cleared, with the preference summary
         * updated to match.
         */
        public final void showTimePicker(final String key) {
            // When nothing is saved, or the saved text has no dash, the pickers start at 08:00 and
            // 22:00.
            int startHour = 8;
            int startMinute;
            int endHour;
            int endMinute;
            // The saved range has the form "HH:mm-HH:mm".
            String sleepTime = Intrinsics.areEqual(key, "sleepTime1")
                    ? AppSettings.INSTANCE.getSleepTime1() : AppSettings.INSTANCE.getSleepTime2();
            if (sleepTime != null && StringsKt.contains(sleepTime, "-", false)) {
                // The range is split on the dash, then each half on the colon. For example,
                // "23:30-07:00" gives start 23:30 and end 07:00. A value with a dash but without
                // two colon-separated numbers on each side makes parseInt or get throw.
                String start = StringsKt.split(sleepTime, new String[]{"-"}, false, 0).get(0);
                startHour = Integer.parseInt(StringsKt.split(start, new String[]{":"}, false, 0).get(0));
                startMinute = Integer.parseInt(StringsKt.split(start, new String[]{":"}, false, 0).get(1));
                String end = StringsKt.split(sleepTime, new String[]{"-"}, false, 0).get(1);
                endHour = Integer.parseInt(StringsKt.split(end, new String[]{":"}, false, 0).get(0));
                endMinute = Integer.parseInt(StringsKt.split(end, new String[]{":"}, false, 0).get(1));
            } else {
                startMinute = 0;
                endHour = 22;
                endMinute = 0;
            }
            final DialogStartTimeBinding alertBinding = DialogStartTimeBinding.inflate(getLayoutInflater());
            // Hours are limited to 0–23 and minutes to 0–59, so values saved through this dialog
            // always parse back within range.
            alertBinding.hourStart.setMaxValue(23);
            alertBinding.hourStart.setMinValue(0);
            alertBinding.hourStart.setValue(startHour);
            // With this fragment as formatter, a value such as 7 is shown as "07".
            alertBinding.hourStart.setFormatter(this);
            alertBinding.minuteStart.setMaxValue(59);
            alertBinding.minuteStart.setMinValue(0);
            alertBinding.minuteStart.setValue(startMinute);
            alertBinding.minuteStart.setFormatter(this);
            alertBinding.hourEnd.setMaxValue(23);
            alertBinding.hourEnd.setMinValue(0);
            alertBinding.hourEnd.setValue(endHour);
            alertBinding.hourEnd.setFormatter(this);
            alertBinding.minuteEnd.setMaxValue(59);
            alertBinding.minuteEnd.setMinValue(0);
            alertBinding.minuteEnd.setValue(endMinute);
            alertBinding.minuteEnd.setFormatter(this);
            AlertDialogs.alert(this.requireActivity(),
                    "休眠时间", null, new Function1<AlertBuilder<? extends DialogInterface>, Unit>() {
                        @Override
                        public Unit invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
                            Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
                            alertBuilder.setCustomView(new Function0<View>() {
                                @Override
                                public final View invoke() {
                                    LinearLayout root = alertBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "alertBinding.root");
                                    return root;
                                }
                            });
                            alertBuilder.okButton(new Function1<DialogInterface, Unit>() {
                                @Override
                                public Unit invoke(DialogInterface dialogInterface) {
                                    // Both times are built from the current picker values, and
                                    // their dash-joined form is stored in the slot that matches
                                    // key.
                                    String formatHourMinute = DateUtils.INSTANCE.formatHourMinute(alertBinding.hourStart.getValue(), alertBinding.minuteStart.getValue());
                                    String formatHourMinute2 = DateUtils.INSTANCE.formatHourMinute(alertBinding.hourEnd.getValue(), alertBinding.minuteEnd.getValue());
                                    if (Intrinsics.areEqual(key, "sleepTime1")) {
                                        AppSettings.INSTANCE.setSleepTime1(formatHourMinute + "-" + formatHourMinute2);
                                    } else {
                                        AppSettings.INSTANCE.setSleepTime2(formatHourMinute + "-" + formatHourMinute2);
                                    }
                                    // The summary receives the same string that was saved, so it
                                    // matches what the next showTimePicker call will parse.
                                    applySummary(PreferenceFragment.this,key, formatHourMinute + "-" + formatHourMinute2);
                                    return Unit.INSTANCE;
                                }
                            });
                            alertBuilder.onDismiss(new Function1<DialogInterface, Unit>() {
                                @Override
                                public Unit invoke(DialogInterface dialogInterface) {
                                    return Unit.INSTANCE;
                                }
                            });
                            // The negative button clears the slot with an empty string. That value
                            // fails the dash check in showTimePicker, so the pickers fall back to
                            // 08:00 and 22:00 next time, and updateSummary turns it into the fixed
                            // empty-range text.
                            alertBuilder.negativeTextButton("取消设置", new Function1<DialogInterface, Unit>() {
                                @Override
                                public Unit invoke(DialogInterface dialogInterface) {
                                    if (Intrinsics.areEqual(key, "sleepTime1")) {
                                        AppSettings.INSTANCE.setSleepTime1("");
                                    } else {
                                        AppSettings.INSTANCE.setSleepTime2("");
                                    }
                                    applySummary(PreferenceFragment.this,key, "");
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    }).show();
        }

        /**
         * Sets the summary of the preference named key. Missing preferences are ignored.
         * callTtsDelay and the two sleep keys get formatted text, and any other key shows summary
         * unchanged.
         */
        public final void updateSummary(String key, String summary) {
            Preference findPreference = findPreference(key);
            if (findPreference == null) {
                return;
            }
            switch (key) {
                case "callTtsDelay":
                    // summary must be an integer string here, or parseInt throws. For example, "0"
                    // shows the fixed no-delay text, while "3" shows "3" followed by a space and
                    // the seconds unit string.
                    findPreference.setSummary((summary != null && Integer.parseInt(summary) == 0) ? "不延迟" : summary + ' ' + getString(R.string.sec));
                    return;
                case "sleepTime1":
                    break;
                case "sleepTime2":
                    break;
                default:
                    findPreference.setSummary(summary);
                    return;
            }
            // The two sleep keys end up here. An empty range shows the fixed text, and a range
            // such as "23:30-07:00" is shown with the fixed suffix added.
            if (summary != null && summary.length() == 0) {
                findPreference.setSummary("休眠时间段内不播报");
                return;
            }
            findPreference.setSummary(summary + "时间段内不播报");
        }

        @Override
        public String format(int i) {
            if (i >= 10) {
                return String.valueOf(i);
            }
            return "0" + i;
        }

        public final void openUrl(String url) {
            // The brand is upper-cased with the default locale before being compared with the two
            // upper-case names.
            String upperCase = Build.BRAND.toUpperCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            // Only the two listed device brands get the explicit browser component. Every other
            // brand opens the URL in its default browser.
            if (!Intrinsics.areEqual("HUAWEI", upperCase) && !Intrinsics.areEqual("HONOR", upperCase)) {
                ToastUtils.openUrl(requireContext(),url);
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // An explicit component is set, so only that browser activity can take the intent;
                // if it cannot be started, the exception is caught.
                intent.setClassName("com.huawei.browser", "com.huawei.browser.Main");
                startActivity(intent);
            } catch (Exception e) {
                // On failure the URL is shown as a toast instead of being opened.
                ToastUtils.show(requireContext(),url);
            }
        }
    }

    /**
     * Holds the property reference that the binding delegate's getValue expects as its second
     * argument; getBinding passes its only element.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SettingsFragment.class, "binding", "getBinding()Lcom/almefen/broadcastassistant/databinding/FragmentCallBinding;", 0)) };
    public final ViewBindingProperty bindingDelegate;

    /**
     * The layout is given to the base constructor. The delegate binds FragmentCallBinding from
     * requireView(), so the binding can be read only once the view exists.
     */
    public SettingsFragment() {
        super(R.layout.fragment_call_settings);
        this.bindingDelegate = FragmentViewBindingPropertyKt.viewBinding(this, new Function1<SettingsFragment, FragmentCallBinding>() {
            @Override
            public FragmentCallBinding invoke(final SettingsFragment fragmentCallBinding) {
                return FragmentCallBinding.bind(fragmentCallBinding.requireView());
            }
        });
    }

    @Override
    public void onFragmentCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        setSupportToolbar(getBinding().titleBar.getToolbar());
        // The child fragment is looked up by tag first, so the preference fragment the child
        // manager already holds is reused instead of a second one being created.
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("prefFragment");
        if (findFragmentByTag == null) {
            findFragmentByTag = new PreferenceFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.pre_fragment, findFragmentByTag, "prefFragment").commit();
    }

    /**
     * Goes through the view-binding delegate each time, so it must not be called before the view
     * is created, such as from the constructor.
     */
    public final FragmentCallBinding getBinding() {
        return (FragmentCallBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }
}
