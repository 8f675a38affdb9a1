package com.almefen.broadcastassistant.utils;

import androidx.lifecycle.Observer;

import f4.y_2;

import r4.l_2;

public final class ObserveEventStickyObserver2<T> implements Observer {
    /**
     * No constructor sets this; assign it before the first change arrives.
     */
    public l_2<Object, y_2> callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
