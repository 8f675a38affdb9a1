package http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The app's one HTTP client. */
object HttpHelper {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
