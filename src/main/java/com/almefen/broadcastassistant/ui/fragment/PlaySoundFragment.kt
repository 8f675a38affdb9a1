/*
 * Builds the read-aloud sound settings screen. It fills the TTS engine list, drives the volume and
 * speed sliders, plays a test phrase, and opens the prelude-sound screen. Slider drags only change
 * the label; on release the value goes to AppSettings. Once the view exists and until destroy, the
 * fragment listens for shared-preference changes and copies the new values into App fields.
 * Returning from the system TTS settings resumes reading.
 */
package com.almefen.broadcastassistant.ui.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.ListPreference
import androidx.preference.Preference
import analytics.Analytics
import com.caller.reading.R
import app.media.AppSettings.INSTANCE as AppSettings
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.SystemUtils.INSTANCE as SystemUtils
import app.util.FragmentToasts
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BasePreferenceFragment
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.ui.prelude.PreludeSoundConfigActivity
import com.almefen.broadcastassistant.ui.widget.prefs.NameListPreference
import com.almefen.broadcastassistant.ui.widget.prefs.SeekBarPreference

class PlaySoundFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Registered as a field so it exists before the fragment starts. The activity result is
     * ignored, and reading resumes however the settings screen was closed.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 回调：继续朗读
        ReadAloudManager.resume()
    }

    // --- Utils ---

    /**
     * 统计设备中有多少可用的 TTS 引擎
     */
    private fun countTtsEngines(): Int {
        // No init listener is passed and the engine list is read straight away. The finally block
        // shuts the instance down even if reading the engines throws.
        val tts = TextToSpeech(requireContext(), null)
        try {
            return tts.engines.size
        } finally {
            tts.shutdown()
        }
    }

    private fun isVivoLegacy(): Boolean {
        // The brand is uppercased so that any casing of "vivo" matches. Only releases 5.1.1 and
        // 6.0.1 count.
        val manufacturer = Build.BRAND.uppercase()
        val version = Build.VERSION.RELEASE
        return manufacturer == "VIVO" && (version == "5.1.1" || version == "6.0.1")
    }

    // --- Logic: life cycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, so a recreation after a config change logs another page
        // entry.
        Analytics.logEvent(
            "Page Enter",
            mapOf("PREF_SOUND" to "Entered")
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // 插入 XML 配置
        addPreferencesFromResource(R.xml.pref_config_play_sound)

        // 获取 XML 中的 "ttsEngine" 设置组件
        val mTtsEngine = findPreference<NameListPreference>("ttsEngine")
        // The extra click opens the system TTS settings by action string through resultLauncher.
        // Coming back from that screen triggers the resume callback.
        mTtsEngine?.setExtraClickListener {
            // 跳转系统设置界面，手动选择语音引擎
            val intent = Intent()
            intent.action = "com.android.settings.TTS_SETTINGS"
            resultLauncher.launch(intent)
        }

        // 枚举出系统所有 TTS 列表
        val mTtsList: ListPreference? = findPreference<NameListPreference>("ttsEngine")
        // This is the same "ttsEngine" preference as above. The first entry, value "0", is the
        // follow-system option. If listTtsEngines returns null, that option is the only entry.
        mTtsList?.apply {
            val entryValues = ArrayList<CharSequence>()
            val entries = ArrayList<CharSequence>()
            val defaultName = getString(R.string.t_flow_sys)
            entries.add(defaultName)
            entryValues.add("0")

            // 获取系统所有可用引擎
            SystemUtils.listTtsEngines(requireContext())?.forEach {
                entries.add(it.label)
                // The engine's package name is stored as the value, and its label is shown.
                entryValues.add(it.name)
            }
            this.entries = entries.toTypedArray()
            this.entryValues = entryValues.toTypedArray()
        }

        // 监听：TTS 音量
        val mVolume = findPreference<SeekBarPreference>("ttsVolume")
        mVolume?.listener = object : SeekBarPreference.Listener {
            private var seekBar: SeekBar? = null
            private var textView: TextView? = null

            override fun onBind() {
                seekBar = mVolume.seekBar
                textView = mVolume.valueView

                // The range 0–100 maps one-to-one to the stored volume, so no conversion is
                // needed.
                seekBar?.max = 100
                seekBar?.progress = AppSettings.ttsVolume

                textView?.text = AppSettings.ttsVolume.toString()
            }

            // 拖动时，只更新 UI，暂不修改真实的音量值
            override fun onProgressChanged(bar: SeekBar?, p1: Int, p2: Boolean) {
                textView?.text = p1.toString()
            }

            // 拖动后，将最新的值存入 AppSettings 中
            override fun onStopTrackingTouch(bar: SeekBar?) {
                if (bar != null) {
                    textView?.text = bar.progress.toString()
                    AppSettings.ttsVolume = bar.progress
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

        }

        // 监听：TTS 语速
        val mSpeed = findPreference<SeekBarPreference>("ttsSpeed")
        mSpeed?.listener = object : SeekBarPreference.Listener {
            private var seekBar: SeekBar? = null
            private var textView: TextView? = null

            override fun onBind() {
                seekBar = mSpeed.seekBar
                textView = mSpeed.valueView

                // Speed 值为 0.5 - 5.0
                seekBar?.max = 45
                // The bar spans speed 0.5–5.0 in 0.1 steps, so progress is speed*10-5. For
                // example, 1.0 gives 5 and 5.0 gives 45. toInt truncates, so 1.25 gives 12.5, then
                // 12, then progress 7.
                seekBar?.progress = (AppSettings.ttsSpeed * 10f).toInt() - 5

                textView?.text = AppSettings.ttsSpeed.toString() + "X"
            }

            // 拖动时，只更新 UI，暂不修改真实的语速值
            override fun onProgressChanged(bar: SeekBar?, p1: Int, p2: Boolean) {
                // This is the inverse of the mapping in onBind. For example, progress 12 gives
                // 1.7X.
                val speed = (p1 + 5) / 10f
                textView?.text = speed.toString() + "X"
            }


            // 拖动后，将最新的值存入 AppSettings 中
            override fun onStopTrackingTouch(bar: SeekBar?) {
                if (bar != null) {
                    val progress = bar.progress
                    val speed = (progress + 5) / 10f
                    AppSettings.ttsSpeed = speed
                    textView?.text = speed.toString() + "X"

                    // On the same legacy VIVO builds matched for "playTest", the engine is not
                    // given the new speed here.
                    if (!isVivoLegacy()) {
                        // upSpeechRate pushes the new rate to the running engine. The saved value
                        // changes either way.
                        ReadAloudManager.upSpeechRate()
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onViewCreated.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    // --- Events ---

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Every branch falls through to the super call, so the default click handling still runs.
        when (preference?.key) {
            "streamType" -> {
                // 音量类型被修改便关闭朗读
                ReadAloudManager.stop()
            }

            "playTest" -> {
                // 播放“测试”内容
                // 判断系统中是否有可用的 TTS 引擎
                if (countTtsEngines() > 0) {
                    ReadAloudManager.apply {
                        // Current reading is stopped first, so the test phrase is not queued
                        // behind it. On legacy vivo builds, only this stop and a debug log happen.
                        stop()
                        if (isVivoLegacy()) {
                            CallerLog.debug("playTest", "playTest vivo.")
                        } else {
                            val ary = resources.getStringArray(R.array.test_sound_text)
                            // A random phrase from the test array is picked on each click.
                            val content = ary[ary.indices.random()]

                            // 获取设置的提示音
                            val resId = App.playSoundResId.testResId
                            // The phrase is tagged APP and carries the configured test prompt
                            // sound.
                            val contentBeam = ContentBeam(content, ContentType.APP, sResId = resId)
                            speak(contentBeam)
                        }
                    }
                } else {
                    // Shown when countTtsEngines finds no engine, so nothing is stopped or spoken.
                    FragmentToasts.toast(this, R.string.tts_not_install_engine)
                }
            }

            "noticeBefore" -> {
                // 启动“朗读前提示音”配置的 Activity
                val intent = Intent(requireContext(), PreludeSoundConfigActivity::class.java)
                startActivity(intent)
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Each case mirrors one changed key into the matching App field or reading action.
        when (key) {
            "streamType" -> {
                // 当音量类型被修改
                val stream = AppSettings.streamType
                // The !! needs AppSettings.streamType to be non-null once "streamType" has
                // changed.
                App.streamType = stream!!
                ReadAloudManager.setDeviceId("")
            }

            "ttsEngine" -> {
                // 当TTS配置有改变
                // 修改引擎后需要重新朗读
                ReadAloudManager.apply {
                    // Resuming after an engine change makes reading continue with the newly chosen
                    // engine.
                    resume()
                }
            }

            "ttsVolume" -> {
                // 获取最新 TTS 音量值
                App.ttsVolume = AppSettings.ttsVolume

            }

            "ttsSpeed" -> {
                // 获取最新 TTS 语速值
                App.speechSpeed = AppSettings.ttsSpeed
            }

            "backgroudMusic" -> {
                // 获取最新的背景音乐值
                val times = AppSettings.backgroundMusic
                // Like streamType, this needs AppSettings.backgroundMusic to be non-null when the
                // key changes.
                App.backgroundMusic = times!!
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreate, so changes are copied only once the view
        // exists.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }
}
