package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The colours of the current theme, read from its attributes. */
object ThemeColors {

    private fun attrColor(context: Context, @AttrRes attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int =
        attrColor(context, androidx.appcompat.R.attr.colorPrimary, 0xFF3F51B5.toInt())

    @JvmStatic
    fun getAccentColor(context: Context): Int =
        attrColor(context, androidx.appcompat.R.attr.colorAccent, 0xFFFF4081.toInt())

    @JvmStatic
    fun getBackgroundColor(context: Context): Int =
        attrColor(context, android.R.attr.colorBackground, 0xFFFFFFFF.toInt())

    @JvmStatic
    fun getElevation(context: Context): Float = 4 * context.resources.displayMetrics.density

    @JvmStatic
    fun getPrimaryTextColor(context: Context, isLightBackground: Boolean): Int =
        if (isLightBackground) 0xDE000000.toInt() else 0xFFFFFFFF.toInt()

    @JvmStatic
    fun getSecondaryTextColor(context: Context, isLightBackground: Boolean): Int =
        if (isLightBackground) 0x8A000000.toInt() else 0xB3FFFFFF.toInt()

    @JvmStatic
    fun getIconTint(context: Context): Int =
        attrColor(context, android.R.attr.textColorSecondary, 0x8A000000.toInt())
}

/** The colour of the bottom bars: the theme's background. */
val Context.bottomBackground: Int get() = ThemeColors.getBackgroundColor(this)

/** The theme's accent colour. */
val Context.accentColor: Int get() = ThemeColors.getAccentColor(this)

/** The theme's primary colour (title bars, tab indicators). */
val Context.primaryColor: Int get() = ThemeColors.getPrimaryColor(this)

/** The text colour that reads on the primary colour. */
val Context.primaryTextColor: Int
    get() = ThemeColors.getPrimaryTextColor(this, app.util.ColorUtils.INSTANCE.isLightColor(primaryColor))
