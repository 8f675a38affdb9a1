/*
 * Queues ContentBeam items in contentQueue and then calls playText on a TtsReadAloud created on
 * first use with the application context. speak and speakDelayed fill the queue and trigger
 * playback, either at once or through a post to the main looper. stop cancels those posts, stops
 * media, clears the queue and stops playback together. The remaining methods pass status, pause,
 * speed and stream settings on to that same readAloud instance.
 */
package app.readaloud

import android.os.Handler
import android.os.Looper
import appcontext.AppContextHolder
import app.media.MediaHelp
import app.util.CallerLog
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.data.entities.HttpTTS
import java.util.concurrent.LinkedBlockingDeque

/**
 * 朗读管理器
 */
object ReadAloudManager {
    /** The object as Java callers name it (ReadAloudManager.instance). */
    @JvmField
    val instance: ReadAloudManager = this

    /**
     * 播放内容填充队列
     */
    val contentQueue: LinkedBlockingDeque<ContentBeam> = LinkedBlockingDeque<ContentBeam>()

    /**
     * 主线程
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 默认的HTTP朗读引擎
     */
    val httpTts: HttpTTS by lazy {
        // The third argument is a URL and a JSON request description joined by a comma; the {{ }}
        // placeholders in its body insert speakText, encoded twice, and a value derived from
        // speakSpeed.
        HttpTTS(
            -1L,
            "度丫丫",
            "http://tts.baidu.com/text2audio,{    \"method\": \"POST\",    \"body\": \"tex={{java.encodeURI(java.encodeURI(speakText))}}&spd={{(speakSpeed + 5) / 10 + 4}}&per=5&cuid=baidu_speech_demo&idx=1&cod=2&lan=zh&ctp=1&pdt=301&vol=5&pit=5&_res_tag_=audio\"}"
        )
    }

    /**
     * 读取
     */
    val readAloud: TtsReadAloud by lazy { TtsReadAloud(AppContextHolder.getContext()) }

    interface TtsStatusCallback {
        fun onStart(utteranceId: String?)
        fun onProgress(utteranceId: String?, isRead: Boolean)
        fun onDone(utteranceId: String?)
        fun onError(utteranceId: String?)
    }

    /**
     * 是否准备完毕
     */
    fun isReady(): Boolean {
        return readAloud.isReady()
    }

    /**
     * 是否正在朗读
     */
    fun isPlaying(): Boolean {
        return readAloud.isBusy()
    }

    /**
     * 朗读文本
     */
    fun speak(contentBeam: ContentBeam?) {
        CallerLog.debug(
            "ReadAloud",
            "playText=${contentBeam?.content} queueFlush=" + App.queueFlush
        )
        contentBeam?.let {
            // With queueFlush on, stop() drops queued items and pending delayed posts first, so
            // this item replaces them and is queued once whatever its repeat count.
            if (App.queueFlush) {
                stop() // 重置readAloud
                contentQueue.offer(it) // 只播放一次

            } else {
                // 将C个通知的播放内容全部填充
                repeat(contentBeam.repeat) { d ->
                    if (d != 0)
                        // Only the first entry keeps its repeat count; for repeat 3 the queue gets
                        // the original and then two copies with repeat 0. A repeat of 0 or less
                        // queues nothing.
                        contentQueue.offer(contentBeam.copy(repeat = 0)) // 主动让数据修改为不再C次
                    else {
                        contentQueue.offer(contentBeam)
                    }
                }
            }
        }

        // playText is called even when contentBeam is null or nothing was queued.
        readAloud.playText()
    }

    /**
     * 朗读文本
     */
    fun speakDelayed(contentBeam: ContentBeam, delay: Long) {
        // CALL_C_TIMES items are added behind existing entries as the same instance; other types
        // clear the queue. Unlike speak, neither branch stops current playback or cancels earlier
        // delayed posts.
        if (contentBeam.type == ContentType.CALL_C_TIMES) {
            for (c in 0 until contentBeam.repeat) {
                contentQueue.offer(contentBeam)
            }
        } else {
            contentQueue.clear()
            contentQueue.offer(contentBeam) // 只播放一次
        }
        mainHandler.postDelayed({
            CallerLog.debug("ReadAloud", "playTextDelay=${contentBeam.content}")
            readAloud.playText()
        }, delay)
    }

    /**
     * 是否正在暂停朗读
     */
    fun isPaused(): Boolean {
        return readAloud.isPaused()
    }

    /**
     * 回复朗读
     */
    fun resume() {
        readAloud.resetTtsEngine()
    }

    /**
     *  设置状态监听
     */
    fun addTtsStatusCallback(ttsStatusCallback: TtsStatusCallback) {
        readAloud.setStatusCallback(ttsStatusCallback)
    }

    fun stop() {
        // Removing pending posts first stops a speakDelayed callback from restarting playback
        // after this stop.
        mainHandler.removeCallbacksAndMessages(null)
        MediaHelp.stopAndRelease()
        contentQueue.clear() // 清空队列
        readAloud.stopPlayback()
        CallerLog.debug("ReadAloud", "Stop TTS")
    }

    /**
     * Applies the stored speech speed to the engine.
     */
    fun upSpeechRate() {
        readAloud.upSpeechRate()
    }

    fun setDeviceId(deviceId: String) {
        readAloud.updateStreamType(deviceId)
    }
}
