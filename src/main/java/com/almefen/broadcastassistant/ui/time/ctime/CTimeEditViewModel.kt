/*
 * Loads a CurTime for the edit screen and writes it back through curTimeDao. initData reads the
 * "id" extra: a value of 0 or more is looked up in the database, and a missing extra (-1) or any
 * negative value yields a new CurTime with weeks "1234567". In onFinally the loaded value goes to
 * the callback, and a copy is then kept in editingTime.
 */
package com.almefen.broadcastassistant.ui.time.ctime

import android.app.Application
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.CurTime
import com.almefen.broadcastassistant.data.getAppDb

class CTimeEditViewModel(application: Application) : BaseViewModel(application) {
    var originalTime :CurTime? = null
    var editingTime :CurTime? = null
    fun initData(intent: Intent, finally: (rule:CurTime) -> Unit){
        execute {
            val id = intent.getLongExtra("id", -1)
            originalTime = if (id >=0){
                getAppDb().curTimeDao.findById(id)
            }  else {
                CurTime(weeks = "1234567")
            }
        }.onFinally {
           finally.invoke(originalTime?:return@onFinally)
            editingTime = originalTime?.copy()
        }
    }


    fun save(zTime: CurTime, success: () -> Unit) {
        execute {
            getAppDb().curTimeDao.insert(zTime)
        }.onSuccess {
            success.invoke()
        }
    }

}
