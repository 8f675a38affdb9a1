/*
 * A checkbox that tints itself with the theme's primary color through ATH.tintView when it is
 * inflated from a layout, so it matches the app's current theme color.
 */
package com.almefen.broadcastassistant.ui.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.almefen.broadcastassistant.ui.theme.ATH;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class ATECheckBox extends AppCompatCheckBox {
    public ATECheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // In the layout editor's preview it returns early, so the color lookup and tint run only
        // in a running app and the preview shows the stock look.
        if (isInEditMode()) {
            return;
        }
        // Mask 4 leaves the third tint argument at its default value
        ATH.tintView(ATH.INSTANCE, this, ThemeColors.getPrimaryColor(context), false, 4, null);
    }
}
