/*
 * Copies the activity's selected apps into the shared App.appInfoList, then launches
 * RuleAppListActivity through the activity's result launcher.
 */
package com.almefen.broadcastassistant.base.rule

import android.content.Intent
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import com.almefen.broadcastassistant.App
import app.util.ClickTimeStore

class AppListClickListener(
    private val target: View,
    private val lastClickTime: Long,
    private val activity: BaseRuleEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        // 防止重复点击，可勾选的控件除外
        if (now - ClickTimeStore.getLastClickTime(target) <= lastClickTime && target !is Checkable) return
        ClickTimeStore.setLastClickTime(target, now)

        target as AppCompatButton

        // 选择应用列表
        App.appInfoList.clear()
        App.appInfoList.addAll(activity.selectedApps)
        activity.activityResultLauncher.launch(Intent(activity, RuleAppListActivity::class.java))
    }
}
