package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 8: where to send feedback. */
class ContactUsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_contact_us)
    }
}
