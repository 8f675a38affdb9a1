package com.almefen.broadcastassistant.ui.autotask

import android.view.View
import app.util.ClickTimeStore

/** A click listener that drops a click on [target] within [interval] ms of the last one. */
abstract class SingleClick(private val target: View, private val interval: Long = 800L) : View.OnClickListener {

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - ClickTimeStore.getLastClickTime(target) > interval) {
            ClickTimeStore.setLastClickTime(target, now)
            onSingleClick(v)
        }
    }
}
