/*
 * A zero-argument function that returns the activity's ViewModelStore, which decides where
 * MainActivity's lazily created MainViewModel lives. The store is read only when invoked, after
 * the activity exists, and a null store throws through checkNotNullExpressionValue.
 */
package com.almefen.broadcastassistant.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public MainViewModelStoreProvider(ComponentActivity componentActivity) {

        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
