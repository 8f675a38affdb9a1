/*
 * Color math on packed ARGB ints: alpha edits, brightness scaling in HSV, a luma-based light/dark
 * test, and an sRGB to CIE Lab conversion that colorDistance uses to compare two colors. darken is
 * scaleBrightness with a fixed factor, and the alpha helpers leave the RGB bits untouched.
 */
package app.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import kotlin.math.MathKt;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    @ColorInt
    public final int darken(@ColorInt int color) {
        // Lowers the HSV value by 10%, so a value of 1.0 becomes 0.9; alpha is kept.
        return scaleBrightness(color, 0.9f);
    }

    /**
     * Euclidean distance between the two integer Lab triples from toLab; because L is rescaled to
     * 0..255 there, a lightness gap weighs 2.55 times more than in plain Lab units.
     */
    public final double colorDistance(int n, int n2) {
        int n3 = Color.red(n);
        int n4 = Color.green(n);
        int n5 = Color.blue(n);
        int n6 = Color.red(n2);
        int n7 = Color.green(n2);
        int n8 = Color.blue(n2);
        int[] nArray = this.toLab(n3, n4, n5);
        n4 = nArray[0];
        n = nArray[1];
        int n9 = nArray[2];
        nArray = this.toLab(n6, n7, n8);
        n7 = nArray[0];
        n5 = nArray[1];
        n3 = nArray[2];
        return Math.sqrt(Math.pow((double)n7 - (double)n4, 2.0) + Math.pow((double)n5 - (double)n, 2.0) + Math.pow((double)n3 - (double)n9, 2.0));
    }

    @ColorInt
    public final int multiplyAlpha(@ColorInt int color, @FloatRange(from=0.0, to=1.0) float factor) {
        // Multiplies the existing alpha: 200 with factor = 0.5 gives 100. RGB is unchanged.
        return android.graphics.Color.argb(MathKt.roundToInt((float)android.graphics.Color.alpha(color) * factor), android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }

    public final int opaque(@ColorInt int color) {
        // ORs in 0xFF000000, so 0x00123456 becomes 0xFF123456 and any alpha becomes 255.
        return color | -16777216;
    }

    @ColorInt
    public final int scaleBrightness(@ColorInt int color, @FloatRange(from=0.0, to=2.0) float factor) {
        // A factor of exactly 1 skips the HSV round trip and returns the color bit for bit.
        boolean bl = factor == 1.0f;
        if (!bl) {
            int n2 = Color.alpha(color);
            float[] fArray = new float[]{0.0f, 0.0f, 0.0f};
            Color.colorToHSV(color, fArray);
            fArray[2] = fArray[2] * factor;
            // HSVToColor yields an opaque color, so its RGB bits are masked and the saved alpha is
            // shifted back on top.
            return (n2 << 24) + (Color.HSVToColor(fArray) & 0x00FFFFFF);
        }
        return color;
    }

    @ColorInt
    public final int setAlpha(@ColorInt int color, @FloatRange(from=0.0, to=1.0) float alpha) {
        // Truncates and clamps to 0..255: alpha = 0.5 gives 127. The low 24 bits are masked, so +
        // cannot carry into alpha.
        return (Math.min(255, Math.max(0, (int)(alpha * 255.0f))) << 24) + (color & 0x00FFFFFF);
    }

    public final boolean isLightColor(@ColorInt int color) {
        // Perceived luma with 0.299/0.587/0.114 weights; d is its darkness from 0 to 1, and the
        // color counts as light when d is below 0.4, that is when luma is above 153. White gives d
        // = 0 (light); pure blue gives luma about 29 and d about 0.89 (dark).
        double d = (double)Color.red(color) * 0.299 + (double)Color.green(color) * 0.587 + (double)Color.blue(color) * 0.114;
        d = 1.0 - d / (double)255;
        return !(d >= 0.4);
    }

    public final int[] toLab(int red, int green, int blue) {
        float f = (float)red / 255.0f;
        float f2 = (float)green / 255.0f;
        float f3 = (float)blue / 255.0f;
        // linearize the channels
        float r = (double)f <= 0.04045 ? f / 12.92f : (float)Math.pow(((double)f + 0.055) / 1.055, 2.4);
        float g = (double)f2 <= 0.04045 ? f2 / 12.92f : (float)Math.pow(((double)f2 + 0.055) / 1.055, 2.4);
        float b = (double)f3 <= 0.04045 ? f3 / 12.92f : (float)Math.pow(((double)f3 + 0.055) / 1.055, 2.4);
        // XYZ relative to the reference white
        float x = (0.43605202f * r + 0.3850816f * g + 0.14308742f * b) / 0.964221f;
        float y = (0.22249159f * r + 0.71688604f * g + 0.060621485f * b) / 1.0f;
        float z = (r * 0.013929122f + g * 0.097097f + b * 0.7141855f) / 0.825211f;
        float fx = (float)(x > 0.008856452f ? Math.pow(x, 0.3333333333333333) : (x * 903.2963f + 16.0) / 116.0);
        float fy = y > 0.008856452f ? (float)Math.pow(y, 0.3333333333333333) : (float)((y * 903.2963f + 16.0) / 116.0);
        double fz = z > 0.008856452f ? Math.pow(z, 0.3333333333333333) : (z * 903.2963f + 16.0) / 116;
        float l = 116.0f * fy - 16.0f;
        float a = 500.0f * (fx - fy);
        float bb = 200.0f * (fy - (float)fz);
        // L runs 0..100 and is scaled by 2.55 to 0..255; adding 0.5 then truncating rounds
        // non-negative values to nearest, while negative a or b move toward zero, so -3.7 gives
        // -3.
        return new int[]{(int)(l * 2.55 + 0.5), (int)(a + 0.5), (int)(bb + 0.5)};
    }
}
