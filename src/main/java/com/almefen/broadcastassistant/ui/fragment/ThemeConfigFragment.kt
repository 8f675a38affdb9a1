package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 1: the bar and status-bar look (AppSettings transparentStatusBar, immNavigationBar, barElevation). */
class ThemeConfigFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_theme)
    }
}
