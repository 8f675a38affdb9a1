package com.almefen.broadcastassistant.base

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat

/** Base of the settings screens: a preference list without dividers. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDivider(null)
    }
}
