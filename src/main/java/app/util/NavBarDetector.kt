package app.util

import android.app.Activity

/** Whether the device shows an on-screen navigation bar (the platform's config_showNavigationBar). */
object NavBarDetector {
    fun hasNavBar(activity: Activity): Boolean {
        val res = activity.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id != 0 && res.getBoolean(id)
    }
}
