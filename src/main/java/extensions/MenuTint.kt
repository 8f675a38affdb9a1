package extensions

import android.content.Context
import android.view.Menu
import androidx.core.graphics.drawable.DrawableCompat
import theme.ThemeColors

/** Tints the icons of the menu's items with the theme's icon colour. */
fun Menu.applyTint(context: Context) {
    val color = ThemeColors.getIconTint(context)
    for (i in 0 until size()) {
        getItem(i).icon?.let { DrawableCompat.setTint(it.mutate(), color) }
    }
}
