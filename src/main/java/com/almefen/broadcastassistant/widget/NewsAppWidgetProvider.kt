/*
 * Drives a home-screen widget that lists History rows, and handles every broadcast the widget
 * sends. onUpdate and ACTION_ALL_APPWIDGET build a full NewsRemoteViews with placeholder, buttons
 * and adapter. The refresh actions only redraw the date and ask for the data to be reloaded. Item
 * clicks and the overlay dialogs opened from ACTION_MORE change History rows through historyDao,
 * then refresh the widget. In sortOrder, -1 marks a hidden row and 1 marks a row that cannot be
 * hidden and that the "top" action switches back to 0.
 */
package com.almefen.broadcastassistant.widget

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.widget.EditText
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.getAppDb
import coroutine.Coroutine
import eventbus.EventBus
import floating.FloatingWindowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cache.ContentIntentStore
import app.util.CallerLog
import app.util.RuleMatcher
import app.util.SystemUtils.INSTANCE as SystemUtils
import app.util.ToastUtils
import java.util.Calendar

class NewsAppWidgetProvider : AppWidgetProvider() {

    /**
     * Created on first use; it serves only the overlay permission check in canShowPopupWindow.
     */
    private val helper by lazy { FloatingWindowHelper() }

    // 更新远程视图
    private fun updateRemoteViews(context: Context) {
        // Only the date and the list data are refreshed here. The buttons and adapter are expected
        // to be bound already by onUpdate or ACTION_ALL_APPWIDGET.
        val remoteViews = NewsRemoteViews(context)
        remoteViews.refreshTodayDate()
        remoteViews.notifyDataChanged()
    }

    // 清空今天的历史记录
    private fun hideAllHistory() {
        // Works only on the rows the current widgetItemType filter returns, so rows the widget
        // does not show are left as they are. Rows with sortOrder 1 are skipped, and every other
        // row is copied with sortOrder -1. All the copies go to the DAO in a single update call.
        val newList = mutableListOf<History>()
        queryTodayHistory().forEach {
            if (it.sortOrder != 1) {
                newList.add(it.copy(sortOrder = -1))
            }
        }

        getAppDb().historyDao.update(*newList.toTypedArray())
    }

    // 查询今天的历史记录
    fun queryTodayHistory(): List<History> {
        // With no widgetHistoryDay set, no days are subtracted, so the window starts at today's
        // midnight.
        val currentTime = Calendar.getInstance()
        // widgetHistoryDay sets how many days the window spans, counting today. For example, "3" moves
        // the start back 2 days to that midnight, and "1" keeps it at today's midnight.
        App.widgetHistoryDay?.toInt()?.also {
            currentTime.add(Calendar.DATE, 1 - it)
        }
        currentTime.set(Calendar.HOUR_OF_DAY, 0)
        currentTime.set(Calendar.MINUTE, 0)
        currentTime.set(Calendar.SECOND, 0)
        currentTime.set(Calendar.MILLISECOND, 0)
        val myList = arrayListOf<History>()
        val widgetItemType = App.widgetItemType
        // Any widgetItemType value not listed here yields an empty list.
        when (widgetItemType) {
            "0" -> {
                // Rows from com.caller.reading are always kept. Other rows are kept if an enabled
                // rule matches them. If no enabled rule matches, a row is kept only when its app
                // is in the enabled list and none of that app's rules match. For example, an
                // enabled app's row that matches no rule at all is shown.
                val enabledAppPkgNameList =
                    App.enabledAppList.map { it -> it.pkgName }.toMutableList()
                getAppDb().historyDao.todayAll(currentTime.timeInMillis).forEach {
                    if ("com.caller.reading" == it.pkgName) {
                        myList.add(it)
                    } else {
                        if (RuleMatcher.matchEnabledRules(it.pkgName, it.title, it.content)) {
                            myList.add(it)
                        } else {
                            if (enabledAppPkgNameList.contains(it.pkgName)) {
                                if (!RuleMatcher.matchAppRules(it.pkgName, it.title, it.content))
                                    myList.add(it)
                            }
                        }
                    }
                }
            }

            "1" -> {
                // "1" lists only rows the DAO reports as played since the start of the window, and
                // "2" lists every row in the window unfiltered.
                myList.addAll(getAppDb().historyDao.todayPlayed(currentTime.timeInMillis))
            }

            "2" -> {
                myList.addAll(getAppDb().historyDao.todayAll(currentTime.timeInMillis))
            }

            "3" -> {
                // 展示未匹配的
                getAppDb().historyDao.todayAll(currentTime.timeInMillis).forEach {
                    // Keeps only rows that none of the enabled rules match, whichever app posted
                    // them.
                    if (!RuleMatcher.matchEnabledRules(it.pkgName, it.title, it.content)) {
                        myList.add(it)
                    }
                }
            }
        }
        return myList
    }

    /**
     * 判断是否可以显示悬浮窗
     */
    fun canShowPopupWindow(context: Context): Boolean {
        // Every dialog path checks this first, because the dialogs are shown as application
        // overlays.
        return helper.canShowPopupWindow(context)
    }

