package com.almefen.broadcastassistant.ui.forward.edit

import android.app.Application
import android.content.Context
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel

class ForwardChannelEditViewModel(application: Application) :
    BaseViewModel(application) {

    var originChannel: ForwardChannel? = null
    var editChannel: ForwardChannel? = null

    fun initData(intent: Intent, `finally`: (ForwardChannel) -> Unit) {
        execute {
            val id = intent.getLongExtra("id", -1)
            // Ids of 0 or below, including the -1 default when no "id" extra is passed, start a
            // new empty ForwardChannel.
            originChannel = if (id > 0) {
                appDb.forwardChannelDao.findById(id)
            } else {
                ForwardChannel()
            }
        }.onFinally {
            // If findById returns null, editChannel stays unset and the callback is never called.
            originChannel?.let {
                editChannel = it.copy()
                `finally`(it)
            }
        }
    }

    fun save(
        zTime: ForwardChannel,
        context: Context,
        success: () -> Unit
    ) {
        execute {
            appDb.forwardChannelDao.insert(zTime)
        }.onSuccess {
            success()
        }

    }

}
