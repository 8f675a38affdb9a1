package com.almefen.broadcastassistant.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import com.caller.reading.R

/**
 * ConfigActivity type 7: experimental switches (the log file that App reads as isSaveLog) and the
 * cloud voice page (type 10) that the app's TTS engine asks to be enabled on.
 */
class ExperimentalFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_experimental)
        // CallerLog writes the log file while this flag is set.
        findPreference<Preference>("saveLog")?.setOnPreferenceChangeListener { _, saveLog ->
            App.isSaveLog = saveLog as Boolean
            true
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "tts_config") {
            startActivity(Intent(requireContext(), ConfigActivity::class.java).putExtra("configType", 10))
        }
        return super.onPreferenceTreeClick(preference)
    }
}
