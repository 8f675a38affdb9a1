package com.almefen.broadcastassistant.call

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.base.BaseFragment
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.databinding.DialogCallTtsBinding
import com.caller.reading.R
import dialogs.alert
import eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * Page 0 of MainActivity: how an incoming call is read aloud. It sets what CallPlayer reads: the
 * switch, the words before and after the caller, the caller's form and the location for contacts.
 */
class CallFragment : BaseFragment(R.layout.fragment_call) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setSupportToolbar(CallBindingFactory(this).titleBar.toolbar)
        val fragment = childFragmentManager.findFragmentByTag("prefFragment") ?: PreferenceFragment()
        childFragmentManager.beginTransaction().replace(R.id.pre_fragment, fragment, "prefFragment").commit()
    }

    class PreferenceFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.pref_call)
            updateSummaries()
        }

        override fun onResume() {
            super.onResume()
            preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onPause() {
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
            super.onPause()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                // NotificationService starts or stops listening to the call state.
                "callbackListener" -> EventBus.get("registerCallState").post(AppSettings.isCallbackListener)
                "callTtsBefore", "callTtsAfter", "callTtsFormat" -> updateSummaries()
            }
        }

        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            when (preference.key) {
                "callTts" -> requireContext().alert(R.string.pref_callTts) {
                    TtsSettingsDialogBuilder(DialogCallTtsBinding.inflate(layoutInflater)).invoke(this)
                }
                "callTtsFormat" -> requireContext().alert(R.string.pref_callTtsFormat) {
                    ChoiceDialogBuilder(
                        resources.getStringArray(R.array.call_tts_format),
                        AppSettings.callTtsFormat,
                        Ref.IntRef().apply { element = AppSettings.callTtsFormat }
                    ).invoke(this)
                }.show()
            }
            return super.onPreferenceTreeClick(preference)
        }

        private fun updateSummaries() {
            findPreference<Preference>("callTts")?.summary =
                AppSettings.callTtsBefore.orEmpty() + " … " + AppSettings.callTtsAfter.orEmpty()
            findPreference<Preference>("callTtsFormat")?.summary =
                resources.getStringArray(R.array.call_tts_format).getOrNull(AppSettings.callTtsFormat)
        }
    }
}
