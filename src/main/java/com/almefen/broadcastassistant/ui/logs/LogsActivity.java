/*
 * Screen for the app's logs: it toggles saving, shows today's saved log and today's debug log when
 * they exist, shares either one through a chooser, and lists crash logs. onActivityCreated applies
 * colors and switch state before attaching listeners. The click listener classes call back through
 * the static helpers, and the save switch writes AppSettings and App and then redraws the rows.
 */
package com.almefen.broadcastassistant.ui.logs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.databinding.ActivityLogsBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.media.AppSettings;
import dialogs.ListDialogs;
import kotlin.text.StringsKt;
import theme.ThemeColors;
import app.util.ColorUtils;
import app.util.FileLogger;
import app.util.LogFiles;

public final class LogsActivity extends BaseActivity<ActivityLogsBinding> {
    public LogsActivity() {
        super(false, null, null, false, 15, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // applyTheme sets the switch before its listener is attached, so restoring the stored
        // value does not write it back.
        applyTheme();
        bindListeners();
    }

    @Override
    public ActivityLogsBinding inflateBinding() {
        return ActivityLogsBinding.inflate(getLayoutInflater());
    }

    public final void applyTheme() {
        ActivityLogsBinding binding = getBinding();
        AppSettings store = AppSettings.INSTANCE;
        // Both dividers use one color from the theme's primary color: factor 0.1 with alpha 0.9 in
        // dark mode, 0.9 with alpha 0.5 otherwise.
        int dividerColor = store.isDarkMode()
                ? ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), 0.1f), 0.9f)
                : ColorUtils.INSTANCE.setAlpha(ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getPrimaryColor(this), 0.9f), 0.5f);

        binding.divider1.setBackgroundColor(dividerColor);
        binding.divider2.setBackgroundColor(dividerColor);
        binding.switchSaveLog.setChecked(store.isSaveLog());
        // Must follow setChecked, because refreshLogButtons reads the switch to decide whether to
        // look for a saved log.
        refreshLogButtons();
    }

    public final void bindListeners() {
        ActivityLogsBinding binding = getBinding();
        binding.tvCrashLog.setOnClickListener(new CrashLogsClickListener(binding.tvCrashLog, 800, this));
        binding.switchSaveLog.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.INSTANCE.setSaveLog(isChecked);
            App.Companion.setSaveLog(isChecked);
            if (isChecked) {
                refreshLogButtons();
                return;
            }

            // Turning saving off hides only the saved-log row; the debug row is left unchanged.
            binding.llLogs.setVisibility(View.GONE);
        });
        binding.llLogs.setOnClickListener(new ShareLogClickListener(binding.llLogs, 800, this, binding));
        binding.tvLogPathDebug.setOnClickListener(new ShareTodayLogClickListener(binding.tvLogPathDebug, 800, this, binding));
    }

    /**
     * 发送文件
     */
    public final void sendFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // 设置文件URI
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, passing file URIs to other apps throws, so a FileProvider
                // content URI is sent instead.
                Uri uri = FileProvider.getUriForFile(context, "com.caller.reading.fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // 临时权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // 设置文件的MIME类型，表示要分享的是Excel文件
            intent.setType("application/vnd.ms-excel");
            // setFlags replaces every flag set so far, including the read grant, so the grant is
            // added again afterwards.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 必要的权限，让接收应用有权限读取文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showCrashLogs() {
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) return;

        // The names and the listener share one files array, so a tapped position is also the index
        // of its file.
        File logDir = LogFiles.INSTANCE.getSubDir(cacheDir, "crash");
        File[] files = logDir.listFiles();
        List<String> logs = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                logs.add(file.getName());
            }
        }
        ListDialogs.show(this, R.string.crash_logs, logs, new CrashLogItemListener(files, this));
    }

    public final void refreshLogButtons() {
        ActivityLogsBinding binding = getBinding();
        if (binding.switchSaveLog.isChecked()) {
            String path = FileLogger.getExternalFilesPath(this);
            if (path != null && !path.isEmpty()) {
                File dir = new File(path, "Logs");
                if (dir.exists()) {
                    for (File item : dir.listFiles()) {
                        // A saved log matches when its name starts with "log-" and contains
                        // today's yyyy-MM-dd date; if several match, the last one listed fills the
                        // row.
                        if (StringsKt.startsWith(item.getName(), "log-", false)
                                && StringsKt.contains(
                                item.getName(),
                                new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                                false
                        )) {
                            binding.tvLogName.setText(item.getName());
                            binding.tvLogPath.setText(item.getPath());
                            binding.llLogs.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            binding.llLogs.setVisibility(View.GONE);
        }

        // The debug log is a separate file named with "log_", and it is checked whether or not
        // saving is on.
        File debugLogFile = new File(
                FileLogger.getExternalFilesPath(this),
                "Logs/log_" + new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + ".log"
        );
        if (debugLogFile.exists()) {
            binding.tvLogPathDebug.setText(debugLogFile.getPath());
            binding.tvLogPathDebug.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogPathDebug.setVisibility(View.GONE);
        }
    }

    public static final void shareFile(LogsActivity activity, Context context, String item) {
        activity.sendFile(context, item);
    }

    public static final void openCrashLogs(LogsActivity activity) {
        activity.showCrashLogs();
    }
}
