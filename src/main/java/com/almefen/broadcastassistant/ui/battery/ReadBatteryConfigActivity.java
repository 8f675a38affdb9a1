/*
 * Settings screen for spoken battery announcements. Switches turn each kind of announcement on or
 * off, and tapping a row opens a text dialog whose confirm handler saves to AppSettings and then
 * calls refreshViews. Toggle flags live in App.Companion and are mirrored into AppSettings, while
 * texts and values are read from AppSettings only. refreshViews is the one place that turns this
 * shared state into row visibility, labels and switch states, so most change paths end by calling
 * it. Most text dialogs rewire their neutral button after show() to speak the field through
 * sendBatteryContent.
 */
package com.almefen.broadcastassistant.ui.battery;

import dialogs.AlertDialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;
import com.almefen.broadcastassistant.databinding.ActivityReadBatteryConfigBinding;
import com.almefen.broadcastassistant.databinding.DialogCustomeBatteryBinding;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import app.media.AppSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.readaloud.ReadAloudManager;

import theme.ThemeColors;

import app.util.ColorUtils;

public final class ReadBatteryConfigActivity
        extends BaseActivity<ActivityReadBatteryConfigBinding> {
    public ReadBatteryConfigActivity() {
        super(false, null, null, false, 15, null);
    }

    /**
     * Rebuilds the whole screen from current state and can run any number of times. It recolours
     * the dividers, shows or hides each section by its App.Companion flag, writes stored texts
     * into the visible rows, and sets each switch to its flag.
     */
    public final void refreshViews() {
        ActivityReadBatteryConfigBinding binding = getBinding();
        // Divider colour: the theme primary colour goes through scaleBrightness with a factor of
        // 1.05 in dark mode or 0.95 otherwise, then through setAlpha with 0.5. The two branches
        // differ only in that factor.
        int color = AppSettings.INSTANCE.isDarkMode() ? ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), 1.05f), .5f) : ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), .95f), .5f);
        // All six dividers get the same colour. dividerSix is also shown or hidden at the end, by
        // the power-battery flag.
        View divider1 = (View)binding.dividerOne;
        divider1.setBackgroundColor(color);
        View divider2 = (View)binding.dividerTwo;
        divider2.setBackgroundColor(color);
        View divider3 = (View)binding.dividerThree;
        divider3.setBackgroundColor(color);
        View divider4 = (View)binding.dividerFour;
        divider4.setBackgroundColor(color);
        View divider5 = (View)binding.dividerFive;
        divider5.setBackgroundColor(color);
        View divider6 = (View)binding.dividerSix;
        divider6.setBackgroundColor(color);

//拔电TTS
        App.AppConfig settings = App.Companion;
        // Each section below follows one pattern. When its flag is on, its rows and divider become
        // visible and their labels are refilled from AppSettings; when it is off, they become
        // GONE. The switch is then set from the same flag. In the battery-percent section, the
        // only-charge switch is hidden along with its rows.
        if (settings.getPowerStatus()) {
            (binding.powerConnectedLayout).setVisibility(View.VISIBLE);
            (binding.powerDisconnectedLayout).setVisibility(View.VISIBLE);
            (binding.dividerA).setVisibility(View.VISIBLE);
            (binding.powerConnectedTtsText).setText(AppSettings.INSTANCE.getPowerConnectedTts());
            (binding.powerDisconnectedTtsText).setText(AppSettings.INSTANCE.getPowerDisconnectedTts());
        } else {
            (binding.powerConnectedLayout).setVisibility(View.GONE);
            (binding.powerDisconnectedLayout).setVisibility(View.GONE);
            (binding.dividerA).setVisibility(View.GONE);
        }
        (binding.powerStatusSwitch).setChecked(settings.getPowerStatus());
//低电TTS
        if (settings.getLowBattery()) {
            (binding.lowBatteryValueLayout).setVisibility(View.VISIBLE);
            (binding.lowBatteryLayout).setVisibility(View.VISIBLE);
            (binding.dividerB).setVisibility(View.VISIBLE);
            (binding.lowBatteryValueText).setText(String.valueOf(AppSettings.INSTANCE.getLowBatteryValue()));
            (binding.lowBatteryTtsText).setText(AppSettings.INSTANCE.getLowBatteryTts());
        } else {
            (binding.lowBatteryValueLayout).setVisibility(View.GONE);
            (binding.lowBatteryLayout).setVisibility(View.GONE);
            (binding.dividerB).setVisibility(View.GONE);
        }
        (binding.lowBatterySwitch).setChecked(settings.getLowBattery());

//满电TTS
        if (settings.getFullBattery()) {
            (binding.fullBatteryTtsLayout).setVisibility(View.VISIBLE);
            (binding.fullBatteryTtsText).setText(String.valueOf(AppSettings.INSTANCE.getFullPercentTts()));
        } else {
            (binding.fullBatteryTtsLayout).setVisibility(View.GONE);
            (binding.fullBatteryTtsText).setText(String.valueOf(AppSettings.INSTANCE.getFullPercentTts()));
        }
        (binding.fullBatterySwitch).setChecked(settings.getFullBattery());

