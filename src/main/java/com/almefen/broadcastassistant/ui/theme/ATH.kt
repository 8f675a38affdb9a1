package com.almefen.broadcastassistant.ui.theme

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import theme.ThemeColors

/** Tints views with the theme's colours. */
object ATH {

    @JvmField
    val instance: ATH = this

    /** Gives a list's over-scroll glow the primary colour. */
    fun applyEdgeEffectColor(view: View?) {
        if (view !is RecyclerView) return
        val color = ThemeColors.getPrimaryColor(view.context)
        view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                EdgeEffect(view.context).apply { this.color = color }
        }
    }

    fun tintBottomBar(bottomBar: BottomNavigationView) {
        val context = bottomBar.context
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = ColorStateList(
            states,
            intArrayOf(ThemeColors.getAccentColor(context), ThemeColors.getIconTint(context))
        )
        bottomBar.itemIconTintList = colors
        bottomBar.itemTextColor = colors
    }

    fun tintWithPrimary(view: View) = tintView(view, ThemeColors.getPrimaryColor(view.context))

    fun tintView(view: View, color: Int, isDark: Boolean = false) {
        val tint = ColorStateList.valueOf(color)
        when (view) {
            is ImageView -> view.imageTintList = tint
            is TextView -> ViewCompat.setBackgroundTintList(view, tint)
            else -> ViewCompat.setBackgroundTintList(view, tint)
        }
    }

    /** The form Java callers use: bit 2 of [mask] set means [isDark] takes its default. */
    @JvmStatic
    fun tintView(ath: ATH, view: View, color: Int, isDark: Boolean, mask: Int, marker: Any?) =
        ath.tintView(view, color, mask and 4 == 0 && isDark)

    fun <T : Dialog> tintDialog(dialog: T): T {
        if (dialog is AlertDialog) {
            val color = ThemeColors.getAccentColor(dialog.context)
            val tint = {
                listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
                    .forEach { dialog.getButton(it)?.setTextColor(color) }
            }
            if (dialog.isShowing) tint() else dialog.setOnShowListener { tint() }
        }
        return dialog
    }
}
