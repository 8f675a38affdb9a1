/*
 * Screen for choosing the actor, speaking style, style degree and audio stream used by the app's
 * own text-to-speech engine. On creation it builds the style and actor lists, loads the saved
 * degree and stream, restores the saved actor and style, attaches listeners and creates the
 * TextToSpeech client. Choosing an actor or style saves it to both AppSettings and App, highlights
 * it through its adapter and plays sample text for the actor's locale through the shared tts
 * client. onDestroy stops and releases that client.
 */
package com.almefen.broadcastassistant.tts.engine;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.jvm.internal.Intrinsics;
import app.media.AppSettings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.databinding.ActivityTtsConfigBinding;
import com.almefen.broadcastassistant.tts.engine.adapter.ActorListAdapter;
import com.almefen.broadcastassistant.tts.engine.adapter.TtsStyleAdapter;
import com.almefen.broadcastassistant.ui.theme.ATH;

import voices.Actor;
import voices.ActorRepository;
import voices.SampleTextHelper;
import voices.Style;
import voices.StyleRepository;

public final class TTSConfigActivity extends BaseActivity<ActivityTtsConfigBinding> implements ActorListAdapter.ActorSelectListener, TtsStyleAdapter.StyleSelectListener {

    public ActorListAdapter actorAdapter;
    public TtsStyleAdapter styleAdapter;
    /**
     * Set only when the user taps an actor in this session, never by restoreSelections, so tapping
     * a style stays silent until an actor has been tapped.
     */
    public Actor selectedActor;

