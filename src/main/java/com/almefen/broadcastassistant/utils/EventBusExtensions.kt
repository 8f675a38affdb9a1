package com.almefen.broadcastassistant.utils

import androidx.lifecycle.LifecycleOwner
import eventbus.EventBus

/** Observes the bus channels named by [tags] for as long as this owner lives. */
inline fun <reified T : Any> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    val o = EventObserver<T>(observer)
    tags.forEach { EventBus.get(it, T::class.javaObjectType).observe(this, o) }
}
