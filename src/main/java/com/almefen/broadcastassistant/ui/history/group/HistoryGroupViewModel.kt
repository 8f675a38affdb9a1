/*
 * Writes history group changes through the DAO inside execute and runs the caller's callback only
 * on success.
 */
package com.almefen.broadcastassistant.ui.history.group

import android.app.Application
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.HistoryGroup

class HistoryGroupViewModel(application: Application) : BaseViewModel(application) {

    fun upOrder(success: () -> Unit) {
        execute {
            val items = appDb.historyGroupDao.getAll()
            // Renumber all groups consecutively starting at 1
            var i = 1
            // Numbers follow the order getAll returns, so existing gaps or repeats disappear:
            // three groups with sortOrder 5, 5 and 9 become 1, 2 and 3.
            items.forEach { it.sortOrder = i++ }
            appDb.historyGroupDao.update(*items.toTypedArray())
        }.onSuccess { success.invoke() }
    }

    fun update(rule: Array<HistoryGroup>, success: () -> Unit) {
        execute {
            // The whole array goes to the DAO in one update call.
            appDb.historyGroupDao.update(*rule)
        }.onSuccess {
            success.invoke()
        }
    }
}
