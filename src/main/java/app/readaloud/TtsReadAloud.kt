/*
 * Reads queued content beams aloud through Android TextToSpeech and manages volume, audio focus
 * and ringer muting around each utterance. playText starts the engine lazily, and onInit calls
 * playText once the engine is ready. playNext takes the head of the ReadAloudManager queue, checks
 * audio focus, and hands the beam to speak, which tags the utterance with an id of the form
 * "<type>_<millis>_<content>". UtteranceListener reads the type back from that id prefix to mute
 * or unmute the ring stream, chain the next item after a type-specific delay, repeat a
 * ringing-call announcement, or restore volume and release focus once the queue is empty. The
 * speaking flag, the init state, savedVolume and streamBundle are shared between these calls and
 * the listener callbacks.
 */
package app.readaloud

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.tts.BaseReadAloud
import kotlinx.coroutines.*
import app.media.AppSettings.INSTANCE as AppSettings
import app.media.MediaHelp
import services.ServiceLocator
import app.util.CallerLog
import app.util.ToastUtils

/**
 * Registers itself as the engine's OnInitListener, so the TextToSpeech constructors in initTts
 * report back to onInit.
 */
class TtsReadAloud(mContext: Context) : BaseReadAloud(mContext),
    TextToSpeech.OnInitListener {

   private val context2: Context = mContext
   private val tag2: String = "TTSReadAloud"

   private var tts: TextToSpeech? = null

   /**
    * Moves from NoInit to Initing in initTts, then to Inited when onInit succeeds; a failed init
    * or releaseTts sets it back to NoInit.
    */
   private var state: InitState = InitState.NoInit

   private val listener = UtteranceListener()

   /**
    * Set true in onStart and false in onDone, onError, onStop and stopPlayback; together with
    * MediaHelp.isPlaying it decides isBusy.
    */
   private var speaking = false
   private var deviceId = "0"

   /**
    * A value of -1 means there is no volume to restore; setVolume stores the previous stream level
    * here, and resetVolume writes it back and clears it.
    */
   private var savedVolume = -1

   private var streamBundle: Bundle? = null
   private var statusCallback: ReadAloudManager.TtsStatusCallback? = null
   private var speechJob: Job? = null

    @Synchronized
    fun initTts() {
        CallerLog.debug(tag2, "initTts....", true)
        state = InitState.Initing
        updateStreamType(deviceId)
        val engine = AppSettings.ttsEngine ?: "0"
        engine?.let {
            // An engine setting of "0", or a null setting, uses the two-argument constructor and
            // so the system default engine; any other value is passed as the engine package name.
            tts = if ("0" == it) {
                TextToSpeech(context, this)
            } else {
                TextToSpeech(context, this, it)
            }
        }

        tts?.setSpeechRate(App.speechSpeed*1.0f)
        speaking = false
    }

    @Synchronized
    override fun playText(beam: ContentBeam?) {
        // Synchronized only covers launching the coroutine; the body runs later on the main
        // dispatcher, so it reads tts into a local once and checks that copy.
        CoroutineScope(Dispatchers.Main).launch {
            val mTts = tts
            // An engine that has no voice yet counts as not ready, just like a missing or
            // uninitialised engine.
            if (state != InitState.Inited || mTts == null || mTts.voice == null) {
                CallerLog.debug(tag2, "playText() TTS not Init.", true)
                if (state != InitState.Initing) {
                    initTts()
                } else {
                    CallerLog.debug(tag2, "playText() TTS is initing.", true)
                }
            } else {
                CallerLog.debug(tag2, "playText() TTS has Inited.", true)
                // While an utterance or a sound is active nothing is polled here; that item's
                // onDone picks up the next entry instead.
                if (!isBusy()) {
                    playNext()
                }
            }
        }
    }

    @Synchronized
    fun playNext() {
        CallerLog.debug(tag2, "play()....", true)
        tts?.let { tts ->
            val beam = ReadAloudManager.instance.contentQueue.poll()
            beam?.let {

                // Call announcements, and a backgroundMusic of "0", skip the requestFocus() check. Other
                // beams are already polled, so a false result drops them from the queue and only
                // calls abandonFocus().
                val focusAvailable = if (beam.type == ContentType.CALL_ALWAYS
                            || beam.type == ContentType.CALL_C_TIMES  || App.backgroundMusic == "0") true else requestFocus()

                if (focusAvailable ) {
                     speak(tts, it)
                } else {
                    CallerLog.debug(tag2, "play() requestFouce failed", true)
                    abandonFocus()
                }
            }
        }
    }

    @Synchronized
    private fun speak(tts: TextToSpeech, beam: ContentBeam) {
        MediaHelp.playSilentSound(getAppContext())
        // The type name comes first so the listener callbacks can tell call announcements and time
        // announcements apart with startsWith.
        val id = "${beam.type.name}_${System.currentTimeMillis()}_${beam.content}"

        // Raises the stream to the configured level before speaking; onDone with an empty queue,
        // onError and onStop restore it through resetVolume.
        setVolume()

        // A beam with no sound resource is spoken at once; otherwise the sound plays first and the
        // text is queued from its completion callback. QUEUE_ADD appends behind anything the
        // engine is still saying.
        if (beam.sResId == 0) {
            tts.speak(beam.content, TextToSpeech.QUEUE_ADD, streamBundle, id)
        } else {
            MediaHelp.playSound(getAppContext(), beam.sResId) {
                statusCallback?.onDone("") // synchronize state to UI
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, 0L)
                CallerLog.debug(tag2, "speech.speak...", true)
                tts.speak(beam.content, TextToSpeech.QUEUE_ADD, streamBundle, id)
            }
        }
    }

    @Synchronized
    fun releaseTts() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        state = InitState.NoInit
        speaking = false
    }

    fun setStatusCallback(ttsStatusCallBack: ReadAloudManager.TtsStatusCallback) {
        statusCallback = ttsStatusCallBack
    }


    override fun onInit(status: Int) {
        CallerLog.debug(tag2, "onInit()..." + (status == TextToSpeech.SUCCESS), true)
        if (status == TextToSpeech.SUCCESS) {
            // The progress listener is attached before playText, so the callbacks of the first
            // utterance are not missed.
            tts?.let {
                it.setOnUtteranceProgressListener(listener)
                state = InitState.Inited

                playText()
            }
        } else {
            // The failure toast is posted on the main dispatcher; the engine is then shut down and
            // the state reset, so a later playText tries initialising again.
            CoroutineScope(Dispatchers.Main).launch{
                ToastUtils.show(context, R.string.tts_init_failed)
            }
            tts?.shutdown()
            tts = null
            state = InitState.NoInit
        }
    }

    /**
     * Mutes the ring stream while a call announcement is spoken and unmutes it afterwards. It
     * returns early when speech itself uses the ring stream, when the ringer mode is not normal,
     * or when isCallbackPauseRing is off.
     */
    private fun adjustRingAudio(setMute: Boolean) {

        CallerLog.debug(tag2, "adjustRingAudio setMute=$setMute")

        if (App.streamType.toInt() == AudioManager.STREAM_RING) {
            return
        }

        val audioManager = ServiceLocator.get<AudioManager>(Context.AUDIO_SERVICE)
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL || !AppSettings.isCallbackPauseRing) {
            return
        }

        // API 23 and later mute through adjustStreamVolume; older versions use setStreamMute.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, if (setMute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, 0)
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_RING, setMute)
        }
    }

    fun isBusy(): Boolean {
        CallerLog.debug(tag2, "isPlaying=$speaking, isSoundPlaying=${MediaHelp.isPlaying()}", true)
        return speaking || MediaHelp.isPlaying()
    }

    fun isReady(): Boolean = state == InitState.Inited

    /** Items wait in the queue while nothing is speaking. */
    fun isPaused(): Boolean = !isBusy() && ReadAloudManager.contentQueue.isNotEmpty()

    fun getAppContext() = context2

    @Synchronized
    override fun updateStreamType(deviceId: String) {
        CallerLog.debug(tag2, "upStreamType", true)
        // Without a streamType the bundle carries no stream key, and the engine uses its default
        // stream.
        streamBundle = Bundle()
       
       App.streamType?.let {
            streamBundle?.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, it.toInt())
        }
    }

    @Synchronized
    fun resetTtsEngine() {
        CallerLog.debug(tag2, "resetTtsEngine...", true)
        releaseTts()
        initTts()
    }

    override fun upSpeechRate(reset: Boolean) {
        CallerLog.debug(tag2, "upSpeechRate...", true)
        tts?.setSpeechRate(App.speechSpeed*1.0f)
    }



    @Synchronized
    override fun stopPlayback() {
        speaking = false
        kotlin.runCatching {
            tts?.let {
                if (it.isSpeaking) it.stop()
            }
        }
        speechJob?.cancel()
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, 0L)
        statusCallback?.onProgress("", true) // Flush UI
        abandonFocus() // Free up audio focus for other apps
    }

    inner class UtteranceListener : UtteranceProgressListener() {

        /**
         * Every utterance ends here, whether spoken or announced; the id prefix decides whether to
         * repeat, chain the next item, or wind down.
         */
        override fun onDone(s: String) {
            CallerLog.debug(tag2,"TTSUtteranceListener onDone, id=$s, ${tts?.isSpeaking}", true)
            speaking = false
            statusCallback?.onDone(s)

            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, 0L)
            if (s.startsWith(ContentType.CALL_ALWAYS.name)|| s.startsWith(ContentType.CALL_C_TIMES.name)) {
                adjustRingAudio(false)
            }

            // A CALL_ALWAYS announcement repeats while the phone is still ringing: the content is
            // re-queued with the call sound after 1000 ms.
            if (s.startsWith(ContentType.CALL_ALWAYS.name)) {
                // the id is "<type>_<millis>_<content>"; 26 chars skip the prefix of a CALL_ALWAYS id
                if (s.length > 26) {
                    val telephonyManager =  ServiceLocator.get<TelephonyManager>(Context.TELEPHONY_SERVICE)
                    val callState = telephonyManager.callState
                    CallerLog.debug(tag2,"callState=" + callState, true)
                    if (callState == TelephonyManager.CALL_STATE_RINGING) {
                        // "CALL_ALWAYS_" is 12 characters and a 13-digit millis value plus its
                        // underscore brings the prefix to 26, so subSequence(26) returns the
                        // spoken content.
                        ReadAloudManager.instance.speakDelayed(ContentBeam(s.subSequence(26, s.length)
                                                                                   .toString(),
                                                                              ContentType.CALL_ALWAYS,
                                                                              sResId = App.playSoundResId.callResId),1000L)
                    }
                }
            } else {
                //当前队列不为空
                if (ReadAloudManager.instance.contentQueue.isNotEmpty()) {
                    // ZTIME and CTIME items chain the next entry after 200 ms, CALL_C_TIMES after
                    // 1000 ms, and any other type at once.
                    if (s.startsWith(ContentType.ZTIME.name) || s.startsWith(ContentType.CTIME.name)) {
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(200)
                            playText()
                        }
                    } else if (s.startsWith(ContentType.CALL_C_TIMES.name)) {
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(1000)
                            playText()
                        }
                    } else {
                        playText()
                    }
                } else {
                    //没数据了自动关闭朗读
                    resetVolume()
                    // After 500 ms, focus is abandoned only if the engine has not started another
                    // utterance in the meantime.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(500)
                        if (tts?.isSpeaking == false) {
                            abandonFocus() // Free up audio focus for other apps
                        }
                    }
                }
            }
        }

        /**
         * Unmutes the ring stream for call types, restores volume and reports the error, then
         * stopPlayback sets the playback state to stopped and releases focus.
         */
        override fun onError(s: String) {
CallerLog.debug(tag2,"TTSUtteranceListener onError....",true)

            if (s.startsWith(ContentType.CALL_ALWAYS.name)|| s.startsWith(ContentType.CALL_C_TIMES.name)) {
                adjustRingAudio(false)
            }

            speaking = false
            resetVolume()
            statusCallback?.onError(s)
            stopPlayback()
        }

        override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
            super.onRangeStart(utteranceId, start, end, frame)
            CallerLog.debug(tag2,"TTSUtteranceListener onRangeStart....", true)
        }

        /**
         * Counts the item through updateCounts when speech actually starts, not when it is queued.
         */
        override fun onStart(s: String) {
            CallerLog.debug(tag2,"TTSUtteranceListener onStart,id=$s", true)
            speaking = true
            statusCallback?.onStart(s)

            updateCounts()

            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, 0L)
            if (s.startsWith(ContentType.CALL_ALWAYS.name) || s.startsWith(
                    ContentType.CALL_C_TIMES.name
                )
            ) {
                adjustRingAudio(true)
            }
        }

        /**
         * The engine calls this when stop() interrupts an utterance, with z as the interrupted
         * flag; s can be null, hence the null check before the prefix test.
         */
        override fun onStop(s: String?, z: Boolean) {

            super.onStop(s, z)
            speaking = false
            statusCallback?.onProgress(s, z)
            resetVolume()
CallerLog.debug(tag2,"TTSUtteranceListener onStop, id=$s, ${tts?.isSpeaking}", true)

            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, 0L)
            abandonFocus()
            if (s != null && (s.startsWith(ContentType.CALL_ALWAYS.name)|| s.startsWith(ContentType.CALL_C_TIMES.name))) {
                adjustRingAudio(false)
            }
        }
    }

    enum class InitState {
        NoInit, Inited, Initing
    }

    /**
     * A ttsVolume of 0 leaves the stream volume untouched, and a missing streamType does the same.
     */
    fun setVolume() {

        if (App.ttsVolume == 0) {
            return
        }

        App.streamType?.let {

            val audioManager = ServiceLocator.get<AudioManager>(Context.AUDIO_SERVICE)
            val streamMaxVolume = audioManager.getStreamMaxVolume(it.toInt())

            // ttsVolume is a percentage of the stream maximum. For example, 60 with a maximum of
            // 15 gives 9.
            val setVolume = ((App.ttsVolume) / 100F * streamMaxVolume).toInt()
            val curVolume = audioManager.getStreamVolume(it.toInt())
            // When the stream is already at the target level, savedVolume is left unchanged, so
            // resetVolume has nothing to restore.
            if (setVolume == curVolume) {
                return
            }

            savedVolume = audioManager.getStreamVolume(it.toInt())

            CallerLog.debug(tag2, "setVolume curVolume=$savedVolume")
            CallerLog.debug(tag2, "setVolume maxVolume=$streamMaxVolume")

            CallerLog.debug(tag2, "setVolume setVolume=$setVolume")

            audioManager.setStreamVolume(it.toInt(), setVolume, 0)

           CallerLog.debug(tag2, "setVolume curVolume=" + audioManager.getStreamVolume(it.toInt()))
        }
    }

    /**
     * Does nothing while savedVolume is -1; after restoring it sets the value back to -1, so a
     * second call makes no change.
     */
    fun resetVolume() {
        CallerLog.debug("RCMRCM", "resetVolume=$savedVolume")
        if (savedVolume == -1) return
        App.streamType?.let {
            val audioManager =ServiceLocator.get<AudioManager>(Context.AUDIO_SERVICE)
            audioManager.setStreamVolume(it.toInt(), savedVolume, 0)
            savedVolume = -1
        }
    }
}
