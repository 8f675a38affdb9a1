/*
 * Shows text from the fragment arguments in a dialog sized to 90% of the screen, with a badge
 * counting down whole seconds from a millisecond "time" argument. onFragmentCreated reads the
 * arguments. A positive time starts a loop that lowers remainingSeconds by 1000 each second and
 * refreshes the badge. When the time reaches zero, or when no time was given, cancelDialog is
 * posted to the view's queue; it makes the dialog cancelable and closes it only when
 * dismissOnFinish is true.
 */
package com.almefen.broadcastassistant.lib.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caller.reading.R
import com.almefen.broadcastassistant.base.BaseDialogFragment
import com.almefen.broadcastassistant.databinding.DialogTextViewBinding
import com.almefen.broadcastassistant.utils.viewbindingdelegate.fragmentViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.StatusBarUtils

class TextDialog  : BaseDialogFragment() {


    /**
     * Binds lazily against requireView, so it can only be touched after onCreateView has returned
     * the inflated layout.
     */
    private val binding by fragmentViewBinding { fragment ->
        DialogTextViewBinding.bind(fragment.requireView())
    }
    /**
     * Holds milliseconds despite its name; the badge shows it divided by 1000.
     */
    private var remainingSeconds: Long = 0
    private var dismissOnFinish: Boolean = false

    companion object

    /**
     * 取消对话框
     */
    private fun cancelDialog() {
        dialog?.setCancelable(true)
        if (dismissOnFinish) {
            dialog?.cancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_text_view, container)
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        val windowMetrics = StatusBarUtils.getScreenMetrics(activity)
        val screenWidth = windowMetrics.widthPixels
        val screenHeight = windowMetrics.heightPixels

        // Example: on a 1080x2400 screen the window becomes 972x2160; fractions are truncated by
        // toInt.
        dialog?.window?.setLayout(
            (screenWidth * 0.9).toInt(),
            (screenHeight * 0.9).toInt()
        )
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            val content = bundle.getString("content") ?: ""

            if (bundle.getInt("mode") == 1) {
                // 模式1下不设置文本
                binding.textView.post { }
            } else {
                binding.textView.setText(content)
            }

            // Read as milliseconds, defaulting to 0, which skips the countdown.
            remainingSeconds = bundle.getLong("time", 0L)
        }
        if (remainingSeconds > 0) {
            // 初始化显示圆圈
            binding.badgeView.setBadgeCount((remainingSeconds / 1000).toInt())
            // 启动倒计时
            launch {
                while (remainingSeconds > 0) {
                    delay(1000L) // 等待1秒
                    remainingSeconds -= 1000L // 减少1秒

                    // Integer division truncates, so a start of 2500 shows 2, then 1 (1500), then
                    // 0 (500), then 0 again (-500).
                    binding.badgeView.setBadgeCount((remainingSeconds / 1000).toInt()) // 更新显示

                    // A value that is not a whole number of seconds ends below zero, which is why
                    // the test is <= 0 rather than == 0.
                    if (remainingSeconds <= 0) {
                        // 时间到达，取消对话框
                        view.post {
                            cancelDialog()
                        }
                    }
                }
            }
        } else {
            // 直接取消对话框
            view.post {
                cancelDialog()
            }
        }
    }
}
