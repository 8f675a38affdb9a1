/*
 * Supplies the activity's default ViewModel factory on demand as a Kotlin no-argument function, so
 * ViewModelLazy in RuleAppListActivity builds its view model only when it is first requested.
 */
package com.almefen.broadcastassistant.base.rule;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        // super(0) gives the lambda an arity of zero arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
