/*
 * Provides the shared base for read-aloud players: subclasses supply playback, speech rate,
 * stopping and stream routing, while this class owns the media session and audio focus.
 * Construction sets up the media session. It routes the session's media-button intents to
 * MediaButtonReceiver, hands volume keys to a remote volume provider and activates the session.
 * Focus is taken with requestFocus and released with abandonFocus, and losing it transiently or
 * for good stops ReadAloudManager. Subclasses report progress through updatePlaybackState and
 * count finished items through updateCounts.
 */
package com.almefen.broadcastassistant.tts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.receiver.MediaButtonReceiver
import appcontext.AppContextHolder
import eventbus.EventBus
import app.media.AppSettings.INSTANCE as AppSettings
import app.media.MediaHelp
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.UiRunner

abstract class BaseReadAloud(val context: Context) : AudioManager.OnAudioFocusChangeListener {
    private val tag = "BaseReadAloud"
    private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Built once here so abandonFocus has a request even if requestFocus was never called;
     * requestFocus replaces it.
     */
    private var audioFocusRequest: AudioFocusRequest? = MediaHelp.buildFocusRequest(this)
    private var mediaSessionCompat: MediaSessionCompat = MediaSessionCompat(context, "readAloud")

    /**
     * Runs after the property initializers above, so the session and audio manager already exist
     * when initMediaSession uses them.
     */
    init {
        initMediaSession()
    }

    abstract fun playText(content: ContentBeam? = null)
    abstract fun upSpeechRate(reset: Boolean = false)
    abstract fun stopPlayback()
    abstract fun updateStreamType(deviceId: String)
    fun abandonFocus(): Boolean {
        return MediaHelp.abandonAudioFocus(audioManager, this, audioFocusRequest)
    }

    /**
     * While the session is active, volume keys go to this provider instead of straight to the
     * stream. Current and maximum volume are read only once, at creation, from the configured
     * stream type, which falls back to 3 when the setting is null.
     */
    fun getVolumeProvider(): VolumeProviderCompat {
        CallerLog.debug(tag, "getVolumeProvider....")
        val streamType: Int = (AppSettings.streamType?.toInt()) ?: 3
        val aty: Int = audioManager.getStreamVolume(streamType)
        val maxv: Int = audioManager.getStreamMaxVolume(streamType)
        return object : VolumeProviderCompat(VolumeProviderCompat.VOLUME_CONTROL_RELATIVE, maxv, aty) {
            // Direction -1 stops reading only when App.volumeChangedStop is set and otherwise does
            // nothing; 1 raises the stream one step and shows the system volume UI; 0 is ignored.
            override fun onAdjustVolume(direction: Int) {
                CallerLog.debug(tag, "getVolumeProvider  onAdjustVolume direction =$direction")
                // onAdjustVolume direction =-1 下   1上
                if (App.volumeChangedStop && direction == -1) {
                    ReadAloudManager.stop()
                } else if (direction == 1) {
                    audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                }
            }
        }
    }

    fun initMediaSession() {
        mediaSessionCompat.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                return MediaButtonReceiver.handleIntent(context, mediaButtonEvent)
            }
        })
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, and
        // FLAG_IMMUTABLE keeps its contents fixed.
        mediaSessionCompat.setMediaButtonReceiver(PendingIntent.getBroadcast(context, 0, Intent(Intent.ACTION_MEDIA_BUTTON, null, AppContextHolder.appContext(), MediaButtonReceiver::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        mediaSessionCompat.setPlaybackToRemote(getVolumeProvider())
        mediaSessionCompat.isActive = true
    }

    fun requestFocus(): Boolean {
        // Rebuilt on each call and stored in the field so that abandonFocus releases the same
        // request that was last made.
        audioFocusRequest = MediaHelp.buildFocusRequest(this)
        return MediaHelp.requestAudioFocus(audioManager, this, audioFocusRequest)
    }

    /**
     * 计数
     */
    fun updateCounts() {
        // Both totals rise by one per call, then a true event on refreshCountUi tells listeners to
        // redraw the counters.
        AppSettings.countAll += 1
        AppSettings.countToday += 1
        EventBus.get<Boolean>("refreshCountUi").post(true)
    }

    /**
     * 设置状态
     */
    fun updatePlaybackState(state: Int, sTime: Long) {
        // Posted to the UI thread; sTime is the playback position and the speed is fixed at 1.
        UiRunner.runOnUI {
            mediaSessionCompat.setPlaybackState(
                    PlaybackStateCompat.Builder()
                            // bit mask of the supported PlaybackStateCompat actions
                            .setActions(3670015L)
                            .setState(state, sTime, 1f)
                            .build()
            )
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Ducking is only logged: playback keeps going and no volume is changed here.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                CallerLog.debug(tag, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK 短暂丢失焦点，这种情况是被其他应用申请了短暂的焦点希望其他声音能压低音量（或者关闭声音）凸显这个声音（比如短信提示音）")
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                CallerLog.debug(tag, "AUDIOFOCUS_LOSS_TRANSIENT 暂时丢失焦点，这种情况是被其他应用申请了短暂的焦点，可压低后台音量")
                ReadAloudManager.stop() //AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK不用停
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                CallerLog.debug(tag, "AUDIOFOCUS_LOSS 永久丢失焦点除非重新主动获取")
                ReadAloudManager.stop()
            }

            // Regaining focus is only logged; playback is not resumed here.
            AudioManager.AUDIOFOCUS_GAIN -> {
                CallerLog.debug(tag, "AUDIOFOCUS_GAIN 重新获得焦点,  可做恢复播放，恢复后台音量的操作")
            }
        }
    }
}
