package floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.almefen.broadcastassistant.ui.widget.floating.FloatingBall

/** Shows the floating ball over other apps, once the overlay permission is granted. */
class FloatingWindowHelper {
    fun canShowPopupWindow(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    fun requestPermission(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }

    fun show(activity: Activity) {
        if (!canShowPopupWindow(activity)) {
            requestPermission(activity)
            return
        }
        val ball = FloatingBall(activity.applicationContext)
        ball.setShow(true)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888
        )
        params.gravity = Gravity.TOP or Gravity.START
        (activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(ball, params)
    }
}
