package com.almefen.broadcastassistant.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 5: the home-screen widgets' settings (AppSettings appWidgets*). */
class AppWidgetsFragment : BasePreferenceFragment() {
    private val reload = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> App.loadWidgetSettings() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_app_widgets)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(reload)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(reload)
        super.onPause()
    }
}
