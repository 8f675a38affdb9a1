/*
 * Keeps the number label of the flip-stop sensitivity dialog in step with its seek bar by writing
 * each new progress value as text; touch start and stop do nothing.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.widget.SeekBar;

import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;

public final class FlipSensitivityChangeListener implements SeekBar.OnSeekBarChangeListener {
   public final DialogFlipStopSettingsBinding binding;

   public FlipSensitivityChangeListener(DialogFlipStopSettingsBinding binding) {
      super();
      this.binding = binding;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // This also fires for changes made in code, so resetting the bar to 8 updates the label too.
      this.binding.tvValue.setText(String.valueOf(progress));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
