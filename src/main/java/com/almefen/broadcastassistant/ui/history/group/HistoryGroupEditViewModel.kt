/*
 * Loads the history group named by the intent, or builds a new one, then keeps a copy as the draft
 * beside it and hands the group to the caller.
 */
package com.almefen.broadcastassistant.ui.history.group

import android.app.Application
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.HistoryGroup

class HistoryGroupEditViewModel(application: Application) : BaseViewModel(application) {

    var group: HistoryGroup? = null
    var draft: HistoryGroup? = null

    fun initData(intent: Intent, finally: (HistoryGroup) -> Unit) {
        execute {
            // A missing extra yields -1, so any negative id means a new group with type 1 and
            // sortOrder -1.
            val id = intent.getLongExtra("id", -1)
            if (id >= 0) {
                group = appDb.historyGroupDao.findById(id)
            } else {
                group = HistoryGroup(type = 1, sortOrder = -1)
            }
        }.onFinally {
            // If findById found no row, group is null, so no draft is set and the callback is not
            // invoked.
            group?.let { g ->
                draft = g.copy()
                finally(g)
            }
        }
    }
}
