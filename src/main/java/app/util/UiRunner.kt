package app.util

import android.os.Handler
import android.os.Looper

/** Runs code on the main thread. */
object UiRunner {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs now when already on the main thread, else posts. */
    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }

    /** Java hands a Kotlin lambda class (Function0) here. */
    @JvmStatic @JvmName("runOnUiThread")
    fun run(action: () -> Unit) = runOnUiThread(Runnable(action))

    fun runOnUI(action: () -> Unit) = runOnUiThread(action)

    /** Always posts, so the action runs after the current main-thread work. */
    fun post(action: () -> Unit) {
        handler.post(action)
    }
}
