package app.weather

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.almefen.broadcastassistant.data.entities.weather.CityLocation

/** Finds the device's last known location for the weather requests. */
class LocationHelper {

    interface LocationListener {
        fun onLocation(location: CityLocation)
        fun onLocationFailed(msg: String)
    }

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, listener: LocationListener) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        if (location == null) listener.onLocationFailed("no location")
        else listener.onLocation(CityLocation(location.longitude, location.latitude))
    }
}
