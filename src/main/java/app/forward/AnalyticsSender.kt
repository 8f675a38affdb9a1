package app.forward

import android.util.Base64
import app.util.CallerLog
import app.util.ToastUtils
import appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Forwards a text to a DingTalk group robot (access token, optional signing secret, @ mobiles / @ all),
 * the forwarding the forward settings configure.
 */
object AnalyticsSender {
    private const val ROBOT_URL = "https://oapi.dingtalk.com/robot/send"
    private val client by lazy { OkHttpClient() }

    fun send(delayMillis: Long, token: String?, secret: String?, atMobiles: String, atAll: Boolean, text: String, showResult: Boolean?) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(delayMillis)
            val result = runCatching {
                var url = "$ROBOT_URL?access_token=${URLEncoder.encode(token ?: "", "UTF-8")}"
                if (!secret.isNullOrEmpty()) {
                    val timestamp = System.currentTimeMillis()
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
                    val sign = Base64.encodeToString(mac.doFinal("$timestamp\n$secret".toByteArray()), Base64.NO_WRAP)
                    url += "&timestamp=$timestamp&sign=${URLEncoder.encode(sign, "UTF-8")}"
                }
                val mobiles = JSONArray(atMobiles.split(",").map { it.trim() }.filter { it.isNotEmpty() })
                val body = JSONObject()
                    .put("msgtype", "text")
                    .put("text", JSONObject().put("content", text))
                    .put("at", JSONObject().put("atMobiles", mobiles).put("isAtAll", atAll))
                val request = Request.Builder().url(url)
                    .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                client.newCall(request).execute().use { it.body?.string() ?: "" }
            }.getOrElse { it.toString() }
            CallerLog.debug("AnalyticsSender", "send result=$result")
            if (showResult == true) {
                withContext(Dispatchers.Main) { ToastUtils.showToast(AppContextHolder.getContext(), result) }
            }
        }
    }
}
