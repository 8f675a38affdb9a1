/*
 * Inserts the rule, then returns RESULT_OK with isAddNew and actionType and finishes the activity.
 */
package com.almefen.broadcastassistant.base.rule

import android.app.Activity
import android.content.Intent
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.base.BaseRule

/**
 * 保存规则
 */
suspend fun saveRuleTask(baseRule: BaseRule, activity: BaseRuleEditActivity) {
    appDb.baseRuleDao.insert(baseRule)
    // 返回结果给调用方
    val intent = Intent()
    // The id is read after the insert, so isAddNew is true only while baseRule.id is still null at
    // this point.
    intent.putExtra("isAddNew", baseRule.id == null)
    intent.putExtra("actionType", baseRule.actionType)
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
}