    /**
     * Created by the first speak call and released in onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public ActivityTtsConfigBinding inflateBinding() {
        return ActivityTtsConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // restoreSelections needs the adapters that the two setup calls create, so those calls
        // must come first.
        setupStyleList();
        setupActorList();
        setupAudioControls();
        restoreSelections();
        setupListeners();
        // Speaking an empty string creates the engine client at startup instead of on the first
        // selection.
        speak("");
    }

    public final void setupStyleList() {
        final ActivityTtsConfigBinding binding = getBinding();

        ATH.INSTANCE.applyEdgeEffectColor(getBinding().recyclerViewStyle);
        var layoutManager = new LinearLayoutManager(this);
        // Styles scroll as a single horizontal row, while actors below use a three-column grid.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.recyclerViewStyle.setLayoutManager(layoutManager);

        styleAdapter = new TtsStyleAdapter(this, this);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerViewStyle.getItemAnimator();
        if (itemAnimator != null) {
            // Without change animations, the notifyItemChanged calls that move the highlight
            // redraw rows at once instead of cross-fading them.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recyclerViewStyle.setAdapter(styleAdapter);
        binding.recyclerViewStyle.setHasFixedSize(true);
    }

    public final void setupActorList() {
        final ActivityTtsConfigBinding binding = getBinding();

        ATH.INSTANCE.applyEdgeEffectColor(getBinding().recyclerViewTts);
        var layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewTts.setLayoutManager(layoutManager);

        actorAdapter = new ActorListAdapter(this, this);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerViewTts.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recyclerViewTts.setAdapter(actorAdapter);
        binding.recyclerViewTts.setHasFixedSize(true);
    }

    public final void setupAudioControls() {
        final ActivityTtsConfigBinding binding = getBinding();
        // 设置滑动条进度
        binding.seekStyleDegree.setProgress((int) (10 * AppSettings.INSTANCE.getStyleDegree()));
        // 设置滑动条文本
        binding.tvStyleDegree.setText(String.valueOf(AppSettings.INSTANCE.getStyleDegree()));

        // 设置音频流类型
        var audioStream = getResources().getStringArray(R.array.audio_stream);
        // The saved stream name is matched against the first four entries of the audio_stream
        // array; a name matching none of them keeps index 2.
        int selection = 2;
        var audio = AppSettings.INSTANCE.getAudioStream();
        if (audio.equals(audioStream[0])) {
            selection = 0;
        } else if (audio.equals(audioStream[1])) {
            selection = 1;
        } else if (audio.equals(audioStream[2])) {
            // already the default selection
        } else if (audio.equals(audioStream[3])) {
            selection = 3;
        }

        binding.spinnerStreamType.setSelection(selection);
    }

    public final void restoreSelections() {
        // Select the saved actor
        actorAdapter.setItems(ActorRepository.INSTANCE.getActors());
        var shortName = AppSettings.INSTANCE.getTtsShortName();
        int index = 0;
        for (var actor : ActorRepository.INSTANCE.getActors()) {
            // Every actor whose short name matches is selected in turn, so with duplicates the
            // last match stays highlighted, and with no match nothing is highlighted.
            if (Intrinsics.areEqual(actor.getShortName(), shortName)) {
                getBinding().recyclerViewTts.scrollToPosition(index);
                actorAdapter.setSelectedActor(shortName, index);
            }
            index++;
        }

        // Select the saved style

        styleAdapter.setItems(StyleRepository.INSTANCE.getStyles());
        var style = AppSettings.INSTANCE.getTtsStyle();
        index = 0;
        for (var ttsStyle : StyleRepository.INSTANCE.getStyles()) {
            // Styles are matched by id the same way as actors, with the last match winning.
            if (Intrinsics.areEqual(ttsStyle.getId(), style)) {
                getBinding().recyclerViewStyle.scrollToPosition(index);
                styleAdapter.setSelectedStyle(style, index);
            }
            index++;
        }
    }

    public final void speak(String text) {
        // 生成utteranceId
        var id = text + "_" + System.currentTimeMillis();

        if (tts == null) {
            // 初始化TTS，传递未空的utteranceId作为参数
            tts = new TextToSpeech(this, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    if (tts != null) {
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
                    }
                }
            }, getPackageName());
        } else {
            // TTS已存在，直接播放语音
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
        }
    }

    public final void setupListeners() {
        final ActivityTtsConfigBinding binding = getBinding();

        // 滑动条事件处理
        binding.seekStyleDegree.setOnSeekBarChangeListener(new SeekBarListener(binding));

        // 音频流类型选择事件处理
        binding.spinnerStreamType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the same audio_stream array that setupAudioControls
                // matched against.
                var streamType = getResources().getStringArray(R.array.audio_stream)[position];
                App.Companion.setAudioStream(streamType);
                AppSettings.INSTANCE.setAudioStream(App.Companion.getAudioStream());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onStyleSelected(Style ttsStyle, int position) {
        // Persist the selected style
        AppSettings.INSTANCE.setTtsStyle(ttsStyle.getId());

        App.Companion.setTtsStyle(ttsStyle.getId());
        // The highlight is posted so it runs after the current click handling; it is queued on the
        // actor list's view although it updates the style adapter.
        getBinding().recyclerViewTts.post(() -> highlightStyle(this, ttsStyle, position));

        // A sample is spoken only once an actor has been tapped, since its locale picks the sample
        // text.
        if (selectedActor != null) {
            speak(SampleTextHelper.INSTANCE.getSampleText(this, selectedActor.getLocale()));
        }
    }

    private static void highlightStyle(TTSConfigActivity activity, Style ttsStyle, int position) {
        activity.styleAdapter.setSelectedStyle(ttsStyle.getId(), position);
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            // Stopping and then shutting down releases the engine connection; clearing the field
            // means any later speak would build a new client.
            tts.stop();
            tts.shutdown();
        }
        tts = null;
        super.onDestroy();
    }

    @Override
    public void onActorSelected(Actor ttsActor, int position) {
        // Persist the selected actor
        AppSettings.INSTANCE.setTtsShortName(ttsActor.getShortName());

        App.Companion.setTtsShortName(ttsActor.getShortName());
        getBinding().recyclerViewTts.post(() -> highlightActor(this, ttsActor, position));

        // Cancel previous speech and say the sample text in the new locale
        speak(SampleTextHelper.INSTANCE.getSampleText(this, ttsActor.getLocale()));
        // The actor is recorded after speaking, so later style taps can replay a sample in this
        // actor's locale.
        this.selectedActor = ttsActor;
    }

    private static void highlightActor(TTSConfigActivity activity, Actor ttsActor, int position) {
        activity.actorAdapter.setSelectedActor(ttsActor.getShortName(), position);
    }
}
