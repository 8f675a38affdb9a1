/*
 * Builds the AppDatabase when the lazy delegate in AppDatabaseKt first asks for it, using the
 * context that AppContextHolder holds.
 */
package com.almefen.broadcastassistant.data;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import appcontext.AppContextHolder;

final class AppDatabaseProvider extends Lambda<AppDatabase> implements Function0<AppDatabase> {
    public static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();

    public AppDatabaseProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final AppDatabase invoke() {
        return AppDatabase.Companion.createDatabase(AppContextHolder.getContext());
    }
}
