/*
 * Serves Android text-to-speech requests by turning each request into SSML, posting it to the
 * Azure Speech REST endpoint for the configured region, and streaming the raw PCM reply into the
 * synthesis callback in bounded chunks. Voice, style, key, region and output format are read from
 * App.Companion on each call, and the format string also sets the sample rate declared to the
 * callback. synthesize is synchronized, so one instance runs one request at a time. lastDuration,
 * written by a successful request, is read by that same call for its analytics label. Both
 * outcomes call done on the callback, the failure one after error.
 */
package tts;

import kotlin.text.StringsKt;

import analytics.Analytics;

import android.speech.tts.SynthesisCallback;
import android.speech.tts.SynthesisRequest;

import appcontext.AppContextHolder;

import okio.BufferedSource;

import com.almefen.broadcastassistant.App;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.io.EOFException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import app.util.CallerLog;
import app.util.ToastUtils;

import kotlin.ranges.RangesKt;

public final class RestTtsEngine {

    public final String tag = "RestApiReadAlound";
    /**
     * Request time of the last successful call, in whole hundreds of milliseconds; a failed call
     * leaves the previous value.
     */
    public long lastDuration;
    /**
     * Upper bound in bytes for one audio chunk, applied on top of the callback's own maximum.
     */
    public final int bufferLimit = 7200;
    public final OkHttpClient httpClient;
    public final Pattern noVoicePattern;

