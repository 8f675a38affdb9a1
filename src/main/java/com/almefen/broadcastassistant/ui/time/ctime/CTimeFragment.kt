/*
 * Shows the hourly-chime schedule as a two-column grid split into four day periods, and offers
 * bulk dialogs that rewrite the repeat days, spoken text, repeat count and chime mode. A change
 * reported by curTimeDao's LiveData starts a background reload. That reload puts four header rows
 * between the period groups and hands the list to the adapter. Each bulk dialog maps the adapter's
 * current items through copy() and passes the results to the shared view model's update. The TTS
 * dialog previews text by replacing #-placeholders, but saving keeps the placeholders themselves
 * in the stored text. Weather strings arrive asynchronously and stay empty until the callback
 * fires.
 */
package com.almefen.broadcastassistant.ui.time.ctime

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.VMBaseFragment
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.CurTime
import com.almefen.broadcastassistant.databinding.DialogCtimeTtsSettingsBinding
import com.almefen.broadcastassistant.databinding.DialogSetAllRepeatBinding
import com.almefen.broadcastassistant.databinding.FragmentCtimeBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.SelectActionBar
import com.almefen.broadcastassistant.utils.viewbindingdelegate.viewBinding
import app.media.AppSettings.INSTANCE as AppSettings
import dialogs.alert
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AlarmScheduler.instance as AlarmScheduler
import app.util.CallerLog
import app.util.DateUtils.INSTANCE as DateUtils
import app.util.LunarCalendar
import app.util.SolarTermUtils
import utils.hideSoftInput as hideKeyboard
import utils.toastOnUi
import app.weather.WeatherUtils
import picker.NumberPickerDialog

/**
 * Besides showing the grid, it is the adapter's callback for edit and update requests, the popup
 * menu's item handler and the selection bar's select-all handler.
 */
