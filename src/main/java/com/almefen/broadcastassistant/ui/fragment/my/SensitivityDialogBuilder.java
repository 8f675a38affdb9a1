/*
 * Fills in the flip-stop sensitivity dialog. It loads the current level from App into the seek bar
 * and label, attaches the label updater, supplies the bound layout as the custom view, and adds an
 * OK button that saves and a neutral default button.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.content.DialogInterface;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dialogs.AlertBuilder;

public final class SensitivityDialogBuilder extends Lambda implements Function1 {
   public final DialogFlipStopSettingsBinding binding;

   public SensitivityDialogBuilder(DialogFlipStopSettingsBinding binding) {
      super(1);
      this.binding = binding;
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((AlertBuilder)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(AlertBuilder<? extends DialogInterface> alert) {
      Intrinsics.checkNotNullParameter(alert, "$this$alert");
      this.binding.seekbar.setProgress(App.Companion.getFlipLevel());
      this.binding.tvValue.setText(String.valueOf(App.Companion.getFlipLevel()));
      // The listener is attached after setProgress, so the initial value does not pass through it;
      // that is why the label is set directly above.
      this.binding.seekbar.setOnSeekBarChangeListener(new FlipSensitivityChangeListener(this.binding));
      alert.customView(new SensitivityDialogViewProvider(this.binding));
      alert.okButton(new SaveSensitivityAction(this.binding));
      // Added without a handler; the reset behavior is attached to this button after the dialog is
      // shown.
      AlertBuilder.DefaultImpls.neutralButton(alert, R.string.default_value, null, 2, null);
   }
}
