package com.almefen.broadcastassistant.tts.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import voices.VoiceDataSource;

import java.util.ArrayList;

/**
 * Activity the TTS framework launches to ask which voices this engine has. It answers at once and
 * closes without showing any UI.
 */
public final class CheckVoiceData extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No voice data is checked: every listed voice is reported as available
        // and the list of unavailable voices stays empty.
        ArrayList<String> remainingVoices = new ArrayList<String>();
        ArrayList<String> availableVoices = new ArrayList<String>(VoiceDataSource.INSTANCE.getVoiceList());

        // Return back the results to the framework
        Intent returnData = new Intent();
        returnData.putStringArrayListExtra(
                TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES,
                availableVoices);
        returnData.putStringArrayListExtra(
                TextToSpeech.Engine.EXTRA_UNAVAILABLE_VOICES,
                remainingVoices);
        // CHECK_VOICE_DATA_PASS tells the caller the voice data is installed, so it does not offer
        // a download.
        setResult(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, returnData);
        finish();
    }
}
