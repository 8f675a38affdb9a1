/*
 * Keeps stored auto-switch rules and their alarms in step: each action first writes to the
 * database inside execute, then schedules or cancels alarms in the onSuccess callback chained
 * after it. Cancelling is keyed by the rule's id passed through toInt, so a rule whose id is null
 * gets no cancel call.
 */
package com.almefen.broadcastassistant.ui.autoswitch

import android.app.Application
import android.content.Context
import app.util.AlarmScheduler.instance as AlarmScheduler
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AutoSwitch

class AutoSwitchViewModel(application: Application) : BaseViewModel(application) {
    fun disableSelection(context: Context, rules: List<AutoSwitch>) {
       execute {
            // Copies carry the new flag for the database write; the untouched input list is what
            // the alarm loop iterates afterwards.
            val rulesd = rules.map { it.copy(isEnabled = false) }
            appDb.autoSwitchDao.update(*rulesd.toTypedArray())
        }.onSuccess {
            rules.forEach {
                // A rule with no id is skipped, since cancelAutoSwitchAlarm needs a numeric key.
                it.id?.let {   id ->
                    AlarmScheduler.cancelAutoSwitchAlarm(context.applicationContext, id.toInt()) }
            }
        }
    }
    fun enableSelection(rules: List<AutoSwitch>,   context: Context) {
       execute {
            val rulesd = rules.map { it.copy(isEnabled = true) }
            appDb.autoSwitchDao.update(*rulesd.toTypedArray())
        }.onSuccess {
            rules.forEach {
                AlarmScheduler.startAutoSwitchAlarm(context.applicationContext, it) }

        }
    }
    fun delAll(  context: Context, rules: List<AutoSwitch>) {
       // Rows are removed first; their alarms are then cancelled by the ids still held in the
       // passed objects.
       execute { appDb.autoSwitchDao.delete(*rules.toTypedArray()) }.onSuccess {
           rules.forEach {
               it.id?.let {   id ->
                   AlarmScheduler.cancelAutoSwitchAlarm(context.applicationContext, id.toInt()) }
           }
       }
    }

    fun delete(context: Context, blacklist: AutoSwitch) {
        execute { appDb.autoSwitchDao.delete(blacklist) }.onSuccess {

            blacklist.id?.let {   id ->
                AlarmScheduler.cancelAutoSwitchAlarm(context.applicationContext, id.toInt()) }

        }
    }
    /**
     * The same vararg array is written to the database and then walked to decide each rule's alarm
     * on its own flag.
     */
    fun update(context: Context, vararg blacklist: AutoSwitch) {
        execute { appDb.autoSwitchDao.update(*blacklist) }.onSuccess {
            blacklist.forEach {
                // Enabled rules get their alarm scheduled, disabled ones cancelled
                if (it.isEnabled) {
                    AlarmScheduler.startAutoSwitchAlarm(context.applicationContext, it)

                } else {
                    it.id?.let {   id ->
                        AlarmScheduler.cancelAutoSwitchAlarm(context.applicationContext, id.toInt()) }

                }
            }
        }
    }

}
