package voices

import android.content.Context
import android.content.res.Configuration
import com.caller.reading.R
import java.util.Locale

/** The preview sentence in the locale's own resources (values-<lang>), else the default one. */
object SampleTextHelper {
    fun getSampleText(context: Context, locale: Locale): String {
        val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(config).getString(R.string.tts_sample_text)
    }
}
