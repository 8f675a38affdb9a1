/*
 * Settings screen for reading incoming callers aloud: it shows the stored call-reading options
 * from AppSettings, writes each change back at once, and asks for the phone and contacts
 * permissions (plus call log outside the Google flavor) through EasyPermissions. While the feature
 * is on and permitted, a PhoneStateListener writes ringing, answer and hang-up events, with
 * contact name and location, into an on-screen debug log. The audition dialog fills the reading
 * template from a typed number and hands the text to ReadAloudManager. Views are filled before
 * listeners are bound, refreshViews runs again after most changes, and onDestroy unregisters the
 * call listener.
 */
package com.almefen.broadcastassistant.ui.call

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.media.AppSettings.INSTANCE as AppSettings
import app.notification.CallPlayer
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.ColorUtils.INSTANCE as ColorUtils
import app.util.ContactNameUtils
import utils.clickWithDebounce as setOnAntiShakeClickListener
import utils.toastOnUi
import appcontext.AppContextHolder
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.data.getAppDb
import com.almefen.broadcastassistant.databinding.ActivityReadCallerConfigBinding
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding
import dialogs.alert
import eventbus.EventBus
import geo.PhoneLocator
import picker.NumberPickerDialog
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import services.ServiceLocator
import theme.ThemeColors

