/*
 * Fetches a two-day weather summary and any active warnings for the device's current location,
 * then hands the result to a WeatherCallback. getWeather asks a lazily created LocationHelper for
 * coordinates. On success, getWeatherByLocation makes three HTTP calls in order inside a
 * coroutine: reverse geocoding for the district name, then the daily forecast, then warnings, each
 * JSON body parsed with Gson. A History record travels with the request, collects a step-by-step
 * text log, and is inserted into the database once the outcome is known. Results are carried in
 * WeatherDetail, whose fields stay empty strings for any step that did not succeed.
 */
package app.weather

import android.content.Context
import coroutine.Coroutine
import http.HttpHelper as HttpClient
import app.media.AppSettings.INSTANCE as AppSettings
import app.util.CallerLog
import app.util.GsonHolder
import com.caller.reading.R
import com.google.gson.reflect.TypeToken
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.weather.AdCode
import com.almefen.broadcastassistant.data.entities.weather.CityLocation
import com.almefen.broadcastassistant.data.entities.weather.HeFenWeather
import com.almefen.broadcastassistant.data.entities.weather.WarnWeather
import okhttp3.Request
import java.text.SimpleDateFormat

object WeatherUtils {

    private const val TAG = "WeatherUtils"

    /**
     * Created on first access, so no LocationHelper exists unless getWeather takes the enabled
     * branch.
     */
    private val detail by lazy {
        LocationHelper()
    }

    /**
     * 获取天气信息
     */
    fun getWeather(context: Context, callBack: WeatherCallback) {
        CallerLog.debug(TAG,"getWeather")
        // Location and network work happen only when this flag is true; otherwise the callback
        // immediately gets an empty WeatherDetail and nothing is logged.
        if (AppSettings.isDisabledFeature) {
            // Serves as a debug log: each later step appends a line to content, and the record is
            // inserted either in onLocationFailed or in the coroutine's finally handler.
            val history = History(
                title = context.getString(R.string.app_name),
                content = "获取天气调试记录",
                pkgName = "com.caller.reading",
                postTime = System.currentTimeMillis(),
                playStatus = 1
            )
            detail.getLocation(context, object : LocationHelper.LocationListener{
                override fun onLocation(location: CityLocation) {
                    CallerLog.debug(TAG,"getLocation=" + "${location.longitude},${location.latitude}")
                    history.content += "获取到位置信息->${location.longitude},${location.latitude}\n"
                    getWeatherByLocation(location, callBack, history)
                }

                override fun onLocationFailed(msg: String) {
                    history.content += "获取到位置信息失败\n"
                    CallerLog.debug(TAG,"getLocation failed")
                    // Callers still get a result on location failure, an all-empty WeatherDetail,
                    // before the partial log is saved.
                    callBack.onWeatherResult(WeatherDetail())
                    appDb.historyDao.insert(history)
                }

            })
        } else {
            callBack.onWeatherResult(WeatherDetail())
        }
    }

