/*
 * Opens the app's AppDatabase once, on the first getAppDb call, and returns that same instance on
 * every later call.
 */
package com.almefen.broadcastassistant.data;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppDatabaseKt {
    public static AppDatabase getAppDb() {
        return (AppDatabase) appDbDelegate.getValue();
    }

    private static final Lazy appDbDelegate = LazyKt.lazy(AppDatabaseProvider.INSTANCE);
}
