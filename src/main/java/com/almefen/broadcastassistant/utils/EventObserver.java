package com.almefen.broadcastassistant.utils;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The observer that observeEvent registers on each tag: hands every value on to the callback.
 */
public final class EventObserver<T> implements Observer<T> {
    private final Function1<? super T, Unit> callback;

    public EventObserver(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(T value) {
        callback.invoke(value);
    }
}
