/*
 * Lets the user choose a prelude sound for each of five content types, preview it, and save the
 * choice. onActivityCreated reads the saved JSON into playSoundResId, labels the rows and wires up
 * the clicks. Each row opens a dialog whose SoundListAdapter lists soundList. Item clicks start or
 * stop previews through playSound and stopPlaying, which share soundPool, playJob and streamId.
 * The positive button writes the checked resource id into the matching field, saves the JSON to
 * AppSettings, copies it to App.playSoundResId and refreshes the labels.
 */
package com.almefen.broadcastassistant.ui.prelude

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dialogs.alert
import app.media.AppSettings.INSTANCE as AppSettings
import app.util.GsonHolder
import utils.clickWithDebounce as clickWithTrigger
import com.caller.reading.R
import com.google.gson.reflect.TypeToken
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.data.entities.PlaySoundResId
import com.almefen.broadcastassistant.databinding.ActivityNoticeBeforeConfigBinding
import com.almefen.broadcastassistant.databinding.DialogRingSelectBinding
import com.almefen.broadcastassistant.ui.theme.ATH
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 前奏声音配置界面
 * 提供用户选择不同类型前奏声音的功能
 */
class PreludeSoundConfigActivity : BaseActivity<ActivityNoticeBeforeConfigBinding>() {

    /**
     * 可选声音列表（包含无声音选项）
     * 懒加载实现，在首次使用时初始化
     */
    private val soundList: List<AppConst.SoundItem> by lazy {
        // Adapter positions index this list, so entry order matters. The entry with resId 0 is the
        // "none" choice: onItemClick never plays it, and updateSoundNames shows it for any field
        // that holds 0.
        val beep = getString(R.string.beep)
        val timeBeep = getString(R.string.time_report_beep)
        arrayListOf(
            AppConst.SoundItem(0, getString(R.string.none)), // 无声音
            AppConst.SoundItem(R.raw.s1, beep + " 1"),
            AppConst.SoundItem(R.raw.s2, beep + " 2"),
            AppConst.SoundItem(R.raw.s3, beep + " 3"),
            AppConst.SoundItem(R.raw.s4, beep + " 4"),
            AppConst.SoundItem(R.raw.s5, beep + " 5"),
            AppConst.SoundItem(R.raw.s6, beep + " 6"),
            AppConst.SoundItem(R.raw.s7, beep + " 7"),
            AppConst.SoundItem(R.raw.s8, beep + " 8"),
            AppConst.SoundItem(R.raw.s9, beep + " 9"),
            AppConst.SoundItem(R.raw.s10, beep + " 10"),
            AppConst.SoundItem(R.raw.s11, beep + " 11"),
            AppConst.SoundItem(R.raw.s12, beep + " 12"),
            AppConst.SoundItem(R.raw.s13, beep + " 13"),
            AppConst.SoundItem(R.raw.c1, timeBeep + " 1"),
            AppConst.SoundItem(R.raw.c2, timeBeep + " 2"),
            AppConst.SoundItem(R.raw.z1_c3, timeBeep + " 3")
        )
    }

    /**
     * A new adapter is assigned each time a dialog opens, so this always refers to the most
     * recently opened dialog.
     */
    var adapter: SoundListAdapter? = null
    /**
     * Non-null while a preview is loading or playing. playSound creates it, and both stopPlaying
     * and the load-complete paths release it and set it to null.
     */
    private var soundPool: SoundPool? = null
    /**
     * Coroutine that waits out the preview's length before running the completion callback and
     * releasing the pool.
     */
    private var playJob: Job? = null
    /**
     * Stream id returned by SoundPool.play. stopPlaying calls stop only when this is non-zero, and
     * 0 is also what play returns when it fails.
     */
    private var streamId: Int = 0
    /**
     * Adapter position of the last checked row, or -1 if none. The check callback uses it to
     * redraw the row that loses its check.
     */
    private var checkedPosition = -1
    /**
     * Adapter position of the last row whose preview was started, or -1 before the first one. It
     * is not reset when a preview ends, so later clicks go through the isSoundPlaying branch in
     * onItemClick.
     */
    private var playingPosition = -1

    /**
     * 前奏声音配置数据
     */
    lateinit var playSoundResId: PlaySoundResId

