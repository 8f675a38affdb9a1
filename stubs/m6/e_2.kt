// Stand-in for the HTTP request library's "body as text" call (not served by any registry).
package m6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v6.q_2
import java.io.IOException

object e_2 {
    fun b(param: q_2.Param) = TextCall(param)

    class TextCall(private val param: q_2.Param) {
        /** Sends the request and returns the response body as text; fails on an HTTP error. */
        suspend fun a(): String = withContext(Dispatchers.IO) {
            q_2.client.newCall(param.request()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
        }
    }
}
