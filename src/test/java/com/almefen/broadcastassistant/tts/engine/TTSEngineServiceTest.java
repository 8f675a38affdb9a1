package com.almefen.broadcastassistant.tts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.SynthesisCallback;
import android.speech.tts.SynthesisRequest;
import android.speech.tts.TextToSpeech;

import com.almefen.broadcastassistant.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** Java, so that the engine's protected onSynthesizeText is reachable from its own package. */
@RunWith(RobolectricTestRunner.class)
public class TTSEngineServiceTest {
    private final List<String> calls = new ArrayList<>();

    private final SynthesisCallback callback = new SynthesisCallback() {
        public int getMaxBufferSize() { return 4096; }
        public int start(int rate, int format, int channels) { calls.add("start " + rate); return TextToSpeech.SUCCESS; }
        public int audioAvailable(byte[] buffer, int offset, int length) { calls.add("audio"); return TextToSpeech.SUCCESS; }
        public int done() { calls.add("done"); return TextToSpeech.SUCCESS; }
        public void error() { calls.add("error"); }
        public void error(int errorCode) { calls.add("error " + errorCode); }
        public boolean hasStarted() { return !calls.isEmpty(); }
        public boolean hasFinished() { return calls.contains("done"); }
    };

    private static SynthesisRequest request(String text, String lang, String country) {
        SynthesisRequest request = new SynthesisRequest(text, new Bundle());
        ReflectionHelpers.callInstanceMethod(request, "setLanguage", ClassParameter.from(String.class, lang),
                ClassParameter.from(String.class, country), ClassParameter.from(String.class, ""));
        ReflectionHelpers.callInstanceMethod(request, "setSpeechRate", ClassParameter.from(int.class, 150));
        ReflectionHelpers.callInstanceMethod(request, "setPitch", ClassParameter.from(int.class, 80));
        return request;
    }

    @Test
    public void engineAnswersRequestsItCannotSpeakWithAnErrorAndNoRequest() {
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();

        service.onSynthesizeText(request("Bonjour", "fr", "FR"), callback);
        assertEquals(List.of("error " + TextToSpeech.ERROR_INVALID_REQUEST), calls);

        // A Chinese request reaches RestTtsEngine, which refuses it while the engine is switched off.
        calls.clear();
        App.Companion.setDarkTheme(false);
        App.Companion.setCustomReplaceText("raw-16khz-16bit-mono-pcm");
        service.onSynthesizeText(request("你好", "zh", "CN"), callback);
        assertEquals(List.of("start 16000", "error", "done"), calls);
        assertEquals("晓晓", service.onGetDefaultVoiceNameFor("zh", "CN", ""));
        // Chinese without a voice of its own falls back to Xiaoxiao by its Azure name, which loads.
        assertEquals(TextToSpeech.SUCCESS, service.onLoadVoice(service.onGetDefaultVoiceNameFor("zh", "TW", "")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestSsmlCarriesTheVoiceStyleAndProsodyAndEscapesTheText() {
        App.Companion.setCustomTitle("zh-CN-YunxiNeural");
        App.Companion.setCustomContent("cheerful");
        App.Companion.setReadVolume(1.5f);
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();

        String ssml = service.getEngine().buildSsml(request(" 1<2 & \"x\"\n", "zh", "CN"));

        assertTrue(ssml, ssml.contains("<voice name=\"zh-CN-YunxiNeural\"><prosody rate=\"1.5\" pitch=\"-20Hz\">"
                + "<mstts:express-as style=\"cheerful\"  styledegree=\"1.5\">1&lt;2 &amp; &quot;x&quot;</mstts:express-as>"));
    }
}
