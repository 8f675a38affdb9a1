package com.almefen.broadcastassistant.receiver

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.readaloud.ReadAloudManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SharedReceiverTest {
    @After
    fun release() = ReadAloudManager.readAloud.releaseTts()

    @Test
    fun sharedTextIsReadAloud() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meeting moved to three")
        val activity = Robolectric.buildActivity(SharedReceiverActivity::class.java, share).create().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        tts.voice = Voice("zh", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Meeting moved to three", shadowOf(tts).lastSpokenText)
        assertEquals(true, activity.isFinishing)
    }
}
