/*
 * Runs deletes, updates, renumbering and copying of BaseRule rows through baseRuleDao inside
 * execute blocks, and calls the given callback only from onSuccess. This class keeps no fields of
 * its own, so the methods need no call order.
 */
package com.almefen.broadcastassistant.base.rule.fragment

import android.app.Application
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.base.BaseRule

class BaseRuleViewModel(application: Application) : BaseViewModel(application){

    fun delete(rule: BaseRule, success: (() -> Unit)) {
        execute {
            appDb.baseRuleDao.delete(rule)
        }.onSuccess {
            success()
        }
    }
    fun update(rule: Array<BaseRule>,success: (() -> Unit)) {
        execute {
            // The spread operator passes the whole array to the DAO as varargs in one call.
            appDb.baseRuleDao.update(*rule)
        }.onSuccess {
            success()
        }
    }

    // Renumbers the rules of the given type: 0 replace rules, 1 black list, anything else white list.
    fun upOrder(ruleType: Int, success: (() -> Unit)) {
        execute {
            val rules = when (ruleType) {
                0 -> {
                    appDb.baseRuleDao.getAllReplaceRule()
                }
                1 -> {
                    appDb.baseRuleDao.getAllBlackList()
                }
                else -> {
                    appDb.baseRuleDao.getAllWhiteList()
                }
            }
            // Numbering starts at 1 in the order the query returns, so three rules get 1, 2 and 3.
            rules.forEachIndexed { index, baseRule ->
                baseRule.sortOrder = index + 1
            }
            // One batch update writes every new order; an empty list passes zero rules.
            appDb.baseRuleDao.update(*rules.toTypedArray())
        }.onSuccess {
            success()
        }
    }

    fun copyToList(baseRule: BaseRule, success: (() -> Unit)) {
        execute {
            // Setting id to null keeps the copy from carrying the original's id; every other field
            // stays as in baseRule.
            appDb.baseRuleDao.insert(baseRule.copy(id = null))
        }.onSuccess {
            success()
        }
    }
}
