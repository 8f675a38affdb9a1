/*
 * Creates a view binding on the first getValue call and caches it until the owner's lifecycle is
 * destroyed. getValue registers an observer on the lifecycle returned by the subclass's
 * getLifecycleOwner. On destroy, that observer calls clear, which unregisters it and posts a
 * main-thread task that nulls the binding. The binding therefore stays readable until the destroy
 * dispatch finishes. If the owner is already destroyed, the binding is still created, and a posted
 * task drops it.
 */
package com.almefen.broadcastassistant.utils.viewbindingdelegate;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.reflect.KProperty;

public abstract class ViewBindingProperty<R, T extends ViewBinding> {
    public static final Companion Companion = new Companion(null);
    @Deprecated
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ClearOnDestroyLifecycleObserver clearOnDestroyObserver = new ClearOnDestroyLifecycleObserver();
    /**
     * Cached binding: null before the first getValue, and null again once a posted clear task has
     * run.
     */
    public T binding;

    /**
     * Reference from the getValue call that registered the observer. clear uses it to find the
     * lifecycle, then nulls it so that a second clear returns early.
     */
    public R boundThisRef;
    public final Function1<R, T> viewBinder;

    public abstract LifecycleOwner getLifecycleOwner(R thisRef);

    public ViewBindingProperty(Function1<? super R, ? extends T> viewBinder) {
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
        this.viewBinder = (Function1<R, T>) (Function1) viewBinder;
    }

    @MainThread
    public T getValue(R thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter((Object) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter((Object) property, "property");
        // A cached binding is returned as is, so the viewBinder runs at most once until the
        // binding is cleared.
        T current = (T) this.binding;
        if (current != null) {
            return current;
        }
        this.boundThisRef = thisRef;
        Lifecycle lifecycle = getLifecycleOwner(thisRef).getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycleOwner(thisRef).lifecycle");
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // The owner is already gone, so drop the binding once the current frame is done
            mainHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ViewBindingProperty.clearBindingIfDestroyed(ViewBindingProperty.this);
                }
            });
        } else {
            lifecycle.addObserver(this.clearOnDestroyObserver);
        }
        // The binder runs after the observer is attached, so if it throws, the observer stays
        // registered while binding remains null.
        T newBinding = (T) this.viewBinder.invoke(thisRef);
        this.binding = newBinding;
        return newBinding;
    }

    @MainThread
    public final void clear() {
        R thisRef = this.boundThisRef;
        if (thisRef == null) {
            return;
        }
        this.boundThisRef = null;
        getLifecycleOwner(thisRef).getLifecycle().removeObserver(this.clearOnDestroyObserver);
        // Nulling is deferred to a later main-loop pass so code still running in the same destroy
        // callbacks can read the binding.
        mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ViewBindingProperty.clearBindingOnMainThread(ViewBindingProperty.this);
            }
        });
    }

    public static final void clearBindingOnMainThread(ViewBindingProperty property) {
        Intrinsics.checkNotNullParameter((Object) property, "this$0");
        property.binding = null;
    }

    public static final void clearBindingIfDestroyed(ViewBindingProperty property) {
        Intrinsics.checkNotNullParameter((Object) property, "this$0");
        property.binding = null;
    }

    /**
     * Turns the owner's destroy event into a clear call on the enclosing property.
     */
    public final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {
        @Override
        @MainThread
        public void onDestroy(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter((Object) owner, "owner");
            ViewBindingProperty.this.clear();
        }

        public ClearOnDestroyLifecycleObserver() {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
