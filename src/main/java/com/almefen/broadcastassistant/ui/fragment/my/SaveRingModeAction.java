/*
 * Commits the ring-mode dialog's selection on OK, storing the index list in memory on App and as
 * JSON in AppSettings.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.content.DialogInterface;

import com.almefen.broadcastassistant.App;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.AppSettings;

import app.util.GsonHolder;

public final class SaveRingModeAction extends Lambda implements Function1 {
   public final List<Integer> checkedItemIndex;

   public SaveRingModeAction(List<Integer> checkedItemIndex) {
      super(1);
      this.checkedItemIndex = checkedItemIndex;
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((DialogInterface)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface it) {
      Intrinsics.checkNotNullParameter(it, "it");
      App.Companion.setDeviceTypeList(this.checkedItemIndex);
      // The list keeps the order of the toggles, not sorted order: starting from [0, 2], unticking
      // 0 and then ticking 1 saves "[2,1]".
      AppSettings.INSTANCE.setSceneMode(GsonHolder.getGson().toJson(this.checkedItemIndex));
   }
}
