package com.almefen.broadcastassistant.data.entities.weather

/** The weather-warning answer: code "200" on success, the warnings in force. */
data class WarnWeather(var code: String = "", var warning: List<Warning>? = null) {
    data class Warning(var startTime: String = "", var title: String = "")
}
