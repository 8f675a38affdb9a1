package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 5: the home-screen widgets' settings (AppSettings appWidgets*). */
class AppWidgetsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_app_widgets)
    }
}
