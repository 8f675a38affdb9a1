/*
 * Runs a rule test against stored history: every History is reloaded into activity.historyBackup,
 * then narrowed in four stages (app, title, content, action), each driven by the selected position
 * of its spinner, and the survivors are appended to activity.historyList. Each stage reads only
 * the previous stage's output, so once a stage yields nothing, every later stage does too. The
 * activity's validate method for a stage runs just before that stage reads its keyword lists or
 * selected apps. Finally the match adapter receives the action mode and action inputs it needs to
 * render the results.
 */
package com.almefen.broadcastassistant.base.rule

import app.util.CallerLog
import app.util.ToastUtils
import com.caller.reading.R
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.databinding.ActivityBaseRuleEditBinding
import java.util.regex.Pattern

/**
 * 测试结果匹配协程
 * 负责从历史记录中筛选匹配当前规则的消息
 */
class TestResultMatchCoroutine(
    private val activity: BaseRuleEditActivity,
    private val binding: ActivityBaseRuleEditBinding
) {
    /**
     * 执行匹配逻辑
     */
    suspend operator fun invoke() {
        // 1. 清空之前的结果
        activity.historyList.clear()
        // Both lists are cleared first so a repeated test does not accumulate entries from an
        // earlier run.
        activity.historyBackup.clear()

        // 2. 加载所有历史记录
        activity.historyBackup.addAll(appDb.historyDao.getAllDesc())
        CallerLog.debug("BaseRuleEditActivity", "allSzie=${activity.historyBackup.size}")

        // 3. 应用匹配（根据应用匹配模式筛选）
        val appmatched = arrayListOf<History>()
        activity.validateAppSelection()
        // Apps are compared only by exact pkgName string.
        val selected = activity.selectedApps.map { it.pkgName }
        // Positions 0 to 2 select all apps, listed apps, or apps not listed; any other position
        // leaves appmatched empty, so the test ends with no matches.
        when (binding.appSpinner.selectedItemPosition) {
            0 -> {
                // 所有应用
                appmatched.addAll(activity.historyBackup)
            }
            1 -> {
                // 指定应用
                activity.historyBackup.forEach {
                    // With mode 1 and no selected apps nothing passes; with mode 2 and none
                    // selected every history passes.
                    if (selected.contains(it.pkgName)) {
                        appmatched.add(it)
                    }
                }
            }
            2 -> {
                // 排除指定应用
                activity.historyBackup.forEach {
                    if (!selected.contains(it.pkgName)) {
                        appmatched.add(it)
                    }
                }
            }
        }
        CallerLog.debug("BaseRuleEditActivity", "appmatched=${appmatched.size}")

        // 4. 标题匹配
        activity.validateTitleSettings()
        val titlematched = arrayListOf<History>()
        when (binding.titleSpinner.selectedItemPosition) {
            0 -> {
                // 所有标题
                titlematched.addAll(appmatched)
            }
            1 -> {
                // 标题包含（任意）
                for (it in appmatched) {
                    // A history is added on its first matching key and the inner loop then stops,
                    // so it is never added twice; an empty titleIncludes list lets nothing
                    // through. contains here is case-sensitive.
                    for (key in activity.titleIncludes) {
                        if (it.title.contains(key)) {
                            titlematched.add(it)
                            break
                        }
                    }
                }
            }
            2 -> {
                // 标题排除
                for (it in appmatched) {
                    for (key in activity.titleExcludes) {
                        if (!it.title.contains(key)) {
                            titlematched.add(it)
                            break
                        }
                    }
                }
            }
            3 -> {
                // 标题包含（所有）
                for (it in appmatched) {
                    // Mode 3 needs every include key in the title; with an empty list the flag
                    // stays true and all histories pass.
                    var flag = true
                    for (key in activity.titleIncludes) {
                        if (!it.title.contains(key)) {
                            flag = false
                            break
                        }
                    }
                    if (flag) {
                        titlematched.add(it)
                    }
                }
            }
            4 -> {
                // 标题不包含（所有）
                for (it in appmatched) {
                    // Mode 4 drops a history whose title holds any exclude key; an empty exclude
                    // list lets all histories through.
                    var flag = true
                    for (key in activity.titleExcludes) {
                        if (it.title.contains(key)) {
                            flag = false
                            break
                        }
                    }
                    if (flag) {
                        titlematched.add(it)
                    }
                }
            }
            // Mode 5 keeps a history only if its title contains every include key and none of the
            // exclude keys; when titleExcludes is empty the whole branch is skipped and
            // titlematched stays empty.
            5 -> {
                // 标题按关键字匹配（包含且排除）
                if (activity.titleExcludes.isNotEmpty()) {
                    for (it in appmatched) {
                        var flag = true
                        include@ for (key in activity.titleIncludes) {
                            if (it.title.contains(key)) {
                                exclude@ for (key1 in activity.titleExcludes) {
                                    if (it.title.contains(key1)) {
                                        flag = false
                                        // The labelled break leaves the include loop at once, so
                                        // the false flag is not reset by the flag = true
                                        // assignment that follows the exclude loop.
                                        break@include
                                    }
                                }
                                flag = true
                            } else {
                                flag = false
                                break
                            }
                        }

                        if (flag) {
                            titlematched.add(it)
                        }
                    }
                }
            }
            6 -> {
                // 标题正则匹配
                val regex = binding.titleRegexEdit.text.toString()
                // find() accepts a match anywhere in the title, so the pattern [0-9]+ keeps "Order
                // 42"; an invalid pattern shows a toast and leaves titlematched empty, so nothing
                // reaches later stages.
                if (activity.isValidRegex(regex)) {
                    val pattern = Pattern.compile(regex)
                    val list = appmatched.filter {
                        pattern.matcher(it.title).find()
                    }
                    titlematched.addAll(list)
                } else {
                    ToastUtils.showToast(activity, R.string.not_match_regex)
                }
            }
        }
        CallerLog.debug("BaseRuleEditActivity", "titlematched=${titlematched.size}")

        // 5. 内容匹配
        activity.validateContentSettings()
        val contentmatched = arrayListOf<History>()
        // The content stage uses the same seven modes and edge cases as the title stage, applied
        // to each history's content with the content keyword lists, and reads titlematched as its
        // input.
        when (binding.contentSpinner.selectedItemPosition) {
            0 -> {
                // 所有内容
                contentmatched.addAll(titlematched)
            }
            1 -> {
                // 内容包含（任意）
                for (it in titlematched) {
                    // As in the title stage, a history is added once on its first matching include
                    // key, and an empty contentIncludes list lets nothing through.
                    for (key in activity.contentIncludes) {
                        if (it.content.contains(key)) {
                            contentmatched.add(it)
                            break
                        }
                    }
                }
            }
            2 -> {
                // 内容排除
                for (it in titlematched) {
                    for (key in activity.contentExcludes) {
                        if (!it.content.contains(key)) {
                            contentmatched.add(it)
                            break
                        }
                    }
                }
            }
            3 -> {
                // 内容包含（所有）
                for (it in titlematched) {
                    var flag = true
                    for (key in activity.contentIncludes) {
                        if (!it.content.contains(key)) {
                            flag = false
                            break
                        }
                    }
                    if (flag) {
                        contentmatched.add(it)
                    }
                }
            }
            4 -> {
                // 内容不包含（所有）
                for (it in titlematched) {
                    var flag = true
                    for (key in activity.contentExcludes) {
                        if (it.content.contains(key)) {
                            flag = false
                            break
                        }
                    }
                    if (flag) {
                        contentmatched.add(it)
                    }
                }
            }
            // When contentExcludes is empty this branch is skipped and contentmatched stays empty.
            5 -> {
                // 内容按关键字匹配（包含且排除）
                if (activity.contentExcludes.isNotEmpty()) {
                    for (it in titlematched) {
                        var flag = true
                        include@ for (key in activity.contentIncludes) {
                            if (it.content.contains(key)) {
                                exclude@ for (key1 in activity.contentExcludes) {
                                    if (it.content.contains(key1)) {
                                        flag = false
                                        break@include
                                    }
                                }
                                flag = true
                            } else {
                                flag = false
                                break
                            }
                        }

                        if (flag) {
                            contentmatched.add(it)
                        }
                    }
                }
            }
            6 -> {
                // 内容正则匹配
                val regex = binding.contentRegexEdit.text.toString()
                // An invalid content pattern shows a toast and leaves contentmatched empty, so the
                // final list is empty.
                if (activity.isValidRegex(regex)) {
                    val pattern = Pattern.compile(regex)
                    val list = titlematched.filter {
                        pattern.matcher(it.content).find()
                    }
                    contentmatched.addAll(list)
                } else {
                    ToastUtils.showToast(activity, R.string.not_match_regex)
                }
            }
        }

        // 6. 行为匹配
        activity.validateActionSettings()
        val list = arrayListOf<History>()
        when(binding.actionSpinner.selectedItemPosition) {
            // These action positions do no extra filtering; every content match is kept.
            0, 1, 4, 5 -> {
                list.addAll(contentmatched)
            }
            2 -> {
                for (bean in contentmatched) {
                    // A history is kept when any action word occurs in its title or content, and
                    // it is added at most once.
                    for (key in activity.actionMatchWords) {
                        if (bean.title.contains(key) || bean.content.contains(key)) {
                            list.add(bean)
                            break
                        }
                    }
                }
            }
            3 -> {
                // The replace pattern is compiled from the edit text as entered; a history passes
                // when the pattern is found in its title or content, and the content matcher runs
                // only when the title has no match, because || short-circuits.
                val replaceKey = Pattern.compile(binding.actionReplaceRegexEdit.text.toString())
                for (bean in contentmatched) {
                    val matcher = replaceKey.matcher(bean.title)
                    val contentMacher = replaceKey.matcher(bean.content)
                    if (matcher.find() || contentMacher.find()){
                        list.add(bean)
                    }
                }
            }
        }

        // 7. 将最终匹配结果添加到列表
        activity.historyList.addAll(list)

        // The adapter gets the action spinner position as its mode plus the action words, replace
        // pattern, replacement, fixed text and script text as currently entered, so it renders
        // with the same settings used to filter above.
        val adapter = activity.matchAdapter
        adapter.mode = (binding.actionSpinner.selectedItemPosition)
        adapter.keywords = activity.actionMatchWords
        adapter.keyword = binding.actionReplaceRegexEdit.text.toString()
        adapter.replacement = binding.actionReplacementEdit.text.toString()
        adapter.customText = binding.fixedValueEdit.text.toString()
        adapter.script = binding.jsEdit.text.toString()
    }
}
