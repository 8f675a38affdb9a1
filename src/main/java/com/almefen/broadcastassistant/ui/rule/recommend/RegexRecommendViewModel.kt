/*
 * Loads a list of BaseRule objects, either from caller-supplied text or from a bundled asset,
 * parses it with Gson, and publishes it through rulesLiveData, or reports a failure through
 * errorMessage. Both import paths refill the shared recommendRules list inside execute and post
 * that list on success. updateOrder separately renumbers the stored rules of one type.
 */
package com.almefen.broadcastassistant.ui.rule.recommend

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import m6.e_2
import app.util.ClassTypeToken
import app.util.GsonHolder
import v6.q_2

class RegexRecommendViewModel(application: Application) : BaseViewModel(application) {
    val rulesLiveData = MutableLiveData<java.util.ArrayList<BaseRule>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Refilled by each import, and this same instance is what rulesLiveData receives.
     */
    private val recommendRules = java.util.ArrayList<BaseRule>()

    fun importRules(context: Context, text: String) {
        execute {
            val plainText = e_2.b(q_2.i(text)).a()
            val type = ClassTypeToken(BaseRule::class.java)
            // A parse failure or a non-list result becomes null, and !! turns it into an
            // exception, so recommendRules keeps its old contents and onError runs instead.
            val result = runCatching { GsonHolder.getGson().fromJson(plainText, type) as? List<BaseRule> }.getOrNull()!!
            recommendRules.clear()
            recommendRules.addAll(result)
        }.onError {
            errorMessage.postValue(it.localizedMessage ?: "ERROR")
        }.onSuccess {
            rulesLiveData.postValue(recommendRules)
        }
    }

    fun importOfflineRules(context: Context) {
        execute {
            val str = context.assets.open("rule_v2_22.json").use { it.readBytes() }.toString(Charsets.UTF_8)
            val type = ClassTypeToken(BaseRule::class.java)
            val result = runCatching { GsonHolder.getGson().fromJson(str, type) as? List<BaseRule> }.getOrNull()!!
            recommendRules.clear()
            recommendRules.addAll(result)
        }.onError {
            errorMessage.postValue(it.localizedMessage ?: "ERROR")
        }.onSuccess {
            rulesLiveData.postValue(recommendRules)
        }
    }

    fun updateOrder(ruleType: Int, success: () -> Unit) {
        execute {
            // 0: replace rules, 1: blacklist, anything else: whitelist
            val list = when (ruleType) {
                0 -> appDb.baseRuleDao.getAllReplaceRule()
                1 -> appDb.baseRuleDao.getAllBlackList()
                else -> appDb.baseRuleDao.getAllWhiteList()
            }
            // Numbers from 1 in DAO order: three rules get 1, 2 and 3.
            list.forEachIndexed { index, baseRule ->
                baseRule.sortOrder = index + 1
            }
            appDb.baseRuleDao.update(*list.toTypedArray())
        }.onSuccess {
            // Called only after the whole update finished; failures are not passed back to the
            // caller.
            success.invoke()
        }
    }

}
