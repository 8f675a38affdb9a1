/*
 * Android window helpers for edge-to-edge status bars: they set system UI flags, measure the
 * usable screen and the navigation bar, and pick the status bar color and icon contrast.
 * setStatusBarColor chooses the bar color and then calls setLightStatusBarIcons, which applies the
 * light-status-bar look through both the API 30 insets controller and the legacy decor flag. API
 * level checks choose between the newer WindowInsets and WindowMetrics calls and the older flag-
 * and Display-based ones.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.ColorInt;

import kotlin.jvm.internal.Intrinsics;

import com.caller.reading.R;

public final class StatusBarUtils {
   public static final void setTransparentStatusBar(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      if (Build.VERSION.SDK_INT >= 30) {
         activity.getWindow().setDecorFitsSystemWindows(true);
      }

      // The layout flags let content extend under the status bar while the layout stays stable as
      // bars show or hide.
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      // The translucent flags are cleared because they would override the bar color;
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
   }

   public static final int getNavigationBarHeight(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      int navigationBarHeight = 0;
      // Returns 0 when NavBarDetector reports no bar; otherwise it reads the framework's
      // navigation_bar_height dimension in pixels.
      if (NavBarDetector.INSTANCE.hasNavBar(activity)) {
         int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
         navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
      }

      return navigationBarHeight;
   }

   public static final DisplayMetrics getScreenMetrics(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      DisplayMetrics metrics = new DisplayMetrics();
      // On API 30+, only widthPixels and heightPixels are filled: the window bounds minus
      // system-bar insets, counted even while the bars are hidden. For example, 1080x2400 with 80
      // px top and 130 px bottom insets gives 1080x2190.
      if (Build.VERSION.SDK_INT >= 30) {
         WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
         Intrinsics.checkNotNullExpressionValue(windowMetrics, "windowManager.currentWindowMetrics");
         Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
         Intrinsics.checkNotNullExpressionValue(insets, "windowMetrics.windowInse\u2026Insets.Type.systemBars())");
         metrics.widthPixels = windowMetrics.getBounds().width() - insets.left - insets.right;
         metrics.heightPixels = windowMetrics.getBounds().height() - insets.top - insets.bottom;
      } else {
         // Before API 30, getMetrics fills every field, density included.
         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      }

      return metrics;
   }

   public static final void setLightStatusBarIcons(Activity activity, boolean darkIcons) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      int sdkVersion = Build.VERSION.SDK_INT;
      if (sdkVersion >= 30) {
         WindowInsetsController insetsController = activity.getWindow().getInsetsController();
         if (insetsController != null) {
            if (darkIcons) {
               // The second argument is a mask, so only the light-status-bar bit changes and other
               // appearance bits stay as they were.
               insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
               insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
         }
      }

      // This also runs on API 30+, so both the insets controller and the legacy decor flag are
      // updated.
      if (sdkVersion >= 23) {
         View decorView = activity.getWindow().getDecorView();
         Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
         int oldVisibility = decorView.getSystemUiVisibility();
         if (darkIcons) {
            // The OR and AND-NOT keep every other system UI flag already set on the decor view.
            decorView.setSystemUiVisibility(oldVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         } else {
            decorView.setSystemUiVisibility(oldVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         }
      }

   }

   public static final void setStatusBarColor(Activity activity, @ColorInt int color, boolean transparent, boolean fullScreen) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // A light color gets dark icons so that they stay readable against it.
      boolean needDarkText = ColorUtils.INSTANCE.isLightColor(color);
      // With fullScreen set, the color argument no longer picks the bar color,
      // yet it still decides the icon contrast.
      if (fullScreen) {
         if (transparent) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
         } else {
            // The non-transparent full-screen color comes from PreferenceStore.get for the
            // status_bar_bag resource.
            activity.getWindow().setStatusBarColor(PreferenceStore.get(activity, R.color.status_bar_bag));
         }
      } else {
         activity.getWindow().setStatusBarColor(color);
      }

      setLightStatusBarIcons(activity, needDarkText);
   }
}
