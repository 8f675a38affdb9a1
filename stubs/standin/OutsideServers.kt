/*
 * Stand-in for the two outside HTTPS servers the app calls, which these machines can't reach: the
 * DingTalk group robot (app/forward/AnalyticsSender.kt) and the cloud speech service
 * (tts/RestTtsEngine.java, TTSConfigFragment's test connection). The test JVM resolves their host names
 * to 127.0.0.1 and trusts the certificate served here (pom.xml's argLine, build/resources.sh); the
 * tests, and the start command when asked, start it on 127.0.0.1:443.
 */
package standin

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.w3c.dom.Element
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.abs

object OutsideServers {
    /** The texts of the messages the robot accepted, oldest first. */
    val messages: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The texts the speech service spoke, oldest first. */
    val spoken: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private var server: HttpsServer? = null

    /** Serves the robots (access token to signing secret, null for none) and the speech service's subscription keys. */
    fun start(robots: Map<String, String?>, keys: Set<String>) {
        stop()
        messages.clear()
        spoken.clear()
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getDefault())
            createContext("/robot/send") { robot(it, robots) }
            createContext("/cognitiveservices/v1") { speak(it, keys) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun robot(exchange: HttpExchange, robots: Map<String, String?>) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val token = query["access_token"]
        val secret = robots[token]
        val timestamp = query["timestamp"]?.toLongOrNull()
        val text = runCatching {
            val message = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            message["text"].asJsonObject["content"].asString.takeIf { message["msgtype"].asString == "text" }
        }.getOrNull()
        val (code, answer) = when {
            token == null || token !in robots -> 300001 to "token is not exist"
            secret != null && (timestamp == null || abs(System.currentTimeMillis() - timestamp) > 3600_000) ->
                310000 to "invalid timestamp"
            secret != null && query["sign"] != sign(timestamp!!, secret) -> 310000 to "sign not match"
            text == null -> 40035 to "missing text message"
            else -> 0 to "ok".also { messages += text }
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        reply(exchange, 200, "{\"errcode\":$code,\"errmsg\":\"$answer\"}".toByteArray())
    }

    private fun sign(timestamp: Long, secret: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal("$timestamp\n$secret".toByteArray()))
    }

    private fun speak(exchange: HttpExchange, keys: Set<String>) {
        val format = exchange.requestHeaders.getFirst("X-Microsoft-OutputFormat").orEmpty()
        val khz = Regex("raw-(\\d+)khz-16bit-mono-pcm").matchEntire(format)?.groupValues?.get(1)?.toInt()
        if (exchange.requestHeaders.getFirst("Ocp-Apim-Subscription-Key") !in keys) return reply(exchange, 401, ByteArray(0))
        if (khz == null) return reply(exchange, 400, ByteArray(0))
        val ssml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.requestBody).documentElement
        val voice = (ssml.getElementsByTagName("voice").item(0) as? Element)?.getAttribute("name").orEmpty()
        // The voice names its language ("zh-CN-XiaoxiaoNeural"); without one the document's language is read.
        val language = Regex("^[a-z]{2,3}-[A-Z]{2}").find(voice)?.value ?: ssml.getAttribute("xml:lang")
        val text = ssml.textContent.trim()
        spoken += text
        val wav = ProcessBuilder("espeak-ng", "-v", language, "--stdout", "--", text).start().inputStream.readBytes()
        // espeak-ng writes a 44-byte WAV header, then 16-bit mono samples at 22050 Hz; each sample at the
        // format's rate takes the nearest earlier one.
        val pcm = ByteArray(((wav.size - 44) / 2 * khz * 1000L / 22050).toInt() * 2)
        for (i in pcm.indices) pcm[i] = wav[44 + (i / 2 * 22050L / (khz * 1000)).toInt() * 2 + i % 2]
        reply(exchange, 200, pcm)
    }

    private fun reply(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
