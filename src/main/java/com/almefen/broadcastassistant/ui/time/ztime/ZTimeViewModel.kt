/*
 * Keeps stored ZTime rows and their alarms in step: each method passes a write on appDb.zTimeDao
 * to execute, and in the onSuccess callback chained to it schedules or cancels one alarm per rule
 * through AlarmScheduler. Enabled rules get startZTimeAlarm, while deleted or disabled ones get
 * cancelZTimeAlarm keyed by the id as an Int. The scheduler receives the application context, not
 * the caller's.
 */
package com.almefen.broadcastassistant.ui.time.ztime

import android.app.Application
import android.content.Context
import app.util.AlarmScheduler.instance as AlarmScheduler
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.ZTime

class ZTimeViewModel(application: Application) : BaseViewModel(application) {
    fun update(context: Context, vararg blacklist: ZTime) {
        execute {
            appDb.zTimeDao.update(*blacklist)
        }.onSuccess {
            // Each rule's alarm follows its own isEnabled flag, so one call can both schedule and
            // cancel alarms.
            blacklist.forEach { rule ->
                if (rule.isEnabled) {
                    // Schedule alarm
                    AlarmScheduler.startZTimeAlarm(context.applicationContext, rule)
                } else {
                    // Cancel alarm
                    rule.id?.let { id ->
                        AlarmScheduler.cancelZTimeAlarm(context.applicationContext, id.toInt())
                    }
                }
            }
        }
    }

    fun delete(context: Context, blacklist: ZTime) {
        execute {
            appDb.zTimeDao.delete(blacklist)
        }.onSuccess {
            // A rule with a null id gets no cancel call, since the alarm is found by its id
            // converted with toInt.
            blacklist.id?.let {
                AlarmScheduler.cancelZTimeAlarm(context.applicationContext, it.toInt())
            }
        }
    }

    fun delAll(context: Context, rules: List<ZTime>) {
        execute {
            appDb.zTimeDao.delete(*rules.toTypedArray())
        }.onSuccess {
            rules.forEach {
                it.id?.let { id ->
                    AlarmScheduler.cancelZTimeAlarm(context.applicationContext, id.toInt())
                }
            }
        }
    }

    fun enableSelection(context: Context, rules: List<ZTime>) {
        execute {
            // The rows written are copies with isEnabled forced to true; the list passed in is not
            // changed.
            val enable = rules.map { rule ->
                rule.copy(isEnabled = true)
            }
            appDb.zTimeDao.update(*enable.toTypedArray())
        }.onSuccess {
            rules.forEach { rule ->
                AlarmScheduler.startZTimeAlarm(context.applicationContext, rule)
            }
        }
    }

    fun disableSelection(context: Context, rules: List<ZTime>) {
        execute {
            val disable = rules.map { rule ->
                rule.copy(isEnabled = false)
            }
            appDb.zTimeDao.update(*disable.toTypedArray())
        }.onSuccess {
            // Cancelling uses only the id, so it does not depend on the copies written above.
            rules.forEach { rule ->
                rule.id?.let { id ->
                    AlarmScheduler.cancelZTimeAlarm(context.applicationContext, id.toInt())
                }
            }
        }
    }
}
