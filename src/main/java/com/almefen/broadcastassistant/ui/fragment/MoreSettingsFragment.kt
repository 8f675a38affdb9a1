/*
 * Shows the extra settings screen and reacts both to clicks and to stored preference changes.
 * onCreatePreferences builds the screen from XML and hides or shows items by App.appMode and debug
 * mode. Clicks open ConfigActivity with a configType extra or other screens, and turn privacy mode
 * on or off with fingerprint checks or a device-credential prompt. The change listener is
 * registered in onResume and removed in onPause, so onSharedPreferenceChanged runs only while the
 * screen is resumed. Changes are posted to EventBus, restart the app, recreate screens or ask for
 * the floating-window permission.
 */
package com.almefen.broadcastassistant.ui.fragment

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import appcontext.AppContextHolder
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.help.ThemeConfig
import com.almefen.broadcastassistant.ui.activity.AboutActivity
import com.almefen.broadcastassistant.ui.activity.ConfigActivity
import com.almefen.broadcastassistant.ui.activity.FeedbackActivity
import com.almefen.broadcastassistant.ui.widget.prefs.NameListPreference
import com.almefen.broadcastassistant.ui.widget.prefs.SwitchPreference
import app.media.AppSettings.INSTANCE as AppSettings
import eventbus.EventBus
import floating.FloatingWindowHelper
import services.ServiceLocator
import app.util.CallerLog
import app.util.FingerprintHelper
import utils.restart
import utils.showDialog
import utils.toastOnUi

class MoreSettingsFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created on the first use, only when the floating-window permission has to be requested.
     */
    private val helper by lazy {
        FloatingWindowHelper()
    }
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_more)

        // These three preferences stay visible only when App.appMode is "2".
        if(App.appMode != "2"){
            findPreference<Preference>("notifications")?.isVisible = false
            findPreference<Preference>("notifyStyle")?.isVisible = false
            findPreference<Preference>("showSceneName")?.isVisible = false
        }

        // Returning true lets the new value be stored; post runs applyTheme later on the UI
        // thread, and nothing runs if the view is already gone.
        findPreference<NameListPreference>("themeMode")?.setOnPreferenceChangeListener { _, newValue ->
            view?.post { applyTheme() }
            true
        }

        // Outside debug mode the language item keeps the visibility set in the XML.
        if (App.isDebugMode) {
            findPreference<NameListPreference>("language")?.run {
                isVisible = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Keys not listed here only get the default handling from the super call at the end.
        when (preference?.key) {
            "appWidgets" -> startActivity(Intent(requireContext(), ConfigActivity::class.java).apply {
                putExtra("configType", 5)
            })

            "theme_setting" -> startActivity(Intent(requireContext(), ConfigActivity::class.java).apply {
                putExtra("configType", 1)
            })

            "web_dav_setting" -> startActivity(Intent(requireContext(), ConfigActivity::class.java).apply {
                putExtra("configType", 2)
            })

            "hideFromRecent" -> App.hideFromRecents()

            "notifications" -> EventBus.with<Boolean>("notifications")
                .post(AppSettings.isNotifications)

            "feedback" -> startActivity(Intent(requireContext(), FeedbackActivity::class.java))

            "about" -> startActivity(Intent(requireContext(), AboutActivity::class.java))

            "experimental" -> startActivity(Intent(requireContext(), ConfigActivity::class.java).apply {
                putExtra("configType", 7)
            })

            "gzGzh" -> requireContext().showDialog(
                "晨光小站",
                "已复制[晨光小站]，前往微信关注吧"
            )

            "privacyMode" -> {
                // A true value is handled as a request to turn privacy mode on; false leads to the
                // credential prompt for turning it off.
                if (AppSettings.isPrivacyMode) {
                    //没有生物验证硬件或未录入指纹
                    if (!FingerprintHelper.isHardwareDetected() || !FingerprintHelper.hasEnrolledFingerprint()) {
                        toastOnUi(R.string.not_support_fingerprint)
                        findPreference<SwitchPreference>("privacyMode")?.run {
                            isChecked = false
                        }
                        return super.onPreferenceTreeClick(preference)
                    }

                    // When no privacy setup is found, the switch is unchecked again after the
                    // toast.
                    if (FingerprintHelper.isPrivacyOpened()) {
                        toastOnUi(R.string.has_opened_privacyMode)
                    } else {
                        toastOnUi(R.string.cannot_find_fingerprint)
                        findPreference<SwitchPreference>("privacyMode")?.run {
                            isChecked = false
                        }
                    }
                } else {
                    // The outcome arrives in privacyLauncher, which puts the switch back on if the
                    // user does not confirm.
                    privacyLauncher.launch(
                        (ServiceLocator.get("keyguard") as KeyguardManager).createConfirmDeviceCredentialIntent(
                            getString(R.string.close_privacyMode),
                            ""
                        )
                    )
                }
            }

        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so changes made while the screen is paused are
        // not handled here.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // Both switches are read again from AppSettings on each resume so they match the stored
        // values, for example after coming back from the permission screen.
        findPreference<SwitchPreference>("isShowFloating")?.run {
            isChecked = AppSettings.isShowFloating
        }
        findPreference<SwitchPreference>("notifications")?.run {
            isChecked = AppSettings.isNotifications
        }
    }
    override fun onPause() {
        super.onPause()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "notifyStyle" -> {
                // notifyStyle and showSceneName both send the current notifications flag again on
                // the same "notifications" channel used by the click handler.
                EventBus.with<Boolean>("notifications")
                    .post(AppSettings.isNotifications)
            }
            "showSceneName" -> {
                EventBus.with<Boolean>("notifications")
                    .post(AppSettings.isNotifications)
            }
            "language" -> {
                // The restart runs one second (1000 ms) after the change.
                listView.postDelayed({ restartApp() }, 1000)
            }

            "appMode" -> {
                // Throws if AppSettings.appMode is null. App.appMode is updated before RECREATE is posted so
                // rebuilt screens see the new mode.
                App.appMode = AppSettings.appMode!!
                // The empty string is only a signal; receivers of "RECREATE" act on the post
                // itself.
                EventBus.with<String>("RECREATE").post("")
            }

            "isShowFloating" -> {
                // When checkPermission returns false on turning on, permission is requested and
                // the switch is set off until the user comes back (that change asks nothing more).
                if (!(requireContext().applicationContext as App).checkPermission(AppSettings.isShowFloating) && AppSettings.isShowFloating) {
                    helper.requestPermission(requireActivity())
                    findPreference<SwitchPreference>("isShowFloating")?.isChecked = false
                } else {
                    CallerLog.debug("", "ShowFloating miss permission")
                }
            }
        }
    }

    private fun applyTheme() {
        ThemeConfig.applyTheme(requireContext())
    }
    /**
     * Restarts through the context held by AppContextHolder rather than through this fragment's
     * context.
     */
    private fun restartApp() {
        AppContextHolder.getContext().restart()
    }

    /**
     * Set up as a property initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private val privacyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 界面返回后只处理失败
            if (result.resultCode != Activity.RESULT_OK) {
                findPreference<SwitchPreference>("privacyMode")?.run {
                    // Any result other than RESULT_OK, such as a cancelled prompt, keeps privacy
                    // mode on by checking the switch again.
                    isChecked = true
                }
            }
        }
}
