/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value passed to onChanged
 * goes straight to the callback given at construction, and the callback's Unit result is ignored.
 */
package com.almefen.broadcastassistant.utils;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ObserveEventObserver<T> implements Observer {
    public final Function1<Object, Unit> callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    public ObserveEventObserver(Function1<Object, Unit> callback) {
        this.callback = callback;
    }
}
