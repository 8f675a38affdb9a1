/*
 * Hands back the activity's default ViewModel factory when invoked with no arguments. Paired with
 * ViewModelStoreProvider, it lets ViewModelLazy build the activity's view model on first use.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
      implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity activity;

   public DefaultFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
