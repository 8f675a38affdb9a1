// Stand-in: the phone-number location library (a number-prefix database) is not served and a
// database of that size would outgrow its one caller; this finds no location, so calls are
// announced without one (area codes still come from the app's own PhoneAreaCode table).
package geo

import android.content.Context

class PhoneLocation(val province: String, val city: String, val carrier: String) {
    override fun toString(): String = "$province$city$carrier"
}

class PhoneLocator(context: Context) {
    fun lookup(phoneNumber: String): PhoneLocation? = null
}
