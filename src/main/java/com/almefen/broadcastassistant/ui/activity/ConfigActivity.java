/*
 * Shows the settings screen for one integer type, 0 to 11, inside a single frame. The type comes
 * from the launching intent when that has one, and otherwise from the ConfigViewModel. The
 * ViewModel is obtained lazily through the two provider objects and kept in this activity's
 * ViewModel store. For each type the title bar is set and a fragment is placed in the frame under
 * a fixed tag, reusing any fragment the manager already holds under that tag. A RECREATE message
 * on the event bus rebuilds the activity, after which the same path runs again.
 */
package com.almefen.broadcastassistant.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.databinding.ActivityConfigBinding;
import com.almefen.broadcastassistant.ui.ConfigViewModel;
import com.almefen.broadcastassistant.ui.config.BackupConfigFragment;
import com.almefen.broadcastassistant.ui.fragment.AppWidgetsFragment;
import com.almefen.broadcastassistant.ui.fragment.AutoStartSettingsFragment;
import com.almefen.broadcastassistant.ui.fragment.ContactUsFragment;
import com.almefen.broadcastassistant.ui.fragment.ExperimentalFragment;
import com.almefen.broadcastassistant.ui.fragment.MoreSettingsFragment;
import com.almefen.broadcastassistant.ui.fragment.PlayRuleFragment;
import com.almefen.broadcastassistant.ui.fragment.PlaySoundFragment;
import com.almefen.broadcastassistant.ui.fragment.ReadAppFragment;
import com.almefen.broadcastassistant.ui.fragment.TTSConfigFragment;
import com.almefen.broadcastassistant.ui.fragment.ThemeConfigFragment;
import com.almefen.broadcastassistant.utils.EventObserver;

