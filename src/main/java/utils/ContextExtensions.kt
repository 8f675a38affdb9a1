package utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import app.util.ClickTimeStore
import app.util.ToastUtils
import dialogs.alert

/** Toasts on the main thread, from any thread. */
fun Context.toastOnUi(resId: Int) = ToastUtils.show(this, resId)

fun Context.toastOnUi(text: CharSequence) = ToastUtils.show(this, text)

fun Fragment.toastOnUi(resId: Int) = ToastUtils.show(requireContext(), resId)

fun Fragment.toastOnUi(text: CharSequence) = ToastUtils.show(requireContext(), text)

fun Context.openUrl(url: String) = ToastUtils.openUrl(this, url)

fun Context.putPrefInt(key: String, value: Int) = ToastUtils.putPrefInt(this, key, value)

fun Context.putPrefBoolean(key: String, value: Boolean) = ToastUtils.putPrefBoolean(this, key, value)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
    ToastUtils.getPrefBoolean(this, key, defValue)

fun Context.systemService(name: String): Any? = getSystemService(name)

/** Starts the app afresh from its launcher activity, clearing the current task. */
fun Context.restart() {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/** A plain message dialog with an OK button. */
fun Context.showDialog(title: CharSequence, message: CharSequence) {
    alert(title, message) { okButton() }.show()
}

/** dp to px on the system display. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

/**
 * Runs [action] on a click unless this view's last accepted click was less than [interval] ms
 * ago; checkable views take every click.
 */
fun View.clickWithDebounce(interval: Long = 800L, action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - ClickTimeStore.getLastClickTime(it) > interval || it is android.widget.Checkable) {
            ClickTimeStore.setLastClickTime(it, now)
            action(it)
        }
    }
}

fun View.hideSoftInput() = ClickTimeStore.hideSoftInput(this)

/** Whether this path is a content URI (a document tree picked through the system) rather than a file path. */
