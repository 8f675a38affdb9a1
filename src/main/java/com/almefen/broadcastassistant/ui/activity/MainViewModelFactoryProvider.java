/*
 * Lazily supplies MainActivity's default ViewModel factory to ViewModelLazy, which uses it to
 * construct MainViewModel with its Application argument on first access. The activity is consulted
 * only when invoke runs.
 */
package com.almefen.broadcastassistant.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public MainViewModelFactoryProvider(ComponentActivity componentActivity) {

        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