class CTimeFragment : VMBaseFragment<CTimeViewModel>(R.layout.fragment_ctime),
    CTimeAdapter.Callback,
    PopupMenu.OnMenuItemClickListener,
    SelectActionBar.SelectActionBarCallback {

    private val tag = "CTimeFragment"


    /**
     * Scoped to the host activity, so any other fragment of that activity asking for
     * CTimeViewModel gets this same instance.
     */
    override val viewModel: CTimeViewModel by activityViewModels()

    private val binding: FragmentCtimeBinding by viewBinding(FragmentCtimeBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // This has to run first: the observer installed next ends in onCurTimesLoaded, which reads
        // the lateinit adapter and would throw if it were still unset.
        setupRecycler()
        initListeners()
        observeCurTimeData()
        // Seeding runs after the observer is registered, so the grid relies on the DAO's LiveData
        // to report the inserted rows rather than on a manual reload.
        initData()
        // The callback only stores the three strings and redraws nothing, so they show up the next
        // time a preview or reading text is built.
        WeatherUtils
            .getWeather(requireContext(), object : WeatherUtils.WeatherCallback {
                override fun onWeatherResult(weather: WeatherUtils.WeatherDetail) {
                    weatherCity = weather.weatherToday
                    weatherTemp = weather.weatherTom
                    weatherDesc = weather.warnWeather
                }
            })
    }

    /**
     * registerForActivityResult must be called while the fragment is being created, which is why
     * the launcher is a property initializer rather than being registered inside edit().
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onEditResult(result) }

    private fun onEditResult(result: ActivityResult) {
        when (result.resultCode) {
            android.app.Activity.RESULT_OK -> {
            }
        }
    }

    /**
     * Hands every adapter row, the four period headers included, to the view model;
     * onMenuItemClick, by contrast, passes only the selected rows.
     */
    fun disableAll() {
        CallerLog.debug("RCM", "disable all.....")
        val model = viewModel
        model.disableSelection(adapter.items)
    }

    fun enableAll() {
        val model = viewModel
        model.enableSelection(adapter.items)
    }
    /**
     * Builds the TTS dialog's preview with a fixed sample hour of 12, so it reads 12点整 whatever
     * the current time is. In customize mode the user's text has its placeholders replaced, and
     * #T12 must be replaced before #T; otherwise "#T12" would become "12点整12" and the 12-hour form
     * would never appear. Otherwise the ticked pieces are joined after 现在时刻：, each after the first
     * pair prefixed by a Chinese comma.
     */
    private fun buildReadingText(binding: DialogCtimeTtsSettingsBinding): String {
        val timeHour = 12
        val timeVal = "${timeHour}点整"
        val calendar = Calendar.getInstance()
        val lunarStr = LunarCalendar(calendar).getLunarDate()
        val week = DateUtils.getWeekdayName(requireContext())
        val dateStr = DateUtils.todayMonthDay()
        val term = SolarTermUtils.instance.solarTermInfo
        val time12 = getString(R.string.xiawu, timeVal)
        return if (binding.ckCustomize.isChecked) {
            (binding.etTts.text.toString())
                .replace("#T12", time12)
                .replace("#T", timeVal)
                .replace("#N", lunarStr)
                .replace("#Y", dateStr)
                .replace("#S", term)
                .replace("#A", weatherCity + weatherDesc)
                .replace("#B", weatherTemp)
                .replace("#W", week)
        } else {
            val sb = StringBuilder("现在时刻：")
            if (binding.ckTime12.isChecked) sb.append(time12)
            if (binding.ckTime.isChecked) sb.append(timeVal)
            if (binding.ckNonli.isChecked) sb.append("，").append("农历" + lunarStr)
            if (binding.ckWeek.isChecked) sb.append("，").append(week)
            if (binding.ckYangli.isChecked) sb.append("，").append("阳历" + dateStr)
            if (binding.ckJieqi.isChecked) sb.append("，").append(term)
            if (binding.ckWeatherToday.isChecked) sb.append("，").append(weatherCity + weatherDesc)
            if (binding.ckWeatherTom.isChecked) sb.append("，").append(weatherTemp)
            sb.toString()
        }
    }
    /**
     * Assigned in setupRecycler; every other method that touches it assumes that has already
     * happened.
     */
    private lateinit var adapter: CTimeAdapter


    /**
     * Filled by the weather callback. Until then they are empty, so #A, #B and the two weather
     * checkboxes add nothing but a separating comma.
     */
    private var weatherCity = ""
    private var weatherTemp = ""
    private var weatherDesc = ""


    private fun setupRecycler() {
        ATH.applyEdgeEffectColor(binding.recyclerView)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = CTimeAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
    }

    private fun initListeners() {

    }


    /**
     * Holds the LiveData currently observed so a new search can detach the old one first; without
     * that, both queries would keep feeding onCurTimesLoaded.
     */
    private var curTimeData: LiveData<List<CurTime>>? = null

    /**
     * A null or empty key observes all rows. Otherwise the key is wrapped in % wildcards for a
     * substring search, e.g. "08" becomes "%08%".
     */
    private fun observeCurTimeData(key: String? = null) {
        curTimeData?.removeObservers(this)
        val liveData = if (key.isNullOrEmpty()) {
            appDb.curTimeDao.liveDataAll()
        } else {
            appDb.curTimeDao.liveDataSearch("%$key%")
        }
        liveData.observe(this) { list -> onCurTimesLoaded(list) }
        curTimeData = liveData
    }

    /**
     * The delivered list only acts as a trigger: the rows are re-read as four period groups on the
     * IO dispatcher, where the DAO getters are called directly. The finished list is applied on
     * Main because the adapter belongs to the UI thread.
     */
    private fun onCurTimesLoaded(list: List<CurTime>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val itemList: MutableList<CurTime> = mutableListOf()
            val shangwu = appDb.curTimeDao.getAllShangWu()
            val xiawu = appDb.curTimeDao.getAllXiaWu()
            val wanshang = appDb.curTimeDao.getAllWanShang()
            val lingchen = appDb.curTimeDao.getAllLingChen()

            // 创建一个标题类型的CurTime对象
            val item0 = CurTime(-1, getString(R.string.morning), isEnabled = shangwu.any { a -> a.isEnabled == true })

            // Header rows take the ids -1 to -4, and each header counts as enabled when any row of
            // its period is enabled; e.g. one enabled afternoon slot marks the afternoon header
            // enabled.
            val item1 = CurTime(-2, getString(R.string.afternoon), isEnabled = xiawu.any { a -> a.isEnabled })

            val item2 = CurTime(-3, getString(R.string.evening), isEnabled = wanshang.any { a -> a.isEnabled })

            val item3 = CurTime(-4, getString(R.string.early_morning), isEnabled = lingchen.any { a -> a.isEnabled })

            // The final order is header, its rows, the next header and so on, and the grid shows
            // them in exactly that sequence.
            itemList.add(item0)
            itemList.addAll(shangwu)

            itemList.add(item1)
            itemList.addAll(xiawu)

            itemList.add(item2)
            itemList.addAll(wanshang)

            itemList.add(item3)
            itemList.addAll(lingchen)
            withContext(Dispatchers.Main) {
                adapter.setItems(itemList, adapter.diffItemCallBack)
            }
        }
    }

  /**
   * Weekday numbers 1 to 7 ticked in the repeat dialog, kept in the order they were ticked and
   * cleared each time the dialog opens.
   */
  private val selectedRepeats: MutableList<Int> = mutableListOf()
    fun showRepeatDialog() {
        selectedRepeats.clear()
        val binding = DialogSetAllRepeatBinding.inflate(layoutInflater)
        requireActivity().alert(
            title = "批量设置重复",
            message = null
        ) {

            // All seven checkboxes follow the same pattern with their own number w: add it when
            // checked, remove it when unchecked, then refresh the summary text.
            binding.checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 1
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }
            binding.checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 2
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }

            binding.checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 3
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }

            binding.checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 4
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }

            binding.checkBox5.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 5
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)

            }

            binding.checkBox6.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 6
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }

            binding.checkBox7.setOnCheckedChangeListener { buttonView, isChecked ->
                val w = 7
                if (isChecked) {
                    selectedRepeats.add(w)
                } else {
                    if (selectedRepeats.contains(w)) {
                        selectedRepeats.remove(w)
                    }
                }
                refreshRepeatText(binding)
            }

            customView {
                binding.root
            }
            // The week string is the ticked numbers concatenated in tick order, e.g. ticking 5,
            // then 1, then 3 gives "513". With nothing ticked, week is empty and each row also
            // gets today's date as yyyyMMdd; otherwise only weeks changes.
            onPositiveButton {
                var week = ""
                for (i in 0 until selectedRepeats.size) {
                    week += selectedRepeats[i]
                }
                val todayDate = SimpleDateFormat("yyyyMMdd").format(Date())
                val curTime = adapter.items.map { c ->
                    if (selectedRepeats.size == 0) {
                        c.copy(date = todayDate, weeks = week)
                    } else {
                        c.copy(weeks = week)
                    }
                }
                // Every adapter row, headers included, is copied and written back through the view
                // model in a single vararg call.
                viewModel.update(*curTime.toTypedArray())
            }
            cancelButton()
        }.show()
    }


    fun showTtsDialog() {
        val binding = DialogCtimeTtsSettingsBinding.inflate(layoutInflater)
        // Ticking any preset hides the edit field and keyboard and unticks customize; #T and #T12
        // exclude each other; ticking customize shows the field and unticks all eight presets.
        // Programmatic isChecked changes re-enter this listener, but only with isChecked false, so
        // they fall through to the preview update without cascading further.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null) {
                when (buttonView.id) {
                    R.id.ck_time -> {
                        if (isChecked) {
                            binding.ckTime12.isChecked = false
                            requireActivity().currentFocus?.let { it.hideKeyboard() }
                            binding.etTts.visibility = View.GONE
                            binding.ckCustomize.isChecked = false
                        }
                    }

                    R.id.ck_time12 -> {
                        if (isChecked) {
                            binding.ckTime.isChecked = false
                            requireActivity().currentFocus?.let { it.hideKeyboard() }
                            binding.etTts.visibility = View.GONE
                            binding.ckCustomize.isChecked = false
                        }
                    }

                    R.id.ck_nonli, R.id.ck_week, R.id.ck_yangli, R.id.ck_jieqi, R.id.ck_weather_today, R.id.ck_weather_tom -> {
                        if (isChecked) {
                            requireActivity().currentFocus?.let { it.hideKeyboard() }
                            binding.etTts.visibility = View.GONE
                            binding.ckCustomize.isChecked = false
                        }
                    }

                    R.id.ck_customize -> {
                        if (isChecked) {
                            binding.etTts.visibility = View.VISIBLE
                            binding.ckTime.isChecked = false
                            binding.ckTime12.isChecked = false
                            binding.ckNonli.isChecked = false
                            binding.ckJieqi.isChecked = false
                            binding.ckWeek.isChecked = false
                            binding.ckYangli.isChecked = false
                            binding.ckWeatherToday.isChecked = false
                            binding.ckWeatherTom.isChecked = false
                        }
                    }
                }
                // Recomputed after every toggle, nested ones included, so the preview ends up
                // matching the final checkbox state.
                binding.tvTtsPreview.text =
                    getString(R.string.alarm_reading_content) + "：" + buildReadingText(binding)
            }

        }


        val dialog = requireActivity().alert(
            title = "批量设置播报内容",
            message = null
        ) {

            binding.ckCustomize.setOnCheckedChangeListener(listener)
            binding.ckTime.setOnCheckedChangeListener(listener)
            binding.ckTime12.setOnCheckedChangeListener(listener)
            binding.ckNonli.setOnCheckedChangeListener(listener)
            binding.ckWeek.setOnCheckedChangeListener(listener)
            binding.ckYangli.setOnCheckedChangeListener(listener)
            binding.ckJieqi.setOnCheckedChangeListener(listener)
            binding.ckWeatherToday.setOnCheckedChangeListener(listener)
            binding.ckWeatherTom.setOnCheckedChangeListener(listener)

            // Only onTextChanged does work, so the preview follows each keystroke in customize
            // mode.
            binding.etTts.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.tvTtsPreview.text =
                        getString(R.string.alarm_reading_content) + "：" + buildReadingText(binding)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            customView { binding.root }
            // Saving stores a template, not rendered text: presets are written as placeholders
            // such as #T and 农历#N, so the fixed 12 o'clock and current weather used by the preview
            // are not frozen into the rows.
            onPositiveButton {
                val isCustomize = binding.ckCustomize.isChecked
                val tts = if (isCustomize) {
                    binding.etTts.text.toString()
                } else {
                    val sb = StringBuilder("现在时刻：")
                    if (binding.ckTime12.isChecked) sb.append("#T12")
                    if (binding.ckTime.isChecked) sb.append("#T")
                    if (binding.ckNonli.isChecked) sb.append("，").append("农历#N")
                    if (binding.ckWeek.isChecked) sb.append("，").append("#W")
                    if (binding.ckYangli.isChecked) sb.append("，").append("阳历#Y")
                    if (binding.ckJieqi.isChecked) sb.append("，").append("#S")
                    if (binding.ckWeatherToday.isChecked) sb.append("，").append("#A")
                    if (binding.ckWeatherTom.isChecked) sb.append("，").append("#B")
                    sb.toString()
                }
                // Only the customize branch can reach the toast, because the preset branch always
                // starts with 现在时刻： and is never empty. Text made only of spaces still counts as
                // non-empty.
                if (tts.isNotEmpty()) {
                    val curTime = adapter.items.map { c ->
                        c.copy(tts = tts, isTtsCustome = isCustomize)
                    }
                    viewModel.update(*curTime.toTypedArray())
                } else {
                    toastOnUi("输入不能为空")
                }
            }
            cancelButton()
            // The neutral button is labeled "#" and serves as an insert key for the placeholder
            // prefix.
            neutralButton("#")
        }

        // The button exists only after show(). Setting a click listener directly on it replaces
        // the dialog's own handler, so pressing it appends "#" to the field without closing the
        // dialog.
        val keyboardButton =
            dialog.show().getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEUTRAL)
        val keyboardInfo = "#"
        keyboardButton.setOnClickListener { binding.etTts.append(keyboardInfo) }
    }

    /** A fresh install has no chime rows: the grid gets every half hour of the day, switched off. */
    private fun initData() {
        // Inserts 48 half-hour slots: index i gives hour i / 2 and minute (i % 2) * 30, so i = 0
        // is hour 0 minute 0, i = 5 is hour 2 minute 30 and i = 47 is hour 23 minute 30. Each row
        // repeats on all seven days and speaks 现在时刻：#T.
        if (appDb.curTimeDao.count == 0) {
            appDb.curTimeDao.insert(*(0 until 48).map { i ->
                CurTime(time = DateUtils.formatHourMinute(i / 2, i % 2 * 30), tts = "现在时刻：#T", weeks = "1234567")
            }.toTypedArray())
        }
    }

    fun showCountDialog() {
        // The repeat count ranges from 1 to 10 and is written to the ttsRepeat field of every item.
        NumberPickerDialog(requireContext())
            .setTitle("批量设置报几遍")
            .setMaxValue(10)
            .setMinValue(1)
            .show { value ->
                val curTime = adapter.items.map { c ->
                    c.copy(ttsRepeat = value)
                }
                // The picked value replaces ttsRepeat on every adapter row, headers included, in
                // one update call.
                viewModel.update(*curTime.toTypedArray())
            }
    }

    /**
     * Offers the chime modes from the ctime_mode array with the current App.cTimeMode preselected.
     */
    fun showModeDialog() {
        val items = resources.getStringArray(R.array.ctime_mode)
        val selected = App.cTimeMode
        requireActivity().alert(R.string.change_mode) {
            singleChoiceItems(items, selected) { dialog, which ->
                CallerLog.debug("CTimeFragment", "which=$which")
                // Picking the mode already active only closes the dialog. A new choice is stored
                // both in App.cTimeMode and in AppSettings, then the chime alarm is restarted with
                // the application context rather than this fragment's.
                if (which != selected) {
                    App.cTimeMode = which
                    AppSettings.cTimeMode = App.cTimeMode
                    val appContext = requireContext().applicationContext
                    AlarmScheduler.startCTimeAlarm(appContext)
                }
                dialog.cancel()
            }
            negativeButton { }
        }.show()
    }


    /**
     * Called after each checkbox change, so the summary field always reflects selectedRepeats.
     */
    private fun refreshRepeatText(binding: DialogSetAllRepeatBinding) {
        val text = DateUtils.describeWeeks(requireContext(), selectedRepeats)
        binding.weeks.setText(text)
    }


    /**
     * Acts on the adapter's selected rows only. It returns false for every item, handled or not,
     * which reports the click as not consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_enable_selection -> viewModel.enableSelection(adapter.selectedItems)
            R.id.menu_disable_selection -> viewModel.disableSelection(adapter.selectedItems)
        }

        return false
    }


    /**
     * When select-all is switched off, the current selection is inverted rather than cleared;
     * starting from everything selected, inverting leaves nothing selected.
     */
    override fun onSelectAllToggled(isSelectAll: Boolean) {
        if (isSelectAll) {
            adapter.selectAllItems()
        } else {
            adapter.invertSelection()
        }
    }

    /**
     * Opens the editor for one row; the result comes back through editLauncher to onEditResult.
     */
    override fun edit(id: Long) {
        editLauncher.launch(CTimeEditActivity.Companion.createIntent(requireContext(), id))
    }

    /**
     * Changes coming from the adapter go through the same view model update as the bulk dialogs.
     */
    override fun update(vararg rule: CurTime) {
        viewModel.update(*rule)
    }

    override fun onNotSupported() {
        super.onNotSupported()
        toastOnUi("暂不支持此操作")
    }


    /**
     * Selecting all and then inverting leaves every row unselected; e.g. 3 of 10 selected becomes
     * 10, then 0.
     */
    override fun clearSelection() {
        adapter.selectAllItems()
        adapter.invertSelection()
    }

    override fun onSelectionChanged() {
    }
}
