/*
 * Shows the TTS preference screen, keeps its Azure rows shown or hidden to match the stored
 * settings, and copies those settings into App's shared fields. Clicks go either to an edit-text
 * dialog for the key, which saves to AppSettings and App and can send a test request, or to
 * TTSConfigActivity. The change listener is registered once the view exists and removed in
 * onDestroy, so App fields follow the watched keys only while it is registered.
 */
package com.almefen.broadcastassistant.ui.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import analytics.Analytics
import app.media.AppSettings.INSTANCE as AppSettings
import coroutine.Coroutine
import dialogs.alert
import utils.toastOnUi
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding
import com.almefen.broadcastassistant.tts.engine.TTSConfigActivity
import com.almefen.broadcastassistant.ui.widget.prefs.NameListPreference
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class TTSConfigFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("Page Enter", mapOf("PREF_TTS" to "Entered"))
    }


    /**
     * Visibility is set once right after inflating, because the change listener only reacts to
     * later edits.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_tts)
        updateAzureVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference?.key) {
            "azure_key" -> {
                showAzureKeyDialog()

            }
            "tts_type_style" -> {
                val intent = Intent(requireContext(), TTSConfigActivity::class.java)
                startActivity(intent)
            }
        }
        // The superclass result is returned for the handled keys too, so base handling still runs
        // after the dialog or activity is started.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "azure_key", "azure_location", "azure_type", "enable_tts" -> {
                updateAzureVisibility()
                applyAzureSettings()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    private fun showAzureKeyDialog() {
        val alertBinding = DialogEditTextBinding.inflate(layoutInflater)
        (alert(
            requireActivity(), "Azure密钥", null
        ) {
            alertBinding.editView.setText(AppSettings.azureKey)
            alertBinding.editView.requestFocus()
            customView { alertBinding.root }
            okButton {
                // Saves only on OK; an empty field still stores an empty string, since only a null
                // text is skipped.
                alertBinding.editView.text?.toString()?.let { key ->
                    AppSettings.azureKey = key
                    App.azureKey = key
                }
            }
            cancelButton()
            // The neutral listener is attached to the button after show(), replacing the dialog's
            // default handling, so pressing it runs the test without closing the dialog.
            neutralButton("测试连接")
        }.show() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL)
            .setOnClickListener { testAzure(alertBinding.editView.text?.toString() ?: "") }
    }

    /**
     * Tests the typed key before it is saved; the URL uses App.azureLocation and the output format
     * App.audioStream, not anything chosen in the dialog.
     */
    private fun testAzure(key: String) {
        Coroutine.async {
            // A fresh client per test with 5-second connect, read and write limits keeps a stalled
            // endpoint from holding the coroutine long.
            val client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build()
            val headers = hashMapOf(
                "Ocp-Apim-Subscription-Key" to key,
                "Content-Type" to "application/ssml+xml",
                "X-Microsoft-OutputFormat" to App.audioStream
            )
            val request = Request.Builder()
                .url(
                    String.format(
                        "https://%s.tts.speech.microsoft.com/cognitiveservices/v1",
                        App.azureLocation
                    )
                )
                .headers(headers.toHeaders())
                .post(
                    "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"zh-CN\"><voice name=\"zh-CN-XiaoxiaoNeural\"><prosody rate=\"1.0\" pitch=\"+0Hz\"><mstts:express-as style=\"Default\"  styledegree=\"1.0\">小时候觉得网吧是最浪费钱的地方，二十块钱一下午就没了，现在觉得网吧是最省钱的地方了，二十块钱能坐一下午。</mstts:express-as></prosody></voice></speak>".toRequestBody()
                )
                .build()
            // use closes the response body; a status outside 200 to 299 is reported with its code,
            // while exceptions from execute, such as timeouts, reach onError instead.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    toastOnUi("连接成功")
                } else {
                    toastOnUi("连接失败,code=${response.code}")
                }
            }
        }.onError { e -> toastOnUi("连接失败,Error=${e.localizedMessage}") }
    }

    /**
     * Example: TTS enabled with type "0" shows the type and style rows and hides location and key;
     * any other type shows all four; TTS disabled hides all four.
     */
    private fun updateAzureVisibility() {
        if (AppSettings.isEnableTts) {
            findPreference<NameListPreference>("azure_type")?.isVisible = true
            findPreference<Preference>("tts_type_style")?.isVisible = true
        } else {
            findPreference<NameListPreference>("azure_type")?.isVisible = false
            findPreference<NameListPreference>("azure_location")?.isVisible = false
            findPreference<Preference>("azure_key")?.isVisible = false
            findPreference<Preference>("tts_type_style")?.isVisible = false
        }
        // This block runs after the first and alone decides location and key visibility.
        if (AppSettings.azureType != "0" && AppSettings.isEnableTts) {
            findPreference<NameListPreference>("azure_location")?.isVisible = true
            findPreference<com.almefen.broadcastassistant.ui.widget.prefs.Preference>("azure_key")?.isVisible = true
        } else {
            findPreference<NameListPreference>("azure_location")?.isVisible = false
            findPreference<com.almefen.broadcastassistant.ui.widget.prefs.Preference>("azure_key")?.isVisible = false
        }
    }

    private fun applyAzureSettings() {
        App.ttsEnabled = AppSettings.isEnableTts
        // Type "0" uses the built-in key and region, any other type the user's own
        if (AppSettings.azureType == "0") {
            App.azureKey = "YOUR_AZURE_SUBSCRIPTION_KEY"
            App.azureLocation = "koreacentral"
        } else {
            // The !! throws if the stored key or location is null while a non-zero type is
            // selected.
            App.azureKey = AppSettings.azureKey!!
            App.azureLocation = AppSettings.azureLocation!!
        }
    }
}
