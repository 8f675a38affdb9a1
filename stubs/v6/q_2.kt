// Stand-in for the HTTP request library the app was built with (its generated request class, not
// served by any registry): plain GET requests over OkHttp, with the headers the app assembles.
package v6

import okhttp3.OkHttpClient
import okhttp3.Request

object q_2 {
    internal var client = OkHttpClient()
    private var onParamAssembly: ((Param) -> Unit)? = null

    /** Sets the client every request goes through. */
    fun l(client: OkHttpClient, debug: Boolean) {
        this.client = client
    }

    /** Sets what is added to every request before it is sent (e.g. a User-Agent header). */
    fun r(assembly: (Param) -> Unit) {
        onParamAssembly = assembly
    }

    /** A GET request of [url]. */
    fun i(url: String): Param = Param(url).also { onParamAssembly?.invoke(it) }

    class Param(private val url: String) {
        private val headers = LinkedHashMap<String, String>()

        /** Adds a header. */
        fun e(name: String, value: String): Param = apply { headers[name] = value }

        fun request(): Request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
    }
}
