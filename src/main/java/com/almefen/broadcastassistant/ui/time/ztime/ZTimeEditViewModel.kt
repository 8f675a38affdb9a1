/*
 * Loads or creates the ZTime being edited, then saves it and schedules its alarm. initData fills
 * originalTime from the database or with a default entry, and sets editTime to a copy of it. save
 * inserts the given entry, calls success, then reads the stored row back by the first returned id
 * and starts its alarm.
 */
package com.almefen.broadcastassistant.ui.time.ztime

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import app.util.AlarmScheduler.instance as AlarmScheduler
import app.util.CallerLog
import com.caller.reading.R
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.data.appDb
import java.util.Calendar

class ZTimeEditViewModel(application: Application) : BaseViewModel(application) {

    var originalTime: ZTime? = null
    /**
     * A separate copy made in initData, so edits to it leave originalTime as loaded.
     */
    var editTime: ZTime? = null


    @SuppressLint("StringFormatMatches")
    fun initData(intent: Intent, `finally`: (time: ZTime) -> Unit) {
        execute {
            val idLong = intent.getLongExtra("id", -1L)
            // A missing id defaults to -1 and 0 also counts as new, so only positive ids query the
            // database.
            if (idLong > 0) {
                originalTime = appDb.zTimeDao.findById(idLong)
            } else {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val min = calendar.get(Calendar.MINUTE)
                val zTts = context.getString(
                    R.string.z_time_default_tts_format,
                    "#T",
                    "#W",
                    "#N"
                )
                // The default uses the current hour and minute, a tts built from the format
                // resource with three placeholder tokens, and weeks listing all seven digits.
                val defaultTime = ZTime(
                    hour = hour,
                    min = min,
                    tts = zTts,
                    weeks = "1234567",
                )
                originalTime = defaultTime
            }
        }.onFinally {
            // If no row was found, editTime is left unchanged and finally is not called.
            originalTime?.let {
                editTime = it.copy()
                `finally`.invoke(it)
            }
        }
    }

    fun save(
        context: Context,
        zTime: ZTime,
        success: () -> Unit
    ) {
        var ids: List<Long>? = null
        execute {
            ids = appDb.zTimeDao.insert(zTime)
        }.onSuccess {
            success.invoke()
            CallerLog.debug("RCM", "id====${ids?.get(0)}")
            // The row read back by the first id is scheduled, so the alarm uses the entry as
            // stored.
            if (ids?.size ?: 0 > 0) {
                ids?.let {
                    val timeM = appDb.zTimeDao.findById(it[0])
                    if(timeM != null){
                        AlarmScheduler.startZTimeAlarm(context.applicationContext, timeM)
                    }
                }
            }

        }
    }


}
