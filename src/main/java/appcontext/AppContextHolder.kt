package appcontext

import android.content.Context
import splitties.init.appCtx

/**
 * The application context, under the names the code reads it by. It is splitties' [appCtx],
 * which the App sets at start-up with `injectAsAppCtx()`.
 */
object AppContextHolder {
    val context: Context
        @JvmName("context") get() = appCtx

    @JvmStatic
    fun getContext(): Context = appCtx

    @JvmStatic
    fun get(): Context = appCtx

    @JvmStatic
    fun getAppContext(): Context = appCtx

    @JvmStatic
    fun appContext(): Context = appCtx
}
