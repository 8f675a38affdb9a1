/*
 * Keeps the style degree label in step with the seek bar while it is dragged, and saves the value
 * only when the drag ends. The bar's integer progress counts tenths, so progress 15 shows and
 * stores 1.5.
 */
package com.almefen.broadcastassistant.tts.engine;

import android.widget.SeekBar;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.databinding.ActivityTtsConfigBinding;

import app.media.AppSettings;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityTtsConfigBinding binding;

    public SeekBarListener(ActivityTtsConfigBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        binding.tvStyleDegree.setText(String.valueOf(progress / 10.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 不需要处理
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            var styleDegree = seekBar.getProgress() / 10.0f;
            // The value goes to App first, and AppSettings then stores what App holds, so both end
            // up with the same degree.
            App.Companion.setStyleDegree(styleDegree);
            AppSettings.INSTANCE.setStyleDegree(App.Companion.getStyleDegree());
        }
    }
}
