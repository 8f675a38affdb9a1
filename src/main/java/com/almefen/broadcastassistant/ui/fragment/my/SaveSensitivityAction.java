/*
 * Saves the flip-stop sensitivity when the dialog's OK button is pressed, taking the seek bar
 * position from the shared dialog binding.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.content.DialogInterface;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.AppSettings;

public final class SaveSensitivityAction extends Lambda implements Function1 {
   public final DialogFlipStopSettingsBinding binding;

   public SaveSensitivityAction(DialogFlipStopSettingsBinding binding) {
      super(1);
      this.binding = binding;
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((DialogInterface)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface it) {
      Intrinsics.checkNotNullParameter(it, "it");
      App.AppConfig companion = App.Companion;
      companion.setFlipLevel(this.binding.seekbar.getProgress());
      AppSettings settings = AppSettings.INSTANCE;
      // Persists the value read back from App rather than the progress itself, so AppSettings
      // receives exactly the level that App now holds.
      settings.setFlipLevel(companion.getFlipLevel());
   }
}
