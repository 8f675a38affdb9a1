package com.almefen.broadcastassistant.ui.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.History

/**
 * historyLiveData is bound to the object held at construction; reassigning historyData later does
 * not change what historyLiveData points to.
 */
class HistoryViewModel(application: Application) : BaseViewModel(application) {


    var historyData = MutableLiveData<List<History>>()
    val historyLiveData: MutableLiveData<List<History>> = historyData


    fun delete(vararg history: History) {
        execute {
            appDb.historyDao.delete(*history)
        }
    }

    /**
     * Writes copies with sortOrder (the star) set to 1 and all other fields unchanged; the passed items
     * themselves stay as they were.
     */
    fun star(history: LinkedHashSet<History>) {
        execute {
            appDb.historyDao.update(*(history.map { it.copy(sortOrder = 1) }.toTypedArray()))
        }
    }

    fun unStar(history: LinkedHashSet<History>) {
        execute {
            appDb.historyDao.update(*(history.map { it.copy(sortOrder = 0) }.toTypedArray()))
        }
    }

}
