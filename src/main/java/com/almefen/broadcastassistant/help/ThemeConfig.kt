package com.almefen.broadcastassistant.help

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.media.AppSettings.INSTANCE as AppSettings

/** Applies the day/night choice of the "themeMode" setting to the whole app. */
object ThemeConfig {
    fun applyTheme(context: Context) {
        AppCompatDelegate.setDefaultNightMode(
            if (AppSettings.isDarkModeFor(context)) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