    /**
     * 初始化视图
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 从设置中读取现有的前奏声音配置
        val gson = GsonHolder.getGson()
        // If the stored JSON is null, Gson returns null. If it is malformed, runCatching swallows
        // the exception. Either way a default PlaySoundResId() is used.
        val json = AppSettings.playSoundResId
        playSoundResId = runCatching {
            gson.fromJson<PlaySoundResId>(
                json,
                object : TypeToken<PlaySoundResId>() {}.type
            )
        }.getOrNull() ?: PlaySoundResId()

        // 更新声音名称显示
        updateSoundNames()
        // Listeners are set only after playSoundResId is assigned, because each click handler
        // reads one of its fields.
        setupClickListeners()
    }

    /**
     * 初始化视图绑定
     */
    override fun inflateBinding() = ActivityNoticeBeforeConfigBinding.inflate(layoutInflater)

    /**
     * 获取资源文件的播放时长
     * @param context 上下文
     * @param resId 资源ID
     * @return 播放时长（毫秒）
     */
    private fun getResDuration(context: Context, resId: Int): Long {
        // Creates a one-off player only to read the clip length in milliseconds, then frees it.
        // The Int is widened to Long to suit delay.
        val mp = MediaPlayer.create(context, resId)
        val duration = mp.duration
        mp.release()
        return duration.toLong()
    }

    /**
     * 更新界面上显示的声音名称
     */
    private fun updateSoundNames() {
        // Walks the whole list once for each of the five fields. A field whose id matches no entry
        // leaves its TextView unchanged. For example, zTimeResId == R.raw.c2 sets tvZtimeSound to
        // the time-report label plus " 2".
        binding.run {
            soundList.forEach {
                if (it.resId == playSoundResId.appResId) {
                    tvAppSound.text = it.name
                }
                if (it.resId == playSoundResId.zTimeResId) {
                    tvZtimeSound.text = it.name
                }
                if (it.resId == playSoundResId.cTimeResId) {
                    tvCtimeSound.text = it.name
                }
                if (it.resId == playSoundResId.batteryResId) {
                    tvBatterySound.text = it.name
                }
                if (it.resId == playSoundResId.testResId) {
                    tvTestSound.text = it.name
                }
            }
        }
    }

    /**
     * 判断是否有声音正在播放
     * @return true表示正在播放
     */
    fun isSoundPlaying(): Boolean {
        // Counts as playing while a pool exists (loading or playing) or the wait job is active.
        // Once the job has released the pool and finished, it returns false.
        return !(soundPool == null && (playJob == null || !playJob!!.isActive))
    }

    /**
     * 播放声音
     * @param mContext 上下文
     * @param resId 声音资源ID
     * @param onReady 播放完成回调
     */
    fun playSound(mContext: Context, resId: Int, onReady: () -> Unit) {
        // 停止之前的播放
        stopPlaying()

        // 创建SoundPool
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each preview gets a fresh pool limited to one stream on the music stream type.
            // stopPlaying runs first, so the previous pool is already released.
            val builder = SoundPool.Builder()
            builder.setMaxStreams(1)
            val audioAttributesBuilder = AudioAttributes.Builder()
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            val attributes = audioAttributesBuilder.build()
            builder.setAudioAttributes(attributes)
            builder.build()
        } else {
            SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }

