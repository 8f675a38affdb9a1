package com.almefen.broadcastassistant.ui.bluetooth

import android.bluetooth.BluetoothManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.media.AppSettings
import app.readaloud.ReadAloudManager
import notification.BluetoothHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BluetoothConfigTest {
    @After
    fun release() = ReadAloudManager.readAloud.releaseTts()

    @Test
    fun theConnectedSwitchMakesAConnectionBeSpoken() {
        val activity = Robolectric.buildActivity(ReadBluetoothConfigActivity::class.java).setup().get()
        activity.binding.btConnectedSwitch.isChecked = true
        activity.finish()

        val app = RuntimeEnvironment.getApplication()
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        BluetoothHandler().handleAclConnected(app, device)
        assertEquals(AppSettings.INSTANCE.btConnectedTts, spoken())
    }

    @Test
    fun theAuditionSpeaksTheText() {
        val activity = Robolectric.buildActivity(ReadBluetoothConfigActivity::class.java).setup().get()
        activity.sendContent("耳机已连接")
        assertEquals("耳机已连接", spoken())
    }

    private fun spoken(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        tts.voice = Voice("zh", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(tts).lastSpokenText
    }
}
