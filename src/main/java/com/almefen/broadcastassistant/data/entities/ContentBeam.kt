/*
 * Carries a piece of text with a ContentType, a repeat count and an sResId between components as a
 * Parcelable; it is not a Room entity. equals and hashCode cover all four fields.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable

data class ContentBeam(
    val content: String = "",
    val type: ContentType = ContentType.APP,
    val repeat: Int = 1,
    val sResId: Int,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentBeam) return false

        if (content != other.content) return false
        if (type != other.type) return false
        if (repeat != other.repeat) return false
        if (sResId != other.sResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + repeat
        result = 31 * result + sResId
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // The enum travels by its name. If a ContentType constant is renamed, reading a parcel
        // written with the old name fails, because valueOf throws IllegalArgumentException on an
        // unknown name.
        dest.writeString(type.name)
        dest.writeInt(repeat)
        dest.writeInt(sResId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentBeam> = object : Parcelable.Creator<ContentBeam> {
            override fun createFromParcel(source: Parcel): ContentBeam {
                // The positional arguments fill content, type, repeat and sResId in
                // writeToParcel's order, so no default values apply here.
                return ContentBeam(
                    source.readString()!!,
                    ContentType.valueOf(source.readString()!!),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ContentBeam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
