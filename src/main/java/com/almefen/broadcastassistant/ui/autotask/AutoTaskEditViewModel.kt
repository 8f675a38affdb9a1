/*
 * Loads an automation task for editing and stores tasks in the app database, with each database
 * call inside a background execute block. initData sets originalTask and a copy in editingTask
 * before calling back; save inserts a task, then calls success.
 */
package com.almefen.broadcastassistant.ui.autotask

import android.app.Application
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.data.entities.Cond
import com.almefen.broadcastassistant.data.getAppDb
import app.util.CallerLog

class AutoTaskEditViewModel(application: Application) : BaseViewModel(application) {
    var originalTask: AutoTask? = null
    var editingTask : AutoTask? = null

    fun initData(intent: Intent, `finally`: (AutoTask) -> Unit) {
        execute {
            val id = intent.getLongExtra("id", -1)
            // A missing (-1) or zero id gives a new task with one default condition rather than a
            // database lookup.
            originalTask = if (id > 0L) {
                getAppDb().autoTaskDao.findById(id)
            } else {
                AutoTask(conditions = listOf(Cond(0, "0", "0")))
            }
        }.onFinally {
            // Runs after success or failure; when no task was found, editingTask stays unset and
            // the callback is skipped.
            originalTask?.let {
                editingTask = it.copy()
                `finally`(it)
            }
        }
    }

    fun save(zTime: AutoTask, success: () -> Unit) {
        var ids: List<Long>? = null
        execute {
            ids = getAppDb().autoTaskDao.insert(zTime)
        }.onSuccess {
            success()
            CallerLog.debug("RCM", "id====${ids?.get(0)}")
            if (ids != null && ids!!.isNotEmpty()) {
                val findById = getAppDb().autoTaskDao.findById(ids!![0])
            }
        }
    }

}