        // 加载声音
        soundPool?.load(mContext, resId, 1)
        // Loading is asynchronous, so playback starts in this listener. The lambda's soundPool
        // parameter shadows the field, so release here targets the pool that loaded the sample.
        soundPool?.setOnLoadCompleteListener { soundPool, _, status ->
            if (status == 0) {
                // Status 0 means the sample loaded. The job runs on the main thread and calls
                // onReady only after the clip's full duration has passed.
                playJob = CoroutineScope(Dispatchers.Main).launch {
                    // Passes sample id 1 rather than the id returned by load. Full volume on both
                    // channels, priority 0, no looping, normal rate.
                    streamId = soundPool.play(1, 1f, 1f, 0, 0, 1f)
                    // The clip length comes from a separate MediaPlayer, created on the main
                    // thread inside the job.
                    val duration = getResDuration(mContext, resId)
                    delay(duration)
                    onReady()
                    soundPool.release()
                    // Clears the activity's field after the pool is released, so isSoundPlaying
                    // and stopPlaying see no pool.
                    this@PreludeSoundConfigActivity.soundPool = null
                }.apply { start() }
            } else {
                // A failed load still calls onReady, so the caller's playing mark is cleared.
                onReady()
                soundPool.release()
                // Inside this lambda, this is the activity, so the field is cleared as well.
                this.soundPool = null
            }
        }
    }

    /**
     * 设置点击事件监听器
     */
    private fun setupClickListeners() {
        // Each row opens the dialog with its content type and that type's current resource id,
        // which the adapter preselects.
        binding.run {
            // 应用前奏声音选择
            llNoticeApp.clickWithTrigger(800L) {
                showSoundSelectDialog(ContentType.APP, playSoundResId.appResId)
            }
            llNoticeZtime.clickWithTrigger(800L) {
                showSoundSelectDialog(ContentType.ZTIME, playSoundResId.zTimeResId)
            }
            llNoticeCtime.clickWithTrigger(800L) {
                showSoundSelectDialog(ContentType.CTIME, playSoundResId.cTimeResId)
            }
            // 电池通知声音选择
            llNoticeBattery.clickWithTrigger(800L) {
                showSoundSelectDialog(ContentType.BATTERY, playSoundResId.batteryResId)
            }
            // 测试声音选择
            llNoticeTest.clickWithTrigger(800L) {
                showSoundSelectDialog(ContentType.TEST, playSoundResId.testResId)
            }
        }
    }

    /**
     * 显示声音选择对话框
     * @param contentType 声音类型
     * @param selectedId 当前选择的声音资源ID
     */
    private fun showSoundSelectDialog(
        contentType: ContentType,
        selectedId: Int
    ) {
        // 创建对话框布局
        val alertBinding = DialogRingSelectBinding.inflate(layoutInflater)

        // 配置对话框
        alert(R.string.tasker_select) {
            alertBinding.run {
                ATH.applyEdgeEffectColor(recyclerView)

                // 设置列表
                recyclerView.layoutManager = LinearLayoutManager(this@PreludeSoundConfigActivity)
                // Builds a fresh adapter for this dialog and stores it in the shared field that
                // both callbacks and the positive button read.
                adapter = SoundListAdapter(this@PreludeSoundConfigActivity, object : SoundListAdapter.Callback {
                    /**
                     * 选择状态改变回调
                     * @param checked 是否选中
                     * @param position 位置
                     */
                    override fun onCheckedChanged(checked: Boolean, position: Int) {
                        // The adapter tracks the checked entry by resource id, not by position.
                        // That id is what getCheckedPosition later hands to the positive button.
                        if (checked) {
                            val item = adapter?.getItem(position) as? AppConst.SoundItem
                            if (item != null) {
                                adapter?.setCheckedPosition(item.resId)
                            }
                            // Posting defers the redraw of the previously checked row until after
                            // the current change, then records the new position for the next
                            // switch.
                            recyclerView.post {
                                if (checkedPosition != -1) {
                                    adapter?.notifyItemChanged(checkedPosition)
                                }
                                checkedPosition = position
                            }
                        }
                    }

                    /**
                     * 列表项点击回调
                     * @param pos 项目位置
                     */
                    override fun onItemClick(pos: Int) {
                        // Rows that are not SoundItem are ignored.
                        val item = adapter?.getItem(pos) as? AppConst.SoundItem ?: return
                        // Passed as the completion callback: it clears the playing mark and
                        // redraws the clicked row. It does not run when stopPlaying cancels the
                        // job.
                        fun onComplete() {
                            adapter?.setPlayingPosition(-1)
                            recyclerView.post {
                                adapter?.notifyItemChanged(pos)
                            }
                        }
                        // The "none" entry (resId 0) has nothing to preview, so the click does
                        // nothing.
                        if (item.resId != 0) {
                            // playingPosition is still -1 only before the first preview in this
                            // activity.
                            if (playingPosition == -1) {
                                // 没有声音在播放
                                adapter?.setPlayingPosition(item.resId)
                                recyclerView.post {
                                    adapter?.notifyItemChanged(pos)
                                }
                                playingPosition = pos
                                this@PreludeSoundConfigActivity.playSound(
                                    this@PreludeSoundConfigActivity,
                                    item.resId,
                                    ::onComplete
                                )
                            } else {
                                // 有声音在播放
                                if (isSoundPlaying()) {
                                    // 正在播放声音
                                    if (playingPosition == pos) {
                                        // 正在播放的是当前声音
                                        this@PreludeSoundConfigActivity.stopPlaying()
                                        // stopPlaying cancelled the job, so onComplete will not
                                        // clear the mark. It is cleared here instead.
                                        adapter?.setPlayingPosition(-1)
                                        recyclerView.post {
                                            adapter?.notifyItemChanged(playingPosition)
                                        }
                                    } else {
                                        // Switching previews: for example, with row 3 playing and
                                        // row 5 clicked, both rows are redrawn. playingPosition
                                        // becomes 5 only inside the post, after row 3's redraw has
                                        // been queued.
                                        this@PreludeSoundConfigActivity.stopPlaying()
                                        adapter?.setPlayingPosition(item.resId)
                                        recyclerView.post {
                                            adapter?.notifyItemChanged(pos)
                                            adapter?.notifyItemChanged(playingPosition)
                                            playingPosition = pos
                                        }
                                        this@PreludeSoundConfigActivity.playSound(
                                            this@PreludeSoundConfigActivity,
                                            item.resId,
                                            ::onComplete
                                        )
                                    }
                                } else {
                                    // The previous preview has already ended, so only the new row
                                    // needs marking before playback starts.
                                    playingPosition = pos
                                    adapter?.setPlayingPosition(item.resId)
                                    recyclerView.post {
                                        adapter?.notifyItemChanged(pos)
                                    }
                                    this@PreludeSoundConfigActivity.playSound(
                                        this@PreludeSoundConfigActivity,
                                        item.resId,
                                        ::onComplete
                                    )
                                }
                            }
                        }
                    }
                })

                // 设置当前选中项
                adapter?.setCheckedPosition(selectedId)
                // The checked id is set before the adapter is attached, so the first bind already
                // shows the current selection.
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(VerticalDivider(this@PreludeSoundConfigActivity))
                (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
                    false
                )

                // 添加声音列表到适配器
                adapter?.setItems(soundList)
                // Items were added above, so the dialog opens with the full list.
                setCustomView { alertBinding.root }

                // 设置确定按钮点击事件
                setPositiveButton {
                    // Stores the checked resource id in the field for this content type. Any other
                    // type leaves the fields unchanged, but the settings are still saved.
                    adapter?.let { adapter ->
                        when (contentType) {
                            ContentType.APP -> {
                                playSoundResId.appResId = adapter.getCheckedPosition()
                            }
                            ContentType.CTIME -> {
                                playSoundResId.cTimeResId = adapter.getCheckedPosition()
                            }
                            ContentType.ZTIME -> {
                                playSoundResId.zTimeResId = adapter.getCheckedPosition()
                            }
                            ContentType.BATTERY -> {
                                playSoundResId.batteryResId = adapter.getCheckedPosition()
                            }
                            ContentType.TEST -> {
                                playSoundResId.testResId = adapter.getCheckedPosition()
                            }
                            else -> {}
                        }
                        // Persists the config as JSON so the next onActivityCreated reads it back.
                        // App gets a copy rather than this activity's instance.
                        AppSettings.playSoundResId = GsonHolder.getGson().toJson(playSoundResId)
                        App.playSoundResId = playSoundResId.copy()
                        updateSoundNames()
                    }
                }
                setNegativeButton()
            }
        }.show()
    }

    /**
     * 停止播放
     */
    fun stopPlaying() {
        // Stops only a stream that play actually started, then frees the pool whether it was
        // playing or still loading.
        if (streamId != 0) {
            soundPool?.stop(streamId)
        }
        soundPool?.release()
        soundPool = null
        // Cancelling the wait job keeps its onReady callback and its second release from running.
        if (playJob != null && playJob!!.isActive) {
            playJob!!.cancel()
            playJob = null
        }
    }

    /**
     * Releases any preview pool and cancels its job before the activity goes away.
     */
    override fun onDestroy() {
        stopPlaying()
        super.onDestroy()
    }
}
