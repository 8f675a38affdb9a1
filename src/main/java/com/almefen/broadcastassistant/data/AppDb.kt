package com.almefen.broadcastassistant.data

/**
 * Kotlin names of the one database that AppDatabaseKt.getAppDb() opens on first use.
 */
val appDb: AppDatabase
    get() = AppDatabaseKt.getAppDb()

@JvmName("appDatabase")
fun getAppDb(): AppDatabase = AppDatabaseKt.getAppDb()
