package app.backup

import android.content.Context
import android.content.SharedPreferences
import java.io.File

object SharedPrefsHelper {
    /** Preferences kept in the file [dir]/[name].xml; null where the platform refuses the file. */
    fun getSharedPreferences(context: Context, dir: String, name: String): SharedPreferences? =
        runCatching {
            context.getSharedPreferences(File(dir, "$name.xml"), Context.MODE_PRIVATE)
        }.getOrNull()
}
