/*
 * Supplies the dialog's custom view as the root of the sensitivity binding. The seek bar that the
 * builder configures and SaveSensitivityAction reads is therefore the one on screen.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;

import com.almefen.broadcastassistant.databinding.DialogFlipStopSettingsBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SensitivityDialogViewProvider extends Lambda<View> implements Function0<View> {
   public final DialogFlipStopSettingsBinding binding;

   public SensitivityDialogViewProvider(DialogFlipStopSettingsBinding binding) {
      super(0);
      this.binding = binding;
   }

   @Override
   public final View invoke() {
      // Each call returns the root of the same binding instance, so the layout is not inflated
      // again.
      LinearLayout root = this.binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "alertBinding.root");
      return root;
   }
}