    /**
     * 经纬度搜索数据
     * 经度,纬度
     */
    private fun getWeatherByLocation(location: CityLocation, callBack: WeatherCallback, history: History) {
        CallerLog.error(TAG,"getWeatherByLocation",true)
        var weatherDetail = WeatherDetail()
        val template = "%s,%s"
        // Coordinates are joined as longitude then latitude, so 120.1 and 30.2 give "120.1,30.2",
        // the value all three query strings use.
        val locationStr = String.format(template, location.longitude, location.latitude)
        // 获取城市和地区
        var getAdCodeUrl = "https://restapi.amap.com/v3/geocode/regeo" + "?key=YOUR_AMAP_KEY&location=$locationStr"
        // 获取未来天气
        var get3DayUrl = "https://devapi.qweather.com/v7/weather/3d" + "?key=YOUR_QWEATHER_WEATHER_KEY&location=$locationStr"
        // 获取预警天气
        var getWarnWeatherUrl = "https://devapi.qweather.com/v7/warning/now" + "?key=YOUR_QWEATHER_WARNING_KEY&location=$locationStr"

        Coroutine.async {
            // 获取城市和地区
            val builder = Request.Builder()
                .url(getAdCodeUrl)
                .get()
                .build()
            val response = HttpClient.client.newCall(builder).execute()
            val adCodeJson = response.body?.string()
            val adCodeType = object : TypeToken<AdCode>() {}.type
            // If the body is null or not valid JSON, runCatching yields null and the !! throws,
            // which ends the block and leads to the onError handler; the forecast and warning
            // parses below behave the same way.
            val code = kotlin.runCatching {
                GsonHolder.gson.fromJson<AdCode>(adCodeJson, adCodeType) as? AdCode
            }.getOrNull()!!
            CallerLog.debug(TAG,"adCode=$code")
            var district = ""
            // Only status "1" is treated as success; any other status leaves district empty, so
            // the forecast sentences start with no place name.
            code.takeIf { "1" == it.status }?.let {
                val adcode = it.regeocode.addressComponent.adcode
                val city = it.regeocode.addressComponent.city
                district = it.regeocode.addressComponent.district
                CallerLog.debug(TAG,"getCity,adcode=$adcode,city=$city,district=$district")
            } ?: kotlin.run {
                CallerLog.error(TAG,"getCityError, errorCode = ${code.status}",true)
            }
            history.content += "获取城市地区->${district}\n"

            val weatherBuilder = Request.Builder()
                .url(get3DayUrl)
                .get()
                .build()
            val weatherResponse = HttpClient.client.newCall(weatherBuilder).execute()

            val weatherJson = weatherResponse.body?.string()
            val weatherType = object : TypeToken<HeFenWeather>() {}.type
            val weather = kotlin.runCatching {
                GsonHolder.gson.fromJson<HeFenWeather>(weatherJson, weatherType) as? HeFenWeather
            }.getOrNull()!!
            // Requires code "200" and more than two daily entries, though only the first two are
            // read: index 0 becomes today's sentence and index 1 tomorrow's. The warning request
            // is made only inside this branch.
            if ("200" == weather.code && weather.daily.size > 2) {
                val weather1 = weather.daily[0]
                val weather2 = weather.daily[1]

                // Example: textDay 晴, tempMin 18, tempMax 25, windDirDay 东风 and windScaleDay 3
                // yield 今天晴，18到25摄氏度，东风3级, with the district placed in front.
                val weatherStr = "今天" + weather1.textDay + "，" + weather1.tempMin + "到" + weather1.tempMax + "摄氏度，" + weather1.windDirDay + weather1.windScaleDay + "级"
                val weatherStr2 = "明天" + weather2.textDay + "，" + weather2.tempMin + "到" + weather2.tempMax + "摄氏度，" + weather2.windDirDay + weather2.windScaleDay + "级"
                weatherDetail.weatherToday = district + weatherStr

                weatherDetail.weatherTom = district + weatherStr2
                history.content += "获取到天气\n"

                //获取预警天气
                val warnBuilder = Request.Builder()
                    .url(getWarnWeatherUrl)
                    .get()
                    .build()
                val warnResponse = HttpClient.client.newCall(warnBuilder).execute()

                val warnWeatherJson = warnResponse.body?.string()
                val warnWeatherType = object : TypeToken<WarnWeather>() {}.type
                val warnWeather = kotlin.runCatching {
                    GsonHolder.gson.fromJson<WarnWeather>(warnWeatherJson, warnWeatherType) as? WarnWeather
                }.getOrNull()!!
                if ("200" == warnWeather.code) {
                    // A null or empty warning list still counts as success and leaves warnWeather
                    // empty.
                    if (warnWeather.warning != null && warnWeather.warning!!.isNotEmpty()) {
                        for (warning in warnWeather.warning!!) {
                            var startTime = ""
                            // Only a start time containing "+" is parsed with the offset pattern
                            // and rewritten in Chinese date form; if parsing throws, startTime
                            // stays empty and just the title is added.
                            if (warning.startTime.isNotEmpty() && warning.startTime.contains("+")) {
                                try {
                                    val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
                                    val newFormat = SimpleDateFormat("yyyy年M月d日HH:mm")
                                    val date = oldFormat.parse(warning.startTime)
                                    startTime = newFormat.format(date)
                                } catch (e: Throwable) {
                                }
                            }
                            // Every entry is prefixed with "，", so warnings A and B give "，A，B"
                            // (each with its formatted time before the title), and the string
                            // starts with a separator.
                            weatherDetail.warnWeather += "，" + startTime + warning.title
                        }
                    }

                    history.content += "获取到预警天气\n"
                } else {
                    history.content += "获取警天气失败=${warnWeather.code}\n"
                    CallerLog.error(TAG,"getWarn weather Error, code=" + warnWeather.code,true)
                }
            } else {
                history.content += "获取气失败=${weather.code}\n"
                CallerLog.error(TAG,"getDailyWeather Error, code=" + weather.code,true)
            }
        }.onSuccess {
            CallerLog.debug(TAG,"getWeatherDetail onSuccess=${weatherDetail}")
            history.content += "获取天气和预警成功->${weatherDetail}\n"
        }.onError {
            CallerLog.debug(TAG,"getWeatherDetail onError=${it.localizedMessage}")
            history.content += "获取天气和预警失败=${it.localizedMessage}\n"
        }.onFinally {
            CallerLog.debug(TAG,"getWeatherDetail onFinally weatherStr=${weatherDetail}")
            callBack.onWeatherResult(weatherDetail)
            appDb.historyDao.insert(history)
        }
    }

    /**
     * Receives the outcome; an empty string in any field means the matching step produced nothing.
     */
    interface WeatherCallback {
        fun onWeatherResult(weatherDetail: WeatherDetail)
    }

    /**
     * Mutable holder filled step by step inside the coroutine; its toString output is what gets
     * appended to the history log.
     */
    class WeatherDetail(
            var weatherToday: String = "",
            var weatherTom: String = "",
            var warnWeather: String = "") {

        override fun toString(): String {
            return "\n今天天气：$weatherToday\n明天天气：$weatherTom\n天气预警：$warnWeather"
        }

        /**
         * Equality compares all three strings, so two all-empty results are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeatherDetail) return false

            if (weatherToday != other.weatherToday) return false
            if (weatherTom != other.weatherTom) return false
            if (warnWeather != other.warnWeather) return false
            return true
        }

        /**
         * Combines the same three fields with the multiplier 31, which keeps hashCode consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = weatherToday.hashCode()
            result = 31 * result + weatherTom.hashCode()
            result = 31 * result + warnWeather.hashCode()
            return result
        }

    }
}
