/*
 * Shows the outcome of a rule test: the summary text gets the number of loaded histories and the
 * number of matched ones, and the match adapter receives the matched list, capped at 100 entries.
 */
package com.almefen.broadcastassistant.base.rule

import com.caller.reading.R
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding

/**
 * 测试结果展示协程
 * 负责在界面上更新测试结果和适配器
 */
class TestResultDisplayCoroutine(
    private val binding: ActivityBaseRuleEditBinding,
    private val activity: BaseRuleEditActivity
) {
    /**
     * 执行结果展示逻辑
     */
    suspend operator fun invoke() {
        // 1. 更新结果文本
        binding.resultText.text = activity.getString(
            R.string.rule_test_result_detail,
            activity.historyBackup.size,
            activity.historyList.size
        )
        
        // 2. 更新适配器数据（限制最大100条）
        if (activity.historyList.size > 100) {
            // Only the first 100 matches reach the adapter, while the summary still reports the
            // full count; 250 matches show 250 in the text but list 100.
            activity.matchAdapter.setItems(activity.historyList.subList(0, 100))
        } else {
            activity.matchAdapter.setItems(activity.historyList)
        }
    }
}
