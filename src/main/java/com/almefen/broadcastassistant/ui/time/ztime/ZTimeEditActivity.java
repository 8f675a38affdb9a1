/*
 * Screen for editing one scheduled announcement time (a ZTime), with hour and minute pickers,
 * weekday boxes, spoken-text options, a repeat count and a repeat interval. The view model
 * supplies the record being edited and the original copy. Most listeners write their change
 * straight into the edit record, and buildZTime fills in the spoken text, the enabled flag and the
 * excluded times before the record is saved or compared. A preview of upcoming times is rebuilt on
 * the main thread 300 ms after the last change, through handler and previewRunnable. A global
 * layout listener detects the soft keyboard and shows a popup key row, whose key presses come back
 * through sendText.
 */
package com.almefen.broadcastassistant.ui.time.ztime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caller.reading.R;
import com.google.gson.Gson;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.entities.ZTime;
import com.almefen.broadcastassistant.databinding.ActivityZtimeEditBinding;
import com.almefen.broadcastassistant.databinding.DialogZtimeRepeatDelayBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.KeyboardToolPop;
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import analytics.Analytics;
import app.media.AppSettings;
import dialogs.AlertDialogs;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import picker.NumberPickerDialog;
import app.util.ScreenUtils;
import app.util.ClassTypeToken;
import app.util.GsonHolder;
import app.util.CallerLog;
import app.util.DateUtils;
import app.util.ClickTimeStore;
import app.weather.WeatherUtils;

/**
 * Implements three callbacks: the layout listener for keyboard detection, the key-row listener
 * that delivers sendText, and the picker formatter that pads picker values to two digits.
 */
