/*
 * Creates the view binding for the My screen by binding to the fragment's existing view; an
 * instance is handed to the viewBinding delegate in MyFragment.
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.almefen.broadcastassistant.databinding.FragmentMyBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyFragmentBindingFactory extends Lambda implements Function1 {
   public MyFragmentBindingFactory() {
      super(1);
   }

   @Override
   public Object invoke(Object p1) {
      return this.invoke((Fragment)p1);
   }

   public final ViewBinding invoke(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // requireView throws if the fragment has no view yet, so the binding can only be obtained
      // between view creation and view destruction.
      return FragmentMyBinding.bind(fragment.requireView());
   }
}
