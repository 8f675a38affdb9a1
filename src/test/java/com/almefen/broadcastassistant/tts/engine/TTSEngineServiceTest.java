package com.almefen.broadcastassistant.tts.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.SynthesisCallback;
import android.speech.tts.SynthesisRequest;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.ui.activity.ConfigActivity;
import com.caller.reading.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.WaitingKt;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.OutsideServers;

/** Java, so that the engine's protected onSynthesizeText is reachable from its own package. */
@RunWith(RobolectricTestRunner.class)
public class TTSEngineServiceTest {
    private final List<String> calls = new ArrayList<>();
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    private final SynthesisCallback callback = new SynthesisCallback() {
        public int getMaxBufferSize() { return 4096; }
        public int start(int rate, int format, int channels) { calls.add("start " + rate); return TextToSpeech.SUCCESS; }
        public int audioAvailable(byte[] buffer, int offset, int length) { calls.add("audio"); audio.write(buffer, offset, length); return TextToSpeech.SUCCESS; }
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

    @After
    public void stopServers() {
        OutsideServers.INSTANCE.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cloud voice page as the Experimental page opens it, switched on with the user's own key type and a region. */
    private static PreferenceFragmentCompat cloudVoicePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("configType", 7);
        ConfigActivity experimental = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        idle();
        ((PreferenceFragmentCompat) experimental.getSupportFragmentManager().findFragmentByTag("experimental")).findPreference("tts_config").performClick();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, shadowOf(experimental).getNextStartedActivity()).setup().get();
        idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) config.getSupportFragmentManager().findFragmentByTag("ttsConfig");
        page.findPreference("enable_tts").performClick();
        ((ListPreference) page.findPreference("azure_type")).setValue("1");
        ((ListPreference) page.findPreference("azure_location")).setValue("westeurope");
        return page;
    }

    /** Opens the page's key dialog with the key typed in. */
    private static AlertDialog keyDialog(PreferenceFragmentCompat page, String key) {
        page.findPreference("azure_key").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_view)).setText(key);
        return dialog;
    }

    private static String toast() {
        WaitingKt.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void cloudVoiceSwitchedOnFromTheExperimentalPageSpeaksTheSystemsRequest() {
        OutsideServers.INSTANCE.start(Map.of(), Set.of("key1"));
        PreferenceFragmentCompat page = cloudVoicePage();
        keyDialog(page, "key1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();

        service.onSynthesizeText(request("你好", "zh", "CN"), callback);
        assertEquals(List.of("start 24000", "audio", "done"), new ArrayList<>(new LinkedHashSet<>(calls)));
        assertEquals(List.of("你好"), OutsideServers.INSTANCE.getSpoken());

        calls.clear();
        keyDialog(page, "wrong").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        service.onSynthesizeText(request("你好", "zh", "CN"), callback);
        assertEquals(List.of("start 24000", "error", "done"), calls);
        assertEquals("TTS Request Error, code:401", toast());
    }

    @Test
    public void cloudVoiceDeliversTheWholeAudioBodyAndIsDoneOnce() throws Exception {
        OutsideServers.INSTANCE.start(Map.of(), Set.of("key1"));
        PreferenceFragmentCompat page = cloudVoicePage();
        keyDialog(page, "key1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();
        SynthesisRequest request = request("你好，今天下午三点开会", "zh", "CN");

        service.onSynthesizeText(request, callback);

        // The same request sent again gives the body the service answered with.
        Request again = new Request.Builder()
                .url("https://" + App.Companion.getAzureLocation() + ".tts.speech.microsoft.com/cognitiveservices/v1")
                .header("Ocp-Apim-Subscription-Key", "key1")
                .header("X-Microsoft-OutputFormat", App.Companion.getAudioStream())
                .post(RequestBody.create(service.getEngine().buildSsml(request), null)).build();
        byte[] body;
        try (Response response = service.getEngine().httpClient.newCall(again).execute()) {
            body = response.body().bytes();
        }
        assertTrue(body.length % callback.getMaxBufferSize() != 0);
        assertArrayEquals(body, audio.toByteArray());
        assertEquals(1, Collections.frequency(calls, "done"));
        assertEquals(List.of("start 24000", "audio", "done"), new ArrayList<>(new LinkedHashSet<>(calls)));
    }

    @Test
    public void testConnectionReportsTheServicesAnswerAndTheVoicePreviewIsSpokenByTheEngine() {
        OutsideServers.INSTANCE.start(Map.of(), Set.of("key1"));
        PreferenceFragmentCompat page = cloudVoicePage();
        AlertDialog dialog = keyDialog(page, "wrong");
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("连接失败,code=401", toast());
        ((EditText) dialog.findViewById(R.id.edit_view)).setText("key1");
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("连接成功", toast());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        page.findPreference("tts_type_style").performClick();
        Intent styles = shadowOf(page.requireActivity()).getNextStartedActivity();
        TTSConfigActivity activity = Robolectric.buildActivity(TTSConfigActivity.class, styles).setup().get();
        idle();
        activity.getBinding().recyclerViewTts.findViewHolderForAdapterPosition(3).itemView.performClick();
        TextToSpeech preview = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(activity.getPackageName(), ReflectionHelpers.getField(preview, "mRequestedEngine"));
        String text = shadowOf(preview).getLastSpokenText();
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();
        service.onSynthesizeText(request(text, "zh", "CN"), callback);
        assertEquals(text, OutsideServers.INSTANCE.getSpoken().get(1));
        assertEquals(List.of("start 24000", "audio", "done"), new ArrayList<>(new LinkedHashSet<>(calls)));
    }

    @Test
    public void engineAnswersRequestsItCannotSpeakWithAnErrorAndNoRequest() {
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();

        service.onSynthesizeText(request("Bonjour", "fr", "FR"), callback);
        assertEquals(List.of("error " + TextToSpeech.ERROR_INVALID_REQUEST), calls);

        // A Chinese request reaches RestTtsEngine, which refuses it while the engine is switched off.
        calls.clear();
        App.Companion.setTtsEnabled(false);
        App.Companion.setAudioStream("raw-16khz-16bit-mono-pcm");
        service.onSynthesizeText(request("你好", "zh", "CN"), callback);
        assertEquals(List.of("start 16000", "error", "done"), calls);
        assertEquals("晓晓", service.onGetDefaultVoiceNameFor("zh", "CN", ""));
        // Chinese without a voice of its own falls back to Xiaoxiao by its Azure name, which loads.
        assertEquals(TextToSpeech.SUCCESS, service.onLoadVoice(service.onGetDefaultVoiceNameFor("zh", "TW", "")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestSsmlCarriesTheVoiceStyleAndProsodyAndEscapesTheText() {
        App.Companion.setTtsShortName("zh-CN-YunxiNeural");
        App.Companion.setTtsStyle("cheerful");
        App.Companion.setStyleDegree(1.5f);
        TTSEngineService service = Robolectric.buildService(TTSEngineService.class).create().get();

        String ssml = service.getEngine().buildSsml(request(" 1<2 & \"x\"\n", "zh", "CN"));

        assertTrue(ssml, ssml.contains("<voice name=\"zh-CN-YunxiNeural\"><prosody rate=\"1.5\" pitch=\"-20Hz\">"
                + "<mstts:express-as style=\"cheerful\"  styledegree=\"1.5\">1&lt;2 &amp; &quot;x&quot;</mstts:express-as>"));
    }
}
