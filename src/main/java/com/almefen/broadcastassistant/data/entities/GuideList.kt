/*
 * Carries one guide entry, made of an id, a title and a url, through Parcels. Equality and hashing
 * depend only on id, so entries with the same id but a different title or url are treated as the
 * same. Reading from a Parcel follows the write order: id, title, url.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable

data class GuideList(
    var id: String = "",
    var title: String = "",
    var url: String = ""
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (other is GuideList) {
            return other.id == this.id
        }
        return super.equals(other)
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun toString(): String {
        return "GuideList(id=$id, title=$title, url=$url)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<GuideList> {
        override fun createFromParcel(parcel: Parcel): GuideList {
            return GuideList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<GuideList?> {
            return arrayOfNulls(size)
        }
    }
}
