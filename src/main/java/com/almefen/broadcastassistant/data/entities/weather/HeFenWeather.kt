package com.almefen.broadcastassistant.data.entities.weather

/** The 3-day forecast answer: code "200" on success, one entry a day. */
data class HeFenWeather(var code: String = "", var daily: List<Daily> = emptyList()) {
    data class Daily(
        var textDay: String = "",
        var tempMin: String = "",
        var tempMax: String = "",
        var windDirDay: String = "",
        var windScaleDay: String = ""
    )
}
