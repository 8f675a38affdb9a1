package com.almefen.broadcastassistant.base.rule

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding
import app.util.ClickTimeStore

/**
 * Click handler for the test button: debounces, shows a progress dialog, then runs the test match
 * and displays the result. A check that fails has already shown its own message.
 */
class TestClickListener(
    private val target: View,
    private val lastClickTime: Long,
    private val activity: BaseRuleEditActivity,
    private val binding: ActivityBaseRuleEditBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        // 防止重复点击，可勾选的控件除外
        if (now - ClickTimeStore.getLastClickTime(target) <= lastClickTime && target !is Checkable) return
        // The time is stored only for accepted clicks, so dropped clicks never extend the window.
        ClickTimeStore.setLastClickTime(target, now)

        // target must be an AppCompatButton, or this cast throws before the dialog is shown.
        target as AppCompatButton
        activity.showProgressDialog()

        activity.currentFocus?.clearFocus()

        ClickTimeStore.hideSoftInput(target)

        // The progress dialog opened above is dismissed only in the onFinally block.
        activity.execute(block = {
            TestResultMatchCoroutine(activity, binding)()
        }).onSuccess(block = {
            TestResultDisplayCoroutine(binding, activity)()
        }).onError(block = {
            TestResultErrorCoroutine()(it)
        }).onFinally(block = {
            activity.dismissProgressDialog()
        })
    }
}
