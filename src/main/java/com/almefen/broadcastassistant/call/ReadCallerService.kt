/*
 * Runs a sticky foreground service that listens for phone call state changes and passes each one
 * to a CallPlayer while the call switch in AppSettings is on. onCreate sets up the lifecycle
 * registry, posts the foreground notification and then registers the listener. onDestroy
 * unregisters that same listener instance.
 */
package com.almefen.broadcastassistant.call

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.almefen.broadcastassistant.App
import app.notification.CallPlayer
import app.readaloud.ReadAloudManager
import app.util.CallerLog
import app.util.NotificationHelper
import app.media.AppSettings.INSTANCE as AppSettings

class ReadCallerService : Service(),LifecycleOwner, ReadAloudManager.TtsStatusCallback {
    private val TAG = "ReadCallerService"
    /**
     * Created in onCreate, so calling getLifecycle before onCreate runs throws a lateinit access
     * error.
     */
    private lateinit var mLifecycleRegistry: LifecycleRegistry
    override fun getLifecycle(): Lifecycle {
       return mLifecycleRegistry
    }
    /**
     * Lazy, so it is first built when showForegroundNotification runs during onCreate.
     */
    private val controller by lazy{
        NotificationHelper(this)
    }

    private val notifier by lazy { CallPlayer() }
    /**
     * Called from onCreate so the foreground notification is posted right after the service
     * starts. The text reflects AppSettings.isCallbackListener only as it was at creation.
     */
    private fun showForegroundNotification() {

        CallerLog.debug(TAG, "startForegroundNotify...")
        val text = "来电播报已" + if (AppSettings.isCallbackListener) "开启" else "关闭"
        val notify: Notification = controller.createTitleNoticeNotification(text)
        // The notification id passed to startForeground must be nonzero.
        startForeground(666, notify)

    }
    private var telephonyManager: TelephonyManager? = null

    /**
     * Kept in a field so onDestroy can pass this same object with LISTEN_NONE; a new listener
     * object there would leave this one registered.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // The call switch is read on every state change, so switching it on or off takes
            // effect without restarting the service.
            if (AppSettings.isCallbackListener) notifier.onCallStateChanged(applicationContext, state, phoneNumber)
            super.onCallStateChanged(state, phoneNumber)
        }
    }
    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        CallerLog.debug(TAG, "onCreate...")
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        showForegroundNotification()
        // Assigned just before the listen call, so the non-null assertion on the next line holds.
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is ignored. START_STICKY asks the system to recreate the service after it is
        // killed, and onCreate then registers the listener again.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters by passing the listener field with LISTEN_NONE, which stops the call state
        // callbacks after the service is destroyed.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        CallerLog.debug(TAG, "onDestroy...")
    }

    override fun onStart(s: String?) {

    }

    override fun onProgress(s: String?, isStart: Boolean) {

    }

    override fun onDone(s: String?) {

    }

    override fun onError(s: String?) {

    }
}
