package app.history

import com.almefen.broadcastassistant.data.entities.History

/**
 * The notifications handled in the last minute, in memory: an app that posts the same
 * notification again (same package, title and content) within that time is not read twice.
 */
object HistoryStore {
    private const val WINDOW = 60_000L
    private val recent = ArrayDeque<History>()

    @Synchronized
    fun isDuplicate(history: History): Boolean {
        val now = System.currentTimeMillis()
        recent.removeAll { now - it.postTime > WINDOW }
        return recent.any {
            it.pkgName == history.pkgName && it.title == history.title && it.content == history.content
        }
    }

    @Synchronized
    fun insert(history: History) {
        recent.addLast(history.copy(postTime = System.currentTimeMillis()))
    }

    @Synchronized
    fun clear() {
        recent.clear()
    }
}
