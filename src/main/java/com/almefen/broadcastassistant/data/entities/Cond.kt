/*
 * Holds one condition as an optional Int id, a type and a name. It is parcelled on its own or
 * inside AutoTask's parcel, and Gson stores it in AutoTask's JSON column.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Cond(
    var id: Int? = null,
    var type: String = "",
    var name: String = "",
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cond) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id seeds the hash with 0, so Cond(null, "a", "b") and Cond(0, "a", "b") share a
        // hash even though equals tells them apart.
        var result = id ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag comes before the optional id. AutoTask writes several Cond values back to
        // back, so this layout must match CREATOR exactly.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        dest.writeString(type)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cond> = object : Parcelable.Creator<Cond> {
            override fun createFromParcel(source: Parcel): Cond {
                return Cond(if (source.readInt() == 0) null else source.readInt(),
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Cond?> {
                return arrayOfNulls(size)
            }
        }
    }
}