//自定义电量TTS
        if (settings.getCustomBattery()) {
            (binding.customBatteryValueLayout).setVisibility(View.VISIBLE);
            (binding.customBatteryLayout).setVisibility(View.VISIBLE);
            (binding.dividerC).setVisibility(View.VISIBLE);
            (binding.customBatteryValueText).setText(AppSettings.INSTANCE.getCustomeBatteryValue());
            (binding.customBatteryTtsText).setText(AppSettings.INSTANCE.getCustomeBatteryTts());
        } else {
            (binding.customBatteryValueLayout).setVisibility(View.GONE);
            (binding.customBatteryLayout).setVisibility(View.GONE);
            (binding.dividerC).setVisibility(View.GONE);
        }
        (binding.percentCustomeSwitch).setChecked(settings.getCustomBattery());

//电量TTS
        if (settings.getBatteryPercent()) {
            (binding.batteryPercentLayout).setVisibility(View.VISIBLE);
            (binding.dividerD).setVisibility(View.VISIBLE);
            (binding.onlyChargeSwitch).setVisibility(View.VISIBLE);
            (binding.batteryPercentTtsText).setText(AppSettings.INSTANCE.getBatteryPercentTts());
        } else {
            (binding.batteryPercentLayout).setVisibility(View.GONE);
            (binding.dividerD).setVisibility(View.GONE);
            (binding.onlyChargeSwitch).setVisibility(View.GONE);
        }
        (binding.percent10Switch).setChecked(settings.getBatteryPercent());
        (binding.onlyChargeSwitch).setChecked(AppSettings.INSTANCE.isBatteryPercentOnlyCharge());

