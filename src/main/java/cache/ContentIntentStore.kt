package cache

import android.app.PendingIntent
import java.util.concurrent.ConcurrentHashMap

/** The content intents of posted notifications by notification key, to open the posting app later. */
object ContentIntentStore {
    private val intents = ConcurrentHashMap<String, PendingIntent>()

    fun store(key: String, intent: PendingIntent) {
        intents[key] = intent
    }

    fun find(key: String): PendingIntent? = intents[key]
}
