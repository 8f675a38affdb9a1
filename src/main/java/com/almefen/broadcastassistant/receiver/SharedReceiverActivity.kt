/*
 * Receives shared or selected plain text, hands it to ReadAloudManager for speech, and finishes at
 * once without showing a screen. onCreate calls handleIntent. Shared text with no http token is
 * spoken as one item, while selected text from ACTION_PROCESS_TEXT is always spoken as is. A
 * shared http token is instead fetched in the background by parseWebsite. The page is stripped of
 * markup by htmlToText and stored in parsedContent; on success it is split at sentence marks into
 * separate speech items. Current speech is stopped before new content is queued.
 */
package com.almefen.broadcastassistant.receiver

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContextHolder
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import coroutine.Coroutine
import v6.q_2
import m6.e_2
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.ToastUtils

class SharedReceiverActivity : AppCompatActivity() {
    private val TAG="SharedReceiverActivity"
    private val plainTextMimeType = "text/plain"
    /**
     * Written inside the background block of parseWebsite and read afterwards in its onSuccess
     * handler.
     */
    private var parsedContent: String? = ""
    fun extractUrl(text: String): String? {
        if (text.isBlank()) return null
        // 使用正则或split提取URL
        return text.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.find {
            CallerLog.debug(TAG,"openUrl url=${it}")
            it.matches(Regex("http.+"))
        }
    }

    /**
     * Text that had no tags passes through the first three steps unchanged and is then cleaned by
     * the same replace chain.
     */
    fun htmlToText(inputString: String): String {
        var htmlStr: String = inputString
        var textStr = ""
        var p_script: Pattern?
        var m_script: Matcher
        var p_style: Pattern?
        var m_style: Matcher
        var p_html: Pattern?
        var m_html: Matcher
        try {
            // Script and style blocks are removed whole before the generic tag pattern runs;
            // stripping tags first would leave their inner code behind as text.
            val regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"
            val regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"
            val regEx_html = "<[^>]+>"
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
            m_script = p_script!!.matcher(htmlStr)
            htmlStr = m_script!!.replaceAll("")

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
            m_style = p_style!!.matcher(htmlStr)
            htmlStr = m_style!!.replaceAll("")

            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
            m_html = p_html!!.matcher(htmlStr)
            htmlStr = m_html!!.replaceAll("")
            textStr = htmlStr

        } catch (e: Exception) {
            System.err.println("Html2Text: " + e.message)
        }
        // Runs of spaces are deleted, not collapsed, so "a  b" becomes "ab".
        textStr = textStr.replace(Regex("[ ]+"), "")
            .replace(Regex("(?m)^\\s*$(\\n|\\r\\n)"), "") // 删除空行
            .replace(Regex("\t"), "") // 删除制表符
            .replace(Regex("&nbsp;"), "").replace("&gt;", "").replace("&mdash;", "")
            .replace("&middot;", "").replace("&quot;", "")
            .replace(Regex("\\\\"), "") // 删除反斜杠
            .replace(Regex("\r\n"), "").replace("\r", "")
            .replace("currentVersion", "")
            .replace("isIOS", "")
            .replace("111", "")
            .replace("222170009FF-->", "")
        return textStr
    }

    fun handleIntent() {
        //处理页面的分享内容
        if (intent.action == Intent.ACTION_SEND && intent.type == plainTextMimeType) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { shareText ->
                ReadAloudManager.stop()
                val url = extractUrl(shareText as String)
                if (url == null) {
                    ReadAloudManager.speak(
                        ContentBeam(shareText, ContentType.APP, 1, 0)
                    )
                } else {
                    // When a link is found only the page is read; the rest of the shared text is
                    // not spoken.
                    parseWebsite(url)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0+支持选中文本并分享
            if (intent.action == Intent.ACTION_PROCESS_TEXT && intent.type == plainTextMimeType) {
                intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)?.let { processText ->
                    ReadAloudManager.stop()
                    ReadAloudManager.speak(
                        ContentBeam(processText, ContentType.APP, 1, 0)
                    )
                }
            }
        }
    }

    fun parseWebsite(url:String){
        // The toasts here use AppContextHolder.context rather than this activity, which onCreate
        // finishes right after handleIntent returns.
        ToastUtils.show(AppContextHolder.context, "正在请求网页内容...")
        Coroutine.async {
            // Throwing here sends control to onError, whose toast shows this message.
            if(App.isOfflineFlavor()){
                throw Exception("当前是离线版，不支持读出网页")
            }
            val request = q_2.i(url.toString())
            val text=e_2.b(request).a()
            // Line breaks become Chinese commas, so the page reads as clauses instead of separate
            // lines.
            parsedContent = htmlToText(text).replace(Regex("\n"),"，")
        }.onError { t ->
            ToastUtils.show(AppContextHolder.context, "获取网页内容错误 ${t.localizedMessage}")
        }.onSuccess {
            ToastUtils.show(AppContextHolder.context, "网页内容请求成功")
            // The marks 。？！ are removed by the split, and a trailing mark leaves an empty last
            // piece: "你好。再见！" gives "你好", "再见" and "".
            val textArray = parsedContent?.split(Regex("[。？！]"))
            if (textArray != null && textArray.size > 0) {
                ReadAloudManager.stop()
                // Each sentence is queued as its own item, in page order, after the stop call
                // clears earlier speech.
                for (text in textArray) {
                    ReadAloudManager.speak(
                        ContentBeam(
                            text,
                            ContentType.APP,
                            1,
                            0
                        )
                    )
                }
            }
        }.onFinally {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
        // Finishing right away means no screen is shown; the share is handled entirely by the
        // calls above and the background fetch they start.
        finish()

    }

}
