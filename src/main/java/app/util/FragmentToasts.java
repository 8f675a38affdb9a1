package app.util;

import androidx.fragment.app.Fragment;

/** Toasts shown from a fragment, through its context. */
public final class FragmentToasts {
    private FragmentToasts() {
    }

    public static void show(Fragment fragment, CharSequence text) {
        ToastUtils.show(fragment.requireContext(), text);
    }

    public static void showToastText(Fragment fragment, CharSequence text) {
        ToastUtils.show(fragment.requireContext(), text);
    }

    public static void showToast(Fragment fragment, int resId) {
        ToastUtils.show(fragment.requireContext(), resId);
    }

    public static void toast(Fragment fragment, int resId) {
        ToastUtils.show(fragment.requireContext(), resId);
    }
}
