package app.util

import com.google.gson.Gson

/** The app's one Gson instance, under the names the code reads it by. */
object GsonHolder {
    @JvmStatic
    val gson: Gson by lazy { Gson() }
        @JvmName("gson") get

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson
}
