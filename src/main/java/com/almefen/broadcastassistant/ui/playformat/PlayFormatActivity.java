/*
 * Lets the user set how an app name, a title and a content string are combined into spoken text,
 * and previews the result. Nine check boxes and six text fields are restored from stored values at
 * start, and any change to them schedules a debounced rebuild. buildScript turns the current
 * controls into a JavaScript template with three %s slots. updatePreview fills those slots with
 * sample strings, evaluates the script through the shared script engine and shows the outcome.
 * Only when that succeeds are the template and every control value written back, so a failed build
 * leaves the stored settings unchanged.
 */
package com.almefen.broadcastassistant.ui.playformat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.databinding.ActivityPlayFormatBinding;

import appcontext.AppContextHolder;

import java.util.Arrays;

import app.media.AppSettings;

import theme.ThemeColors;

import app.util.CallerLog;
import app.util.ColorUtils;
import app.util.ToastUtils;

public final class PlayFormatActivity extends BaseActivity<ActivityPlayFormatBinding> implements TextWatcher {

    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread, where the binding's
     * views may be touched; scheduleUpdate removes and re-posts on this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Debounced preview refresh, posted by scheduleUpdate()
    public final Runnable updateRunnable = () -> updatePreview();

    public PlayFormatActivity() {
        super(false, null, null, false, 14, null);
    }

    /**
     * Each setter writes one check box state through ToastUtils.putBoolean under keys ck1 to ck9.
     * The order is app, title, content and, within each part, no-play, substring, append; the
     * getters below read the same keys and must stay paired with them.
     */
    public final void saveAppNoPlayChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck1", value); }
    public final void saveAppSubstringChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck2", value); }
    public final void saveAppAppendChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck3", value); }
    public final void saveTitleNoPlayChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck4", value); }
    public final void saveTitleSubstringChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck5", value); }
    public final void saveTitleAppendChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck6", value); }
    public final void saveContentNoPlayChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck7", value); }
    public final void saveContentSubstringChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck8", value); }
    public final void saveContentAppendChecked(boolean value) { ToastUtils.putBoolean(AppContextHolder.getContext(), "ck9", value); }

    /**
     * Text fields use keys et1 to et6: substring length then append text, for app, title and
     * content in turn.
     */
    public final void saveAppSubstringText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et1", value); }
    public final void saveAppAppendText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et2", value); }
    public final void saveTitleSubstringText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et3", value); }
    public final void saveTitleAppendText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et4", value); }
    public final void saveContentSubstringText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et5", value); }
    public final void saveContentAppendText(String value) { ToastUtils.putString(AppContextHolder.getContext(), "et6", value); }

    /**
     * Defaults apply when nothing is stored yet: every box starts unchecked except app append, so
     * a first run appends text to the app name only.
     */
    public final boolean isAppNoPlayChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck1", false); }
    public final boolean isAppSubstringChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck2", false); }
    public final boolean isAppAppendChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck3", true); }
    public final boolean isTitleNoPlayChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck4", false); }
    public final boolean isTitleSubstringChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck5", false); }
    public final boolean isTitleAppendChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck6", false); }
    public final boolean isContentNoPlayChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck7", false); }
    public final boolean isContentSubstringChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck8", false); }
    public final boolean isContentAppendChecked() { return ToastUtils.getBoolean(AppContextHolder.getContext(), "ck9", false); }

    public final String getAppSubstringText() { return ToastUtils.getString(AppContextHolder.getContext(), "et1", ""); }
    /**
     * The app append text falls back to the format_default_append string resource. The other five
     * fields fall back to empty, which leaves a length cut off even if its box is checked.
     */
    public final String getAppAppendText() { return ToastUtils.getString(AppContextHolder.getContext(), "et2", getString(R.string.format_default_append)); }
    public final String getTitleSubstringText() { return ToastUtils.getString(AppContextHolder.getContext(), "et3", ""); }
    public final String getTitleAppendText() { return ToastUtils.getString(AppContextHolder.getContext(), "et4", ""); }
    public final String getContentSubstringText() { return ToastUtils.getString(AppContextHolder.getContext(), "et5", ""); }
    public final String getContentAppendText() { return ToastUtils.getString(AppContextHolder.getContext(), "et6", ""); }

