package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

/**
 * Toasts, the app's default preferences and a few context helpers. Toasts always show on the
 * main thread; every preference goes to the default SharedPreferences.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    // ---- toasts ----

    public static void show(Context context, CharSequence text) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void toast(Context context, int resId) {
        show(context, resId);
    }

    public static void toastOnUi(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, int resId) {
        show(context, resId);
    }

    // ---- links, clipboard, sharing ----

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            show(context, url);
        }
    }

    /** Copies text to the clipboard and shows the toast text. */
    public static void copyToClipboard(Context context, String text, String toastText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
        show(context, toastText);
    }

    /** Opens the system share sheet for plain text, with the given chooser title. */
    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // ---- resources and system state ----

    public static int getCompatColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isSystemDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    // ---- preferences ----

    public static SharedPreferences defaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return defaultPrefs(context).getBoolean(key, defValue);
    }

    public static void putPrefBoolean(Context context, String key, boolean value) {
        defaultPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putPrefBoolean(context, key, value);
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return defaultPrefs(context).getInt(key, defValue);
    }

    public static void putPrefInt(Context context, String key, int value) {
        defaultPrefs(context).edit().putInt(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        putPrefInt(context, key, value);
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return defaultPrefs(context).getLong(key, defValue);
    }

    public static void putPrefLong(Context context, String key, long value) {
        defaultPrefs(context).edit().putLong(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        putPrefLong(context, key, value);
    }

    public static float getPrefFloat(Context context, String key, float defValue) {
        return defaultPrefs(context).getFloat(key, defValue);
    }

    public static void putPrefFloat(Context context, String key, float value) {
        defaultPrefs(context).edit().putFloat(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return defaultPrefs(context).getString(key, defValue);
    }

    /** Java form of getPrefString with the default value (null) left out: bit 2 of mask. */
    public static String getPrefString$default(Context context, String key, String defValue, int mask, Object marker) {
        return getPrefString(context, key, (mask & 2) != 0 ? null : defValue);
    }

    public static void putPrefString(Context context, String key, String value) {
        defaultPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        putPrefString(context, key, value);
    }

    public static void removePref(Context context, String key) {
        defaultPrefs(context).edit().remove(key).apply();
    }
}
