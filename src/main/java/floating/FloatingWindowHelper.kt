package floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.almefen.broadcastassistant.App

/** Checks and asks for the overlay permission that the app's floating ball needs. */
class FloatingWindowHelper {
    fun canShowPopupWindow(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    fun requestPermission(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }

    /** Shows the app's floating ball, or asks for the permission first. */
    fun show(activity: Activity) {
        if (!(activity.applicationContext as App).checkPermission(true)) requestPermission(activity)
    }
}
