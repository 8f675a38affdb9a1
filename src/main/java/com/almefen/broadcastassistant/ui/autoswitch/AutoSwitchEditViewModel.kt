/*
 * Loads or creates the AutoSwitch being edited and saves it. initData reads "id" and "type" from
 * the Intent: an id above zero loads the stored row, and otherwise a new entry is built. When that
 * work ends, editItem gets a copy and the callback receives originItem. save inserts the entry,
 * then reloads it by the returned id and schedules its alarm.
 */
package com.almefen.broadcastassistant.ui.autoswitch

import android.app.Application
import android.content.Context
import android.content.Intent
import app.util.AlarmScheduler.instance as AlarmScheduler
import app.util.CallerLog
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoSwitch
import java.util.Calendar

class AutoSwitchEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * editItem is a separate copy made in initData, so field changes to it leave originItem as it
     * is.
     */
    var originItem: AutoSwitch? = null
    var editItem: AutoSwitch? = null


    fun initData(intent: Intent, `finally`: (AutoSwitch) -> Unit) {
        execute {
            val id = intent.getLongExtra("id", -1L)
            val type = intent.getIntExtra("type", 0)
            // A missing extra falls back to -1, so it creates a new entry like any id of zero or
            // below.
            if (id > 0) {
                originItem = appDb.autoSwitchDao.findById(id)
            } else {
                // A new entry defaults to the current hour and minute, with the Intent's type
                // stored as switchType.
                originItem = AutoSwitch(
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    min = Calendar.getInstance().get(Calendar.MINUTE),
                    weeks = "1234567",
                    switchType = type
                )
            }
        }.onFinally {
            // If no stored row matched the id, editItem stays unset and the callback is not
            // called.
            originItem?.let {
                editItem = it.copy()
                `finally`.invoke(it)
            }
        }
    }

    fun save(zTime: AutoSwitch, context: Context, success: () -> Unit) {
        var id: List<Long>? = null
        execute {
            id = appDb.autoSwitchDao.insert(zTime)
        }.onSuccess {
            // success runs before the alarm is scheduled. For example, an insert returning [7]
            // reloads row 7 and passes it to startAutoSwitchAlarm.
            success()
            CallerLog.debug("RCM", "id====${id?.get(0)}")
            id?.let { ids ->
                if (ids.isNotEmpty()) {
                    appDb.autoSwitchDao.findById(ids[0])?.let { autoSwitch ->
                        AlarmScheduler.startAutoSwitchAlarm(context.applicationContext, autoSwitch)
                    }
                }
            }
        }
    }

}
