package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import androidx.preference.Preference
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 7: experimental switches (the log file that App reads as isSaveLog). */
class ExperimentalFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_experimental)
        // CallerLog writes the log file while this flag is set.
        findPreference<Preference>("saveLog")?.setOnPreferenceChangeListener { _, saveLog ->
            App.isLockScreenReadEnabled = saveLog as Boolean
            true
        }
    }
}