//电池提示
        (binding.powerBatterySwitch).setChecked(settings.getUsePowerBatteryPlay());
        // The power-battery flag also controls timerLayout and dividerSix. This is why dividerSix,
        // coloured at the top, can still be hidden here.
        if (settings.getUsePowerBatteryPlay()) {
            (binding.dividerSix).setVisibility(View.VISIBLE);
            (binding.timerLayout).setVisibility(View.VISIBLE);
        } else {
            (binding.dividerSix).setVisibility(View.GONE);
            (binding.timerLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Attaches handlers. Seven switches each update one flag. Eight rows each get an 800 ms
     * debounced listener that opens one dialog: power connected, power disconnected, low-battery
     * threshold, full-battery text, low-battery text, custom values, custom text and
     * battery-percent text.
     */
    public final void bindListeners() {
        ActivityReadBatteryConfigBinding binding = getBinding();
        (binding.powerBatterySwitch).setOnCheckedChangeListener((button, isChecked) -> {
            // Each switch handler writes the in-memory flag first, then persists the value read
            // back from App.Companion. This keeps the stored copy equal to the flag that
            // refreshViews reads.
            App.AppConfig settings = App.Companion;
            settings.setUsePowerBatteryPlay(isChecked);
            AppSettings.INSTANCE.setUsePowerBatteryPlay(settings.getUsePowerBatteryPlay());

            // refreshViews sets this same switch to the flag just written. That value equals
            // isChecked, so the state does not change and this handler is not called again.
            refreshViews();
        });

        (binding.powerStatusSwitch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setPowerStatus(isChecked);
            AppSettings.INSTANCE.setPowerStatus(settings.getPowerStatus());

            refreshViews();
        });

        (binding.lowBatterySwitch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setLowBattery(isChecked);
            AppSettings.INSTANCE.setLowBattery(settings.getLowBattery());

            refreshViews();
        });

        (binding.fullBatterySwitch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setFullBattery(isChecked);
            AppSettings.INSTANCE.setFullBattery(settings.getFullBattery());

            refreshViews();
        });

        (binding.percentCustomeSwitch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setCustomBattery(isChecked);
            AppSettings.INSTANCE.setCustomeBattery(settings.getCustomBattery());

            refreshViews();
        });

        (binding.percent10Switch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setBatteryPercent(isChecked);
            AppSettings.INSTANCE.setBatteryPercent(settings.getBatteryPercent());

            refreshViews();
        });

        (binding.onlyChargeSwitch).setOnCheckedChangeListener((button, isChecked) -> {
            App.AppConfig settings = App.Companion;
            settings.setBatteryPercentOnlyCharge(isChecked);
            // This handler does not call refreshViews. The only view refreshViews ties to this
            // flag is this switch itself, which already shows the new state.
            AppSettings.INSTANCE.setBatteryPercentOnlyCharge(settings.getBatteryPercentOnlyCharge());
        });

        (binding.powerConnectedLayout).setOnClickListener(new SignatureClickListener((View)binding.powerConnectedLayout, 800L, this));

        (binding.powerDisconnectedLayout).setOnClickListener(new TailClickListener((View)binding.powerDisconnectedLayout, 800L, this));

        (binding.lowBatteryValueLayout).setOnClickListener(new NumberClickListener((View)binding.lowBatteryValueLayout, 800L, this));

        (binding.fullBatteryTtsLayout).setOnClickListener(new PrefixClickListener((View)binding.fullBatteryTtsLayout, 800L, this));

        (binding.lowBatteryLayout).setOnClickListener(new TitleClickListener((View)binding.lowBatteryLayout, 800L, this));

        (binding.customBatteryValueLayout).setOnClickListener(new MultiValueClickListener((View)binding.customBatteryValueLayout, 800L, this));

        (binding.customBatteryLayout).setOnClickListener(new SuffixClickListener((View)binding.customBatteryLayout, 800L, this));

        (binding.batteryPercentLayout).setOnClickListener(new ContentClickListener((View)binding.batteryPercentLayout, 800L, this));
    }

    /**
     * Opens the battery-percent text dialog with a fresh binding on each call. The neutral button
     * is rewired only after show(), because AlertDialog creates its buttons when it is shown.
     * Setting the listener on the button itself replaces the dialog's own handler, so audition
     * speaks the current field text and leaves the dialog open.
     */
    public final void showContentDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog dialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new ContentDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)dialog)
                .getButton(
                        DialogInterface.BUTTON_NEUTRAL
                )
                .setOnClickListener(view -> sendBatteryContent(binding.editView.getText().toString()));
    }

    /**
     * refreshViews runs before bindListeners. The first setChecked calls therefore happen while no
     * change listeners are attached, and they trigger no saves.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        refreshViews();
        bindListeners();
    }

    /**
     * Speaks a template through ReadAloudManager after filling in the battery level. An empty
     * template returns without speaking. With content "Battery #B" and a capacity of 57, the
     * spoken text is "Battery 57".
     */
    public final void sendBatteryContent(String content) {
        if (content.length() > 0) {
            Object manager = getSystemService(Context.BATTERY_SERVICE);
            String batteryPct = null;
            // If no battery service is returned, batteryPct stays null and every "#B" is replaced
            // with an empty string, so "Battery #B" is spoken as "Battery ".
            if (manager != null) {
                int property = ((BatteryManager)manager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                batteryPct = String.valueOf(property);
            }
            ReadAloudManager readAloudManager = ReadAloudManager.INSTANCE;
            int batteryResId = App.Companion.getPlaySoundResId().getBatteryResId();
            ContentType contentType = ContentType.BATTERY;
            // "#B" in the template is replaced by the current battery percentage
            String text = StringsKt.replace(content, "#B", batteryPct != null ? batteryPct : "", false);
            // The speech item carries the BATTERY content type and the battery sound resource
            // taken from App.Companion.
            ContentBeam contentBean = new ContentBeam(text, contentType, 1, batteryResId);
            readAloudManager.speak(contentBean);
        }
    }

    /**
     * Supplies the screen's binding, inflated with the layout inflater. The check throws at once
     * if inflation returned null.
     */
    @Override
    public ActivityReadBatteryConfigBinding inflateBinding() {
        ActivityReadBatteryConfigBinding inflate = ActivityReadBatteryConfigBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Opens the same way as the text dialogs, but -3 is DialogInterface.BUTTON_NEUTRAL, and its
     * new listener appends one space to the field instead of speaking. This lets the user separate
     * values while the dialog stays open.
     */
    public final void showMultiValueDialog() {
        DialogCustomeBatteryBinding binding = DialogCustomeBatteryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new MultiValueDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> binding.editView.append(" ")
                );
    }

    /**
     * NumberDialogConfig sets no neutral button for the threshold dialog, so nothing is rewired
     * here and the shown dialog is not kept.
     */
    public final void showNumberDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new NumberDialogConfig(binding, this)
                )
                .show();
    }

    /**
     * Opens the full-battery text dialog. Its neutral button speaks the field through
     * sendBatteryContent, so "#B" is filled in just as in a real announcement.
     */
    public final void showPrefixDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new PrefixDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> sendBatteryContent(binding.editView.getText().toString())
                );
    }

    /**
     * Opens the power-connected text dialog, wired the same way as showContentDialog, with -3 as
     * the neutral button.
     */
    public final void showSignatureDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new SignatureDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> sendBatteryContent(binding.editView.getText().toString())
                );
    }

    /**
     * Opens the custom-battery text dialog, wired the same way as showContentDialog.
     */
    public final void showSuffixDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new SuffixDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> sendBatteryContent(binding.editView.getText().toString())
                );
    }

    /**
     * Opens the power-disconnected text dialog, wired the same way as showContentDialog.
     */
    public final void showTailDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new TailDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> sendBatteryContent(binding.editView.getText().toString())
                );
    }

    /**
     * Opens the low-battery text dialog, wired the same way as showContentDialog.
     */
    public final void showTitleDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        AlertDialog alertDialog = (AlertDialog) AlertDialogs
                .alert(
                        this,
                        R.string.input,
                        null,
                        new TitleDialogConfig(binding, this)
                )
                .show();
        ((AlertDialog)alertDialog)
                .getButton(
                        (-3)
                )
                .setOnClickListener(
                        view -> sendBatteryContent(binding.editView.getText().toString())
                );
    }
}
