package app.util

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads app resource values for the status bar helpers. */
object PreferenceStore {
    /** The colour stored under the resource [colorRes]. */
    @JvmStatic
    fun get(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
