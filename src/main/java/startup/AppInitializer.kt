package startup

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Applies the "language" setting (the language_v values: "0" follows the system) to the app's
 * resources; the App runs it at start and again when the system configuration changes.
 */
object AppInitializer {
    fun init(context: Context) {
        val language = PreferenceManager.getDefaultSharedPreferences(context).getString("language", "0")
        if (language.isNullOrEmpty() || language == "0") return
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(Locale(language))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
