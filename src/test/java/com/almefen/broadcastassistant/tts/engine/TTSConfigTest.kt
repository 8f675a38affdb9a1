package com.almefen.broadcastassistant.tts.engine

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.media.AppSettings.INSTANCE as AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.ui.fragment.TTSConfigFragment
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import voices.ActorRepository

@RunWith(RobolectricTestRunner::class)
class TTSConfigTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun configScreenListsTheVoicesAndSavesThePickedVoiceAndStyle() {
        val activity = Robolectric.buildActivity(TTSConfigActivity::class.java).setup().get()
        idle()
        val actors = activity.binding.recyclerViewTts
        assertEquals(ActorRepository.actors.size, actors.adapter!!.itemCount)

        actors.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.binding.recyclerViewStyle.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals("zh-CN-YunxiNeural", AppSettings.ttsShortName)
        assertEquals("zh-CN-YunxiNeural", App.ttsShortName)
        assertEquals("affectionate", AppSettings.ttsStyle)
        assertEquals("affectionate", App.ttsStyle)
        assertEquals("zh-CN-YunxiNeural", activity.actorAdapter.selectedName)
    }

    @Test
    fun engineAnswersTheSystemsVoiceDataAndSampleTextQueries() {
        val check = Robolectric.buildActivity(CheckVoiceData::class.java).setup().get()
        assertEquals(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, shadowOf(check).resultCode)
        assertEquals(listOf("zh-CN"), shadowOf(check).resultIntent
            .getStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES))

        val ask = Intent().putExtra("language", "zh").putExtra("country", "CN")
        val sample = Robolectric.buildActivity(GetSampleText::class.java, ask).setup().get()
        assertEquals(check.getString(R.string.tts_sample_text),
            shadowOf(sample).resultIntent.getStringExtra(TextToSpeech.Engine.EXTRA_SAMPLE_TEXT))
    }

    @Test
    fun switchingTheCloudVoiceOnAppliesTheUsersKeyAndRegionAndAFreshStartLoadsThem() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        prefs.edit().putString("azure_type", "1").putString("azure_key", "k1")
            .putString("azure_location", "eastasia").commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val page = TTSConfigFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        prefs.edit().putBoolean("enable_tts", true).commit()
        assertTrue(App.ttsEnabled)
        assertEquals("k1", App.azureKey)
        assertEquals("eastasia", App.azureLocation)
        assertTrue(page.findPreference<androidx.preference.Preference>("azure_key")!!.isVisible)

        App.azureLocation = ""
        (RuntimeEnvironment.getApplication() as App).loadPreferences()
        assertEquals("eastasia", App.azureLocation)
    }
}
