/*
 * Settings screen for reading text aloud when Bluetooth connects or disconnects. On creation it
 * draws the screen from AppSettings and then attaches listeners; each switch writes its flag back
 * and redraws, and tapping a section opens an edit dialog for that event's speech text. The
 * dialogs save through TextDialogConfirm or ContentDialogConfirm, which call refreshAfterSave, and
 * their audition button speaks the typed text through ReadAloudManager without saving it.
 * refreshViews rereads every value from AppSettings, so it can run again after any change.
 */
package com.almefen.broadcastassistant.ui.bluetooth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.media.AppSettings;
import app.readaloud.ReadAloudManager;
import app.util.ClickTimeStore;
import app.util.ColorUtils;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;
import com.almefen.broadcastassistant.databinding.ActivityReadBluttoothConfigBinding;
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding;

import theme.ThemeColors;

import dialogs.AlertDialogs;

public final class ReadBluetoothConfigActivity extends  BaseActivity<ActivityReadBluttoothConfigBinding> {

    public ReadBluetoothConfigActivity() {
        super(false, null, null, false, 15, null);
    }

    /**
     * Static hook the confirm handlers use to redraw this screen after a save.
     */
    public static void refreshAfterSave(ReadBluetoothConfigActivity activity) {
        activity.refreshViews();
    }

    /**
     * Static wrappers that the section click listeners call to open each dialog.
     */
    public static void openTextDialog(ReadBluetoothConfigActivity activity) {
        activity.showTextDialog();
    }

    public static void openContentDialog(ReadBluetoothConfigActivity activity) {
        activity.showContentDialog();
    }

    /**
     * Views are drawn before the listeners are attached, so setting the switch states here does
     * not write back to AppSettings.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceBundle) {
        refreshViews();
        bindListeners();
    }


    @Override
    public ActivityReadBluttoothConfigBinding inflateBinding() {
        ActivityReadBluttoothConfigBinding inflate = ActivityReadBluttoothConfigBinding.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Redraws both sections from AppSettings. Divider colors come from the theme primary color,
     * and each section's text layout is visible only while its switch is on.
     */
    public void refreshViews() {
        ActivityReadBluttoothConfigBinding binding = getBinding();

        int dividerColor;
        // Dark mode scales the primary color's brightness by 0.10 and applies alpha 0.9; light
        // mode scales it by 0.9 and applies alpha 0.5.
        if (AppSettings.INSTANCE.isDarkMode()) {
            dividerColor = ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(ReadBluetoothConfigActivity.this), 0.10f), 0.9f);
        } else {
            dividerColor = ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(ReadBluetoothConfigActivity.this), 0.9f), 0.5f);
        }

        View divider1 = binding.dividerOne;
        divider1.setBackgroundColor(dividerColor);

        View divider2 = binding.dividerTwo;
        divider2.setBackgroundColor(dividerColor);

        if (AppSettings.INSTANCE.isReadBtConnected()) {
            binding.btConnectedSwitch.setChecked(true);
            binding.btConnectedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.btConnectedSwitch.setChecked(false);
            binding.btConnectedLayout.setVisibility(View.GONE);
        }

        TextView tvText = binding.btConnectedTtsText;
        String readContent = AppSettings.INSTANCE.getBtConnectedTts();
        // A null saved text is shown as an empty string.
        tvText.setText(readContent == null ? "" : readContent);


        if (AppSettings.INSTANCE.isReadBtDisconnected()) {
            binding.btDisconnectedSwitch.setChecked(true);
            binding.btDisconnectedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.btDisconnectedSwitch.setChecked(false);
            binding.btDisconnectedLayout.setVisibility(View.GONE);
        }


        TextView readContentDisconnected = binding.btDisconnectedTtsText;
        String readContentDisconnectedString = AppSettings.INSTANCE.getBtDisconnectedTts();
        readContentDisconnected.setText(readContentDisconnectedString == null ? "" : readContentDisconnectedString);
    }


    /**
     * When a switch listener calls refreshViews, setChecked gets the value the switch already
     * shows, so CompoundButton does not fire the listener again.
     */
    public void bindListeners() {
        ActivityReadBluttoothConfigBinding binding = getBinding();

        // Each toggle stores the new flag and redraws, which shows or hides the matching text
        // section.
        binding.btConnectedSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppSettings.INSTANCE.setReadBtConnected(isChecked);
            refreshViews();
        });

        binding.btDisconnectedSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppSettings.INSTANCE.setReadBtDisconnected(isChecked);
            refreshViews();
        });

        LinearLayout btConnectedLayout = binding.btConnectedLayout;

        // A click within 800 ms of the last accepted click on the same layout is dropped, unless
        // the layout implements Checkable. For example, clicks at 1000 ms and 1500 ms open one
        // dialog, because the second comes only 500 ms later.
        btConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickTimeStore.getLastClickTime(btConnectedLayout) > 800 || btConnectedLayout instanceof Checkable) {
                    ClickTimeStore.setLastClickTime(btConnectedLayout, currentTimeMillis);
                    openTextDialog(ReadBluetoothConfigActivity.this);
                }
            }
        });

        LinearLayout btDisconnectedLayout = binding.btDisconnectedLayout;

        // Same 800 ms guard, here opening the disconnected-text dialog.
        btDisconnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickTimeStore.getLastClickTime(btDisconnectedLayout) > 800 || btDisconnectedLayout instanceof Checkable) {
                    ClickTimeStore.setLastClickTime(btDisconnectedLayout, currentTimeMillis);
                    openContentDialog(ReadBluetoothConfigActivity.this);
                }
            }
        });
    }

    /**
     * Builds the connected-text dialog from one freshly inflated edit layout, shared by the
     * builder, its body provider and its confirm handler.
     */
    public void showTextDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());


        AlertDialog dialog = (AlertDialog) AlertDialogs
                .alert(this, R.string.input, null, new TextDialogBuilder(binding, this), 2, null)
                .show();

        // The neutral button is fetched only after show(), and its listener speaks the current
        // field text without saving it.
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setOnClickListener((v) -> {
            String txt = binding.editView.getText().toString();
            sendContent(txt);
            return;
        });
    }

    /**
     * Same flow as showTextDialog, but for the disconnected text through ContentDialogBuilder.
     */
    public void showContentDialog() {
        DialogEditTextBinding binding = DialogEditTextBinding.inflate(getLayoutInflater());

        AlertDialog dialog = (AlertDialog) AlertDialogs
                .alert(this, R.string.input, null, new ContentDialogBuilder(binding, this), 2, null)
                .show();

        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setOnClickListener((v) -> {
            String txt = binding.editView.getText().toString();
            sendContent(txt);
            return;
        });
    }

    /**
     * Empty text is not spoken. Otherwise the text goes to ReadAloudManager.speak as an APP
     * content item with the app's sound resource id.
     */
    public void sendContent(String content) {
        if (content.length() > 0) ReadAloudManager.instance.speak(new ContentBeam(content, ContentType.APP, 1, App.Companion.getPlaySoundResId().getAppResId()));
    }
}
