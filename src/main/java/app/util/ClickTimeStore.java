package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

/** The time of each view's last accepted click (for debouncing), and hiding the soft keyboard. */
public final class ClickTimeStore {
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    private ClickTimeStore() {
    }

    public static long getLastClickTime(View view) {
        Long time = LAST_CLICK.get(view);
        return time == null ? 0L : time;
    }

    public static void setLastClickTime(View view, long time) {
        LAST_CLICK.put(view, time);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