    // 手动刷新
    private fun refreshManually(context: Context) {
        // 显示刷新中状态
        CoroutineScope(Dispatchers.Main).launch {
            val remoteViews = NewsRemoteViews(context)
            remoteViews.refreshTodayDate()
            remoteViews.showLoading()
            // Because the coroutine runs on the main dispatcher and delay suspends rather than
            // blocks, the loading state is set first and the data reload follows 300 ms later.
            delay(300)
            remoteViews.notifyDataChanged()
        }
    }

    // 显示手动添加的通知
    private fun showInputDialog(context: Context) {
        // Without overlay permission the dialog cannot be shown, so the user only gets a toast
        // asking to enable it.
        if (!canShowPopupWindow(context)) {
            ToastUtils.showToast(context, R.string.widget_open_pop_up_window)
            return
        }
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        builder.setTitle(R.string.input)
        builder.setView(R.layout.dialog_edit_text)
        builder.setPositiveButton(android.R.string.ok, null)
        builder.setNegativeButton(android.R.string.cancel, null)
        val alertDialog = builder.create()
        // The overlay window type lets the dialog appear even though the context is not an
        // activity. It must be set before show().
        alertDialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        alertDialog.show()
        // The edit field is looked up after show(), once the dialog's content view exists.
        val editText = alertDialog.findViewById<EditText>(R.id.edit_view)
        // The button's listener is replaced after show(), so an empty input shows a toast and
        // leaves the dialog open. The dialog closes only through the cancel() call below.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val text = editText.text.toString()
            if (text.isEmpty()) {
                ToastUtils.showToast(context, R.string.input_cannot_null)
            } else {
                // 保存手动输入的通知
                val title = context.getString(R.string.widget_custom_history_title)
                // Despite its name, this holds the app's display name and becomes appName. The
                // package is set to com.caller.reading, which the type "0" filter always keeps.
                val pkgName = context.getString(R.string.app_name)

                val currentTime = System.currentTimeMillis()
                val history = History(
                    title = title,
                    content = text,
                    pkgName = "com.caller.reading",
                    appName = pkgName,
                    postTime = currentTime,
                    sortOrder = 1,
                )
                // The new row gets sortOrder 1, so "hide" and "clear" will not hide it. The widget
                // is refreshed right after the insert.
                getAppDb().historyDao.insert(history)
                updateRemoteViews(context)
                alertDialog.cancel()
            }
        }
    }

    // 显示清空确认对话框
    private fun showClearDialog(context: Context) {
        if (!canShowPopupWindow(context)) {
            ToastUtils.showToast(context, R.string.widget_open_pop_up_window)
            return
        }
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        builder.setTitle(R.string.widget_hide_all_confirm)
        // The widget is refreshed only if hideAllHistory completes successfully.
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            Coroutine.async {
                hideAllHistory()
            }.onSuccess {
                updateRemoteViews(context)
            }
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        val alertDialog = builder.create()
        alertDialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        alertDialog.show()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts, such as updates going to onUpdate. Any
        // action not handled below ends in the else branch and is only logged.
        super.onReceive(context, intent)
        CallerLog.debug(TAG, "onReceive action=" + intent.action)
        when (intent.action) {

            // 手动更新并加载数据
            ACTION_ALL_APPWIDGET -> {
                // Same build as onUpdate, but the views are pushed to every instance of this
                // provider through its ComponentName rather than to a list of ids.
                val remoteViews = NewsRemoteViews(context)
                remoteViews.refreshTodayDate()
                remoteViews.placeholder()  // 加载占位控件
                remoteViews.bindRefreshButton()
                remoteViews.bindMoreButton()

                remoteViews.refreshTodayDate()
                remoteViews.setupAdapter()

                val mgr = AppWidgetManager.getInstance(context)
                val me = ComponentName(context, NewsAppWidgetProvider::class.java)
                mgr.updateAppWidget(me, remoteViews)
            }
            // 自动更新
            ACTION_REFRESH_APPWIDGET -> {
                // 更新远程视图
                updateRemoteViews(context)
            }

            // 手动更新
            ACTION_REFRESH_MANUAL -> {
                refreshManually(context)
            }
            ACTION_MORE -> {
                // The dialogs are built from the application context, so they do not depend on the
                // receiver's short-lived context.
                val appContext = context.applicationContext
                showMoreMenu(appContext)
            }


            ACTION_ITEM_CLICK -> {
                // A click with no extras is ignored. A missing DATA_KEY falls back to "0", and
                // when findById finds no row, the click is also ignored.
                val extras = intent.extras ?: return
                val dataAction = extras.getString(DATA_ACTION, "")
                val dataKey = extras.getString(DATA_KEY, "0")
                CallerLog.debug(TAG, "ACTION_ITEM_CLICK act=$dataAction, id=$dataKey")
                val history = getAppDb().historyDao.findById(dataKey.toLong()) ?: return
                if (!dataAction.isNullOrBlank()) {
                    if (dataAction == "hide") {
                        // Rows with sortOrder 1 are refused with a toast rather than hidden.
                        if (history.sortOrder == 1) {
                            ToastUtils.showToast(context, R.string.widget_cannot_hide)
                            return
                        }
                        getAppDb().historyDao.update(history.copy(sortOrder = -1))
                        val remoteViews = NewsRemoteViews(context)
                        remoteViews.notifyDataChanged()
                    } else if (dataAction == "top") {
                        // "top" is a toggle: 1 becomes 0, and any other value, including -1 for a
                        // hidden row, becomes 1.
                        if (history.sortOrder == 1) {
                            getAppDb().historyDao.update(history.copy(sortOrder = 0))
                        } else {
                            getAppDb().historyDao.update(history.copy(sortOrder = 1))
                        }
                        val remoteViews = NewsRemoteViews(context)
                        remoteViews.notifyDataChanged()
                    }
                    // A click that carries a data action returns here, so the widgetItemClick
                    // behaviour below never runs for it.
                    return
                }
                // "0" does nothing. "1" posts the row to the ruleTest channel, except rows from
                // com.caller.reading. "2" shows the title and content in a toast. "3" opens the
                // source of the notification.
                when (App.widgetItemClick) {
                    "0" -> {
                    }

                    "1" -> {
                        if (history.pkgName != "com.caller.reading") {
                            // 测试规则
                            EventBus.channel<History>("ruleTest")
                                .post(history)
                        }
                    }

                    "2" -> {
                        ToastUtils.showToast(context, "${history.title}\n${history.content}")
                    }

                    "3" -> {
                        // 点击通知栏
                        val pendingIntent = ContentIntentStore.find(history.intentPkg)
                        if (pendingIntent != null) {
                            try {
                                pendingIntent.send()
                            } catch (e: Throwable) {
                                val launchIntent = SystemUtils.getLaunchIntent(context, history.pkgName)
                                launchIntent?.let { launch ->
                                    context.startActivity(launch)
                                }
                            }
                        } else {
                            val launchIntent = SystemUtils.getLaunchIntent(context, history.pkgName)
                            launchIntent?.let { launch ->
                                context.startActivity(launch)
                            }
                        }
                    }
                }
            }
            else -> {
                // Actions that reach this branch are only logged.
                CallerLog.debug(TAG, "Unknown Recevicer:  " + intent.action)
            }
        }

    }

    /**
     * 每次更新时都会调用改该方法，用于更新界面（重要）
     *
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        CallerLog.info(TAG, "onUpdate()")
        if (Build.VERSION.SDK_INT < 14) {
            CallerLog.debug(TAG, "Not support version less than 14!!!")
            return
        }
        // One NewsRemoteViews is built and applied to every id in appWidgetIds. An empty array
        // updates nothing.
        val remoteViews = NewsRemoteViews(context)
        remoteViews.refreshTodayDate()
        remoteViews.placeholder()  // 加载占位控件
        remoteViews.bindRefreshButton()
        remoteViews.bindMoreButton()

        remoteViews.refreshTodayDate()
        remoteViews.setupAdapter()
        for (widgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    // 显示更多菜单
    private fun showMoreMenu(context: Context) {
        // Same overlay permission guard as the other dialogs.
        if (!canShowPopupWindow(context)) {
            ToastUtils.showToast(context, R.string.widget_open_pop_up_window)
            return
        }
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        builder.setTitle(R.string.widget_more)
        builder.setItems(
            arrayOf(context.getString(R.string.widget_add_start), context.getString(R.string.widget_hide_all))
        ) { _, which ->
            when (which) {
                0 -> {
                    // 显示手动添加通知的对话框
                    showInputDialog(context)
                }

                1 -> {
                    // 显示清空确认对话框
                    showClearDialog(context)
                }
            }
        }
        val alertDialog = builder.create()
        alertDialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        alertDialog.show()
    }

    /**
     * DATA_ACTION and DATA_KEY are the extras keys read for ACTION_ITEM_CLICK. The DATA_ACTION
     * values handled are "hide" and "top", and DATA_KEY carries the row id as a string.
     */
    companion object {
        const val TAG = "AppWidgetProvider"
        const val ACTION_ITEM_CLICK = "com.almefen.broadcastassistant.action.APPWIDGET_ITEM_CLICK"
        const val ACTION_REFRESH_MANUAL = "com.almefen.broadcastassistant.action.APPWIDGET_REFRESH_MANUAL"
        const val ACTION_REFRESH_APPWIDGET = "com.almefen.broadcastassistant.action.APPWIDGET_REFRESH_AUTO"
        const val ACTION_ALL_APPWIDGET = "com.almefen.broadcastassistant.action.APPWIDGET_UPDATE_ALL"
        const val ACTION_MORE = "com.almefen.broadcastassistant.action.APPWIDGET_MORE"
        const val DATA_ACTION = "dataAction"
        const val DATA_KEY = "dataKey"
    }
}
