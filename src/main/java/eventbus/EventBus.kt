package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/** The app's event bus: named channels on LiveEventBus. */
object EventBus {
    @JvmStatic
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)

    @JvmStatic
    @JvmName("getTyped")
    fun <T> get(key: String): Observable<T> = LiveEventBus.get(key)

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): Observable<T> = LiveEventBus.get(key, type)

    @JvmStatic
    fun <T> with(key: String): Observable<T> = LiveEventBus.get(key)

    @JvmStatic
    fun channel(key: String): Observable<Any> = LiveEventBus.get(key)

    @JvmStatic
    @JvmName("channelTyped")
    fun <T> channel(key: String): Observable<T> = LiveEventBus.get(key)
}
