/*
 * Holds six integer sound resource IDs and carries them across Android parcels, writing them as
 * plain ints in constructor order.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 播放声音音频ID
 */
data class PlaySoundResId(
    var appResId: Int = 0,
    var zTimeResId: Int = 0,
    var cTimeResId: Int = 0,
    var callResId: Int = 0,
    var batteryResId: Int = 0,
    var testResId: Int = 0
) : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(appResId)
        out.writeInt(zTimeResId)
        out.writeInt(cTimeResId)
        out.writeInt(callResId)
        out.writeInt(batteryResId)
        out.writeInt(testResId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlaySoundResId> {
        /**
         * Reads the six ints back in the order writeToParcel wrote them, so swapping two fields in
         * either method would silently mix up the IDs.
         */
        override fun createFromParcel(parcel: Parcel) = PlaySoundResId(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PlaySoundResId>(size)
    }


}
