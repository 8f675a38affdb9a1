package com.almefen.broadcastassistant.data.entities.weather

/** The reverse-geocoding answer: status "1" on success, the district of the location. */
data class AdCode(var status: String = "", var regeocode: Regeocode = Regeocode()) {
    data class Regeocode(var addressComponent: AddressComponent = AddressComponent())
    data class AddressComponent(var adcode: String = "", var city: Any? = null, var district: String = "")
}
