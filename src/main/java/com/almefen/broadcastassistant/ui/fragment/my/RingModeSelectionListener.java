/*
 * Tracks which ring-mode items are ticked in the multi-choice dialog. It adds or removes the item
 * index in a list shared with SaveRingModeAction, which saves that list on OK.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import android.content.DialogInterface;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RingModeSelectionListener extends Lambda implements Function3 {
   public final List<Integer> checkedItemIndex;

   public RingModeSelectionListener(List<Integer> checkedItemIndex) {
      super(3);
      this.checkedItemIndex = checkedItemIndex;
   }

   @Override
   public Object invoke(Object dialog, Object which, Object isChecked) {
      this.invoke((DialogInterface)dialog, ((Number)which).intValue(), ((Boolean)isChecked).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface dialog, int which, boolean isChecked) {
      Intrinsics.checkNotNullParameter(dialog, "$noName_0");
      if (isChecked) {
         this.checkedItemIndex.add(Integer.valueOf(which));
      } else if (this.checkedItemIndex.contains(which)) {
         // Integer.valueOf selects List.remove(Object), which removes the index value rather than
         // the element at that position. With [0, 2], unticking item 2 leaves [0].
         this.checkedItemIndex.remove(Integer.valueOf(which));
      }

   }
}
