package com.almefen.broadcastassistant.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import com.caller.reading.R

/** The list under AboutActivity's version line. */
class AboutFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_about)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "contactUs") {
            startActivity(Intent(requireContext(), ConfigActivity::class.java).putExtra("configType", 8))
        }
        return super.onPreferenceTreeClick(preference)
    }
}
