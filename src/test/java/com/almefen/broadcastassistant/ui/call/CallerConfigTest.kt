package com.almefen.broadcastassistant.ui.call

import android.content.DialogInterface
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.media.AppSettings
import app.readaloud.ReadAloudManager
import com.caller.reading.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CallerConfigTest {
    @After
    fun release() = ReadAloudManager.readAloud.releaseTts()

    @Test
    fun theAuditionSpeaksTheTemplateForATypedNumber() {
        AppSettings.INSTANCE.callbackTts = "#N来电"
        val activity = Robolectric.buildActivity(ReadCallerConfigActivity::class.java).setup().get()
        activity.binding.tvAudition.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("10086")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        tts.voice = Voice("zh", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 0 0 8 6 来电", shadowOf(tts).lastSpokenText)
    }
}
