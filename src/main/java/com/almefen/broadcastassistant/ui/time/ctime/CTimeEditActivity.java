/*
 * Edits one scheduled time announcement. The view model loads a CurTime from the launch intent,
 * and TimeLoadedCallback copies it into the views. Each user change is written straight back into
 * the view model's original time. Placeholder boxes build a TTS template of tokens such as #T or
 * #W, unless the customize box is checked; then the free-text editor's content is used. Weekday
 * boxes build a string of day digits. A global layout listener detects the soft keyboard from the
 * visible window frame and shows or hides a tool popup, whose keys arrive in sendText. Save hands
 * getCurrentTime to the view model, and SaveCallback finishes with RESULT_OK.
 */
package com.almefen.broadcastassistant.ui.time.ctime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;
import app.media.AppSettings;
import dialogs.AlertDialogs;
import app.util.ClickTimeStore;
import app.util.DateUtils;
import app.util.StatusBarUtils;
import app.weather.WeatherUtils;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.entities.CurTime;
import com.almefen.broadcastassistant.databinding.ActivityCtimeEditBinding;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.KeyboardToolPop;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CTimeEditActivity extends VMBaseActivity<ActivityCtimeEditBinding, CTimeEditViewModel>
        implements ViewTreeObserver.OnGlobalLayoutListener, KeyboardToolPop.KeyboardToolListener {

    /**
     * Holds the Launcher that builds the intent for starting this screen.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Resolves CTimeEditViewModel from this activity's ViewModelStore using the default factory;
     * nothing is created until getViewModel first reads it.
     */
    public final Lazy viewModelLazy;
    /**
     * Created in onActivityCreated and null before that, which is why showKeyboardPop and
     * dismissKeyboardPop check for null.
     */
    public PopupWindow keyboardPopup;
    /**
     * Keyboard state from the previous onGlobalLayout pass, kept so the popup is dismissed only on
     * a change from shown to hidden.
     */
    public boolean keyboardVisible;
    /**
     * The three weather strings start empty and are filled asynchronously by the weather callback
     * registered in onActivityCreated.
     */
    public String weatherToday;
    public String weatherTomorrow;
    public String weatherNow;
    /**
     * One instance is shared by all seven weekday boxes and attached in bindListeners.
     */
    public final CompoundButton.OnCheckedChangeListener weekCheckListener;
    /**
     * One instance is shared by the eight placeholder boxes and the customize box.
     */
    public final CompoundButton.OnCheckedChangeListener optionCheckListener;

    public CTimeEditActivity() {
        super(false, null, null, 6, null);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CTimeEditViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);
        this.weatherToday = "";
        this.weatherTomorrow = "";
        this.weatherNow = "";
        // Both listeners are built once here so the same object can be attached to many boxes.
        this.weekCheckListener = (compoundButton, z) -> CTimeEditActivity.onWeekChecked(this, compoundButton, z);
        this.optionCheckListener = (compoundButton, z) -> CTimeEditActivity.onOptionChecked(this, compoundButton, z);
    }

    /**
     * Entry point for DebouncedPreviewClick after its debounce check passes.
     */
    public static final void onPreviewClicked(CTimeEditActivity activity) {
        activity.previewTts();
    }

    /**
     * Entry point for TimeLoadedCallback once the view model has loaded the time.
     */
    public static final void onTimeLoaded(CTimeEditActivity activity, CurTime time) {
        activity.populateTime(time);
    }

    /**
     * The isPressed guard lets only the box the user is touching run this logic. Boxes changed
     * here through setChecked are not pressed, so their own callbacks return at once instead of
     * rebuilding the template again. After the switch adjusts exclusive boxes, the final state of
     * the customize box picks between rebuilding the template and storing the editor's free text.
     */
    public static final void onOptionChecked(CTimeEditActivity activity, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityCtimeEditBinding binding = activity.getBinding();
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.ck_nonli:
                case R.id.ck_week:
                case R.id.ck_yangli:
                case R.id.ck_weather_today:
                case R.id.ck_weather_tom:
                case R.id.ck_jieqi:
                    // Checking any date or weather placeholder leaves customize mode, but
                    // unchecking one changes no other box.
                    if (z) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            ClickTimeStore.hideSoftInput(currentFocus);
                        }
                        // The editor is hidden because the template is now
                        // generated rather than typed.
                        binding.ttsEditText.setVisibility(View.GONE);
                        binding.ckCustomize.setChecked(false);
                        break;
                    }
                    break;
                // #T and #T12 exclude each other: checking one clears the other before customize
                // mode is left.
                case R.id.ck_time:
                    if (z) {
                        binding.ckTime12.setChecked(false);
                        View currentFocus2 = activity.getCurrentFocus();
                        if (currentFocus2 != null) {
                            ClickTimeStore.hideSoftInput(currentFocus2);
                        }
                        binding.ttsEditText.setVisibility(View.GONE);
                        binding.ckCustomize.setChecked(false);
                        break;
                    }
                    break;
                case R.id.ck_time12:
                    if (z) {
                        binding.ckTime.setChecked(false);
                        View currentFocus3 = activity.getCurrentFocus();
                        if (currentFocus3 != null) {
                            ClickTimeStore.hideSoftInput(currentFocus3);
                        }
                        binding.ttsEditText.setVisibility(View.GONE);
                        binding.ckCustomize.setChecked(false);
                        break;
                    }
                    break;
                case R.id.ck_customize:
                    // Unchecking customize changes no other box, so the template is rebuilt below
                    // from whatever placeholders are still checked.
                    if (z) {
                        // Free text is shown and every placeholder box is
                        // cleared.
                        binding.ttsEditText.setVisibility(View.VISIBLE);
                        binding.ckTime.setChecked(false);
                        binding.ckTime12.setChecked(false);
                        binding.ckNonli.setChecked(false);
                        binding.ckWeek.setChecked(false);
                        binding.ckYangli.setChecked(false);
                        binding.ckJieqi.setChecked(false);
                        binding.ckWeatherToday.setChecked(false);
                        binding.ckWeatherTomorrow.setChecked(false);
                        break;
                    }
                    break;
            }
            // This reads the state after the switch, so a placeholder check that just cleared
            // customize takes the template path.
            if (!binding.ckCustomize.isChecked()) {
                CurTime curTime = activity.getViewModel().getOriginalTime();
                if (curTime != null) {
                    curTime.setTtsCustome(false);
                }
                // Build the TTS template from the checked placeholders
                StringBuilder sb = new StringBuilder();
                // Worked example: with time, week and weather today checked, the result is the
                // now_time_is text followed by "#T，#W，#A". #T and #T12 get no separator, while
                // lunar and solar dates also insert their label text before #N or #Y.
                sb.append(activity.getString(R.string.now_time_is));
                if (binding.ckTime.isChecked()) {
                    sb.append("#T");
                }
                if (binding.ckTime12.isChecked()) {
                    sb.append("#T12");
                }
                if (binding.ckNonli.isChecked()) {
                    sb.append(Intrinsics.stringPlus("，", activity.getString(R.string.nong_li)));
                    sb.append("#N");
                }
                if (binding.ckWeek.isChecked()) {
                    sb.append("，");
                    sb.append("#W");
                }
                if (binding.ckYangli.isChecked()) {
                    sb.append("，");
                    sb.append(Intrinsics.stringPlus(activity.getString(R.string.yang_li), "#Y"));
                }
                if (binding.ckJieqi.isChecked()) {
                    sb.append("，");
                    sb.append("#S");
                }
                if (binding.ckWeatherToday.isChecked()) {
                    sb.append("，");
                    sb.append("#A");
                }
                if (binding.ckWeatherTomorrow.isChecked()) {
                    sb.append("，");
                    sb.append("#B");
                }
                // The editor is updated even while hidden, because getCurrentTime reads the TTS
                // from the editor when saving.
                binding.ttsEditText.setText(sb.toString());
                CurTime curTime2 = activity.getViewModel().getOriginalTime();
                if (curTime2 != null) {
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
                    curTime2.setTts(sb2);
                }
            } else {
                // Customize path: the editor text at the moment of the press is stored, and later
                // typing reaches the time through getCurrentTime on save.
                CurTime curTime3 = activity.getViewModel().getOriginalTime();
                if (curTime3 != null) {
                    curTime3.setTtsCustome(true);
                }
                CurTime curTime4 = activity.getViewModel().getOriginalTime();
                if (curTime4 != null) {
                    curTime4.setTts(String.valueOf(binding.ttsEditText.getText()));
                }
            }
        }
    }

    /**
     * Rebuilds the whole weeks string from all seven boxes instead of toggling one digit, so the
     * digits are always ascending and never repeated. Example: boxes One, Three and Seven checked
     * give "137", and no box checked gives "". The string is then re-applied to the boxes and the
     * summary text.
     */
    public static final void onWeekChecked(CTimeEditActivity activity, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityCtimeEditBinding binding = activity.getBinding();
        if (compoundButton.isPressed()) {
            // Each checked weekday box contributes its 1-based digit to the weeks string
            String str = "";
            int i = 0;
            for (Object obj : CollectionsKt.listOf(new ATECheckBox[]{binding.ckWeekdayOne, binding.ckWeekdayTwo, binding.ckWeekdayThree, binding.ckWeekdayFour, binding.ckWeekdayFive, binding.ckWeekdaySix, binding.ckWeekdaySeven})) {
                int i2 = i + 1;
                ATECheckBox aTECheckBox = (ATECheckBox) obj;
                if (aTECheckBox.isChecked()) {
                    char[] charArray = "1234567".toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                    // Index i maps to digit i+1, so box Three, at index 2, adds '3'.
                    str = Intrinsics.stringPlus(str, Character.valueOf(charArray[i]));
                }
                i = i2;
            }
            CurTime curTime = activity.getViewModel().getOriginalTime();
            if (curTime != null) {
                curTime.setWeeks(str);
            }
            // Re-reads the weeks from the original time; with no loaded time the boxes keep their
            // states and the summary is unchanged.
            activity.refreshWeekChecks();
        }
    }

    @Override
    public boolean isUnchanged() {
        CurTime savedTime = getViewModel().getEditingTime();
        return savedTime != null && savedTime.equals(getCurrentTime());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        this.keyboardPopup = new KeyboardToolPop(this, AppConst.INSTANCE.getKeyboardTools(), this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        CTimeEditViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        viewModel.initData(intent, new TimeLoadedCallback());
        bindListeners();
        WeatherUtils weatherUtils = WeatherUtils.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        weatherUtils.getWeather(applicationContext, new WeatherUtils.WeatherCallback() {
            @Override
            public void onWeatherResult(WeatherUtils.WeatherDetail weather) {
                Intrinsics.checkNotNullParameter(weather, "weather");
                CTimeEditActivity.this.setWeatherToday(weather.getWeatherToday());
                CTimeEditActivity.this.setWeatherTomorrow(weather.getWeatherTom());
                CTimeEditActivity.this.setWeatherNow(weather.getWarnWeather());
            }
        });
        // Both weather boxes are visible only when AppSettings.isDisabledFeature() returns true
        // and are gone otherwise.
        CheckBox checkBox = getBinding().ckWeatherToday;
        AppSettings appSettings = AppSettings.INSTANCE;
        checkBox.setVisibility(appSettings.isDisabledFeature() ? View.VISIBLE : View.GONE);
        getBinding().ckWeatherTomorrow.setVisibility(!appSettings.isDisabledFeature() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.z_time_edit, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Save does not consult isUnchanged; it sends getCurrentTime, and the callback closes the
        // screen. Every item returns true, so all menu selections count as handled here.
        if (menuItem.getItemId() == R.id.menu_save) {
            getViewModel().save(getCurrentTime(), new SaveCallback());
        }
        return true;
    }

    /**
     * Empties the focused view only when it is an EditText; with no window, no focus or another
     * view type it does nothing.
     */
    public final void clearInput() {
        View currentFocus;
        Window window = getWindow();
        View findFocus = (window == null || (currentFocus = window.getDecorView()) == null) ? null : currentFocus.findFocus();
        if (findFocus instanceof EditText) {
            ((EditText) findFocus).setText("");
        }
    }

    public final void dismissKeyboardPop() {
        PopupWindow popupWindow = this.keyboardPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The layout listener is removed and the popup dismissed before super.onDestroy, so no
        // later layout pass or popup window refers to this destroyed activity.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dismissKeyboardPop();
        super.onDestroy();
    }

    @Override
    public ActivityCtimeEditBinding inflateBinding() {
        ActivityCtimeEditBinding inflate = ActivityCtimeEditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * The first call creates the view model through viewModelLazy, and later calls return that
     * same instance.
     */
    public CTimeEditViewModel getViewModel() {
        return (CTimeEditViewModel) viewModelLazy.getValue();
    }

    public final CurTime getCurrentTime() {
        // Returns the view model's original time with its TTS set from the editor, or a new
        // CurTime when none is loaded. The original object is changed in place and returned, not
        // copied.
        CurTime preservedTime = getViewModel().getOriginalTime();
        if (preservedTime == null) {
            preservedTime = new CurTime();
        }
        preservedTime.setTts(String.valueOf(getBinding().ttsEditText.getText()));
        return preservedTime;
    }

    /**
     * Inserts at the caret of the focused EditText and replaces any selected range. Example: text
     * "ab" with the caret at 1 and input "#T" gives "a#Tb". A caret at 2, or -1, appends instead,
     * giving "ab#T". Blank input such as "  " is ignored.
     */
    public final void insertText(String input) {
        View currentFocus;
        if (StringsKt.isBlank(input)) {
            return;
        }
        Window window = getWindow();
        View findFocus = (window == null || (currentFocus = window.getDecorView()) == null) ? null : currentFocus.findFocus();
        if (findFocus instanceof EditText) {
            EditText focusedText = (EditText) findFocus;
            int selectionStart = focusedText.getSelectionStart();
            int selectionEnd = focusedText.getSelectionEnd();
            Editable editText = focusedText.getEditableText();
            if (selectionStart < 0 || selectionStart >= editText.length()) {
                editText.append(input);
            } else {
                editText.replace(selectionStart, selectionEnd, input);
            }
        }
    }

    /**
     * The preview and repeat rows both use an 800 ms debounce. Checkbox listeners are the shared
     * instances built in the constructor.
     */
    public final void bindListeners() {
        ActivityCtimeEditBinding binding = getBinding();
        LinearLayout linearLayout = binding.ttsPreviewLayout;
        linearLayout.setOnClickListener(new DebouncedPreviewClick(linearLayout, 800L, this));
        for (Object obj : CollectionsKt.listOf(new ATECheckBox[]{binding.ckTime, binding.ckTime12, binding.ckNonli, binding.ckWeek, binding.ckYangli, binding.ckJieqi, binding.ckWeatherToday, binding.ckWeatherTomorrow, binding.ckCustomize})) {
            ((ATECheckBox) obj).setOnCheckedChangeListener(this.optionCheckListener);
        }
        LinearLayout linearLayout2 = binding.ttsRepeatLayout;
        linearLayout2.setOnClickListener(new RepeatPickerClick(linearLayout2, 800L, this, binding));
        for (Object obj2 : CollectionsKt.listOf(new ATECheckBox[]{binding.ckWeekdayOne, binding.ckWeekdayTwo, binding.ckWeekdayThree, binding.ckWeekdayFour, binding.ckWeekdayFive, binding.ckWeekdaySix, binding.ckWeekdaySeven})) {
            ((ATECheckBox) obj2).setOnCheckedChangeListener(this.weekCheckListener);
        }
    }

    public final void setWeatherNow(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.weatherNow = str;
    }

    public final void setWeatherToday(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.weatherToday = str;
    }

    public final void setWeatherTomorrow(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.weatherTomorrow = str;
    }

    /**
     * onGlobalLayout calls this on every pass while the keyboard is visible, so the isShowing
     * check prevents a second show. The popup is anchored at the bottom of contentLayout (80 is
     * Gravity.BOTTOM) and is never shown while the activity is finishing.
     */
    public final void showKeyboardPop() {
        PopupWindow popupWindow = this.keyboardPopup;
        if (popupWindow != null) {
            boolean z = false;
            if (popupWindow != null && popupWindow.isShowing()) {
                z = true;
            }
            if (z || isFinishing()) {
                return;
            }
            popupWindow.showAtLocation(getBinding().contentLayout, 80, 0, 0);
        }
    }

    /**
     * Renders the editor template through DateUtils and shows the text it reports back in a
     * preview dialog. It needs a loaded original time, because Intrinsics.checkNotNull throws when
     * it is null.
     */
    public final void previewTts() {
        ActivityCtimeEditBinding binding = getBinding();
        DateUtils dateUtils = DateUtils.INSTANCE;
        Activity currentActivity = this;
        CurTime originalTime = getViewModel().getOriginalTime();
        Intrinsics.checkNotNull(originalTime);
        dateUtils.renderTemplate(currentActivity, String.valueOf(binding.ttsEditText.getText()), new DateUtils.TextCallback() {
            @Override
            public void onTextReady(String ttsStr) {
                Intrinsics.checkNotNullParameter(ttsStr, "ttsStr");
                Activity activity = CTimeEditActivity.this;
                AlertDialogs.alert(activity, activity.getString(R.string.preview_read_content), ttsStr, PreviewDialogBuilder.INSTANCE).show();
            }
        });
    }

    /**
     * Restores box states from the stored template. It only sets boxes to checked and never clears
     * any. In custom mode it shows the editor and skips the token scan; a null TTS is scanned as
     * "". Example: "#T12，#W" checks ckTime12 and ckWeek but not ckTime.
     */
    public final void applyTtsFlags() {
        String string;
        CurTime curTime = getViewModel().getOriginalTime();
        if (curTime == null || (string = curTime.getTts()) == null) {
            string = "";
        }
        ActivityCtimeEditBinding binding = getBinding();
        CurTime curTime2 = getViewModel().getOriginalTime();
        boolean z = curTime2 != null && curTime2.isTtsCustome();
        if (z) {
            binding.ckCustomize.setChecked(true);
            binding.ttsEditText.setVisibility(View.VISIBLE);
        } else {
            binding.ttsEditText.setVisibility(View.GONE);
            // "#T12" also contains "#T", so it is checked first
            if (StringsKt.contains(string, "#T12", false)) {
                binding.ckTime12.setChecked(true);
            } else if (StringsKt.contains(string, "#T", false)) {
                binding.ckTime.setChecked(true);
            }
            if (StringsKt.contains(string, "#N", false)) {
                binding.ckNonli.setChecked(true);
            }
            if (StringsKt.contains(string, "#W", false)) {
                binding.ckWeek.setChecked(true);
            }
            if (StringsKt.contains(string, "#Y", false)) {
                binding.ckYangli.setChecked(true);
            }
            if (StringsKt.contains(string, "#S", false)) {
                binding.ckJieqi.setChecked(true);
            }
            if (StringsKt.contains(string, "#A", false)) {
                binding.ckWeatherToday.setChecked(true);
            }
            if (StringsKt.contains(string, "#B", false)) {
                binding.ckWeatherTomorrow.setChecked(true);
            }
        }
    }

    /**
     * Shows the DateUtils description of the weeks string; it does nothing when no time is loaded
     * or its weeks are null.
     */
    public final void updateWeeksText() {
        ActivityCtimeEditBinding binding = getBinding();
        CurTime curTime = getViewModel().getOriginalTime();
        if (curTime != null) {
            String weeks = curTime.getWeeks();
            if (weeks != null) {
                binding.weeksTextView.setText(DateUtils.INSTANCE.describeWeekString(this, weeks));
            }
        }
    }

    /**
     * Text fields come from the passed time, but refreshWeekChecks and applyTtsFlags read
     * getOriginalTime, so both need the view model's original time to be set already.
     */
    public final void populateTime(CurTime time) {
        ActivityCtimeEditBinding binding = getBinding();
        binding.timeTextView.setText(time.getTime());
        binding.ttsEditText.setText(time.getTts());
        binding.ttsRepeatTextView.setText(String.valueOf(time.getTtsRepeat()));
        refreshWeekChecks();
        applyTtsFlags();
    }

    /**
     * Box i is checked exactly when the weeks string contains digit i+1, so digit order and
     * repeats do not matter. Example: "735" checks boxes Three, Five and Seven and unchecks the
     * rest. The summary text is refreshed even when no time is loaded.
     */
    public final void refreshWeekChecks() {
        ActivityCtimeEditBinding binding = getBinding();
        CurTime curTime = getViewModel().getOriginalTime();
        if (curTime != null) {
            String weeks = curTime.getWeeks();
            if (weeks != null) {
                int i = 0;
                for (Object obj : CollectionsKt.listOf(new ATECheckBox[]{binding.ckWeekdayOne, binding.ckWeekdayTwo, binding.ckWeekdayThree, binding.ckWeekdayFour, binding.ckWeekdayFive, binding.ckWeekdaySix, binding.ckWeekdaySeven})) {
                    int i2 = i + 1;
                    ATECheckBox aTECheckBox = (ATECheckBox) obj;
                    char[] charArray = "1234567".toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                    aTECheckBox.setChecked(StringsKt.contains(weeks, charArray[i], false));
                    i = i2;
                }
            }
        }
        updateWeeksText();
    }

    /**
     * Dispatches popup keys: the clear_input label empties the focused field, "❓" opens the
     * placeholder help dialog, and any other key text is inserted at the caret.
     */
    @Override
    public void sendText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        if (Intrinsics.areEqual(getString(R.string.clear_input), str)) {
            clearInput();
        } else if (Intrinsics.areEqual("❓", str)) {
            // The help text lists the #T, #N, #W, #Y and #S placeholders, each with a sample
            // value.
            AlertDialogs.alert(this, getString(R.string.tips), "#T、#N、#W、#Y、#S 为变量值\n\n#T 代表时间，如：15:30\n#N 代表农历日期，如：十二月十二\n#W 代表星期，如：星期六\n#Y 代表阳历日期，如：12月12日\n#S 代表节气，如：上一节气秋风，还有12天寒露", TipsDialogBuilder.INSTANCE).show();
        } else {
            insertText(str);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-entry analytics event is logged after super.onCreate has run.
        Analytics.INSTANCE.logEvent("Page Enter", MapsKt.mapOf(TuplesKt.to("ACT_CTimeEdit", "Entered")));
    }

    @Override
    public void onGlobalLayout() {
        // The window height hidden below the visible frame is treated as the keyboard. Example: on
        // a 2000 px screen the threshold is 400; a frame bottom of 1200 gives 800, so the keyboard
        // counts as shown, while a bottom of 1950 gives 50, so it counts as hidden. Math.abs also
        // counts a frame reaching past the reported height. While shown, the root layout gets 100
        // px of bottom padding.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = StatusBarUtils.getScreenMetrics(this).heightPixels;
        int keyboardHeight = screenHeight - rect.bottom;
        boolean preVisible = this.keyboardVisible;
        // A visible frame shrunk by more than a fifth of the screen means the soft keyboard is shown
        if (Math.abs(keyboardHeight) > screenHeight / 5) {
            this.keyboardVisible = true;
            getBinding().rootLayout.setPadding(0, 0, 0, 100);
            showKeyboardPop();
        } else {
            this.keyboardVisible = false;
            getBinding().rootLayout.setPadding(0, 0, 0, 0);
            if (preVisible) {
                dismissKeyboardPop();
            }
        }
    }

    /**
     * Kotlin Function1 passed to initData; the untyped invoke casts its argument to CurTime and
     * returns Unit as Function1 requires.
     */
    final class TimeLoadedCallback extends Lambda implements Function1 {
        public TimeLoadedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((CurTime) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(CurTime time) {
            Intrinsics.checkNotNullParameter(time, "it");
            CTimeEditActivity.onTimeLoaded(CTimeEditActivity.this, time);
        }
    }

    /**
     * Run by the view model after a save.
     */
    final class SaveCallback extends Lambda implements Function0 {
        public SaveCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            // RESULT_OK lets the starting screen know the edit ended through the save path.
            CTimeEditActivity.this.setResult(Activity.RESULT_OK);
            CTimeEditActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * createIntent targets this activity and stores the time id under the "id" extra key; the id
     * may be null.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final Intent createIntent(Context context, Long timeId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CTimeEditActivity.class);
            intent.putExtra("id", timeId);
            return intent;
        }

        /**
         * Kotlin's synthetic-constructor form, which only delegates to the no-arg constructor; the
         * Companion field uses it with null.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
