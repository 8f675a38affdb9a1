/*
 * Forwards each LiveData change to a public callback field that no constructor sets, so the field
 * must be assigned before the first onChanged call.
 */
package com.almefen.broadcastassistant.utils;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ObserveEventStickyObserver<T> implements Observer {
    public Function1<Object, Unit> callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
