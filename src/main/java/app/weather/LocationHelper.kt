package app.weather

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.almefen.broadcastassistant.data.entities.weather.CityLocation

/** The device's last known position, from any location provider that has one. */
class LocationHelper {
    interface LocationListener {
        fun onLocation(location: CityLocation)
        fun onLocationFailed(msg: String)
    }

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, listener: LocationListener) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val location = runCatching {
            manager?.getProviders(true)?.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        }.getOrNull()
        if (location == null) {
            listener.onLocationFailed("no location")
        } else {
            listener.onLocation(CityLocation(location.longitude, location.latitude))
        }
    }
}
