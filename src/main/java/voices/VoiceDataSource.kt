package voices

/** What the system asks of the engine: its locales ("zh-CN") and voice names, from ActorRepository. */
object VoiceDataSource {
    fun locales(): List<String> = ActorRepository.actors.map { it.locale.toLanguageTag() }.distinct()

    fun voiceNames(): List<String> = ActorRepository.actors.map { it.name }

    /** Reported as the available voices of CHECK_TTS_DATA: one "lang-COUNTRY" a locale. */
    fun getVoiceList(): List<String> = locales()
}
