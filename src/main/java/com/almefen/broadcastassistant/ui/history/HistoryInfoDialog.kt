/*
 * Shows one stored notification history entry in a dialog anchored to the bottom of the screen,
 * and lets the user act on the app that sent it. onViewCreated reads an "id" argument and loads
 * the record through appDb.historyDao. It fills in the icon, title, content, time and play status,
 * then passes the package name to updateAppState, which wires the toggle, replace-rule and
 * black-list rows from that app's stored record. The help row opens a second dialog that replays
 * the rule pipeline on the record step by step through RuleMatcher. That trace ends in
 * formatPlayResult, which renders the play format either as an evaluated script or by placeholder
 * replacement.
 */
package com.almefen.broadcastassistant.ui.history

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.databinding.DialogTextBinding
import com.almefen.broadcastassistant.ui.rule.replace.ReplaceRuleActivity
import app.media.AppSettings.INSTANCE as AppSettings
import coroutine.Coroutine
import dialogs.alert
import eventbus.EventBus
import app.util.DensityUtils
import app.util.RuleMatcher
import app.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 历史通知详情对话框
 */
class HistoryInfoDialog : DialogFragment() {
    val fragmentKey = "readPreferenceFragment"

    /**
     * These views are bound in onViewCreated before any use; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llRemoveApp: LinearLayout
    lateinit var ivRemoveApp: ImageView
    lateinit var tvRemoveApp: TextView
    lateinit var llReplace: LinearLayout
    lateinit var llBlackList: LinearLayout
    lateinit var tvStatus: TextView
    lateinit var llQuestion: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_history_info, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Runs on every start, so the window styling is applied again each time the dialog becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Converted to pixels so the 10 dp side gaps and the 5 dp bottom gap scale with screen
            // density.
            val dp10 = DensityUtils.dpToPx(10)
            val dp5 = DensityUtils.dpToPx(5)
            it.window?.apply {
                // A transparent window background lets the layout's own shape show, with the decor
                // padding leaving a margin around it.
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes?.apply {
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.dialogAnim
                }
                decorView.setPadding(dp10, 0, dp10, dp5)
                // The attributes were edited in place; assigning them back makes the window apply
                // the new gravity and animation.
                attributes = attributes
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content
                // height.
                setLayout(-1, -2)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        llRemoveApp = view.findViewById(R.id.ll_remove_app)
        ivRemoveApp = view.findViewById(R.id.iv_remove_app)
        tvRemoveApp = view.findViewById(R.id.tv_remove_app)
        llReplace = view.findViewById(R.id.ll_replace)
        llBlackList = view.findViewById(R.id.ll_black_list)
        tvStatus = view.findViewById(R.id.tv_statue)
        llQuestion = view.findViewById(R.id.ll_question)

        // 从参数中获取messageId
        val messageId = arguments?.getLong("id", 0)
        // Null arguments give null here, so nothing loads; a missing "id" key yields 0, which is
        // still passed to findById.
        messageId?.let { id ->
            // 通过 id 查找消息并加载页面
            val msg = appDb.historyDao.findById(id)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvTime = view.findViewById<TextView>(R.id.tv_time)

            // If no record is found, the views stay as inflated and no listeners are attached,
            // including the ones from updateAppState.
            msg?.let {
                // The icon lookup throws when the package is no longer installed; the image then
                // keeps its layout default.
                try {
                    ivIcon.setImageDrawable(
                        context?.packageManager?.getApplicationIcon(
                            it.pkgName
                        )
                    )
                } catch (e: Exception) {
                    // ignore
                }
                tvTitle.text = it.title
                tvContent.text = it.content
                // postTime is read as epoch milliseconds and shown as month, day and time, without
                // the year.
                tvTime.text = SimpleDateFormat("MM月dd日 HH:mm:ss").format(Date(it.postTime))
                // Only statuses 0 and 1 set text; any other value leaves the layout default.
                when (it.playStatus) {
                    0 -> tvStatus.text = getString(R.string.h_not_played)
                    1 -> tvStatus.text = getString(R.string.h_has_played)
                }
                updateAppState(it.pkgName)
                // The listener captures the loaded record, so the test dialog runs on exactly the
                // data shown here.
                llQuestion.setOnClickListener { _ ->
                    showRuleTestDialog(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAppState(pkgName: String) {
        // All three row listeners are attached only when the package has an app-list record;
        // otherwise clicking those rows does nothing.
        appDb.appListDao.findById(pkgName)?.let { appInfo ->
            if (appInfo.isEnabled) {
                tvRemoveApp.setText(R.string.h_not_play_this_app)
                ivRemoveApp.setImageResource(R.drawable.ic_baseline_remove_circle_outline_24)
            } else {
                tvRemoveApp.setText(R.string.h_play_this_app)
                ivRemoveApp.setImageResource(R.drawable.ic_baseline_add_circle_outline_24)
            }
            llRemoveApp.setOnClickListener {
                // 本应用自身的通知不支持开关设置
                if (appInfo.pkgName != "com.caller.reading") {
                    // The flip and the database write run off the main thread. onSuccess then
                    // reloads App.enabledAppList from allEnabled so the in-memory list matches,
                    // and closes the dialog.
                    Coroutine.async {
                        appInfo.isEnabled = !appInfo.isEnabled
                        appDb.appListDao.update(appInfo)
                    }.onSuccess {
                        App.enabledAppList = appDb.appListDao.allEnabled
                        dismiss()
                    }
                } else
                    ToastUtils.toast(requireContext(), R.string.h_not_support_setting)
            }
            llReplace.setOnClickListener {
                val intent = Intent(requireContext(), ReplaceRuleActivity::class.java)
                startActivity(intent)
                dismiss()
            }
            llBlackList.setOnClickListener {
                val intent = Intent(requireContext(), ReplaceRuleActivity::class.java)
                // Opens the same activity as the replace row, but with an "index" extra of 1.
                intent.putExtra("index", 1)
                startActivity(intent)
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRuleTestDialog(history: History) {
        // The binding is inflated up front so the alert builder can embed its root and the text
        // can be filled in after show().
        val dialogBinding = DialogTextBinding.inflate(layoutInflater)
        requireActivity().alert(title = "测试执行全部规则") {
            customView { dialogBinding.root }
            cancelButton { }
            positiveButton()
            // The play button is offered only for notifications outside the app's own package; it
            // posts the record on the "ruleTest" bus.
            if (history.pkgName != "com.caller.reading") {
                okButton("播放") {
                    EventBus.get("ruleTest").post(history)
                }
            }
        }.show().apply {
            // Text is appended after show(); ScrollingMovementMethod lets a long trace scroll
            // inside the TextView.
            dialogBinding.text.run {
                movementMethod = ScrollingMovementMethod.getInstance()
                append("1、原始数据：\n")
                append("应用名：${history.appName}\n标题：${history.title}\n内容：${history.content}")
                // A white-list hit skips the app-enabled and black-list checks, so that branch
                // numbers its later steps 3 and 4 instead of 5 and 6.
                val isWhiteList =
                    RuleMatcher.matchEnabledRules(history.pkgName, history.title, history.content)
                dialogBinding.text.append("\n\n2、是否在白名单：${isWhiteList}")
                dialogBinding.text.append("\n")
                if (!isWhiteList) {
                    val appInfo = RuleMatcher.findEnabledApp(history.pkgName)
                    dialogBinding.text.append("\n3、该APP是否开启通知播报：${if (appInfo != null) "true" else "false"}")
                    dialogBinding.text.append("\n")
                    // A null app result ends the trace after step 3.
                    appInfo?.let {
                        val isBlackList =
                            RuleMatcher.matchAppRules(history.pkgName, history.title, history.content)
                        dialogBinding.text.append("\n4、是否在黑名单：${isBlackList}")
                        // A black-list hit ends the trace after step 4, before replacement and
                        // formatting.
                        if (!isBlackList) {
                            dialogBinding.text.append("\n\n5、执行替换规则后：\n")
                            val result = RuleMatcher.applyRuleActions(
                                pkgName = history.pkgName,
                                title = history.title,
                                content = history.content
                            )
                            // applyRuleActions returns the title at index 0 and the content at
                            // index 1.
                            val title = result[0]
                            val content = result[1]
                            dialogBinding.text.append("应用名：${history.appName}\n标题：${title}\n内容：${content}")

                            val playResult = formatPlayResult(history, title, content)
                            dialogBinding.text.append("\n\n6、执行播报格式结果：\n${playResult}")
                        }
                    }
                } else {
                    dialogBinding.text.append("\n3、执行替换规则后：\n")
                    val result = RuleMatcher.applyRuleActions(
                        pkgName = history.pkgName,
                        title = history.title,
                        content = history.content
                    )
                    val title = result[0]
                    val content = result[1]
                    dialogBinding.text.append("应用名：${history.appName}\n标题：${title}\n内容：${content}")

                    val playResult = formatPlayResult(history, title, content)
                    dialogBinding.text.append("\n\n4、执行播报格式结果：\n${playResult}")
                }
            }
        }
    }

    // 处理播报格式化
    private fun formatPlayResult(history: History, title: String, content: String): String {
        // A non-empty new format wins. A null or empty one falls back to the older format, where
        // #N, #T and #C are replaced with app name, title and content.
        return AppSettings.getPlayFormatNew()?.takeIf { it.isNotEmpty() }?.let { script ->
            try {
                // 通过eval执行
                val formatted = String.format(
                    script,
                    escapeScriptText(history.appName),
                    escapeScriptText(title),
                    escapeScriptText(content)
                )
                // String.format fills the positional slots with the escaped app name, title and
                // content. The result is evaluated as a script and its text returned, or the
                // formatted source itself if evaluation throws. A failure in String.format, such
                // as a mismatched specifier, yields an empty string.
                try { AppConst.scriptEngine.eval(formatted).toString() } catch (e: Exception) { formatted }
            } catch (e: Exception) { "" }
        } ?: run {
            (AppSettings.getPlayFormat()
                ?.replace("#N", history.appName)
                ?.replace("#T", title)
                ?.replace("#C", content)).toString()
        }
    }

    // 转换为可放入脚本字符串字面量中的文本
    private fun escapeScriptText(text: String): String {
        // Newlines, double quotes, carriage returns and the two Unicode line separators are
        // dropped rather than escaped. Backslashes are doubled before quote, backtick and dollar
        // get their escapes, so the added backslashes are not doubled again: a\b'$ becomes
        // a\\b\'\$.
        return text
            .replace("\n", "")
            .replace("\"", "")
            .replace("\r", "")
            .replace("\u2028", "")
            .replace("\u2029", "")
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("`", "\\`")
            .replace("$", "\\$")
    }
}
