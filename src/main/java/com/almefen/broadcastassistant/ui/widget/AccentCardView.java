/*
 * A card view that, on construction, scales the theme accent color brighter in dark mode or
 * slightly darker in light mode, then sets its background from the transparent10 color resource.
 */
package com.almefen.broadcastassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.caller.reading.R;

import theme.ThemeColors;

import app.media.AppSettings;

import app.util.ColorUtils;

public final class AccentCardView extends CardView {
public AccentCardView(Context context, AttributeSet attrs) {
super(context, attrs);
// the adjusted color is computed but not applied
if (AppSettings.INSTANCE.isDarkMode()) {
ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getAccentColor(context), 1.2f);
} else {
ColorUtils.INSTANCE.scaleBrightness(ThemeColors.getAccentColor(context), 0.95f);
}
// The background comes only from this resource, so it is the same in dark and light mode.
setCardBackgroundColor(getResources().getColor(R.color.transparent10));
}
}
