/*
 * Edits and stores the forwarding setup: an on/off switch plus a token and a secret. On creation
 * the stored JSON is read from AppSettings and parsed into a ForwardConfig, which then fills the
 * switch and text fields. The switch listener keeps both the config and the visibility of the
 * token and secret fields in step with the switch. Both saving and testing first copy the fields
 * into the same config object through collectConfig. Saving writes it back as JSON and hands it to
 * App, and testing sends a fixed message with the current token and secret.
 */
package com.almefen.broadcastassistant.ui.forward;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.caller.reading.R;
import com.google.gson.Gson;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.data.entities.ForwardConfig;
import com.almefen.broadcastassistant.databinding.ActivityForwardConfigBinding;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.forward.AnalyticsSender;

import app.media.AppSettings;

import theme.ThemeColors;

import app.util.ColorUtils;
import app.util.GsonHolder;
import app.util.ToastUtils;

public final class ForwardConfigActivity extends BaseActivity<ActivityForwardConfigBinding> {
    /**
     * The one config object shared by loading, the listeners, collectConfig and saving; it stays
     * null until loadConfig sets it.
     */
    public ForwardConfig config;
    public final String TAG = "ForwardConfigActivity";

    public ForwardConfigActivity() {
        super(false, null, null, false, 15, null);
    }

    @Override // com.almefen.broadcastassistant.base.BaseActivity
    public ActivityForwardConfigBinding inflateBinding() {
        ActivityForwardConfigBinding inflate = ActivityForwardConfigBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override // com.almefen.broadcastassistant.base.BaseActivity
    public void onActivityCreated(Bundle savedInstanceState) {
        // The stored state is restored before any listener is attached, so setting the switch
        // during loading does not pass through onForwardSwitchChanged.
        loadConfig();
        bindListeners();
    }

    @Override // com.almefen.broadcastassistant.base.BaseActivity
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.danmu_config, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override // com.almefen.broadcastassistant.base.BaseActivity
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_save) {
            // Serialises the config with the switch and fields as shown, then closes the screen.
            AppSettings.INSTANCE.setForwardConfig(GsonHolder.getGson().toJson(collectConfig()));
            // collectConfig has already updated this.config in place, so App receives the same
            // object that was just serialised.
            App.Companion.setForwardConfig(this.config);
            finish();
        } else if (item.getItemId() == R.id.menu_forward_channel) {
            startActivity(new Intent(this, ForwardActivity.class));
        }
        // Every item counts as handled, and the base class is not asked.
        return true;
    }

    /**
     * Returns null when no config is available, otherwise Unit after the screen is filled.
     */
    public final Unit loadConfig() {
        final ActivityForwardConfigBinding binding = getBinding();
        String forwardConfig = AppSettings.INSTANCE.getForwardConfig();
        Unit unit = null;
        // With no stored value at all the config is left as it was, null on a first load, and the
        // fields below stay empty.
        if (forwardConfig != null) {
            // An empty stored string gives a fresh default ForwardConfig instead of a parse
            // attempt.
            if (!(forwardConfig.length() == 0)) {
                final Gson jsonTool = GsonHolder.getGson();
                ForwardConfig parsed;
                // An unparsable stored config leaves the config unset
                try {
                    Type type = new ConfigTypeToken().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                    Object fromJson = jsonTool.fromJson(forwardConfig, type);
                    // Any result that is not a ForwardConfig becomes null; for example the JSON
                    // text null parses to null.
                    parsed = (ForwardConfig) (fromJson instanceof ForwardConfig ? fromJson : null);
                } catch (Throwable th) {
                    parsed = null;
                }
                this.config = parsed;
            } else {
                this.config = new ForwardConfig();
            }
        }
        // The divider colour is derived from the theme background: in dark mode its brightness is
        // scaled by 0.1 with alpha 0.9, and in light mode by 0.9 with alpha 0.5.
        int color = AppSettings.INSTANCE.isDarkMode() ? ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getBackgroundColor(this), 0.1f), 0.9f) : ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getBackgroundColor(this), 0.9f), 0.5f);
        View view = binding.divider1;
        Intrinsics.checkNotNullExpressionValue(view, "divider1");
        view.setBackgroundColor(color);
        ForwardConfig forwardConfig2 = this.config;
        // The switch and fields are filled only when a config was loaded or created.
        if (forwardConfig2 != null) {
            if (forwardConfig2.getSwitch()) {
                binding.switchForward.setChecked(true);
                // The token and secret fields show only
                // while forwarding is switched on.
                binding.viewConfig.setVisibility(View.VISIBLE);
            } else {
                binding.switchForward.setChecked(false);
                binding.viewConfig.setVisibility(View.GONE);
            }
            binding.etToken.setText(forwardConfig2.getToken());
            binding.etSecret.setText(forwardConfig2.getSecret());
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public final void bindListeners() {
        final ActivityForwardConfigBinding binding = getBinding();
        binding.switchForward.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                ForwardConfigActivity.onForwardSwitchChanged(binding, ForwardConfigActivity.this, compoundButton, z);
            }
        });
        binding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ForwardConfigActivity.onTestClicked(ForwardConfigActivity.this, view);
            }
        });
    }

    /**
     * Shows the token and secret fields while the switch is checked and hides them when it is not,
     * and records the new state in the config if there is one.
     */
    public static final void onForwardSwitchChanged(ActivityForwardConfigBinding binding, ForwardConfigActivity activity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isChecked) {
            binding.viewConfig.setVisibility(View.VISIBLE);
        } else {
            binding.viewConfig.setVisibility(View.GONE);
        }
        ForwardConfig config = activity.config;
        if (config != null) {
            config.setSwitch(isChecked);
        }
    }

    /**
     * Works from collectConfig, so unsaved edits are tested and also written into the in-memory
     * config, though they are not stored until the user saves.
     */
    public static final void onTestClicked(ForwardConfigActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ForwardConfig config = activity.collectConfig();
        if (config != null) {
            CharSequence token = config.getToken();
            boolean tokenMissing = false;
            // A null or empty token stops the test with a toast, and nothing is sent.
            if (token == null || token.length() == 0) {
                tokenMissing = true;
            }
            if (tokenMissing) {
                ToastUtils.show(activity, "Access Token不能为空");
                return;
            }
            // Only the token and secret vary; every other argument is fixed for the test message.
            AnalyticsSender.INSTANCE.send(0L, config.getToken(), config.getSecret(), "", Boolean.FALSE, "这是一条测试消息", Boolean.TRUE);
        }
    }

    /**
     * Copies the switch state and the token and secret texts into the shared config; each copy is
     * skipped when there is no config.
     */
    public final ForwardConfig collectConfig() {
        ActivityForwardConfigBinding binding = getBinding();
        ForwardConfig config = this.config;
        if (config != null) {
            config.setSwitch(binding.switchForward.isChecked());
        }
        ForwardConfig config1 = this.config;
        if (config1 != null) {
            config1.setToken(String.valueOf(binding.etToken.getText()));
        }
        ForwardConfig config2 = this.config;
        if (config2 != null) {
            config2.setSecret(String.valueOf(binding.etSecret.getText()));
        }
        // Null when no config was ever loaded, and the caller must handle that.
        return this.config;
    }
}
