/*
 * A preference row with its own layout and an optional arrow widget that is turned on by a styled
 * boolean attribute. It also offers a long-press callback. At bind time it hands icon, title and
 * summary to the shared bindPreferenceViews before the base binding runs. That helper fills the
 * title, description and icon views and colors the text by whether the theme background is light.
 * It then inflates or reuses the widget view inside the widget container, sizes it in dp and
 * returns it to the caller.
 */
package com.almefen.broadcastassistant.ui.widget.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.caller.reading.R
import com.caller.reading.R.styleable

import kotlin.math.roundToInt

import theme.ThemeColors

import app.util.ColorUtils.INSTANCE as ColorUtils

class ArrowPreference(context: Context, attrs: AttributeSet) :
    Preference(context, attrs) {

    private val showArrow: Boolean
    /**
     * Set by the owner and called when the row is long-pressed.
     */
    var longClickAction: (() -> Unit)? = null

    init {
        layoutResource = R.layout.view_preference
        widgetLayoutResource = R.layout.view_arrow
        val array = context.obtainStyledAttributes(attrs, styleable.Preference)
        // Falls back to false when the attribute is absent.
        showArrow = array.getBoolean(25, false)
        array.recycle()
        // Without the arrow option no widget is inflated into the row.
        if (!showArrow) widgetLayoutResource = 0
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The custom binding runs before super. When there is no arrow, widgetLayoutResource is 0
        // and the widget branch is skipped; the two 25s are the width and height in dp.
        bindPreferenceViews<View>(context, holder, icon, title, summary, widgetLayoutResource, R.id.preview, 25, 25, showArrow)
        super.onBindViewHolder(holder)
        (holder ?: return).itemView?.setOnLongClickListener {
            longClickAction?.invoke()
            true
        }
    }

    companion object {
        fun <T : View> bindPreferenceViews(
            context: Context,
            holder: PreferenceViewHolder?,
            icon: Drawable?,
            title: CharSequence?,
            summary: CharSequence?,
            widgetLayout: Int?,
            widgetId: Int?,
            widthAttr: Int,
            heightAttr: Int,
            themedWithSiblingColors: Boolean
        ): T? {
            (holder ?: return null).run {
                // This is a hard cast, so every layout bound here must contain a TextView with
                // this id; the description is optional through as?.
                val preferenceTitle = findViewById(R.id.preference_title) as TextView
                preferenceTitle.text = title
                preferenceTitle.isVisible = !title.isNullOrEmpty()

                val preferenceDesc = findViewById(R.id.preference_desc) as? TextView
                preferenceDesc?.let {
                    it.text = summary
                    it.isVisible = !summary.isNullOrEmpty()
                }

                // isInEditMode skips the theme lookups in the layout editor preview.
                if (themedWithSiblingColors && !preferenceTitle.isInEditMode) {
                    val isLightBackground =
                        ColorUtils.isLightColor(ThemeColors.getBackgroundColor(context))
                    preferenceTitle.setTextColor(ThemeColors.getPrimaryTextColor(context, isLightBackground))

                    val secondaryColor = ThemeColors.getSecondaryTextColor(context, isLightBackground)
                    preferenceDesc?.setTextColor(secondaryColor)
                }

                val pi = findViewById(R.id.preference_icon)
                if (pi is ImageView) {
                    // A null icon hides the image view; any icon shown gets the theme's icon tint.
                    pi.isVisible = icon != null
                    pi.setImageDrawable(icon)
                    pi.setColorFilter(ThemeColors.getIconTint(context))
                }

                // A null or 0 layout or id means no widget is wanted.
                if (null != widgetLayout && widgetLayout != 0 && null != widgetId && widgetId != 0) {
                    val pw = findViewById(R.id.preference_widget)
                    if (pw is FrameLayout) {
                        // Only an already existing widget view gets a layout request
                        var withTreeObserver = true
                        // A recycled holder may already contain the widget, found by its id, and
                        // it is reused instead of inflated again.
                        var view =
                            itemView.findViewById<View>(widgetId)
                        if (view == null) {
                            LayoutInflater.from(context)
                                .inflate(widgetLayout, null)
                                .let {
                                    pw.removeAllViews()
                                    pw.addView(it)
                                    pw.isVisible = true
                                }
                            view =
                                pw.findViewById(widgetId)
                            withTreeObserver = false
                        }

                        if (widthAttr > 0 || heightAttr > 0) {
                            pw.layoutParams.let { params ->
                                val scale =
                                    context.resources.displayMetrics.density
                                // Sizes are in dp and scaled by density: 25 at density 3.0 becomes
                                // 75 px after rounding.
                                if (heightAttr > 0) params.height =
                                    (scale * heightAttr).roundToInt()
                                if (widthAttr > 0) params.width =
                                    (scale * widthAttr).roundToInt()
                                pw.layoutParams = params
                            }
                        } else if (withTreeObserver) {
                            view.requestLayout()
                        }
                        // T is erased at runtime, so this cast is not checked here; a wrong T
                        // fails where the caller uses the result.
                        return (view as? T)
                    }
                }
            }
            // Null is returned when the holder is null, no widget is requested, or the container
            // is not a FrameLayout.
            return null
        }
    }
}
