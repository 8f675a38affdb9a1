/*
 * Fetches the activity's default ViewModelProvider.Factory only when invoked, so a ViewModelLazy
 * can take it as its factory producer while the activity is still being constructed.
 */
package com.almefen.broadcastassistant.ui.history.group;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
       return this.activity.getDefaultViewModelProviderFactory();
   }
}
