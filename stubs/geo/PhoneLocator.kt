// Stand-in for the phone-number location library (not served): hands on to libphonenumber's
// geocoder and carrier mapper, which give a Chinese number's place and carrier in Chinese.
package geo

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import java.util.Locale

class PhoneLocation(private val place: String, private val carrier: String) {
    override fun toString(): String = "$place$carrier"
}

class PhoneLocator(context: Context) {
    /** The place and carrier of [phoneNumber] (read as a number in China), or null if none is known. */
    fun lookup(phoneNumber: String): PhoneLocation? {
        val number = try {
            PhoneNumberUtil.getInstance().parse(phoneNumber, "CN")
        } catch (e: NumberParseException) {
            return null
        }
        val place = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.CHINA)
        if (place.isEmpty()) return null
        return PhoneLocation(place, PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.CHINA))
    }
}