import eventbus.EventBus;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConfigActivity extends VMBaseActivity<ActivityConfigBinding, ConfigViewModel> {
    /**
     * Created on the first getValue call: the store provider supplies this activity's
     * ViewModelStore and the factory provider its default factory. The same ConfigViewModel
     * instance is then returned for the life of that store, including across recreate().
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), new ConfigViewModelStoreProvider(this), new ConfigViewModelFactoryProvider(this));

    public ConfigActivity() {
        super(false, null, null, 7, null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // -1 marks an absent extra; in that case the type already in the ViewModel is kept, which
        // is 0 for a fresh one. Example: an intent carrying configType 3 stores 3, and the sound
        // settings page is shown.
        int intExtra = getIntent().getIntExtra("configType", -1);
        if (intExtra != -1) {
            getViewModel().setConfigType(intExtra);
        }
        // Read back from the ViewModel so both sources go through one value. A type outside 0 to
        // 11 matches no branch and leaves the title and frame unchanged.
        int configType = getViewModel().getConfigType();
        if (configType == 0) {
            getBinding().titleBar.setTitle(getString(R.string.other_setting));
            // only looked up; no fragment is attached for this type
            getSupportFragmentManager().findFragmentByTag("otherConfigFragment");
            return;
        }
        // Each branch returns right after its commit, so exactly one page is chosen per call.
        if (configType == 1) {
            getBinding().titleBar.setTitle(getString(R.string.theme_setting));
            // After recreation the fragment manager restores the fragments it held, so the tag
            // lookup reuses that instance instead of adding a second one. The replace below then
            // files it under the same tag again.
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("themeConfigFragment");
            Fragment themeConfigFragment;
            if (existingFragment == null) {
                themeConfigFragment = new ThemeConfigFragment();
            } else {
                themeConfigFragment = existingFragment;
            }
            // replace removes whatever sits in configFrameLayout, so the frame never holds two
            // pages. commit schedules the transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, themeConfigFragment, "themeConfigFragment").commit();
            return;
        }
        if (configType == 2) {
            getBinding().titleBar.setTitle(getString(R.string.backup_restore));
            // Same lookup-or-create rule as the theme page. Each type has its own tag, so changing
            // a tag here would stop reuse and create a fresh fragment every time.
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("backupConfigFragment");
            Fragment backupConfigFragment;
            if (existingFragment == null) {
                backupConfigFragment = new BackupConfigFragment();
            } else {
                backupConfigFragment = existingFragment;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, backupConfigFragment, "backupConfigFragment").commit();
            return;
        }
        if (configType == 3) {
            getBinding().titleBar.setTitle(getString(R.string.play_sound_settings));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("soundConfigFragment");
            Fragment soundFragment;
            if (existingFragment != null) {
                soundFragment = existingFragment;
            } else {
                soundFragment = new PlaySoundFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, soundFragment, "soundConfigFragment").commit();
            return;
        }
        if (configType == 4) {
            getBinding().titleBar.setTitle(getString(R.string.play_rule_settings));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("ruleConfigFragment");
            // Same reuse rule written as a conditional expression.
            Fragment playRuleFragment = existingFragment == null ? new PlayRuleFragment() : existingFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, playRuleFragment, "ruleConfigFragment").commit();
            return;
        }
        if (configType == 5) {
            getBinding().titleBar.setTitle(getString(R.string.app_widgets));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("appWidgetsFragment");
            Fragment appWidgetsFragment;
            if (existingFragment != null) {
                appWidgetsFragment = existingFragment;
            } else {
                appWidgetsFragment = new AppWidgetsFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, appWidgetsFragment, "appWidgetsFragment").commit();
            return;
        }
        if (configType == 6) {
            getBinding().titleBar.setTitle(getString(R.string.setting));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("moreFragment");
            Fragment moreSettingsFragment = existingFragment == null ? new MoreSettingsFragment() : existingFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, moreSettingsFragment, "moreFragment").commit();
            return;
        }
        if (configType == 7) {
            getBinding().titleBar.setTitle(getString(R.string.experiment));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("experimental");
            Fragment experimentalFragment;
            if (existingFragment != null) {
                experimentalFragment = existingFragment;
            } else {
                experimentalFragment = new ExperimentalFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, experimentalFragment, "experimental").commit();
            return;
        }
        if (configType == 8) {
            getBinding().titleBar.setTitle(getString(R.string.contact_us));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("contactUs");
            Fragment contactUsFragment;
            if (existingFragment != null) {
                contactUsFragment = existingFragment;
            } else {
                contactUsFragment = new ContactUsFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, contactUsFragment, "contactUs").commit();
            return;
        }
        if (configType == 9) {
            getBinding().titleBar.setTitle(getString(R.string.apps));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("typeApp");
            Fragment readAppFragment;
            if (existingFragment != null) {
                readAppFragment = existingFragment;
            } else {
                readAppFragment = new ReadAppFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, readAppFragment, "typeApp").commit();
            return;
        }
        if (configType == 10) {
            getBinding().titleBar.setTitle(getString(R.string.tts_config));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("ttsConfig");
            Fragment ttsConfigFragment = existingFragment == null ? new TTSConfigFragment() : existingFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, ttsConfigFragment, "ttsConfig").commit();
            return;
        }
        if (configType == 11) {
            getBinding().titleBar.setTitle(getString(R.string.permission_title));
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("autoStartConfig");
            Fragment autoStartFragment;
            if (existingFragment != null) {
                autoStartFragment = existingFragment;
            } else {
                autoStartFragment = new AutoStartSettingsFragment();
            }
            // The last branch needs no return because nothing follows it.
            getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, autoStartFragment, "autoStartConfig").commit();
        }
    }

    @Override
    public ActivityConfigBinding inflateBinding() {
        ActivityConfigBinding inflate = ActivityConfigBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Every call goes through the lazy delegate. The first call fetches or creates the ViewModel,
     * and later calls return the cached one.
     */
    public ConfigViewModel getViewModel() {
        return (ConfigViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void observeRecreateEvent() {
        // Registrations from the base class run first; this override then adds a listener that
        // recreates the activity.
        super.observeRecreateEvent();
        // Any string payload triggers recreate(), and the payload itself is ignored.
        Function1<String, Unit> recreateOnEvent = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                recreate();
                return Unit.INSTANCE;
            }
        };
        // A single-key array, so adding keys here subscribes the same callback to more channels.
        for (String str : new String[]{"RECREATE"}) {
            // This activity is passed as the owner of the subscription.
            EventBus.get(str, String.class).observe(this, new EventObserver<>(recreateOnEvent));
        }
    }
}
