package com.almefen.broadcastassistant.data;

import runtime.Lazy;
import runtime.LazyFactory;

public final class AppDatabaseKt {
    /**
     * The delegate builds the database through AppDatabaseProvider when first read.
     */
    public static AppDatabase getAppDb() {
        return (AppDatabase) appDbDelegate.getValue();
    }

    private static final Lazy appDbDelegate = LazyFactory.lazy(AppDatabaseProvider.INSTANCE);
}
