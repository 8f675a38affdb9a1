package com.almefen.broadcastassistant.ui.scenes.edit

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import app.util.ClickTimeStore
import utils.hideSoftInput as hideKeyboard

/**
 * Click listener that:
 * 1. Checks the last click time from ClickTimeStore
 * 2. Ignores clicks that come within [interval] ms of the previous one (unless the target is Checkable)
 * 3. Executes the enableRulesDialog action
 */
class ClickDebounceListener(
    private val target: View, // The view used to store the click time
    private val interval: Long,
    private val activity: ScenesEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable targets skip the time check and always run. Others need strictly more than
        // interval ms: with interval 500 and a last click at 1000, a click at 1500 is ignored and
        // one at 1501 runs.
        if ((currentTime - ClickTimeStore.getLastClickTime(target) > interval) || target is Checkable) {
            // The time is stored before the action runs, so a repeat tap during enableRulesDialog
            // is already debounced.
            ClickTimeStore.setLastClickTime(target, currentTime)
            val button = target as AppCompatButton
            // Hide keyboard
            activity.currentFocus?.hideKeyboard()

            // Execute the enableRulesDialog action
            activity.showEnableRulesDialog()
        }
    }
}
