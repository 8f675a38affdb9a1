/*
 * Edits one automatic switch entry. The view model loads it from the launch intent, and bindViews
 * copies its hour, minute, speech text, weekdays, action and local-device mode into the form.
 * buildAutoSwitch copies the form back into the view model's origin item, both for saving and for
 * the unchanged check. The weekday boxes and the hour and minute pickers write weeks and repeat
 * onto that same origin item as the user changes them. A global layout listener detects the soft
 * keyboard and shows a bottom popup of phrases, which reach the focused field through sendText.
 * Entries of switch type 0 show the time switch controls, and other types pick a scene instead.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelLazy;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.dao.ScenesDao;
import com.almefen.broadcastassistant.data.entities.AutoSwitch;
import com.almefen.broadcastassistant.data.entities.Scenes;
import com.almefen.broadcastassistant.databinding.ActivityAutoSwitchEditBinding;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.KeyboardToolPop;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.util.CallerLog;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * Serves as its own layout listener, phrase-popup listener and picker formatter, so this one
 * instance is registered in all three roles.
 */
public final class AutoSwitchEditActivity extends VMBaseActivity<ActivityAutoSwitchEditBinding, AutoSwitchEditViewModel>
        implements
        ViewTreeObserver.OnGlobalLayoutListener,
        KeyboardToolPop.KeyboardToolListener, NumberPicker.Formatter {

    public static final Companion Companion = new Companion();

    /**
     * Phrase popup created once the item is loaded; it stays null until then, so show and dismiss
     * calls made earlier do nothing.
     */
    public PopupWindow popupWindow;
    /**
     * Keyboard state from the previous layout pass; onGlobalLayout uses it to dismiss the popup
     * only on a change from shown to hidden.
     */
    public boolean keyboardShown;
    public final Lazy<AutoSwitchEditViewModel> viewModelLazy;

    public AutoSwitchEditActivity() {
        super(false, null, null, 6, null);
        // Resolves the view model on the first getValue through the activity's view model store
        // and default factory, so one instance lasts across configuration changes.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AutoSwitchEditViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public ActivityAutoSwitchEditBinding inflateBinding() {
        return ActivityAutoSwitchEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public AutoSwitchEditViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registered here and removed in onDestroy; each layout pass re-checks whether the
        // keyboard is up.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The callback receives the loaded item. It picks the popup's phrase set by switch type,
        // the time tools for type 0 and the scene tools otherwise, and then fills the form.
        getViewModel().initData(getIntent(), item -> {
            popupWindow = new KeyboardToolPop(this, item.getSwitchType() == 0 ? AppConst.INSTANCE.getZTimeKeyboardTool() : AppConst.INSTANCE.getZScenesKeyboardTool(), this);
            bindViews(item);
            return Unit.INSTANCE;
        });
        initNumberPickers();
        initListeners();
    }

    public final void initListeners() {
        ActivityAutoSwitchEditBinding binding = getBinding();
        View scenesLayout = binding.scenesLayout;
        // Opening the scene chooser is throttled to one dialog per 800 ms on this view.
        scenesLayout.setOnClickListener(new ThrottledClickListener(scenesLayout, 800, this, binding));

        // A change on either picker refreshes the shown time and, for one-off entries, recomputes
        // the run date.
        binding.hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateTimeText();
            updateOnceDate();
        });

        binding.minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateTimeText();
            updateOnceDate();
        });

        List<ATECheckBox> checkBoxes = Arrays.asList(
                binding.checkBox1, binding.checkBox2,
                binding.checkBox3, binding.checkBox4,
                binding.checkBox5, binding.checkBox6, binding.checkBox7);
        // All seven boxes share one listener, which rebuilds the whole weeks string rather than
        // toggling a single day.
        for (ATECheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * Reacts only to pressed buttons, so the setChecked calls made by updateWeekBoxes don't
     * re-enter here. Example: with boxes 1, 3 and 5 checked, weeks becomes "135".
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener =
            (btn, isChecked) -> {
                ActivityAutoSwitchEditBinding binding = getBinding();
                if (btn.isPressed()) {
                    // Each checked box contributes its weekday digit, 1 for the first box up to 7
                    StringBuilder weeksSb = new StringBuilder();
                    int i = 0;
                    for (ATECheckBox t : Arrays.asList(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4, binding.checkBox5, binding.checkBox6, binding.checkBox7)) {
                        int i2 = i + 1;
                        if (t.isChecked()) {
                            String str = "1234567";
                            char c = str.toCharArray()[i];
                            weeksSb.append(c);
                        }
                        i = i2;
                    }
                    String weeksStr = weeksSb.toString();

                    AutoSwitch autoSwitch = getViewModel().getOriginItem();
                    if (autoSwitch != null) {
                        autoSwitch.setWeeks(weeksStr);
                    }
                    if (weeksStr.length() == 0) {
                        // No weekday selected: run once, on the next occurrence of the chosen time
                        updateOnceDate();
                        CallerLog callerLog = CallerLog.INSTANCE;
                        AutoSwitch autoSwitch2 = getViewModel().getOriginItem();
                        CallerLog.debug$default(callerLog, "ZTimeEditActivity", "zTimeRepeat=" + (autoSwitch2 == null ? null : autoSwitch2.getRepeat()), null, 4, null);
                    } else {
                        // With at least one weekday set, repeat becomes "1" instead of a date.
                        AutoSwitch autoSwitch1 = getViewModel().getOriginItem();
                        if (autoSwitch1 != null) {
                            autoSwitch1.setRepeat("1");
                        }
                    }
                    // Re-syncs every box and the weekday summary from the stored string.
                    updateWeekBoxes();
                }
            };

    /**
     * Shows a readable summary of the stored weekday digits; the old text stays when no item is
     * loaded or weeks is null.
     */
    public final void updateWeeksText() {
        ActivityAutoSwitchEditBinding binding = getBinding();
        AutoSwitch autoSwitch = getViewModel().getOriginItem();
        if (autoSwitch != null && autoSwitch.getWeeks() != null) {
            binding.weeksTextView.setText(DateUtils.INSTANCE.describeWeekString(this, autoSwitch.getWeeks()));
        }
    }

    /**
     * Checks box n exactly when digit n occurs in weeks, so "27" checks the second and seventh
     * boxes. The summary is refreshed even when no item is loaded.
     */
    public final void updateWeekBoxes() {
        ActivityAutoSwitchEditBinding binding = getBinding();
        AutoSwitch autoSwitch = getViewModel().getOriginItem();
        if (autoSwitch != null && autoSwitch.getWeeks() != null) {
            String weeks = autoSwitch.getWeeks();
            int i = 0;
            for (ATECheckBox checkBox : Arrays.asList(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4, binding.checkBox5, binding.checkBox6, binding.checkBox7)) {
                String str = "1234567";
                int i2 = i + 1;
                boolean checked = weeks.indexOf(str.toCharArray()[i]) >= 0;
                checkBox.setChecked(checked);
                i = i2;
            }
        }
        updateWeeksText();
    }

    public final void updateTimeText() {
        ActivityAutoSwitchEditBinding binding = getBinding();
        // Reads the pickers' current values rather than the stored item, so the text shows unsaved
        // edits.
        binding.timeTextView.setText(DateUtils.INSTANCE.formatHourMinute(binding.hourPicker.getValue(), binding.minutePicker.getValue()));
    }

    // With no weekday selected, the one-off date follows the next occurrence of the picked time.
    private void updateOnceDate() {
        // Returns early when weekdays are set or no item is loaded, so a weekly entry keeps repeat
        // "1".
        AutoSwitch autoSwitch = getViewModel().getOriginItem();
        if (autoSwitch == null || autoSwitch.getWeeks().length() != 0) {
            return;
        }
        autoSwitch.setRepeat(DateUtils.INSTANCE.nextDateOf(getBinding().hourPicker.getValue(), getBinding().minutePicker.getValue()));
    }

    /**
     * Pads both pickers to two digits through format and bounds them to a 24-hour clock: 0–23
     * hours and 0–59 minutes.
     */
    public final void initNumberPickers() {
        getBinding().hourPicker.setFormatter(this);
        getBinding().minutePicker.setFormatter(this);
        getBinding().hourPicker.setMinValue(0);
        getBinding().hourPicker.setMaxValue(23);
        getBinding().minutePicker.setMinValue(0);
        getBinding().minutePicker.setMaxValue(59);
    }

    /**
     * Fills every form control from the item, then shows either the time switch controls (type 0)
     * or the scene row.
     */
    public final void bindViews(AutoSwitch autoSwitch) {
        ActivityAutoSwitchEditBinding binding = getBinding();
        binding.timeTextView.setText(DateUtils.INSTANCE.formatHourMinute(autoSwitch.getHour(), autoSwitch.getMin()));
        binding.hourPicker.setValue(autoSwitch.getHour());
        binding.minutePicker.setValue(autoSwitch.getMin());
        binding.ttsEditText.setText(autoSwitch.getTts());
        updateWeekBoxes();

        // Local-device mode maps 0 to keep, 1 to close and 2 to open, mirroring buildAutoSwitch.
        // Any other value checks no button, and buildAutoSwitch then reads that back as 1.
        switch (autoSwitch.isEnabledLocalDevice()) {
            case 0:
                binding.deviceKeepRadioButton.setChecked(true);
                break;
            case 1:
                binding.deviceCloseRadioButton.setChecked(true);
                break;
            case 2:
                binding.deviceOpenRadioButton.setChecked(true);
                break;
        }

        (autoSwitch.getAction() == 0 ? binding.closeRadioButton : binding.openRadioButton).setChecked(true);

        if (autoSwitch.getSwitchType() == 0) {
            binding.scenesLayout.setVisibility(View.GONE);
            binding.switchLayout.setVisibility(View.VISIBLE);
            binding.allowLocalDeviceLayout.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.scenesLayout.setVisibility(View.VISIBLE);
            binding.switchLayout.setVisibility(View.GONE);
            binding.allowLocalDeviceLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            // Looks up the stored scene id in the database. If the scene is gone, the origin
            // item's id becomes -1, and the save handler then stops with a toast.
            Scenes scenes = AppDatabaseKt.getAppDb().getScenesDao().findById(autoSwitch.getScenesId());
            if (scenes != null) {
                binding.scenesNameTextView.setText(scenes.getName());
            } else {
                AutoSwitch autoSwitch1 = getViewModel().getOriginItem();
                if (autoSwitch1 != null) {
                    autoSwitch1.setScenesId(-1L);
                }
            }
        }
    }


    @Override
    public boolean isUnchanged() {
        // Reports unchanged only when an edit item exists and equals the item rebuilt from the
        // form; with no edit item it always reports a change.
        AutoSwitch editItem = getViewModel().getEditItem();
        return editItem != null && editItem.equals(buildAutoSwitch());
    }



    /**
     * Writes the form into the view model's origin item in place, or into a new AutoSwitch when
     * none is loaded, and returns that object. Weeks, repeat, switch type and scene id are not
     * read from the form here; they keep whatever the listeners already set. The entry is always
     * marked enabled.
     */
    public final AutoSwitch buildAutoSwitch() {
        ActivityAutoSwitchEditBinding binding = getBinding();
        AutoSwitch originItem = getViewModel().getOriginItem();
        if (originItem == null) {
            originItem = new AutoSwitch();
        }
        originItem.setTts(String.valueOf(binding.ttsEditText.getText()));
        originItem.setAction(binding.openRadioButton.isChecked() ? 1 : 0);
        originItem.setHour(binding.hourPicker.getValue());
        originItem.setMin(binding.minutePicker.getValue());
        originItem.setEnabled(true);
        // Maps back to 0 for keep and 2 for open. It gives 1 for close and also when neither of
        // the other two buttons is checked.
        if (binding.deviceKeepRadioButton.isChecked()) {
            originItem.setEnabledLocalDevice(0);
        } else if (binding.deviceOpenRadioButton.isChecked()) {
            originItem.setEnabledLocalDevice(2);
        } else {
            originItem.setEnabledLocalDevice(1);
        }
        return originItem;
    }


    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.z_time_edit, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        // A scene-type entry needs a chosen scene, and id -1 means none, so saving stops at a
        // toast. Otherwise the view model saves, and its callback returns RESULT_OK and closes the
        // screen.
        if (item.getItemId() == R.id.menu_save) {
            AutoSwitch currentItem = buildAutoSwitch();
            if (currentItem.getSwitchType() != 0 && currentItem.getScenesId() == -1L) {
                ToastUtils.showToast(this, R.string.scene_not_selected);
            } else {
                getViewModel().save(currentItem, this, () -> {
                    setResult(RESULT_OK);
                    finish();
                    return Unit.INSTANCE;
                });
            }
        }
        // Reports every menu item as handled, including items other than save.
        return true;
    }

    /**
     * Empties whichever EditText has focus; any other focused view is left alone.
     */
    public final void clearFocusedInput() {
        Window window = getWindow();
        View view = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                view = decorView.findFocus();
            }
        }
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        }
    }

    public final void dismissKeyboardToolPop() {
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the layout listener and dismisses the popup before the base teardown, so no
        // later layout pass reopens it and the popup is not left showing.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dismissKeyboardToolPop();
        super.onDestroy();
    }

    /**
     * Inserts at the cursor of the focused EditText; blank text and focus on anything other than
     * an EditText are ignored.
     */
    public final void insertText(String text) {
        if (StringsKt.isBlank(text)) {
            return;
        }
        Window window = getWindow();
        View view = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                view = decorView.findFocus();
            }
        }
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            Editable editableText = editText.getEditableText();
            // A caret inside the text replaces the selection: with "abc" and the caret at 1, the
            // phrase lands after "a". A caret at the end, or no selection (-1), appends instead.
            if (selectionStart >= 0 && selectionStart < editableText.length()) {
                editableText.replace(selectionStart, selectionEnd, text);
            } else {
                editableText.append(text);
            }
        }
    }

    /**
     * Shows the popup anchored to the bottom of the root layout. A popup already showing, or a
     * finishing activity, leaves things as they are.
     */
    public final void showKeyboardToolPop() {
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            if (popup.isShowing()) {
                return;
            }
            if (!isFinishing()) {
                popup.showAtLocation(getBinding().rootLayout, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Zero-pads single digits for the pickers, so 7 becomes "07" and 12 stays "12".
     */
    @Override
    public String format(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Handles a tapped phrase. The clear-input label empties the focused field instead of being
     * inserted.
     */
    @Override
    public void sendText(String text) {
        if (getString(R.string.clear_input).equals(text)) {
            clearFocusedInput();
        } else {
            String sceneName = null;
            if (text.contains("#N")) {
                // "#N" is a placeholder for the name of the selected scene
                ScenesDao scenesDao = AppDatabaseKt.getAppDb().getScenesDao();
                AutoSwitch autoSwitch = getViewModel().getOriginItem();
                Long scenesId;
                if (autoSwitch == null) {
                    scenesId = null;
                } else {
                    scenesId = autoSwitch.getScenesId();
                }
                // Throws NullPointerException when no item is loaded, since the scene lookup needs
                // an id.
                Objects.requireNonNull(scenesId);
                Scenes scenes = scenesDao.findById(scenesId);
                if (scenes != null) {
                    sceneName = scenes.getName();
                }
                // For a scene named Home, "Play #N" becomes "Play Home"; if no scene is found, the
                // placeholder becomes empty and the result is "Play ".
                insertText(text.replace("#N", sceneName == null ? "" : sceneName));
            } else {
                insertText(text);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Infers the keyboard by comparing the bottom of the visible window area with the screen
        // height.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int heightPixels = ScreenUtils.getDisplayMetrics(this).heightPixels;
        int hiddenHeight = heightPixels - rect.bottom;
        boolean wasShown = this.keyboardShown;
        // The soft keyboard counts as shown when it hides more than a fifth of the screen
        if (Math.abs(hiddenHeight) > heightPixels / 5) {
            // Example: on a 2000 px screen with the visible bottom at 1200, 800 px are hidden,
            // which is over the 400 px limit, so the keyboard counts as shown and the content gets
            // 100 px of bottom padding.
            this.keyboardShown = true;
            getBinding().contentLayout.setPadding(0, 0, 0, 100);
            showKeyboardToolPop();
        } else {
            this.keyboardShown = false;
            getBinding().contentLayout.setPadding(0, 0, 0, 0);
            // Dismisses only on the change from shown to hidden, not on every layout pass where
            // the keyboard is hidden.
            if (wasShown) {
                dismissKeyboardToolPop();
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        public static Intent createIntent$default(Companion companion, Context context, Long id, Integer type, int mask, Object marker) {
            // Bit 2 of mask replaces id with -1 and bit 4 replaces type with 0; marker is ignored.
            return companion.createIntent(context, (mask & 2) != 0 ? Long.valueOf(-1L) : id, (mask & 4) != 0 ? Integer.valueOf(0) : type);
        }

        /**
         * Builds the launch intent, passing the entry id and switch type as the extras "id" and
         * "type".
         */
        public final Intent createIntent(Context context, Long id, Integer type) {
            Intent intent = new Intent(context, AutoSwitchEditActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            return intent;
        }
    }
}
