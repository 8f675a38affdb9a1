package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 11: the system pages that let the app start and run in the background. */
class AutoStartSettingsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_auto_start)
    }
}