    public RestTtsEngine() {
        // Each timeout is five seconds. OkHttp applies the read timeout to each read, so a stalled
        // stream fails the request rather than holding the synchronized method.
        httpClient = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).writeTimeout(5L, TimeUnit.SECONDS).build();
        // Whitespace, control and format characters, punctuation, separators and symbols:
        // characters taken to produce no speech.
        noVoicePattern = Pattern.compile("[\\s\\p{C}\\p{P}\\p{Z}\\p{S}]");
    }

    public final void onDestroy() {

    }

    /**
     * Maps the output format string to its sample rate in Hz. The 24 kHz format and any unlisted
     * string give 24000; a null string makes the switch throw NullPointerException, which ends in
     * the failure path of synthesize.
     */
    public final int getSampleRate() {
        switch (App.Companion.getAudioStream()) {
            case "raw-8khz-16bit-mono-pcm":
                return 8000;
            case "raw-16khz-16bit-mono-pcm":
                return 16000;
            case "raw-48khz-16bit-mono-pcm":
                return 48000;
            case "raw-24khz-16bit-mono-pcm":
            default:
                return 24000;
        }
    }

    public final String buildSsml(SynthesisRequest request) {
        // Newlines become spaces and the text is trimmed. Then & is escaped first so the entities
        // added afterwards keep their ampersands; escaping it last would turn "a<b" into
        // "a&amp;lt;b".
        String content = StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(
                                StringsKt.replace(
                                        StringsKt.replace(
                                                StringsKt.trim(StringsKt.replace(request.getCharSequenceText().toString(), "\n", " ", false)).toString(),
                                                "&", "&amp;", false),
                                        "\"", "&quot;", false),
                                "'", "&apos;", false),
                        ">", "&gt;", false),
                "<", "&lt;", false);
        // Language tag from the device default locale, e.g. "en-US"; a locale with no country
        // gives "en-".
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();

        int pitch = request.getPitch();
        float rate = request.getSpeechRate();
        // Subtracting 100 turns pitch into an offset: 120 becomes "+20Hz", 100 "+0Hz" and 80
        // "-20Hz", the minus coming from the number itself.
        pitch = pitch - 100;
        String pitchStr;
        if (pitch >= 0) {
            pitchStr = "+" + pitch + "Hz";
        } else {
            pitchStr = pitch + "Hz";
        }

        // The rate is the request's speech rate divided by 100 as a float, so 100 becomes "1.0"
        // and 150 becomes "1.5"; voice, style and style degree come from settings.
        return "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"" + language + "\">" +
                "<voice name=\"" + App.Companion.getTtsShortName() + "\">" +
                "<prosody rate=\"" + rate / 100 + "\" pitch=\"" + pitchStr + "\">" +
                "<mstts:express-as style=\"" + App.Companion.getTtsStyle() + "\"  styledegree=\"" + App.Companion.getStyleDegree() + "\">" +
                content + "</mstts:express-as>" + "</prosody>" + "</voice>" + "</speak>";
    }

    /**
     * True when stripping every no-speech character leaves nothing, so "", "  " and "?!" all count
     * as blank.
     */
    public final boolean isBlank(CharSequence charSequence) {
        CharSequence replace = this.noVoicePattern.matcher(charSequence).replaceAll("");
        return replace.length() == 0;
    }

    public final synchronized void synthesize(SynthesisRequest request, SynthesisCallback synthesisCallback) {
        CallerLog.debug$default(CallerLog.INSTANCE, tag, "onSynthesizeText", null, 4, null);
        // Any Throwable from the body lands here, and the tail after the try chooses between the
        // failure report and the success report.
        Throwable failure = null;
        // start runs before the checks, so a disabled engine or blank text still gets start, error
        // and done in that order.
        try {
            // 16-bit PCM, mono
            synthesisCallback.start(getSampleRate(), 2, 1);
            // The output format header uses the same setting as getSampleRate, keeping the
            // declared sample rate in step with the audio returned.
            HashMap<String, String> headers = MapsKt.hashMapOf(TuplesKt.to("Ocp-Apim-Subscription-Key", App.Companion.getAzureKey()), TuplesKt.to("Content-Type", "application/ssml+xml"), TuplesKt.to("X-Microsoft-OutputFormat", App.Companion.getAudioStream()));
            // A disabled engine shows a toast and throws, so it reports through the same failure
            // path as a request error.
            if (!App.Companion.getTtsEnabled()) {
                ToastUtils.show(AppContextHolder.getContext(), "TTS引擎未启用，可在实验中启用该功能");
                throw new Exception("TTS Engine Not Enable!");
            } else if (isBlank(request.getCharSequenceText())) {
                throw new Exception("charSequenceText is noVoice");

            } else {
                CallerLog callerLog = CallerLog.INSTANCE;
                CharSequence charSequenceText = request.getCharSequenceText();
                CallerLog.debug$default(callerLog, this.tag, "content=" + StringsKt.trim(charSequenceText), null, 4, null);
                String ssml = buildSsml(request);
                CallerLog.debug$default(callerLog, this.tag, "ssml=" + ssml, null, 4, null);
                // getAzureLocation supplies the host prefix, e.g. "x" gives
                // x.tts.speech.microsoft.com.
                Request httpRequest = new Request.Builder().url(String.format("https://%s.tts.speech.microsoft.com/cognitiveservices/v1", Arrays.copyOf(new Object[]{App.Companion.getAzureLocation()}, 1))).headers(Headers.of(headers)).post(RequestBody.create(ssml, null)).build();
                // execute returns once the response headers arrive, so the measured time excludes
                // streaming the body.
                long startTime = System.currentTimeMillis();
                Response response = this.httpClient.newCall(httpRequest).execute();
                long endTime = System.currentTimeMillis();
                CallerLog.debug$default(callerLog, this.tag, "http request time=" + (endTime - startTime) + " ms", null, 4, null);
                // A non-success status releases the body and response before throwing, since the
                // finally block below only covers the streaming loop.
                if (!response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                    response.close();
                    ToastUtils.show(AppContextHolder.getContext(), "TTS Request Error, code:" + response.code());
                    throw new Exception("request error, code:" + response.code() + ", " + response.message());
                }
                // Chunk size is the smaller of the callback's maximum and bufferLimit, e.g. a
                // maximum of 8192 gives 7200.
                int bufferSize = RangesKt.coerceAtMost(synthesisCallback.getMaxBufferSize(), this.bufferLimit);
                byte[] buffer = new byte[bufferSize];
                // Here EOFException ends streaming quietly; other exceptions are logged and
                // passed on to the failure path.
                try {
                    while (true) {
                        ResponseBody body = response.body();
                        BufferedSource source = body == null ? null : body.source();
                        Boolean exhausted = source == null ? null : source.exhausted();
                        // A missing body or source makes checkNotNull throw NullPointerException,
                        // which the generic catch logs and rethrows as a failure.
                        Intrinsics.checkNotNull(exhausted);
                        if (exhausted) {
                            break;
                        }
                        ResponseBody readBody = response.body();
                        Intrinsics.checkNotNull(readBody);
                        BufferedSource readSource = readBody.source();
                        // Fills the buffer unless the body ends first, so only the last chunk is
                        // shorter and each chunk holds whole 16-bit samples.
                        int read = 0;
                        // Exhaustion is tested before each read, so the -1 that read returns at
                        // the end is never added to the count.
                        while (read < bufferSize && !readSource.exhausted()) {
                            read += readSource.read(buffer, read, bufferSize - read);
                        }
                        synthesisCallback.audioAvailable(buffer, 0, read);
                    }
                } catch (EOFException unused) {
                } catch (Exception e) {
                    CallerLog.debug$default(CallerLog.INSTANCE, this.tag, "Exception=" + e, null, 4, null);
                    throw e;
                } finally {
                    // Runs on success, EOFException and failure alike, so the body and response
                    // are closed whichever way the loop ends.
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                    response.close();
                }
                // request time rounded down to 100 ms
                this.lastDuration = (endTime - startTime) / 100 * 100;
            }
        } catch (Throwable th) {
            failure = th;
        }
        // On failure the callback gets error then done, and analytics records the message;
        // String.valueOf turns a null message into "null".
        if (failure != null) {
            CallerLog.debug$default(CallerLog.INSTANCE, this.tag, "onFailure error=" + failure.getLocalizedMessage(), null, 4, null);
            synthesisCallback.error();
            synthesisCallback.done();
            Analytics.INSTANCE.track("Tts Request", MapsKt.mapOf(TuplesKt.to("Failed", String.valueOf(failure.getLocalizedMessage()))));
        }
        if (failure == null) {
            synthesisCallback.done();
            // Buckets the rounded time: up to 1000 ms the number itself, e.g. "800". Above that it
            // is "2s" up to 2000, "3s" to 3000, "4s" to 4000, "5s" to 5000 and ">5s" beyond, so a
            // 1234 ms request, stored as 1200, is labelled "2s".
            String durationLabel = this.lastDuration <= 1000 ? String.valueOf(this.lastDuration) : (this.lastDuration <= 1000 || this.lastDuration > 2000) ? (this.lastDuration <= 2000 || this.lastDuration > 3000) ? (this.lastDuration <= 3000 || this.lastDuration > 4000) ? (this.lastDuration <= 3000 || this.lastDuration > 5000) ? this.lastDuration > 5000 ? ">5s" : "" : "5s" : "4s" : "3s" : "2s";
            Analytics.INSTANCE.track("Tts Request", MapsKt.mapOf(TuplesKt.to("Success", durationLabel)));
            CallerLog.debug$default(CallerLog.INSTANCE, this.tag, "successTime=" + durationLabel, null, 4, null);
        }
    }
}
