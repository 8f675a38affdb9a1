/*
 * Shows the reading-app settings screen from pref_read_app and mirrors its choices into the shared
 * App.Companion state. Clicking selectApp or replaceRule opens an activity through a launcher
 * registered in the constructor. When that activity returns RESULT_OK, the launcher reloads the
 * enabled apps or enabled replace rules from the database into App.Companion. The app-list
 * launcher also refreshes the selectApp summary. Between onResume and onPause the fragment listens
 * for preference changes and copies three toggles from AppSettings into App.Companion.
 */
package com.almefen.broadcastassistant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BasePreferenceFragment;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.ui.apps.AppListActivity;
import com.almefen.broadcastassistant.ui.playformat.PlayFormatActivity;
import com.almefen.broadcastassistant.ui.rule.replace.ReplaceRuleActivity;

import app.media.AppSettings;

import app.util.SystemUtils;

/**
 * 阅读应用设置界面
 */
public final class ReadAppFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ActivityResultLauncher<Intent> replaceRuleLauncher;
    public final ActivityResultLauncher<Intent> appListLauncher;

    public ReadAppFragment() {
        // Registering in the constructor meets the AndroidX rule that result callbacks must be
        // registered before the fragment reaches the created state.
        ActivityResultLauncher<Intent> ruleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            // Any other result code, such as a cancel, leaves the cached list in App.Companion
            // unchanged.
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                App.Companion.setEnabledReplaceRules(AppDatabaseKt.getAppDb().getBaseRuleDao().getAllReplaceRuleEnabled());
            }
        });
        this.replaceRuleLauncher = ruleLauncher;
        this.appListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                App.Companion.setEnabledAppList(AppDatabaseKt.getAppDb().getAppListDao().getAllEnabled());
                // The summary is rebuilt only after the list is reloaded, so the count it shows
                // matches the new list.
                ReadAppFragment.this.updateSelectAppSummary();
            }
        });
    }

    /**
     * Builds the selectApp summary from the cached list. No apps gives the none text, one app
     * gives its quoted label, and more gives the first app's quoted label plus the total. For
     * example, three apps whose first label is Reader give many_app_selected with "Reader" in
     * quotes and "3".
     */
    public final void updateSelectAppSummary() {
        String str;
        App.AppConfig obj = App.Companion;
        // The label lookup is skipped for an empty list, where get(0) would throw.
        if (obj.getEnabledAppList().isEmpty()) {
            str = "";
        } else {
            SystemUtils systemUtils = SystemUtils.INSTANCE;
            String str2 = obj.getEnabledAppList().get(0).getPkgName();
            Context requireContext = requireContext();
            str = systemUtils.getAppLabel(str2, requireContext);
        }
        // This is null if the inflated XML has no selectApp key, in which case the summary is left
        // alone.
        Preference findPreference = findPreference("selectApp");
        if (findPreference != null) {
            int size = obj.getEnabledAppList().size();
            findPreference.setSummary(size != 0 ? size != 1 ? getString(R.string.many_app_selected, "\"" + str + "\"", String.valueOf(obj.getEnabledAppList().size())) : getString(R.string.single_app_selected, "\"" + str + "\"") : getString(R.string.none_app_selected));
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        addPreferencesFromResource(R.xml.pref_read_app);
        // This must run after inflation, because findPreference returns nothing before the XML is
        // added.
        updateSelectAppSummary();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so changes made while the screen is paused
        // are not mirrored here.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String obj = preference == null ? null : preference.getKey();
        if (obj != null) {
            // The integer check picks a candidate branch, and equals then confirms the exact key,
            // so a hash collision cannot open the wrong activity.
            int hashCode = obj.hashCode();
            if (hashCode != -1716003963) {
                if (hashCode != 430130128) {
                    if (hashCode == 1206466635 && obj.equals("playFormat")) {
                        Intent intent = new Intent(requireContext(), PlayFormatActivity.class);
                        // No result is awaited from this activity, so nothing is reloaded when it
                        // closes.
                        startActivity(intent);
                    }
                } else if (obj.equals("replaceRule")) {
                    this.replaceRuleLauncher.launch(new Intent(requireContext(), ReplaceRuleActivity.class));
                }
            } else if (obj.equals("selectApp")) {
                this.appListLauncher.launch(new Intent(requireContext(), AppListActivity.class));
            }
        }
        // Every click, matched or not, still goes to the base class, and its return value is used.
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            // Keys other than the three below are ignored. Each handler reads the value through
            // AppSettings rather than from the sharedPreferences argument.
            int i = str.hashCode();
            if (i != -449798011) {
                if (i != -381349559) {
                    if (i == 1898460275 && str.equals("queueFlush")) {
                        App.Companion.setQueueFlush(AppSettings.INSTANCE.isQueueFlush());
                    }
                } else if (str.equals("ignoreOngoing")) {
                    App.Companion.setIgnoreOngoing(AppSettings.INSTANCE.isIgnoreOngoing());
                }
            } else if (str.equals("playContentWhenSame")) {
                App.Companion.setPlayContentWhenSame(AppSettings.INSTANCE.isPlayContentWhenSame());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
