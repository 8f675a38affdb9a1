/*
 * Decides whether a notification's package, title and content satisfy stored rules, and acts on
 * the matches. The entry points normalize title and content with TextNormalizer. They then pass a
 * rule list to matchRules: enabled blacklist rules, enabled whitelist rules, or clearing blacklist
 * rules read from the database. matchRules stops at the first rule whose app, title and content
 * conditions all hold, and with a NotificationListenerService context and a key it can cancel the
 * notification and flag the history entry. applyRuleActions instead runs every matching enabled
 * replace rule in order, while matchHistoryRule checks one rule against a saved History using its
 * own condition table.
 */
package app.util

import android.content.Context
import android.service.notification.NotificationListenerService
import android.text.TextUtils
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import org.mozilla.javascript.NativeArray
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object RuleMatcher {
    /**
     * Returns the first cached app that is itself enabled and has exactly this package name, or
     * null when there is none.
     */
    fun findEnabledApp(pkgName: String): AppInfo? {
        return App.enabledAppList.firstOrNull { it.isEnabled && it.pkgName == pkgName }
    }

    /**
     * 处理通知：匹配黑名单规则 → 自动清除（cancelNotification）
     */
    fun processNotification(
        pkgName: String,
        title: String,
        content: String,
        notificationKey: String?,
        context: Context?,
        history: History?
    ) {
        // Notifications from this one package never reach rule matching, so they are never
        // cleared.
        if (pkgName == "com.caller.reading") return

        // Only blacklist rules with isClear set to 1 are candidates; matchRules also requires
        // actionType 0 before it cancels anything.
        val ruleList = appDb.baseRuleDao.allBlackListEnabled.filter { it.isClear == 1 }

        matchRules(
            pkgName, TextNormalizer.normalize(title), TextNormalizer.normalize(content), ruleList,
            notificationKey, context, history
        )
    }

    /**
     * 检查通知是否匹配已启用的黑名单规则
     */
    fun matchAppRules(
        pkgName: String,
        title: String,
        content: String,
        type: Int? = null
    ): Boolean {
        // No key or context is passed, so a match is only reported and nothing is cancelled.
        return matchRules(pkgName, TextNormalizer.normalize(title), TextNormalizer.normalize(content), App.enabledBlackLists)
    }

    /**
     * 按匹配的替换规则处理标题和内容，返回 [标题, 内容]
     */
    fun applyRuleActions(
        pkgName: String,
        title: String,
        content: String,
        type: Int? = null
    ): Array<String> {
        var newTitle = TextNormalizer.normalize(title)
        var newContent = TextNormalizer.normalize(content)
        // Rules run in list order and each one sees text already rewritten by earlier rules; for
        // example, a rule replacing "a" with "b" followed by one replacing "b" with "c" turns "a"
        // into "c".
        for (item in App.enabledReplaceRules) {
            // 规则是否匹配以传入的原始标题和内容判断
            if (matchRules(pkgName, title, content, listOf(item))) {
                when (item.actionType) {
                    2 -> {
                        // Each match word is replaced literally, not as a regex, in both title and
                        // content, in list order.
                        item.actionMatchWord.forEach {
                            newTitle = newTitle.replace(it, item.actionReplacement)
                            newContent = newContent.replace(it, item.actionReplacement)
                        }
                    }
                    3 -> {
                        // An empty or uncompilable pattern makes this rule do nothing instead of
                        // throwing.
                        if (isValidRegex(item.actionRegex)) {
                            newTitle = Regex(item.actionRegex).replace(newTitle, item.actionReplacement).toString()
                            newContent = Regex(item.actionRegex).replace(newContent, item.actionReplacement).toString()
                        }
                    }
                    4 -> {
                        // The current texts become JS string literals, escaped so that quotes,
                        // backslashes and line breaks cannot end the literal early; the rule's
                        // script may reassign title and content, and the appended line gathers
                        // them into the array that eval returns.
                        val jsHeader = String.format(
                            "var title = \"%s\";var content = \"%s\";var result = [];",
                            newTitle.escapeJs(), newContent.escapeJs()
                        )
                        val builder = StringBuilder()
                        builder.append(jsHeader)
                            .append(item.actionJavaScript)
                            .append("result = [title,content];")
                        try {
                            val jsResult = AppConst.scriptEngine.eval(builder.toString()) as NativeArray
                            // Element 0 becomes the title and element 1 the content; string
                            // templates turn non-string values into text.
                            newTitle = "${jsResult[0]}"
                            newContent = "${jsResult[1]}"
                        } catch (e: Exception) {
                            // 脚本执行失败时保留原值
                        }
                    }
                    5 -> {
                        // Only the content is overwritten; the title keeps its current value.
                        newContent = item.actionFixedValue
                    }
                    else -> {}
                }
            }
        }
        return arrayOf(newTitle, newContent)
    }

    /**
     * 转义后作为 JS 字符串字面量使用
     */
    private fun String.escapeJs(): String = this
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")

    /**
     * 统一规则匹配：黑名单/白名单遍历
     * 匹配后可选执行清除通知
     */
    fun matchRules(
        pkgName: String,
        title: String,
        content: String,
        rules: List<BaseRule>,
        notificationKey: String? = null,
        context: Context? = null,
        history: History? = null
    ): Boolean {
        // Rules are tried in list order and the first full match returns, so later rules are
        // neither checked nor able to cancel.
        for (rule in rules) {
            // 应用条件不满足时直接跳过该规则，不再判断标题和内容
            val appMatch = when (rule.appType) {
                0 -> true
                // Type 1 requires the package to be in appPkgs and type 2 requires it to be
                // absent; a failed check skips to the next rule, and an unknown type gives false,
                // so that rule cannot match.
                1 -> if (rule.appPkgs.contains(pkgName)) true else continue
                2 -> if (!rule.appPkgs.contains(pkgName)) true else continue
                else -> false
            }

            // 类型 3~6 不满足时直接跳过该规则，不再判断内容
            val titleMatch = when (rule.titleType) {
                0 -> true
                // Type 2 holds when at least one exclude word is missing. Type 3 needs every
                // include word, which is true for an empty list, type 4 needs no exclude word, and
                // type 5 needs both. For example, include ["a","b"] with the title "ab c" passes
                // type 3.
                1 -> rule.titleInclude.any { title.contains(it) }
                2 -> rule.titleExclude.any { !title.contains(it) }
                3 -> if (rule.titleInclude.all { title.contains(it) }) true else continue
                4 -> if (rule.titleExclude.none { title.contains(it) }) true else continue
                5 -> if (rule.titleInclude.all { title.contains(it) } &&
                    rule.titleExclude.none { title.contains(it) }) true else continue
                6 -> if (Pattern.compile(rule.titleRegex).matcher(title).find()) true else continue
                else -> false
            }

            val contentMatch = when (rule.contentType) {
                0 -> true
                1 -> rule.contentInclude.any { content.contains(it) }
                2 -> rule.contentExclude.any { !content.contains(it) }
                3 -> rule.contentInclude.all { content.contains(it) }
                4 -> rule.contentExclude.none { content.contains(it) }
                5 -> rule.contentInclude.all { content.contains(it) } &&
                     rule.contentExclude.none { content.contains(it) }
                // The pattern is compiled on each call and find succeeds on a match anywhere, so
                // "\\d+" matches "code 42".
                6 -> Pattern.compile(rule.contentRegex).matcher(content).find()
                else -> false
            }

            if (appMatch && titleMatch && contentMatch) {
                // 执行清除通知
                runCatching {
                    // Cancelling needs a listener-service context, a key, actionType 0 and isClear
                    // 1; runCatching absorbs failures from cancelling or logging, and the match is
                    // still reported as true.
                    if (context != null) {
                        if (rule.actionType == 0 && rule.isClear == 1 && notificationKey != null
                            && context is NotificationListenerService
                        ) {
                            context.cancelNotification(notificationKey)
                            // The history entry is flagged only after the cancel call returns
                            // without throwing.
                            history?.isCleared = 1
                            CallerLog.debug("Rule", "clear=$notificationKey")
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    fun matchEnabledRules(
        pkgName: String,
        title: String,
        content: String,
        notificationKey: String? = null,
        context: Context? = null,
        history: History? = null
    ): Boolean {
        // Follows the same path as processNotification, but against the enabled whitelist rules,
        // and only clears when the caller supplies a key and context.
        return matchRules(
            pkgName, TextNormalizer.normalize(title), TextNormalizer.normalize(content),
            App.enabledWhiteLists, notificationKey, context, history
        )
    }

    /**
     * 单条规则匹配 History
     */
    fun matchHistoryRule(history: History, rule: BaseRule): Boolean {
        // Here no rule is skipped early, and unknown app, title or content types count as matching
        // rather than failing.
        val appMatch = when (rule.appType) {
            1 -> rule.appPkgs.contains(history.pkgName)
            2 -> !rule.appPkgs.contains(history.pkgName)
            else -> true
        }

        val titleMatch = when (rule.titleType) {
            0 -> true
            1 -> rule.titleInclude.any { history.title.contains(it) }
            2 -> rule.titleExclude.any { !history.title.contains(it) }
            3 -> rule.titleInclude.all { history.title.contains(it) }
            4 -> rule.titleExclude.none { history.title.contains(it) }
            // Type 5 here needs at least one include word present and at least one exclude word
            // absent; for example, include ["a","x"] and exclude ["b","c"] match the title "ab",
            // since "a" is present and "c" is absent.
            5 -> rule.titleInclude.any { history.title.contains(it) } && rule.titleExclude.any { !history.title.contains(it) }
            6 -> Pattern.compile(rule.titleRegex).matcher(history.title).find()
            else -> true
        }

        val contentMatch = when (rule.contentType) {
            0 -> true
            1 -> rule.contentInclude.any { history.content.contains(it) }
            2 -> rule.contentExclude.any { !history.content.contains(it) }
            3 -> rule.contentInclude.all { history.content.contains(it) }
            4 -> rule.contentExclude.none { history.content.contains(it) }
            5 -> rule.contentInclude.any { history.content.contains(it) } && rule.contentExclude.any { !history.content.contains(it) }
            6 -> Pattern.compile(rule.contentRegex).matcher(history.content).find()
            else -> true
        }

        return appMatch && titleMatch && contentMatch
    }

    fun isValidRegex(regex: String?): Boolean {
        // A null or empty pattern counts as invalid before compilation is even tried.
        if (TextUtils.isEmpty(regex)) return false
        try {
            Pattern.compile(regex)
            return true
        } catch (e: PatternSyntaxException) {
            return false
        }
    }
}
