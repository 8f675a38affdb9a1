/*
 * Tints the icons of an options menu. tintMenuIcons works by reflection on a menu class named
 * MenuBuilder: it switches on icons for overflow items, fetches the non-action items and tints
 * each one with the primaryText color. applyMenuTheme calls MenuBuilder directly and tints every
 * item, using primaryText for items that require the overflow and the theme's icon color for the
 * rest. Its $default bridge fills in Theme.Auto.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.caller.reading.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.text.StringsKt;
import drawable.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;
import theme.Theme;

public final class MenuUtils {
    public static final void tintMenuIcons(Menu menu, Context context) {
        Intrinsics.checkNotNullParameter(menu, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Case-insensitive match on the simple class name; any other menu class is left untouched.
        if (!StringsKt.equals(menu.getClass().getSimpleName(), "MenuBuilder", true)) {
            return;
        }
        int iconColor = ToastUtils.getCompatColor(context, R.color.primaryText);
        // Show icons of overflow items via reflection, then tint them
        try {
            // Any reflection failure, such as a missing method, is swallowed by the final catch
            // and leaves the remaining items untinted.
            Method declaredMethod = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "this.javaClass.getDeclar\u2026, java.lang.Boolean.TYPE)");
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(menu, Boolean.TRUE);
            Method declaredMethod2 = menu.getClass().getDeclaredMethod("getNonActionItems");
            Intrinsics.checkNotNullExpressionValue(declaredMethod2, "this.javaClass.getDeclar\u2026thod(\"getNonActionItems\")");
            Object invoke = declaredMethod2.invoke(menu);
            // If the reflected call returns anything other than an ArrayList, nothing is tinted.
            if (!(invoke instanceof ArrayList)) {
                return;
            }
            ArrayList arrayList = (ArrayList) invoke;
            for (Object obj : arrayList) {
                if (obj instanceof MenuItem) {
                    MenuItem menuItem = (MenuItem) obj;
                    DrawableUtils.setTint$default(DrawableUtils.INSTANCE, menuItem.getIcon(), iconColor, null, 4, null);
                }
            }
        } catch (Exception unused) {
        }
    }

    @SuppressLint({"RestrictedApi"})
    public static final Menu applyMenuTheme(Menu menu, Context context, Theme theme) {
        Intrinsics.checkNotNullParameter(menu, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
        }
        int themeIconColor = ToastUtils.getCompatColor(context, R.color.primaryText);
        int themeColor = ThemeColorUtils.getIconColor$default(ThemeColorUtils.INSTANCE, context, theme, false, 4, null);
        int size = menu.size();
        // An empty menu is returned as is; the loop below reads item 0 before checking the bound,
        // so it needs a size of at least 1.
        if (size <= 0) {
            return menu;
        }
        int index = 0;
        while (true) {
            int next = index + 1;
            MenuItem item = menu.getItem(index);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            // Every item must be a MenuItemImpl because the cast is unchecked; requiresOverflow
            // then picks which of the two colors it gets.
            MenuItemImpl menuItemImpl = (MenuItemImpl) item;
            DrawableUtils.setTint$default(DrawableUtils.INSTANCE, menuItemImpl.getIcon(), menuItemImpl.requiresOverflow() ? themeIconColor : themeColor, null, 4, null);
            if (next >= size) {
                return menu;
            }
            index = next;
        }
    }

    public static Menu applyMenuTheme$default(Menu menu, Context context, Theme theme, int i, Object obj) {
        // Bit 2 of the mask marks theme as omitted, so Theme.Auto is used.
        if ((i & 2) != 0) {
            theme = Theme.Auto;
        }
        return applyMenuTheme(menu, context, theme);
    }
}
