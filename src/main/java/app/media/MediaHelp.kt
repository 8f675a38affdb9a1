/*
 * Plays short sound resources through one shared SoundPool and wraps Android audio-focus calls.
 * playSound tears down any earlier sound and builds a one-stream pool on App's stream type. It
 * then loads the resource, and when loading finishes a main-thread coroutine plays it and calls
 * onReady 650 ms before the clip's measured end. The coroutine releases the pool after the rest of
 * the clip. soundPool, playJob and streamId are shared object state: stopAndRelease clears them
 * and isPlaying reads them. The focus helpers take the API 26 AudioFocusRequest path or the older
 * listener-based path.
 */
package app.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import app.util.CallerLog
import app.media.AppSettings.INSTANCE as AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

        /**
         * The suppression covers the pre-API 21 SoundPool constructor and the listener-based focus
         * calls.
         */
        @Suppress("DEPRECATION")
        object MediaHelp {
            private const val TAG: String = "MediaHelp"
            /**
             * Pool for the current sound; the coroutine sets it to null at onReady, so later calls
             * stop reaching a pool that is still finishing its tail.
             */
            private var soundPool: SoundPool? = null
            private var playJob: Job? = null
            /**
             * Stream id from SoundPool.play, where 0 means no stream was started.
             */
            private var streamId = 0
        
            fun playSilentSound(mContext: Context) {
                // If creation fails or start throws, the error is swallowed and nothing plays.
                try {
                    // 静音不需要播放完毕，不需要回调
                    val player = MediaPlayer.create(mContext, R.raw.silent_sound)
                    player.setOnCompletionListener { mediaPlayer: MediaPlayer ->
                        releasePlayer(
                            player,
                            mediaPlayer
                        )
                    }
                    player.start()
                } catch (_: Throwable) {
                }
            }
        
            fun playSound(mContext: Context, soundResID: Int, onReady: () -> Unit) {
                // Must run first, so that a previous pool and job are stopped before the field is
                // overwritten.
                stopAndRelease()
                val audio_session = App.streamType.toInt()
                // API 21+ builds the pool with AudioAttributes carrying the legacy stream type;
                // older versions pass the stream type to the constructor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val builder = SoundPool.Builder()
                    builder.setMaxStreams(1)
                    val attrBuilder = AudioAttributes.Builder()
                    attrBuilder.setLegacyStreamType(audio_session)
                    builder.setAudioAttributes(attrBuilder.build())
                    soundPool = builder.build()
                } else {
                    soundPool = SoundPool(1, audio_session, 0)
                }
                soundPool?.load(mContext, soundResID, 1)
                soundPool?.setOnLoadCompleteListener { soundPool: SoundPool?, sampleId: Int, status: Int ->
                    playAfterLoad(
                        onReady,
                        mContext,
                        soundResID,
                        soundPool,
                        sampleId,
                        status
                    )
                }
            }
        
            // 开始播放并等待结束
            private fun playAfterLoad(
                onReady: () -> Unit,
                mContext: Context,
                soundResID: Int,
                soundPool: SoundPool?,
                sampleId: Int,
                status: Int
            ) {
                // Status 0 means the sample loaded.
                if (status == 0) {
                    playJob = CoroutineScope(Dispatchers.Main).launch {
                        // Plays at full volume on both channels, priority 0, no loop, normal rate.
                        streamId = soundPool!!.play(1, 1f, 1f, 0, 0, 1f)
                        // Opens a separate MediaPlayer on the same resource just to read its
                        // length in milliseconds.
                        val dur = readDuration(mContext, soundResID)
                        CallerLog.debug(TAG, "duration=${dur}")
                        // For dur 2000 the wait is 1350 and onReady fires with 650 ms left. For
                        // dur 400 the wait is 0, so onReady fires at once and the whole 400 ms is
                        // waited afterward.
                        val delay = (dur - 650).coerceAtLeast(0)//不能为负数
                        delay(delay)
                        onReady()//结束后回调
                        // The local soundPool parameter still holds the pool, so the finally below
                        // can release it.
                        MediaHelp.soundPool = null
                        // The end of the clip still plays after onReady; the pool is freed once it
                        // ends, or at once if stopAndRelease cancels this job.
                        try {
                            delay(dur - delay)
                        } finally {
                            soundPool.release()
                        }
                    }.also { it.start() }
                } else {
                    // A failed load still calls onReady, so the caller is not left waiting.
                    onReady()//结束后回调
                    soundPool?.release()
                    MediaHelp.soundPool = null
                }
            }
        
            fun requestAudioFocus(
                audioManager: AudioManager,
                listener: AudioManager.OnAudioFocusChangeListener,
                audioFocusRequest: AudioFocusRequest?
            ): Boolean {
                // Returns true only outside call or communication mode and when focus is granted.
                // On API 26+, a null request counts as granted without asking the system.
                var canHandle = false
                val requestAudioFocus: Int
                val audioMode = audioManager.mode
                CallerLog.debug(TAG, "requestFocus audioMode=${audioMode}")
                if (audioMode != AudioManager.MODE_IN_CALL && audioMode != AudioManager.MODE_IN_COMMUNICATION) {
                    requestAudioFocus =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (audioFocusRequest == null) {
                                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                            } else {
                                audioManager.requestAudioFocus(audioFocusRequest)
                            }
                        } else {
                            // Below API 26, this asks for full focus on the music stream through
                            // the listener.
                            audioManager.requestAudioFocus(
                                listener,
                                AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN
                            )
                        }
                    CallerLog.debug(TAG, "requestFocus request=${requestAudioFocus}")
                    if (requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        canHandle = true
                    }
                }
                return canHandle
            }
        
            fun abandonAudioFocus(
                audioManager: AudioManager,
                listener: AudioManager.OnAudioFocusChangeListener,
                audioFocusRequest: AudioFocusRequest?
            ): Boolean {
                var canHandle = false
                val request: Int
                CallerLog.debug(TAG, "abandomAudioFocus....")
                // On API 26+, a null request is treated as already abandoned.
                request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
                        ?: AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                } else {
                    audioManager.abandonAudioFocus(listener)
                }
                if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    canHandle = true
                }
                return canHandle
            }
        
            // 安卓8.0（Android 8.0 API 26）后推荐使用   audiofocus
            fun buildFocusRequest(audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener): AudioFocusRequest? {
                // Stays null below API 26, where the focus helpers use the listener-based calls
                // instead.
                var audioFocusRequest: AudioFocusRequest? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                    // A backgroundMusic setting of "1" asks other audio to pause. Any other value
                    // lets it keep playing at lower volume.
                    val focusGainType =
                        if ("1" == AppSettings.backgroundMusic) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT else AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                    audioFocusRequest = AudioFocusRequest.Builder(focusGainType)
                        .setAudioAttributes(audioAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(audioFocusChangeListener)
                        .build()
                }
                return audioFocusRequest
            }
        
            private fun releasePlayer(player: MediaPlayer, mediaPlayer: MediaPlayer?) {
                // Releases the player captured when the completion listener was made.
                player.release()
            }
        
            // 主动释放播放器
            fun stopAndRelease() {
                CallerLog.debug(TAG, "soundPlayJob is Active=${playJob?.isActive == true}")
                // Stops the active stream before releasing its pool.
                if (streamId != 0) soundPool?.stop(streamId)
                soundPool?.release()
                soundPool = null
                // Cancelling runs the finally block in playAfterLoad, which releases the pool that
                // the job still holds after the field was cleared.
                if (playJob?.isActive == true) {
                    playJob?.cancel()
                    playJob = null
                }
            }
        
            // 下面是辅助函数==============================================
        
            // 返回音频时间，单位毫秒
            private fun readDuration(context: Context, soudResID: Int): Long {
                // The player is released right after reading, so each call costs one MediaPlayer
                // create/release.
                val mp = MediaPlayer.create(context, soudResID)
                val duration = mp.duration.toLong()
                mp.release()
                return duration
            }

    fun isPlaying(): Boolean {
        // Stays true during the tail after onReady, because the job is still active even though
        // soundPool is already null.
        return soundPool != null || playJob?.isActive == true
    }
}