    /**
     * Debounce: each call cancels a pending refresh and posts a new one 500 ms out. A burst of
     * keystrokes or cascaded check changes therefore yields a single updatePreview about 500 ms
     * after the last call.
     */
    public final void scheduleUpdate() {
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 500L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Divider tint comes from the theme primary color, with brightness scaled by 1.1 in dark
        // mode or 0.9 in light mode and then alpha set to 0.5. The same value goes to all four
        // dividers.
        int color;
        if (AppSettings.INSTANCE.isDarkMode()) {
            color = ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), 1.1f), 0.5f);
        } else {
            color = ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), 0.9f), 0.5f);
        }
        View view = getBinding().divider1;
        view.setBackgroundColor(color);
        View view2 = getBinding().divider2;
        view2.setBackgroundColor(color);
        View view3 = getBinding().divider3;
        view3.setBackgroundColor(color);
        View view4 = getBinding().divider4;
        view4.setBackgroundColor(color);
        // Controls are restored before the first refresh, so the initial preview reflects stored
        // settings rather than layout defaults.
        bindSettings();
        scheduleUpdate();
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play_format, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        // Saving needs no work here because updatePreview already persists each successful change;
        // the save item just closes the screen. Every item is reported as handled by returning
        // true.
        if (item.getItemId() == R.id.menu_save) {
            finish();
        }
        return true;
    }

    /**
     * Runs from the debounced runnable.
     */
    public final void updatePreview() {
        ActivityPlayFormatBinding binding = getBinding();
        try {
            // Any exception, such as a non-integer length from Integer.parseInt or an evaluation
            // error, jumps to the empty catch. The preview text and all stored values then stay as
            // they were.
            String format = buildScript();
            // The three sample strings fill the appName, title and content slots in that order;
            // Arrays.copyOf passes a copy as the varargs array.
            Object[] args = new Object[]{getString(R.string.format_test_1), getString(R.string.format_test_2), getString(R.string.format_test_3)};
            String str = String.format(format, Arrays.copyOf(args, args.length));
            CallerLog.INSTANCE.debug("", "2  getJs= " + str, null);
            // The evaluated value is that of the script's last statement, the tts assignment, so
            // the preview shows the composed text.
            Object result = AppConst.INSTANCE.getScriptEngine().eval(str);
            binding.tvPreview.setText(result.toString());
            // The stored template keeps its %s placeholders rather than the sample-filled script,
            // so it can later be filled with real values.
            AppSettings.INSTANCE.setPlayFormatNew(format);
            // Control state is saved only after evaluation succeeded, keeping the stored boxes and
            // texts consistent with the stored template.
            saveAppNoPlayChecked(binding.appNoPlayCheckBox.isChecked());
            saveAppSubstringChecked(binding.appSubstringCheckBox.isChecked());
            saveAppAppendChecked(binding.appAppendCheckBox.isChecked());
            saveTitleNoPlayChecked(binding.titleNoPlayCheckBox.isChecked());
            saveTitleSubstringChecked(binding.titleSubstringCheckBox.isChecked());
            saveTitleAppendChecked(binding.titleAppendCheckBox.isChecked());
            saveContentNoPlayChecked(binding.contentNoPlayCheckBox.isChecked());
            saveContentSubstringChecked(binding.contentSubstringCheckBox.isChecked());
            saveContentAppendChecked(binding.contentAppendCheckBox.isChecked());
            saveAppSubstringText(String.valueOf(binding.etAppSubstring.getText()));
            saveAppAppendText(String.valueOf(binding.etAppAppend.getText()));
            saveTitleSubstringText(String.valueOf(binding.etTitleSubstring.getText()));
            saveTitleAppendText(String.valueOf(binding.etTitleAppend.getText()));
            saveContentSubstringText(String.valueOf(binding.etContentSubstring.getText()));
            saveContentAppendText(String.valueOf(binding.etContentAppend.getText()));
        } catch (Exception e) {
        }
    }

    // Builds the JavaScript that composes the spoken text; the three %s take app name, title and content
    public final String buildScript() {
        ActivityPlayFormatBinding binding = getBinding();
        // Starts with three string variables, each holding one %s, and an empty tts.
        StringBuilder stringBuilder = new StringBuilder("var appName = \"%s\"; var title= \"%s\"; var content=\"%s\"; var tts = \"\";");
        // For each part, no-play blanks it and skips the other options. Otherwise the length cut
        // is emitted before the append, so appended text is never truncated.
        if (binding.appNoPlayCheckBox.isChecked()) {
            stringBuilder.append("appName = \"\";");
        } else {
            // The length cut is emitted only when its box is checked and the field is non-empty.
            // parseInt throws for text that is not an integer, and the caller catches that.
            if (binding.appSubstringCheckBox.isChecked() && String.valueOf(binding.etAppSubstring.getText()).length() != 0) {
                stringBuilder.append("appName = appName.substr(0," + Integer.parseInt(String.valueOf(binding.etAppSubstring.getText())) + ");");
            }
            if (binding.appAppendCheckBox.isChecked()) {
                // Double quotes are stripped from the append text so it stays inside the
                // JavaScript string literal. With append text X and appName Weather cut to 2, this
                // yields WeX.
                stringBuilder.append("appName = appName + \"" + String.valueOf(binding.etAppAppend.getText()).replace("\"", "") + "\";");
            }
        }
        if (binding.titleNoPlayCheckBox.isChecked()) {
            stringBuilder.append("title = \"\";");
        } else {
            if (binding.titleSubstringCheckBox.isChecked() && String.valueOf(binding.etTitleSubstring.getText()).length() != 0) {
                // Title and content repeat the app pattern, each with its own boxes and fields.
                stringBuilder.append("title =  title.substr(0," + Integer.parseInt(String.valueOf(binding.etTitleSubstring.getText())) + ");");
            }
            if (binding.titleAppendCheckBox.isChecked()) {
                stringBuilder.append("title = title + \"" + String.valueOf(binding.etTitleAppend.getText()).replace("\"", "") + "\";");
            }
        }
        if (binding.contentNoPlayCheckBox.isChecked()) {
            stringBuilder.append("content = \"\";");
        } else {
            if (binding.contentSubstringCheckBox.isChecked() && String.valueOf(binding.etContentSubstring.getText()).length() != 0) {
                stringBuilder.append("content =  content.substr(0," + Integer.parseInt(String.valueOf(binding.etContentSubstring.getText())) + ");");
            }
            if (binding.contentAppendCheckBox.isChecked()) {
                stringBuilder.append("content = content + \"" + String.valueOf(binding.etContentAppend.getText()).replace("\"", "") + "\";");
            }
        }
        // A comma follows appName and title only when they are non-empty after the edits, so
        // blanked parts add no separator. For example, appName WeX, an empty title and content
        // Rain give tts WeX,Rain.
        stringBuilder.append(" if(appName.length != 0) { appName = appName + \",\"; }");
        stringBuilder.append(" if(title.length != 0) { title = title + \",\"; }");
        stringBuilder.append("tts = appName + title  + content;");
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scheduleUpdate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public ActivityPlayFormatBinding inflateBinding() {
        ActivityPlayFormatBinding inflate = ActivityPlayFormatBinding.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Values are set before any listener is attached, so restoring controls triggers no handlers
     * and no cross-unchecking. The listeners and text watchers added afterwards drive every later
     * refresh.
     */
    public final void bindSettings() {
        ActivityPlayFormatBinding binding = getBinding();
        binding.appNoPlayCheckBox.setChecked(isAppNoPlayChecked());
        binding.appSubstringCheckBox.setChecked(isAppSubstringChecked());
        binding.appAppendCheckBox.setChecked(isAppAppendChecked());
        binding.titleNoPlayCheckBox.setChecked(isTitleNoPlayChecked());
        binding.titleSubstringCheckBox.setChecked(isTitleSubstringChecked());
        binding.titleAppendCheckBox.setChecked(isTitleAppendChecked());
        binding.contentNoPlayCheckBox.setChecked(isContentNoPlayChecked());
        binding.contentSubstringCheckBox.setChecked(isContentSubstringChecked());
        binding.contentAppendCheckBox.setChecked(isContentAppendChecked());
        binding.etAppSubstring.setText(getAppSubstringText());
        binding.etAppAppend.setText(getAppAppendText());
        binding.etTitleSubstring.setText(getTitleSubstringText());
        binding.etTitleAppend.setText(getTitleAppendText());
        binding.etContentSubstring.setText(getContentSubstringText());
        binding.etContentAppend.setText(getContentAppendText());
        // Each lambda forwards the shared binding and this activity to a static handler for its
        // box.
        binding.appNoPlayCheckBox.setOnCheckedChangeListener((button, checked) -> onAppNoPlayChecked(binding, this, button, checked));
        binding.appSubstringCheckBox.setOnCheckedChangeListener((button, checked) -> onAppSubstringChecked(binding, this, button, checked));
        binding.appAppendCheckBox.setOnCheckedChangeListener((button, checked) -> onAppAppendChecked(binding, this, button, checked));
        binding.titleNoPlayCheckBox.setOnCheckedChangeListener((button, checked) -> onTitleNoPlayChecked(binding, this, button, checked));
        binding.titleSubstringCheckBox.setOnCheckedChangeListener((button, checked) -> onTitleSubstringChecked(binding, this, button, checked));
        binding.titleAppendCheckBox.setOnCheckedChangeListener((button, checked) -> onTitleAppendChecked(binding, this, button, checked));
        binding.contentNoPlayCheckBox.setOnCheckedChangeListener((button, checked) -> onContentNoPlayChecked(binding, this, button, checked));
        binding.contentSubstringCheckBox.setOnCheckedChangeListener((button, checked) -> onContentSubstringChecked(binding, this, button, checked));
        binding.contentAppendCheckBox.setOnCheckedChangeListener((button, checked) -> onContentAppendChecked(binding, this, button, checked));
        binding.etAppSubstring.addTextChangedListener(this);
        binding.etAppAppend.addTextChangedListener(this);
        binding.etTitleSubstring.addTextChangedListener(this);
        binding.etTitleAppend.addTextChangedListener(this);
        binding.etContentSubstring.addTextChangedListener(this);
        binding.etContentAppend.addTextChangedListener(this);
    }

    /**
     * Keeps a part's options consistent: checking no-play unchecks its substring and append boxes.
     * Their own listeners then run with isChecked false and only schedule a refresh, and the extra
     * scheduleUpdate calls collapse into one preview through the debounce.
     */
    public static final void onAppNoPlayChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.appSubstringCheckBox.setChecked(false);
            binding.appAppendCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    /**
     * Checking substring or append for a part unchecks that part's no-play box; unchecking changes
     * nothing else.
     */
    public static final void onAppSubstringChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.appNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    public static final void onAppAppendChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.appNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    /**
     * Same rule as the app no-play handler, applied to the title boxes.
     */
    public static final void onTitleNoPlayChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.titleSubstringCheckBox.setChecked(false);
            binding.titleAppendCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    public static final void onTitleSubstringChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.titleNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    public static final void onTitleAppendChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.titleNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    /**
     * Same rule applied to the content boxes; the three part groups never touch each other's
     * boxes.
     */
    public static final void onContentNoPlayChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.contentSubstringCheckBox.setChecked(false);
            binding.contentAppendCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    public static final void onContentSubstringChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.contentNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }

    /**
     * Last of the nine handlers. Like the rest it ends with scheduleUpdate, so any check change,
     * including one caused by another handler, refreshes the preview.
     */
    public static final void onContentAppendChecked(ActivityPlayFormatBinding binding, PlayFormatActivity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.contentNoPlayCheckBox.setChecked(false);
        }
        activity.scheduleUpdate();
    }
}
