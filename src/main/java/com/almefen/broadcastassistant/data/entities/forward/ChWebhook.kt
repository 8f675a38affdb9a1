/*
 * Holds webhook settings with an optional header map and flattens them into an Android Parcel;
 * createFromParcel must read back exactly the sequence writeToParcel writes, so a new field has to
 * go at the same position in both.
 */
package com.almefen.broadcastassistant.data.entities.forward

import android.os.Parcel
import android.os.Parcelable

data class ChWebhook(
    var webServer: String = "",
    var secret: String = "",
    var method: String = "",
    var webParams: String = "",
    var header: Map<String, String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(webServer)
        dest.writeString(secret)
        dest.writeString(method)
        dest.writeString(webParams)
        // A flag Int comes before the map so that a null header survives the round trip: 0 means
        // null, and 1 means a count follows, then alternating key and value strings.
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(header!!.size)
            header!!.forEach { (k, v) ->
                dest.writeString(k)
                dest.writeString(v)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ChWebhook> {
        override fun createFromParcel(source: Parcel): ChWebhook {
            val webServer = source.readString()!!
            val secret = source.readString()!!
            val method = source.readString()!!
            val webParams = source.readString()!!
            val hasHeader = source.readInt()
            val header = if (hasHeader == 0) null else {
                val size = source.readInt()
                val map = mutableMapOf<String, String>()
                for (i in 0 until size) {
                    // For two headers the parcel holds 1, 2, k1, v1, k2, v2; a null string read
                    // here becomes empty text.
                    map[source.readString() ?: ""] = source.readString() ?: ""
                }
                map
            }
            return ChWebhook(webServer, secret, method, webParams, header)
        }
        override fun newArray(size: Int): Array<ChWebhook?> = arrayOfNulls(size)
    }
}
