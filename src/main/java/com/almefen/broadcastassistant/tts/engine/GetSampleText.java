/*
 * Answers the text-to-speech framework's request for sample text by building a locale from the
 * launching intent's extras, asking SampleTextHelper for text in that locale and returning it
 * under EXTRA_SAMPLE_TEXT before finishing.
 */
package com.almefen.broadcastassistant.tts.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import voices.SampleTextHelper;

import java.util.Locale;

public final class GetSampleText extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent returnData = new Intent();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing keys fall back to empty strings, so an intent carrying only "en" yields
                // a locale with an empty country.
                String language = bundle.getString("language", "");
                String country = bundle.getString("country", "");
                String variant = bundle.getString("variant", "");
                Locale locale = new Locale(language, country);
                String sampleText = SampleTextHelper.INSTANCE.getSampleText(this, locale);

                returnData.putExtra(TextToSpeech.Engine.EXTRA_SAMPLE_TEXT, sampleText);
                // The result code is LANG_AVAILABLE whatever locale was asked for; the return
                // keeps the fallback below from running and overwriting this result.
                setResult(TextToSpeech.LANG_AVAILABLE, returnData);
                finish();
                return;
            }
        }

        // Without extras the result carries no sample text.
        setResult(TextToSpeech.LANG_AVAILABLE, returnData);
        finish();
    }
}
