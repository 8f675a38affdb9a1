package drawable

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables. */
object DrawableUtils {
    fun setTint(drawable: Drawable?, color: Int, mode: PorterDuff.Mode) {
        if (drawable == null) return
        DrawableCompat.setTint(drawable, color)
        DrawableCompat.setTintMode(drawable, mode)
    }

    /** Java form of setTint with the mode left out (bit 3 of mask). */
    @JvmStatic
    @JvmName("setTint\$default")
    fun setTintDefault(utils: DrawableUtils, drawable: Drawable?, color: Int, mode: PorterDuff.Mode?, mask: Int, marker: Any?) =
        utils.setTint(drawable, color, if (mask and 4 != 0 || mode == null) PorterDuff.Mode.SRC_ATOP else mode)
}
