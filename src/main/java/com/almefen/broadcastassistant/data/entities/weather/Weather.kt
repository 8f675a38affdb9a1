package com.almefen.broadcastassistant.data.entities.weather

/** Where the device is: the two numbers the weather requests are made for. */
data class CityLocation(var longitude: Double = 0.0, var latitude: Double = 0.0)

/** The reverse-geocode answer (status "1" = found) with the district of the location. */
data class AdCode(var status: String = "", var regeocode: Regeocode = Regeocode()) {
    data class Regeocode(var addressComponent: AddressComponent = AddressComponent())
    data class AddressComponent(var adcode: String = "", var city: Any? = null, var district: String = "")
}

/** The 3-day forecast answer (code "200" = found). */
data class HeFenWeather(var code: String = "", var daily: List<Daily> = emptyList()) {
    data class Daily(
        var textDay: String = "",
        var tempMin: String = "",
        var tempMax: String = "",
        var windDirDay: String = "",
        var windScaleDay: String = ""
    )
}

/** The weather-warning answer (code "200" = found). */
data class WarnWeather(var code: String = "", var warning: List<Warning>? = null) {
    data class Warning(var startTime: String = "", var title: String = "")
}