public final class ZTimeEditActivity extends VMBaseActivity<ActivityZtimeEditBinding, ZTimeEditViewModel>
        implements ViewTreeObserver.OnGlobalLayoutListener, KeyboardToolPop.KeyboardToolListener, NumberPicker.Formatter {
    /**
     * Holds newIntent, the way to build the launch Intent for this screen.
     */
    public static final Companion Companion = new Companion();
    /**
     * Created in initRecyclerView. It shows the preview times and also holds the excluded times
     * that buildZTime serializes, so it must exist before either of them runs.
     */
    public ZTimePreviewAdapter adapter;
    /**
     * Created in onActivityCreated and dismissed in onDestroy; the show and hide helpers check it
     * for null.
     */
    public PopupWindow keyboardToolPop;
    /**
     * Keyboard state seen by the previous onGlobalLayout pass. It lets the popup be hidden only on
     * the change from shown to hidden.
     */
    public boolean isSoftShowing;
    /**
     * Resolved on first getViewModel call against this activity's own ViewModelStore, so the edit
     * state survives configuration changes.
     */
    public final Lazy<ZTimeEditViewModel> viewModelLazy;
    /**
     * Bound to the main looper so previewRunnable can touch the adapter directly.
     */
    public final Handler handler;
    /**
     * The three weather strings start empty and are replaced by the asynchronous WeatherUtils
     * callback in onActivityCreated.
     */
    public String todayWeather;
    public String tomorrowWeather;
    public String currentWeather;
    /**
     * Posted only through schedulePreview, which cancels any pending run first, so at most one
     * rebuild is queued.
     */
    public final Runnable previewRunnable;
    /**
     * Shared by all template option boxes and the customize box; see initListeners.
     */
    public final CompoundButton.OnCheckedChangeListener ttsCheckedListener;
    /**
     * Shared by the seven weekday boxes, in order.
     */
    public final CompoundButton.OnCheckedChangeListener weekCheckedListener;

    public ZTimeEditActivity() {
        super(false);
        // Scoped to this activity's store and default factory, matching what a viewModels delegate
        // would produce.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ZTimeEditViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        handler = new Handler(Looper.getMainLooper());
        todayWeather = "";
        tomorrowWeather = "";
        currentWeather = "";
        // Rebuilds the list of upcoming announcement times shown in the preview grid
        previewRunnable = () -> {
            List<String> list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            ZTime time = buildZTime();
            Calendar calendar = Calendar.getInstance();
            // The calendar keeps today's date and takes the edited hour and minute. Seconds and
            // milliseconds are zeroed so each entry formats as an exact HH:mm.
            calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
            calendar.set(Calendar.MINUTE, time.getMin());
            int index = 0;
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Long end = null;
            // end only acts as a flag here: extra rows are added only when both the repeat count
            // and the delay are nonzero. For example, 08:00 with count 3 and delay 600000 ms gives
            // 08:00, 08:10, 08:20, 08:30.
            int timeRepeat = time.getTimeRepeat();
            if (timeRepeat != 0) {
                long timeRepeatDelay = time.getTimeRepeatDelay();
                if (timeRepeatDelay != 0L) {
                    // timeRepeat is multiplied by a long delay, so the product is computed in long
                    // and cannot overflow int.
                    end = calendar.getTimeInMillis() + timeRepeat * timeRepeatDelay;
                }
            }
            // The base time is always the first entry, even when no repeats are set.
            list.add(format.format(new Date(calendar.getTimeInMillis())));
            if (end != null) {
                int repeatCount = time.getTimeRepeat();
                while (index < repeatCount) {
                    index++;
                    // Only the time of day is formatted, so entries that pass midnight show as
                    // early hours: 23:50 plus 20 minutes shows 00:10.
                    long millis = calendar.getTimeInMillis() + time.getTimeRepeatDelay() * index;
                    list.add(format.format(new Date(millis)));
                }
            }
            // Replaces the whole grid contents on each run.
            adapter.setItems(list);
        };
        ttsCheckedListener = (button, isChecked) -> {
            ActivityZtimeEditBinding binding = getBinding();
            // Only user presses are handled. The boxes this listener unchecks by code are not
            // pressed, so their own callbacks fall through and nothing recurses.
            if (button.isPressed()) {
                switch (button.getId()) {
                    // Custom text excludes every template option: checking it clears all eight of
                    // them and shows the free-text field.
                    case R.id.ck_customize:
                        if (isChecked) {
                            binding.etTts.setVisibility(View.VISIBLE);
                            binding.timeCheckBox.setChecked(false);
                            binding.nonliCheckBox.setChecked(false);
                            binding.weekCheckBox.setChecked(false);
                            binding.yangliCheckBox.setChecked(false);
                            binding.jieqiCheckBox.setChecked(false);
                            binding.weatherTodayCheckBox.setChecked(false);
                            binding.weatherTomCheckBox.setChecked(false);
                        }
                        break;
                    case R.id.ck_jieqi:
                    case R.id.ck_nonli:
                    case R.id.ck_weather_today:
                    case R.id.ck_weather_tom:
                    case R.id.ck_week:
                    case R.id.ck_yangli:
                        // Any template option hides the free-text field, closes the keyboard and
                        // clears the custom choice.
                        if (isChecked) {
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                ClickTimeStore.hideSoftInput(currentFocus);
                            }
                            binding.etTts.setVisibility(View.GONE);
                            binding.customizeCheckBox.setChecked(false);
                        }
                        break;
                    case R.id.ck_time:
                        if (isChecked) {
                            // The 24-hour (#T) and 12-hour (#T12) time options exclude each other.
                            binding.time12CheckBox.setChecked(false);
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                ClickTimeStore.hideSoftInput(currentFocus);
                            }
                            binding.etTts.setVisibility(View.GONE);
                            binding.customizeCheckBox.setChecked(false);
                        }
                        break;
                    case R.id.ck_time12:
                        if (isChecked) {
                            binding.timeCheckBox.setChecked(false);
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                ClickTimeStore.hideSoftInput(currentFocus);
                            }
                            binding.etTts.setVisibility(View.GONE);
                            binding.customizeCheckBox.setChecked(false);
                        }
                        break;
                    default:
                        break;
                }
                // This runs after any pressed change, unchecks included, so the text always
                // matches the boxes' current state.
                if (binding.customizeCheckBox.isChecked()) {
                    ZTime time = getViewModel().getEditTime();
                    if (time != null) {
                        time.setTtsCustome(true);
                    }
                    ZTime time1 = getViewModel().getEditTime();
                    if (time1 != null) {
                        time1.setTts(String.valueOf(binding.etTts.getText()));
                    }
                } else {
                    ZTime time = getViewModel().getEditTime();
                    if (time != null) {
                        time.setTtsCustome(false);
                    }
                    // The template is a localized prefix followed by placeholders, with a
                    // full-width comma before every item except the time. For example, time plus
                    // weekday gives prefix + "#T" + "，#W".
                    StringBuilder builder = new StringBuilder(getString(R.string.now_time_is));
                    if (binding.timeCheckBox.isChecked()) {
                        builder.append("#T");
                    }
                    if (binding.time12CheckBox.isChecked()) {
                        builder.append("#T12");
                    }
                    if (binding.nonliCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append(getString(R.string.nong_li) + "#N");
                    }
                    if (binding.weekCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append("#W");
                    }
                    if (binding.yangliCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append(getString(R.string.yang_li) + "#Y");
                    }
                    if (binding.jieqiCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append("#S");
                    }
                    if (binding.weatherTodayCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append("#A");
                    }
                    if (binding.weatherTomCheckBox.isChecked()) {
                        builder.append("\uff0c");
                        builder.append("#B");
                    }
                    // The template is written into etTts even though the field is hidden, because
                    // buildZTime reads the spoken text from etTts.
                    binding.etTts.setText(builder.toString());
                    ZTime time1 = getViewModel().getEditTime();
                    if (time1 != null) {
                        time1.setTts(builder.toString());
                    }
                }
            }
        };
        weekCheckedListener = (button, isChecked) -> {
            ActivityZtimeEditBinding binding = getBinding();
            if (button.isPressed()) {
                // Builds the digits 1 to 7 of the checked boxes in box order. For example, boxes
                // 1, 3 and 5 give "135", and no boxes give "".
                String weeks = "";
                int index = 0;
                for (ATECheckBox box : CollectionsKt.listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3,
                        binding.checkBox4, binding.checkBox5, binding.checkBox6, binding.checkBox7)) {
                    int next = index + 1;
                    if (box.isChecked()) {
                        char[] days = "1234567".toCharArray();
                        weeks = weeks + days[index];
                    }
                    index = next;
                }
                ZTime time = getViewModel().getEditTime();
                if (time != null) {
                    time.setWeeks(weeks);
                }
                // The repeat field becomes "1" when any weekday is set. Otherwise it takes the
                // date computed by upOnceDate.
                if (weeks.length() == 0) {
                    // No weekday selected: schedule once at the next occurrence of the chosen time
                    upOnceDate();
                    ZTime time2 = getViewModel().getEditTime();
                    CallerLog.debug("ZTimeEditActivity", "zTimeRepeat=" + (time2 == null ? null : time2.getRepeat()));
                } else {
                    ZTime time1 = getViewModel().getEditTime();
                    if (time1 != null) {
                        time1.setRepeat("1");
                    }
                }
                // Re-applies the stored weeks to the boxes and refreshes the summary text.
                upWeeks();
            }
        };
    }

    /**
     * Reads the pickers, not the record, so the label follows the wheel while it scrolls.
     */
    public final void upTimeText() {
        ActivityZtimeEditBinding binding = getBinding();
        binding.tvTime.setText(DateUtils.INSTANCE.formatHourMinute(binding.npHour.getValue(), binding.npMin.getValue()));
    }

    // With no weekday selected, the one-off date follows the next occurrence of the picked time.
    private void upOnceDate() {
        ZTime time = getViewModel().getEditTime();
        // Leaves the repeat value alone when there is no edit record or a weekday set exists.
        if (time == null || time.getWeeks().length() != 0) {
            return;
        }
        // The next date is computed from the picker values, so it has to be recomputed after every
        // hour or minute change.
        time.setRepeat(DateUtils.INSTANCE.nextDateOf(getBinding().npHour.getValue(), getBinding().npMin.getValue()));
    }

    /**
     * Fills every control from a record; used as the initData callback. upTtsOptions runs last
     * because it reads the spoken text just shown.
     */
    public final void showZTime(ZTime time) {
        ActivityZtimeEditBinding binding = getBinding();
        binding.tvTime.setText(DateUtils.INSTANCE.formatHourMinute(time.getHour(), time.getMin()));
        binding.npHour.setValue(time.getHour());
        binding.npMin.setValue(time.getMin());
        binding.etTts.setText(time.getTts());
        upWeeks();
        binding.tvTtsRepeat.setText(String.valueOf(time.getTtsRepeat()));
        binding.tvTimeRepeat.setText(String.valueOf(time.getTimeRepeat()));
        // The delay in ms becomes "minutes:seconds" with no zero padding. 90500 ms gives 90 s, so
        // "1:30", and 65000 ms gives "1:5". showRepeatDelayDialog parses this label back by
        // splitting on ":".
        long timeRepeatDelay = time.getTimeRepeatDelay();
        long millisPerSecond = 1000;
        long totalSeconds = timeRepeatDelay / millisPerSecond;
        long sixty = 60;
        long seconds = totalSeconds % sixty;
        long minutes = time.getTimeRepeatDelay() / millisPerSecond / sixty;
        binding.tvTimeRepeatDelay.setText(minutes + ":" + seconds);
        upTtsOptions();
    }

    /**
     * Box i is checked exactly when the weeks string contains digit i+1. A null record or null
     * weeks leaves the boxes as they are, but the summary text is still refreshed.
     */
    public final void upWeeks() {
        ActivityZtimeEditBinding binding = getBinding();
        ZTime time = getViewModel().getEditTime();
        if (time != null) {
            String weeks = time.getWeeks();
            if (weeks != null) {
                int index = 0;
                for (CheckBox box : CollectionsKt.listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3,
                        binding.checkBox4, binding.checkBox5, binding.checkBox6, binding.checkBox7)) {
                    char[] days = "1234567".toCharArray();
                    box.setChecked(StringsKt.contains(weeks, days[index], false));
                    index++;
                }
            }
        }
        upWeeksText();
    }

    @Override
    public boolean isUnchanged() {
        // buildZTime returns the edit record itself after filling it in, so this compares the
        // original against the current edits. With no original, the screen always counts as
        // changed.
        ZTime time = getViewModel().getOriginalTime();
        return time != null && time.equals(buildZTime());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        keyboardToolPop = new KeyboardToolPop(this, AppConst.INSTANCE.getKeyboardKeys(), this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        ZTimeEditViewModel model = getViewModel();
        Intent intent = getIntent();
        // The callback fills the controls and the excluded times once the view model has loaded
        // the record for this Intent.
        model.initData(intent, it -> {
            showZTime(it);
            upExcludeTimes();
            return Unit.INSTANCE;
        });
        initRecyclerView();
        initPickers();
        initListeners();
        // Called again once the adapter exists, so the excluded times reach the grid.
        upExcludeTimes();
        Context applicationContext = getApplicationContext();
        // The weather result only updates the three stored strings; no control is refreshed here.
        WeatherUtils.INSTANCE.getWeather(applicationContext, new WeatherUtils.WeatherCallback() {
            @Override
            public void onWeatherResult(WeatherUtils.WeatherDetail weather) {
                ZTimeEditActivity.this.setTodayWeather(weather.getWeatherToday());
                ZTimeEditActivity.this.setTomorrowWeather(weather.getWeatherTom());
                ZTimeEditActivity.this.setCurrentWeather(weather.getWarnWeather());
            }
        });
        CheckBox weatherToday = getBinding().weatherTodayCheckBox;
        AppSettings appConfig = AppSettings.INSTANCE;
        // Both weather boxes are visible exactly when isDisabledFeature returns true, and hidden
        // otherwise.
        weatherToday.setVisibility(appConfig.isDisabledFeature() ? View.VISIBLE : View.GONE);
        getBinding().weatherTomCheckBox.setVisibility(!appConfig.isDisabledFeature() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.z_time_edit, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            getViewModel().save(this, buildZTime(), () -> {
                ZTimeEditActivity.this.setResult(RESULT_OK);
                ZTimeEditActivity.this.finish();
                return Unit.INSTANCE;
            });
        }
        return true;
    }

    /**
     * Used by the popup's clear key. It empties only the focused EditText and does nothing if
     * another view has focus.
     */
    public final void clearInput() {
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

    public final void hideKeyboardPop() {
        PopupWindow keyboardToolPop = this.keyboardToolPop;
        if (keyboardToolPop != null) {
            keyboardToolPop.dismiss();
        }
    }

    @Override
    public ActivityZtimeEditBinding inflateBinding() {
        return ActivityZtimeEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public String format(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public ZTimeEditViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Mutates and returns the edit record, or a new ZTime if none is loaded. Hour, minute, weeks
     * and repeats are already written by the listeners. This step copies the etTts text, forces
     * enabled to true and stores the adapter's excluded times as JSON.
     */
    public final ZTime buildZTime() {
        ActivityZtimeEditBinding binding = getBinding();
        ZTime time = getViewModel().getEditTime();
        if (time == null) {
            time = new ZTime();
        }
        time.setTts(String.valueOf(binding.etTts.getText()));
        time.setEnabled(true);
        Gson gson = GsonHolder.getGson();
        String excludeTimes = gson.toJson(adapter.getExcludedTimes());
        time.setExcludeTimes(excludeTimes);
        return time;
    }

    /**
     * Hour runs 0–23 and minute 0–59, matching the Calendar fields that previewRunnable sets.
     */
    public final void initPickers() {
        ActivityZtimeEditBinding binding = getBinding();
        binding.npHour.setFormatter(this);
        binding.npMin.setFormatter(this);
        binding.npHour.setMinValue(0);
        binding.npHour.setMaxValue(23);
        binding.npMin.setMinValue(0);
        binding.npMin.setMaxValue(59);
    }

    public final void initRecyclerView() {
        ActivityZtimeEditBinding binding = getBinding();
        ATH.INSTANCE.applyEdgeEffectColor(binding.recyclerView);
        // Four preview times per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ZTimePreviewAdapter adapter = this.adapter = new ZTimePreviewAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new VerticalDivider(this));
        // Queues the first preview build, which reads the record 300 ms later.
        schedulePreview();
    }

    /**
     * Blank text is ignored.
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
            // A valid cursor replaces the selection. A cursor at the end (start equal to length)
            // or no cursor (-1) falls back to appending, which gives the same result at the end.
            if (selectionStart >= 0 && selectionStart < editableText.length()) {
                editableText.replace(selectionStart, selectionEnd, text);
            } else {
                editableText.append(text);
            }
        }
    }

    @Override
    public void sendText(String text) {
        if (getString(R.string.clear_input).equals(text)) {
            clearInput();
        } else if ("\u2753".equals(text)) {
            AlertDialogs.alert(this, getString(R.string.tips),
                    "#T\u3001#N\u3001#W\u3001#Y\u3001#S \u4e3a\u53d8\u91cf\u503c\n\n#T \u4ee3\u8868\u65f6\u95f4\uff0c\u5982\uff1a15:30\n#N \u4ee3\u8868\u519c\u5386\u65e5\u671f\uff0c\u5982\uff1a\u5341\u4e8c\u6708\u5341\u4e8c\n#W \u4ee3\u8868\u661f\u671f\uff0c\u5982\uff1a\u661f\u671f\u516d\n#Y \u4ee3\u8868\u9633\u5386\u65e5\u671f\uff0c\u5982\uff1a12\u670812\u65e5\n#S \u4ee3\u8868\u8282\u6c14\uff0c\u5982\uff1a\u4e0a\u4e00\u8282\u6c14\u79cb\u98ce\uff0c\u8fd8\u670912\u5929\u5bd2\u9732",
                    builder -> {
                        builder.positiveButton(R.string.got_it, dialog -> Unit.INSTANCE);
                        return Unit.INSTANCE;
                    }).show();
        } else {
            insertText(text);
        }
    }

    /**
     * Restores the excluded times from the record's JSON. A parse error or a non-list result
     * leaves the adapter unchanged.
     */
    public final void upExcludeTimes() {
        ZTime time = getViewModel().getEditTime();
        if (time != null) {
            Gson gson = GsonHolder.getGson();
            String excludeTimes = time.getExcludeTimes();
            List<String> list;
            try {
                Object parsed = gson.fromJson(excludeTimes, new ClassTypeToken(String.class));
                list = parsed instanceof List ? (List<String>) parsed : null;
            } catch (Throwable e) {
                list = null;
            }
            if (list != null) {
                adapter.setExcludedTimes(list);
            }
        }
    }

    /**
     * Attaches all listeners only after the pickers and record are set up, so the initial
     * setChecked and setValue calls above do not trigger them.
     */
    public final void initListeners() {
        ActivityZtimeEditBinding binding = getBinding();
        for (ATECheckBox box : CollectionsKt.listOf(binding.timeCheckBox, binding.time12CheckBox, binding.nonliCheckBox, binding.weekCheckBox,
                binding.yangliCheckBox, binding.jieqiCheckBox, binding.weatherTodayCheckBox, binding.weatherTomCheckBox,
                binding.customizeCheckBox)) {
            box.setOnCheckedChangeListener(ttsCheckedListener);
        }
        for (ATECheckBox box : CollectionsKt.listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4,
                binding.checkBox5, binding.checkBox6, binding.checkBox7)) {
            box.setOnCheckedChangeListener(weekCheckedListener);
        }
        // The click listeners below ignore repeated taps within 800 ms
        View llPreview = binding.llTtsPreview;
        llPreview.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            // A tap counts only if more than 800 ms passed since the last accepted tap on this
            // view, or if the view is Checkable.
            if (currentTimeMillis - ClickTimeStore.getLastClickTime(llPreview) > 800L || llPreview instanceof Checkable) {
                ClickTimeStore.setLastClickTime(llPreview, currentTimeMillis);
                previewTts();
            }
        });
        binding.llQuestion.setOnClickListener(view -> AlertDialogs.alert(this, R.string.tips, R.string.z_time_tips,
                builder -> {
                    builder.positiveButton(R.string.got_it, dialog -> Unit.INSTANCE);
                    return Unit.INSTANCE;
                }).show());
        // The record's hour is updated after schedulePreview, but the preview runs 300 ms later
        // and so sees the new value. upOnceDate runs last because the next one-off date depends on
        // the new time.
        binding.npHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            upTimeText();
            schedulePreview();
            ZTime time = getViewModel().getEditTime();
            if (time != null) {
                time.setHour(binding.npHour.getValue());
            }
            upOnceDate();
        });
        binding.npMin.setOnValueChangedListener((picker, oldVal, newVal) -> {
            upTimeText();
            schedulePreview();
            ZTime time = getViewModel().getEditTime();
            if (time != null) {
                time.setMin(binding.npMin.getValue());
            }
            upOnceDate();
        });
        View llTtsRepeat = binding.llTtsRepeat;
        // The spoken-repeat count runs 1–10. The dialog starts from the label text, which always
        // holds the last value shown or picked.
        llTtsRepeat.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - ClickTimeStore.getLastClickTime(llTtsRepeat) > 800L
                    || llTtsRepeat instanceof Checkable) {
                ClickTimeStore.setLastClickTime(llTtsRepeat, currentTimeMillis);
                NumberPickerDialog dialog = new NumberPickerDialog(this);
                String title = getString(R.string.alarm_reading_times);
                dialog.setTitle(title).setMaxValue(10).setMinValue(1)
                        .setValue(Integer.parseInt(binding.tvTtsRepeat.getText().toString()))
                        .show(value -> {
                            binding.tvTtsRepeat.setText(String.valueOf(value));
                            ZTime time = getViewModel().getEditTime();
                            if (time != null) {
                                time.setTtsRepeat(value);
                            }
                            return Unit.INSTANCE;
                        });
            }
        });
        View llTimeRepeat = binding.llTimeRepeat;
        // The repeat count runs 0–200. 0 removes the extra preview rows, so the preview is rebuilt
        // after each pick.
        llTimeRepeat.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - ClickTimeStore.getLastClickTime(llTimeRepeat) > 800L
                    || llTimeRepeat instanceof Checkable) {
                ClickTimeStore.setLastClickTime(llTimeRepeat, currentTimeMillis);
                NumberPickerDialog dialog = new NumberPickerDialog(this);
                String title = getString(R.string.z_time_repeat_times);
                dialog.setTitle(title).setMaxValue(200).setMinValue(0)
                        .setValue(Integer.parseInt(binding.tvTimeRepeat.getText().toString()))
                        .show(value -> {
                            ZTime time = getViewModel().getEditTime();
                            if (time != null) {
                                time.setTimeRepeat(value);
                            }
                            binding.tvTimeRepeat.setText(String.valueOf(value));
                            schedulePreview();
                            return Unit.INSTANCE;
                        });
            }
        });
        View llTimeRepeatDelay = binding.llTimeRepeatDelay;
        llTimeRepeatDelay.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - ClickTimeStore.getLastClickTime(llTimeRepeatDelay) > 800L
                    || llTimeRepeatDelay instanceof Checkable) {
                ClickTimeStore.setLastClickTime(llTimeRepeatDelay, currentTimeMillis);
                showRepeatDelayDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Analytics.INSTANCE.logEvent("Page Enter", MapsKt.mapOf(TuplesKt.to("ACT_ZTimeEdit", "Entered")));
    }

    @Override
    protected void onDestroy() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        hideKeyboardPop();
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int heightPixels = ScreenUtils.getDisplayMetrics(this).heightPixels;
        int keyboardHeight = heightPixels - rect.bottom;
        boolean wasShowing = this.isSoftShowing;
        if (Math.abs(keyboardHeight) > heightPixels / 5) {
            this.isSoftShowing = true;
            getBinding().scrollView.setPadding(0, 0, 0, 100);
            showKeyboardPop();
        } else {
            this.isSoftShowing = false;
            getBinding().scrollView.setPadding(0, 0, 0, 0);
            if (wasShowing) {
                hideKeyboardPop();
            }
        }
    }

    public final void setCurrentWeather(String currentWeather) {
        this.currentWeather = currentWeather;
    }

    public final void setTodayWeather(String todayWeather) {
        this.todayWeather = todayWeather;
    }

    public final void setTomorrowWeather(String tomorrowWeather) {
        this.tomorrowWeather = tomorrowWeather;
    }

    /**
     * Skips when the popup is already showing or the activity is finishing, since showing a window
     * then would fail. Otherwise it is anchored to the bottom of llContent.
     */
    public final void showKeyboardPop() {
        PopupWindow keyboardToolPop = this.keyboardToolPop;
        if (keyboardToolPop != null) {
            if (keyboardToolPop.isShowing()) {
                return;
            }
            if (!isFinishing()) {
                keyboardToolPop.showAtLocation(getBinding().llContent, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * The interval dialog allows 0–60 minutes and 0–59 seconds. Its start values are parsed from
     * the "m:s" label written by showZTime or by this dialog.
     */
    public final void showRepeatDelayDialog() {
        DialogZtimeRepeatDelayBinding alertBinding = DialogZtimeRepeatDelayBinding.inflate(getLayoutInflater());
        AlertDialogs.alert(this, R.string.z_time_interval, null, builder -> {
            alertBinding.minutePicker.setMaxValue(60);
            alertBinding.minutePicker.setMinValue(0);
            alertBinding.secondPicker.setMaxValue(59);
            alertBinding.secondPicker.setMinValue(0);
            CharSequence delay = getBinding().tvTimeRepeatDelay.getText();
            NumberPicker npMinute = alertBinding.minutePicker;
            npMinute.setValue(Integer.parseInt(StringsKt.split(delay, new String[]{":"}, false, 0).get(0)));
            alertBinding.secondPicker.setValue(
                    Integer.parseInt(StringsKt.split(delay, new String[]{":"}, false, 0).get(1)));
            builder.customView(() -> alertBinding.getRoot());
            builder.okButton(dialog -> {
                NumberPicker minutePicker = alertBinding.minutePicker;
                if (minutePicker != null) {
                    minutePicker.clearFocus();
                    ClickTimeStore.hideSoftInput(minutePicker);
                }
                NumberPicker secondPicker = alertBinding.secondPicker;
                if (secondPicker != null) {
                    secondPicker.clearFocus();
                    ClickTimeStore.hideSoftInput(secondPicker);
                }
                // Updates both the label and the record. 2 min 15 s gives "2:15" and 120000 +
                // 15000 = 135000 ms. The largest value, 3659000 ms, fits in int.
                getBinding().tvTimeRepeatDelay.setText(
                        alertBinding.minutePicker.getValue() + ":" + alertBinding.secondPicker.getValue());
                int minuteMillis = alertBinding.minutePicker.getValue() * 60 * 1000;
                int secondMillis = alertBinding.secondPicker.getValue() * 1000;
                ZTime time = getViewModel().getEditTime();
                if (time != null) {
                    time.setTimeRepeatDelay(minuteMillis + secondMillis);
                }
                schedulePreview();
                return Unit.INSTANCE;
            });
            // Cancel only clears focus and hides the keyboard; the record and label stay as they
            // were.
            builder.cancelButton(dialog -> {
                NumberPicker minutePicker = alertBinding.minutePicker;
                if (minutePicker != null) {
                    minutePicker.clearFocus();
                    ClickTimeStore.hideSoftInput(minutePicker);
                }
                NumberPicker secondPicker = alertBinding.secondPicker;
                if (secondPicker != null) {
                    secondPicker.clearFocus();
                    ClickTimeStore.hideSoftInput(secondPicker);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * renderTemplate fills the placeholders asynchronously, and the filled text is shown in a
     * dialog once the callback fires.
     */
    public final void previewTts() {
        DateUtils timeTextUtils = DateUtils.INSTANCE;
        timeTextUtils.renderTemplate(this, String.valueOf(getBinding().etTts.getText()), new DateUtils.TextCallback() {
            @Override
            public void onTextReady(String ttsStr) {
                ZTimeEditActivity activity = ZTimeEditActivity.this;
                AlertDialogs.alert(activity, activity.getString(R.string.preview_read_content), ttsStr,
                        builder -> {
                            builder.okButton(dialog -> Unit.INSTANCE);
                            return Unit.INSTANCE;
                        }).show();
            }
        });
    }

    /**
     * Rebuilds the option boxes from the stored text. It only checks boxes and never unchecks
     * them, and since the changes are not pressed, ttsCheckedListener ignores them.
     */
    public final void upTtsOptions() {
        ZTime time = getViewModel().getEditTime();
        String tts = "";
        if (time != null) {
            String timeTts = time.getTts();
            if (timeTts != null) {
                tts = timeTts;
            }
        }
        ActivityZtimeEditBinding binding = getBinding();
        ZTime time1 = getViewModel().getEditTime();
        if (time1 != null && time1.isTtsCustome()) {
            binding.customizeCheckBox.setChecked(true);
            binding.etTts.setVisibility(View.VISIBLE);
        } else {
            binding.etTts.setVisibility(View.GONE);
            // "#T12" is tested first because it also contains "#T", so a 12-hour template never
            // checks the 24-hour box.
            if (StringsKt.contains(tts, "#T12", false)) {
                binding.time12CheckBox.setChecked(true);
            } else if (StringsKt.contains(tts, "#T", false)) {
                binding.timeCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#N", false)) {
                binding.nonliCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#W", false)) {
                binding.weekCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#Y", false)) {
                binding.yangliCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#S", false)) {
                binding.jieqiCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#A", false)) {
                binding.weatherTodayCheckBox.setChecked(true);
            }
            if (StringsKt.contains(tts, "#B", false)) {
                binding.weatherTomCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Debounces preview rebuilds: each call cancels the pending run, so fast picker scrolling
     * leads to one rebuild 300 ms after the last change.
     */
    public final void schedulePreview() {
        handler.removeCallbacks(previewRunnable);
        handler.postDelayed(previewRunnable, 300L);
    }

    /**
     * Turns the digit string into readable weekday text; a null record or null weeks leaves the
     * label unchanged.
     */
    public final void upWeeksText() {
        ActivityZtimeEditBinding binding = getBinding();
        ZTime time = getViewModel().getEditTime();
        if (time != null) {
            String weeks = time.getWeeks();
            if (weeks != null) {
                binding.tvWeeks.setText(DateUtils.INSTANCE.describeWeekString(this, weeks));
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Passes id as a boxed Long extra under the key "id"; a null id is put as-is.
         */
        public final Intent newIntent(Context context, Long id) {
            Intent intent = new Intent(context, ZTimeEditActivity.class);
            intent.putExtra("id", id);
            return intent;
        }
    }
}
