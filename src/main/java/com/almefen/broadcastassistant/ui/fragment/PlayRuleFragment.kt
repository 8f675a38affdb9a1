package com.almefen.broadcastassistant.ui.fragment

import android.os.Bundle
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.caller.reading.R

/** ConfigActivity type 4: how long read notifications stay in history, and the rule list's detail. */
class PlayRuleFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_play_rule)
    }
}
