/*
 * Implements an Android text-to-speech engine service whose language, voice and synthesis
 * callbacks are driven by the system TTS framework. Language checks compare the request against
 * the locales listed by VoiceDataSource, while voices are listed and looked up through
 * ActorRepository. Each synthesis request first runs onLoadLanguage, which records the last
 * supported language triple for onGetLanguage. The request is then handed to a lazily created
 * RestTtsEngine, and onStop forwards to that same engine.
 */
package com.almefen.broadcastassistant.tts.engine

import android.content.Intent
import android.speech.tts.SynthesisCallback
import android.speech.tts.SynthesisRequest
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeechService
import android.speech.tts.Voice
import tts.RestTtsEngine
import app.util.CallerLog
import voices.ActorRepository
import voices.VoiceDataSource
import java.util.Locale

class TTSEngineService : TextToSpeechService() {

    private val TAG = TTSEngineService::class.java.simpleName

    /**
     * Replaced as a whole array by onLoadLanguage and read by onGetLanguage, possibly from another
     * thread; stays empty until a supported language is loaded.
     */
    @Volatile
    private var loadedLanguage: Array<String> = emptyArray()

    /**
     * Scans the listed locales and returns the best match found, comparing three-letter ISO codes.
     * For example, zh, CN with an empty variant against a row zh-CN returns
     * LANG_COUNTRY_VAR_AVAILABLE at once, while zh, TW with only zh-CN listed ends as
     * LANG_AVAILABLE.
     */
    fun checkLanguageAvailability(lang: String?, country: String?, variant: String?): Int {
        val locale = Locale(lang, country, variant)
        var supported = false
        var countrySupported = false

        // 遍历 VoiceDataSource 提供的语言列表
        VoiceDataSource.locales().forEach { row ->
            // 按 "-" 拆分后转成 locale 比较
            val parts = row.split("-").toTypedArray()
            // Rows carry only language and country, so their variant is empty and an exact match
            // needs an empty requested variant.
            val l = Locale(parts[0], parts[1])
            if (locale.isO3Language == l.isO3Language) supported = true
            val sameCountry = locale.isO3Language == l.isO3Language && locale.isO3Country == l.isO3Country
            if (sameCountry) countrySupported = true
            if (sameCountry && locale.variant == l.variant) return TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE
        }

        return when {
            countrySupported -> TextToSpeech.LANG_COUNTRY_AVAILABLE
            supported -> TextToSpeech.LANG_AVAILABLE
            else -> TextToSpeech.LANG_NOT_SUPPORTED
        }
    }

    override fun onIsLanguageAvailable(lang: String?, country: String?, variant: String?): Int {
        return checkLanguageAvailability(lang, country, variant)
    }

    override fun onLoadLanguage(lang: String?, country: String?, variant: String?): Int {
        // Nulls become empty strings, so the stored triple never holds null.
        val check = onIsLanguageAvailable(lang.orEmpty(), country.orEmpty(), variant.orEmpty())
        if (check == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE
            || check == TextToSpeech.LANG_AVAILABLE
            || check == TextToSpeech.LANG_COUNTRY_AVAILABLE
        ) {
            loadedLanguage = arrayOf(lang.orEmpty(), country.orEmpty(), variant.orEmpty())
        }
        return check
    }

    override fun onGetLanguage(): Array<String> = loadedLanguage

    override fun onLoadVoice(voiceName: String?): Int {
        return if (voiceName != null && ActorRepository.findByName(voiceName) != null) {
            TextToSpeech.SUCCESS
        } else {
            TextToSpeech.ERROR
        }
    }

    /**
     * Falls back to the fixed name zh-CN-XiaoxiaoNeural when no actor matches the language and
     * country; the variant is not used.
     */
    override fun onGetDefaultVoiceNameFor(lang: String?, country: String?, variant: String): String {
        val voices = ActorRepository.voicesFor(Locale(lang, country))
        return if (voices.isNotEmpty()) voices[0].name else "zh-CN-XiaoxiaoNeural"
    }

    private val engineLazy = lazy { RestTtsEngine() }

    val engine: RestTtsEngine
        get() = engineLazy.value

    override fun onGetVoices(): List<Voice> {
        val list = mutableListOf<Voice>()
        ActorRepository.allActors().forEach { actor ->
            val loc = actor.locale
            // Features come from the inherited per-language lookup; each voice is marked very high
            // quality, normal latency and requiring a network connection.
            val features = onGetFeaturesForLanguage(loc.language, loc.country, loc.variant)
            list.add(
                Voice(
                    actor.name,
                    actor.locale,
                    Voice.QUALITY_VERY_HIGH,
                    Voice.LATENCY_NORMAL,
                    true,
                    features
                )
            )
        }
        return list
    }

    override fun onIsValidVoiceName(voiceName: String): Int {
        // Matches names case-insensitively against VoiceDataSource, unlike onLoadVoice, which
        // looks names up in ActorRepository.
        return if (VoiceDataSource.voiceNames().any { name -> voiceName.equals(name, true) }) {
            TextToSpeech.SUCCESS
        } else {
            TextToSpeech.ERROR
        }
    }

    /**
     * Synchronized so that only one request reaches the engine at a time. For an unsupported
     * language the callback gets ERROR_INVALID_REQUEST and the engine is not called.
     */
    @Synchronized
    override fun onSynthesizeText(request: SynthesisRequest, callback: SynthesisCallback) {
        CallerLog.debug(TAG, "onSynthesizeText content=" + request.charSequenceText)
        // check language availability
        val lang = onLoadLanguage(request.language, request.country, request.variant)
        if (lang == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback.error(TextToSpeech.ERROR_INVALID_REQUEST)
            CallerLog.debug(TAG, "语言不支持:${request.language}")
            return
        }
        engine.synthesize(request, callback)
    }

    override fun onStop() {
        engine.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CallerLog.debug(TAG, "onStartCommand")
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        CallerLog.debug(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        CallerLog.debug(TAG, "onCreate")
    }
}
