package app.util;

import android.content.Context;
import android.graphics.Color;

import theme.Theme;
import theme.ThemeColors;

/** Icon colours for a bar of the given theme. */
public final class ThemeColorUtils {
    public static final ThemeColorUtils INSTANCE = new ThemeColorUtils();

    /** White on a dark bar, black on a light one; with Auto the theme's icon tint (or, on the primary colour, white). */
    public final int getIconColor(Context context, Theme theme, boolean onPrimary) {
        if (theme == Theme.Dark) return Color.WHITE;
        if (theme == Theme.Light) return Color.BLACK;
        return onPrimary ? Color.WHITE : ThemeColors.getIconTint(context);
    }

    public static int getIconColor$default(ThemeColorUtils utils, Context context, Theme theme, boolean onPrimary, int mask, Object marker) {
        // Bit 4 of the mask means onPrimary was omitted.
        if ((mask & 4) != 0) {
            onPrimary = false;
        }
        return utils.getIconColor(context, theme, onPrimary);
    }
}
