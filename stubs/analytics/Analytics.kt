// Stand-in for the outside analytics service (event tracking SDK): it records nothing and sends nothing.
package analytics

import android.content.Context

object Analytics {
    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun setLogger(logger: LogUtils) {
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
    }

    @JvmStatic
    fun track(name: String, params: Map<String, String>) {
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String>) {
    }
}
