package com.almefen.broadcastassistant.data.entities.weather

/** A position, longitude and latitude in degrees. */
data class CityLocation(var longitude: Double = 0.0, var latitude: Double = 0.0)
