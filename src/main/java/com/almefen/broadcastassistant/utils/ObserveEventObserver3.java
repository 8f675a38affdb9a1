package com.almefen.broadcastassistant.utils;

import androidx.lifecycle.Observer;

import f4.y_2;

import r4.l_2;

/**
 * Adapts a callback to a LiveData Observer; each emitted value goes straight to the callback.
 */
public final class ObserveEventObserver3<T> implements Observer {
    public final l_2<Object, y_2> callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    public ObserveEventObserver3(l_2<Object, y_2> callback) {
        this.callback = callback;
    }
}
