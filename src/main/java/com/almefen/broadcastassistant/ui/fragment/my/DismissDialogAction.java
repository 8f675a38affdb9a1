/*
 * Acts as the Cancel-button handler of the ring-mode dialog: a one-argument Kotlin function that
 * takes the dialog interface and does nothing beyond checking that it is non-null.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
   /**
    * It holds no state, so one shared instance serves every dialog that uses it.
    */
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((DialogInterface)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
