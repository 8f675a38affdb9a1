package app.util

import java.text.Normalizer

/** Text helpers for the rules: one form for notification text before rules match it, and JavaScript escaping for the rule screens. */
object TextNormalizer {
    /** Full-width and compatibility characters folded (NFKC), ends trimmed. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFKC).trim()

    /** Escapes [text] for use inside a double-quoted JavaScript string literal. */
    @JvmStatic
    fun escape(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder(text.length + 16)
        for (c in text) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '"' -> sb.append("\\\"")
                '\'' -> sb.append("\\'")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
