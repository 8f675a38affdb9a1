/*
 * Runs one action named by the launching intent's action string, then closes itself. "start" and
 * "stop" post true or false on the enableListening event, and "sendTestNotice" shows a test
 * notification. The floating actions pass false or true to App.checkPermission and choose a toast
 * by its result. A null or unknown action only finishes.
 */
package com.almefen.broadcastassistant.ui.activity

import android.os.Bundle
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.databinding.ActivityNoDisplayBinding
import eventbus.EventBus
import app.util.NotificationHelper
import utils.toastOnUi as showToast

class NoDisplayActivity: BaseActivity<ActivityNoDisplayBinding>() {

    /**
     * Created on first use, so only the test notification action builds a NotificationHelper.
     */
    val notifier by lazy {
        NotificationHelper(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        handleIntentAction()
    }

    override fun inflateBinding() = ActivityNoDisplayBinding.inflate(layoutInflater)

    @Synchronized
    fun handleIntentAction() {
        intent.action?.let {
            when(it) {
                "start" -> {
                    EventBus.get("enableListening").post(true)
                    showToast(R.string.has_opened)
                }
                "stop" -> {
                    EventBus.get("enableListening").post(false)
                    showToast("已关闭")
                }
                "sendTestNotice" -> {
                    notifier.showTestNotification(getString(R.string.test_title), getString(R.string.test_content2))
                    showToast("已发送")
                }
                "disableFloating" -> {
                    // A false result gives the pop-up window prompt toast; otherwise the closed
                    // toast.
                    if (!(applicationContext as App).checkPermission(false)) {
                        showToast(R.string.widget_open_pop_up_window)
                    } else {
                        showToast("已关闭")
                    }
                }
                "enableFloating" -> {
                    if (!(applicationContext as App).checkPermission(true)) {
                        showToast(R.string.widget_open_pop_up_window)
                    } else {
                        showToast(R.string.has_opened)
                    }
                }
            }
        }
        // Reached for every action, matched or not, so the activity closes after each launch.
        finish()
    }

}
