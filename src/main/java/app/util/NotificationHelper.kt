/*
 * Builds and posts the app's notifications, using a channel-based builder on API 26 and above and
 * a channel-less builder below it. Each building path first makes sure the channel exists, then
 * gets a Notification.Builder, optionally attaches a RemoteViews layout, builds, and finally
 * overwrites the flags to decide whether the user can clear it. The NotificationManager is fetched
 * lazily and cached, and createChannel, showNotification and showTestNotification all share it.
 * The main channel id serves ordinary notifications; the second one is used only by the test
 * notification.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.caller.reading.R

class NotificationHelper(base: Context?) : ContextWrapper(base) {
    /**
     * Filled on the first call to getNotificationManager and reused afterwards.
     */
    private var notificationManager: NotificationManager? = null

    companion object {
        const val notification_channel_id = "call_reading_channel"
        const val notification_channel_id_2 = "channel_2"
    }

    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannel(chanelId: String, chanelName: String) {
        // From API 26 on, sound and vibration follow the channel rather than the builder, so they
        // are switched off here; this runs before every build, and a second call with the same id
        // leaves a single channel.
        NotificationChannel(chanelId, chanelName, NotificationManager.IMPORTANCE_HIGH).run {
            //不震动
            enableVibration(false)
            vibrationPattern = longArrayOf(0) // 设置震动频率
            setSound(null, null) //通知静音
            // The !! throws if no notification manager could be obtained.
            getNotificationManager()!!.createNotificationChannel(this)
        }
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    fun buildChannelBuilder(title: String?, content: String?, chanelId: String): Notification.Builder {
        // with returns its last expression, this, so the configured builder itself is returned.
        return with(Notification.Builder(applicationContext, chanelId)) {
            setContentTitle(title) // 标题
            setContentText(content) // 内容
            setSmallIcon(R.mipmap.ic_launcher) // 必须设置的图标
            setAutoCancel(true) //设置在点击后取消Notification
            this
        }
    }

    /**
     * 获取通知管理器
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            // The cast throws if the service is not a NotificationManager.
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    /**
     * 构建通知
     */
    fun buildNotification(
        title: String?,
        content: String?,
        status: Int,
        intent: PendingIntent?,
        statusIntent: PendingIntent?,
        iconIntent: PendingIntent?
    ): Notification? {
        val builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 以上首先需要创建一个 NotificationChannel
            createChannel(notification_channel_id, "call_reading_channel_name")
            buildChannelBuilder(title, content, notification_channel_id)
        } else {
            buildLegacyBuilder(title, content)
        }

        // The custom layout is attached with setContent, so it is what the notification shows as
        // its content view.
        val rv = RemoteViews(packageName, R.layout.view_notification)

        //修改通知上面集合的标题
        rv.setTextViewText(R.id.tv_title, title)
        //修改通知上面集合的内容
        rv.setTextViewText(R.id.tv_content, content)
        //修改折叠的图标
        rv.setImageViewResource(R.id.imgView_status, status)
        // When status is the stop icon, the description reads as closing the broadcast service;
        // any other icon reads as opening it.
        rv.setContentDescription(
            R.id.imgView_status,
            if (status == R.drawable.ic_baseline_stop_24) "关闭播报服务" else "打开播报服务"
        )
        //这是自定义大布局点击图标触发的事件
        rv.setOnClickPendingIntent(R.id.imgView_status, statusIntent)
        //这是小图标的点击事件
        rv.setOnClickPendingIntent(R.id.imgView_icon, iconIntent)
        //这是自定义布局外其他布局的点击事件
        builder.setContentIntent(intent)

        //把自定义的布局添加到Notification上面去
        builder.setContent(rv)

        val notification = builder.build()
        // Plain assignment replaces all flags, including FLAG_AUTO_CANCEL from
        // setAutoCancel(true), so the notification survives both a tap and a swipe.
        notification.flags = Notification.FLAG_NO_CLEAR//通知不清楚
        return notification
    }

    fun buildLegacyBuilder(title: String?, content: String?):Notification.Builder {
        // This constructor takes no channel and is reached only below API 26.
        return with(Notification.Builder(applicationContext)) {
            // The second setVibrate replaces the first, and setLights(0, 0, 0) leaves the light
            // off.
            setVibrate(null).
            setVibrate(longArrayOf(0)).
            setSound(null).
            setLights(0, 0, 0).
            setContentTitle(title) // 标题
            setContentText(content) // 内容
            setSmallIcon(R.mipmap.ic_launcher) // 必须设置的图标
            setAutoCancel(true) //设置在点击后取消Notification
            this
        }
    }

    /**
     * 通知栏的只显示标题的布局
     */
    fun createTitleNotification(title: String):Notification {

        val builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 以上首先需要创建一个 NotificationChannel
            createChannel(notification_channel_id, "call_reading_channel_name")
            buildChannelBuilder(title,"", notification_channel_id)
        } else {
            buildLegacyBuilder(title, "")
        }
        val notification = builder.build()
        // Same overwrite as in buildNotification: the notification cannot be cleared and is not
        // cancelled on tap.
        notification.flags = Notification.FLAG_NO_CLEAR//通知不清楚
        return notification
    }

    /**
     *  通知栏的显示标题和内容的布局
     */
    fun createContentNotification(title: String, content: String):Notification {

        val builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 以上首先需要创建一个 NotificationChannel
            createChannel(notification_channel_id, "call_reading_channel_name")
            buildChannelBuilder(title, content, notification_channel_id)
        } else {
            buildLegacyBuilder(title, content)
        }
        val notification = builder.build()
        // Setting 0 also drops FLAG_AUTO_CANCEL, so this one can be swiped away but stays after a
        // tap.
        notification.flags = 0//通知可清除
        return notification

    }

    /**
     *  通知栏的只显示标题的布局
     */
    fun createTitleNoticeNotification(title: String):Notification {

        // Builds exactly the same notification as createTitleNotification.
        val builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 以上首先需要创建一个 NotificationChannel
            createChannel(notification_channel_id, "call_reading_channel_name")
            buildChannelBuilder(title,"", notification_channel_id)
        } else {
            buildLegacyBuilder(title, "")
        }
        val notification = builder.build()
        notification.flags = Notification.FLAG_NO_CLEAR//通知不清楚
        return notification
    }

    /**
     * 显示通知
     */
    fun showNotification(id: Int, notification: Notification) {
        // Posting with an id that is already showing replaces that notification.
        getNotificationManager()?.notify(id, notification)
    }

    /**
     * 测试显示通知
     */
    fun showTestNotification(title: String?, content: String?) {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notification_channel_id_2, "channel_name_2")
            buildChannelBuilder(title, content,notification_channel_id_2)
        } else {
            buildLegacyBuilder(title, content)
        }

        // Uses a separate test layout and leaves out the click intents of buildNotification.
        val rv = RemoteViews(getPackageName(), R.layout.view_notification_test)
        rv.setTextViewText(R.id.tv_title, title)
        rv.setTextViewText(R.id.tv_content, content)
        builder.setContent(rv)

        val notification = builder.build()
        notification.flags = 0
        val manager = getNotificationManager()
        // The fixed id 123 makes repeated test calls replace one notification instead of stacking,
        // and flags of 0 let it be cleared.
        manager!!.notify(123, notification)

    }
}
