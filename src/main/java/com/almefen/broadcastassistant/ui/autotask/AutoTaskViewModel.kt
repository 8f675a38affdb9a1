/*
 * Deletes or updates automation tasks in the app database, each through its own background execute
 * block with an empty success handler.
 */
package com.almefen.broadcastassistant.ui.autotask

import android.app.Application
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.data.getAppDb

class AutoTaskViewModel(application: Application) : BaseViewModel(application) {

    fun delete(blacklist: AutoTask) {
        execute {
            getAppDb().autoTaskDao.delete(blacklist)
        }.onSuccess {

        }
    }

    /**
     * Takes any number of tasks and spreads them into one dao update call.
     */
    fun update(vararg blacklist: AutoTask) {
        execute {
            getAppDb().autoTaskDao.update(*blacklist)
        }.onSuccess {

        }
    }
}
