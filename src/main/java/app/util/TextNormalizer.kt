package app.util

import java.text.Normalizer

/** Brings notification text to one form before rules match it: full-width and compatibility characters folded (NFKC), ends trimmed. */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFKC).trim()
}
