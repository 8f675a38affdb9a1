/*
 * Holds four settings for one forwarding channel and moves them through an Android Parcel, writing
 * and reading them in one fixed order: token, secret, atMobiles, then atAll.
 */
package com.almefen.broadcastassistant.data.entities.forward

import android.os.Parcel
import android.os.Parcelable

data class ChDingDing(
    var token: String = "",
    var secret: String = "",
    var atMobiles: String = "",
    var atAll: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(secret)
        dest.writeString(atMobiles)
        // The Boolean travels as an Int, and createFromParcel turns any nonzero value back into
        // true.
        dest.writeInt(if (atAll) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<ChDingDing> {
        override fun createFromParcel(source: Parcel): ChDingDing = ChDingDing(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0
        )
        override fun newArray(size: Int): Array<ChDingDing?> = arrayOfNulls(size)
    }
}