@SuppressLint("SetTextI18n", "CheckResult")
class ReadCallerConfigActivity : BaseActivity<ActivityReadCallerConfigBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Tag for the CallerLog debug entries written by the permission methods.
     */
    private val logTag = "ActivityReadCallerConfigBinding"
    /**
     * 是否正在响铃.
     */
    private var callActive: Boolean = false

    /**
     * 请求电话权限的请求码.
     */
    private val permissionRequestCode = 100
    /**
     * 所需权限.
     */
    val permissions by lazy {
        val list = mutableListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS
        )
        // READ_CALL_LOG is added only outside the Google flavor, so the array holds two or three
        // entries, and onPermissionsGranted compares against that count.
        if (!App.isGoogleFlavor()) {
            list.add(Manifest.permission.READ_CALL_LOG)
        }
        list.toTypedArray()
    }
    /**
     * Used only by the audition dialog to look up the location of a typed number.
     */
    val resolver by lazy { CallPlayer() }
    /**
     * Keeps the last number typed into the audition dialog, even an empty one, so reopening the
     * dialog fills it back in; starts empty.
     */
    private var pendingNumber: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Views are filled before listeners are bound, so setting the switch states here does not
        // fire their change listeners.
        refreshViews()
        bindListeners()
    }

    /**
     * 更新界面视图.
     */
    private fun refreshViews() {
        // 分隔线颜色随主题变化
        val themeColor = if (AppSettings.isDarkMode) {
            // 夜间模式
            ColorUtils.setAlpha(ColorUtils.scaleBrightness(ThemeColors.getPrimaryColor(this),0.1f),0.9f)
         } else {
            // 亮色模式
            ColorUtils.setAlpha(ColorUtils.scaleBrightness(ThemeColors.getPrimaryColor(this),0.9f),0.5f)
        }
        // Divider color comes from the theme primary color: in dark mode it is brightness-scaled
        // by 0.1 with alpha 0.9, in light mode scaled by 0.9 with alpha 0.5.
        binding.divider1.setBackgroundColor(themeColor)

        binding.switchCallBack.isChecked = AppSettings.isCallbackListener
        binding.tvCallBackTts.text = AppSettings.callbackTts
        // callTtsTimes is used as an index into the call_tts_times array, so it must stay within
        // the array bounds; the choice dialog below stores the same index.
        binding.tvCallBackTimes.text =
            resources.getStringArray(R.array.call_tts_times)[AppSettings.callTtsTimes]
        binding.tvCallBackDelay.text =
            "${AppSettings.callTtsDelay}${getString(R.string.alarm_adapter_sec)}"
        binding.switchNotPlayContactLocation.isChecked = AppSettings.isCallbackNotPlayContactLocation
        binding.switchUseSystemLocation.isChecked = AppSettings.isCallbackUseSystemLocation
        binding.switchPauseRing.isChecked = AppSettings.isCallbackPauseRing
        // Because refreshViews runs again after each change, the permission request can come up
        // again whenever the switch is on while permissions are still missing.
        if (AppSettings.isCallbackListener) {
            binding.viewTimer.isVisible = true
            if (hasCallPermissions()) {
                startCallStateListening()
            } else {
                toastOnUi(R.string.miss_permission)
                EasyPermissions.requestPermissions(
                    this, getString(R.string.call_permission_tips),
                    permissionRequestCode, *permissions
                )
            }
        } else {
            binding.viewTimer.isVisible = false
        }
    }

    /**
     * 绑定事件监听器.
     */
    private fun bindListeners() {
        with(binding) {
            // 播报开关.
            switchCallBack.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.isCallbackListener = isChecked
                // The setting is stored first; if permissions are missing it is reset below and
                // the request is made instead.
                if (isChecked) {
                    if (hasCallPermissions()) {
                        AppSettings.isCallbackListener = true
                        EventBus.get("registerCallState").post(true)
                    } else {
                        // Turning the switch off here fires this listener again with false, which
                        // stores false and refreshes before the request below runs; after a full
                        // grant, onPermissionsGranted turns the switch back on.
                        switchCallBack.isChecked = false
                        AppSettings.isCallbackListener = false
                        EasyPermissions.requestPermissions(
                            this@ReadCallerConfigActivity, getString(R.string.call_permission_tips),
                            permissionRequestCode, *permissions
                        )
                    }
                }
                // Runs for both on and off, so the timer view and call listening follow the new
                // setting.
                refreshViews()
            }
            switchNotPlayContactLocation.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.isCallbackNotPlayContactLocation = isChecked
            }
            switchUseSystemLocation.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.isCallbackUseSystemLocation = isChecked
            }
            switchPauseRing.setOnCheckedChangeListener { _, isChecked ->
                AppSettings.isCallbackPauseRing = isChecked
            }
            llCallTts.setOnAntiShakeClickListener(800L) {
                showInputDialog()
            }
            // 播报次数
            llCallTimes.setOnAntiShakeClickListener(800L) {
                val items = resources.getStringArray(R.array.call_tts_times)
                alert(R.string.call_back_times) {
                    // The chosen index is stored, the label is updated from the same array, and
                    // the dialog is cancelled right after the choice.
                    singleChoiceItems(items, AppSettings.callTtsTimes) { dialog, i ->
                        AppSettings.callTtsTimes = i
                        tvCallBackTimes.text = items[i]
                        dialog.cancel()
                    }
                }.show()
            }
            // 延时播报
            llCallDelay.setOnAntiShakeClickListener(800L) {
                val picker = NumberPickerDialog(this@ReadCallerConfigActivity)
                // The delay can be picked from 0 to 10 and is stored as that number, shown with
                // the seconds suffix.
                picker.setTitle(getString(R.string.call_back_delay))
                    .setMaxValue(10)
                    .setMinValue(0)
                    .setValue(AppSettings.callTtsDelay)
                    .show {
                        AppSettings.callTtsDelay = it
                        tvCallBackDelay.text = "${it}${getString(R.string.alarm_adapter_sec)}"
                    }
            }
            tvAudition.setOnAntiShakeClickListener(800L) {
                showAuditionDialog()
            }
        }
    }


    /**
     * 通话状态监听器.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            val localHere = this@ReadCallerConfigActivity
            // Events are ignored while the feature is off, but the super call below still runs.
            if (AppSettings.isCallbackListener) {
                when (state) {
                    // 挂断
                    TelephonyManager.CALL_STATE_IDLE -> {
                        // A hang-up is logged only after a ring, so an idle state with no ring
                        // before it is not logged.
                        if (isCallActive()) {
                            appendDebugLog("电话挂断 $phoneNumber")
                            setCallActive(false)
                        }
                    }
                    // 响铃
                    TelephonyManager.CALL_STATE_RINGING -> {
                        setCallActive(true)
                        appendDebugLog("电话响铃 $phoneNumber")
                        // The name is looked up only for a non-empty number with READ_CONTACTS
                        // granted; otherwise the raw number, possibly null, is logged.
                        val contactName = if (phoneNumber != null && phoneNumber.isNotEmpty()
                            && EasyPermissions.hasPermissions(localHere, Manifest.permission.READ_CONTACTS)
                        ) {
                            ContactNameUtils.INSTANCE.getContactName(AppContextHolder.get(), phoneNumber)
                        } else {
                            phoneNumber
                        }
                        appendDebugLog("联系人 $contactName")
                        var locationName = ""
                        phoneNumber?.let { number ->
                            try {
                                // Numbers starting with 0 and 10 to 12 characters long are looked
                                // up by prefix; for "01012345678" the four-digit key is "0101" and
                                // the three-digit key is "010".
                                if (number.startsWith("0") && number.length in 10..12) {
                                    val areaCode = number.substring(0, 4)
                                    val locationCode = number.substring(0, 3)
                                    val phoneCode = getAppDb().phoneAreaCodeDao.findByCode(areaCode)
                                    if (phoneCode != null) {
                                        locationName = phoneCode.location
                                    }
                                    // The three-digit lookup runs second, so its location replaces
                                    // any four-digit match.
                                    val phoneNum = getAppDb().phoneAreaCodeDao.findByCode(locationCode)
                                    if (phoneNum != null) {
                                        locationName = phoneNum.location
                                    }
                                } else {
                                    // All other numbers go to PhoneLocator, and its result is
                                    // logged through toString.
                                    val located = PhoneLocator(localHere).lookup(number)
                                    if (located != null) {
                                        locationName = located.toString()
                                    }
                                }
                            } catch (e: Exception) {
                                // 查询失败时保留已得到的归属地
                            }
                        }
                        // Stays empty when the number is null, nothing matched, or a lookup threw.
                        appendDebugLog("归属地 $locationName")
                    }
                    // 接通
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        // Answering clears the flag, so the IDLE state at the end of an answered
                        // call is not logged as a hang-up.
                        setCallActive(false)
                        appendDebugLog("电话接通 $phoneNumber")
                    }
                }
            }
            super.onCallStateChanged(state, phoneNumber)
        }
    }

    private fun startCallStateListening() {
        // Registers the listener for call-state changes on the TelephonyManager that
        // ServiceLocator returns for the key "phone".
        ServiceLocator.get<TelephonyManager>("phone").listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )
    }

    private fun stopCallStateListening() {
        // LISTEN_NONE unregisters the same listener instance that startCallStateListening
        // registered.
        ServiceLocator.get<TelephonyManager>("phone").listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
    }

    /**
     * 判断是否有权限.
     */
    fun hasCallPermissions(): Boolean {
        // True only when every entry of permissions is granted.
        return if (EasyPermissions.hasPermissions(this, *permissions)) {
            // Already have permission.
            CallerLog.debug(logTag, "hasPermissions....")
            true
        } else {
            false
        }
    }

    /**
     * 拒绝授权
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CallerLog.debug(logTag, "onPermissionsDenied")
        // A permanent denial can no longer be asked for again, so the system settings dialog is
        // shown to let the user grant it by hand.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@ReadCallerConfigActivity, perms)) {
            // Permission is permanently denied. Show the settings dialog.
            val dialog = AppSettingsDialog.Builder(this@ReadCallerConfigActivity)
            dialog.build().show()
        } else {
            // Permission is denied (but not permanently).
            hasCallPermissions()
        }
    }

    /**
     * 同意授权
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CallerLog.debug(logTag, "onPermissionsGranted")
        // Check if all required permissions are granted
        if (perms.size == permissions.size) {
            CallerLog.debug(logTag, "All needed permissions are granted")
            binding.switchCallBack.isChecked = true
            AppSettings.isCallbackListener = true
            refreshViews()
        }
    }

    /**
     * 处理授权后的操作.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions routes the results to onPermissionsGranted or onPermissionsDenied; the
        // parameter named permissions hides the field of the same name here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions to handle
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Unregisters the call listener so it stops when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止监听手机通话状态
        stopCallStateListening()
    }

    fun isCallActive(): Boolean = callActive

    /**
     * 设置是否正在响铃
     */
    fun setCallActive(isStarted: Boolean) {
        // Set true on ringing, false on answer or on a logged hang-up.
        callActive = isStarted
    }

    override fun inflateBinding() = ActivityReadCallerConfigBinding.inflate(layoutInflater)


    /**
     * Each message is appended to tvCallLog on its own line; the listener callbacks are the only
     * callers.
     */
    private fun appendDebugLog(message: String) {
        // Append to the TextView
        binding.tvCallLog.append("调试信息：$message \n")
    }

    /**
     * 编辑来电播报文本.
     */
    private fun showInputDialog() {
        val alertBinding = DialogEditTextBinding.inflate(layoutInflater)
        // After show, the neutral button's click listener is replaced, so a click appends the
        // template to the end of the text and the dialog stays open.
        alert(R.string.input) {
            alertBinding.apply {
                editView.setText(AppSettings.callbackTts)
                editView.requestFocus()
            }


            customView { alertBinding.root }
            okButton {
                alertBinding.editView.text?.let { editable ->
                    editable.toString().let {
                        // Empty text only shows a toast and leaves the stored template unchanged;
                        // other text is stored and the screen refreshed to show it.
                        if (it.isEmpty()) {
                            toastOnUi(R.string.input_cannot_null)
                        } else {
                            AppSettings.callbackTts = it
                            refreshViews()
                        }
                    }
                }
            }
            noButton()
            // The neutral button's label is the same template that its click appends.
            neutralButton("#N，#L")
        }.show().getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
            // 点击中性按钮时插入模板并不关闭对话框
            alertBinding.editView.append("#N，#L")
        }
    }

    /**
     * 试听来电播报.
     */
    private fun showAuditionDialog() {
        val alertBinding = DialogEditTextBinding.inflate(layoutInflater)
        // The positive button's listener is replaced after show, so each audition click keeps the
        // dialog open for another try.
        alert(R.string.audition) {
            alertBinding.apply {
                editView.hint = getString(R.string.input_incoming_call_number)
                editView.inputType = InputType.TYPE_CLASS_NUMBER
                editView.setText(pendingNumber)
                editView.requestFocus()
            }
            customView { alertBinding.root }
            positiveButton(R.string.audition)
            noButton()
        }.show().getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // 点击试听按钮时不关闭对话框
            val number = alertBinding.editView.text.toString()
            pendingNumber = number
            if (number.isNotEmpty()) {
                var contactName = ContactNameUtils.INSTANCE.getContactName(AppContextHolder.get(), number)
                val ttsConfig = AppSettings.callbackTts
                // Nothing is spoken when no template is stored.
                if (ttsConfig != null) {
                    var location = ""
                    if (ttsConfig.contains("#L")) {
                        // Location is looked up only if the template has #L, and only when
                        // getContactName returned the number itself or the
                        // skip-location-for-contacts setting is off.
                        if (number == contactName || !AppSettings.isCallbackNotPlayContactLocation) {
                            location = resolver.getLocationOfNumber(this@ReadCallerConfigActivity, number)
                        }
                    }
                    // An all-digit name gets a space after each digit, for example "138" becomes
                    // "1 3 8 ".
                    if ("^[0-9]*$".toRegex().matches(contactName)) {
                        val sb = StringBuilder()
                        for (c in contactName) {
                            sb.append(c)
                            sb.append(' ')
                        }
                        contactName = sb.toString()
                    }
                    // For the template "#N，#L" with name "1 3 8 " and no location, the text is "1
                    // 3 8 ，".
                    var ttsText = ttsConfig.replace("#N", contactName).replace("#L", location)
                    val times = AppSettings.callTtsTimes
                    // A times value of 0 picks CALL_ALWAYS, any other picks CALL_C_TIMES, and the
                    // count itself is passed in the ContentBeam.
                    val type = if (times == 0) ContentType.CALL_ALWAYS else ContentType.CALL_C_TIMES
                    // The built text is queued with the call sound resource and a delay argument
                    // of 10.
                    ReadAloudManager.speakDelayed(
                        ContentBeam(ttsText, type, AppSettings.callTtsTimes, App.playSoundResId.callResId),
                        10L
                    )
                }
            } else {
                // An empty number only shows a toast and nothing is spoken.
                toastOnUi(R.string.input_cannot_null)
            }
        }
    }
}
