/*
 * Room entity that maps a phone area code to a province, city and location in the "phoneareacode"
 * table. It is Parcelable using the same presence-flag scheme for the nullable id.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on code means a second row with a code that already exists violates the
 * constraint, even though the id is different.
 */
@Entity(
    indices = [(Index(value = ["code"], unique = true))],
    tableName = "phoneareacode"
)
data class PhoneAreaCode(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var code: String = "",//区号
    var province: String = "",//省
    var city: String = "",//市
    var location: String = "",//位置或地区
) : Parcelable {

    // Delegates with id null so all other fields default to empty strings; @Ignore keeps Room from
    // using it.
    @Ignore
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneAreaCode> =
            object : Parcelable.Creator<PhoneAreaCode> {
                override fun createFromParcel(source: Parcel): PhoneAreaCode =
                    PhoneAreaCode(source)

                override fun newArray(size: Int): Array<PhoneAreaCode?> = arrayOfNulls(size)
            }
    }

    // Reads must follow the writeToParcel order: the id flag, then code, province, city and
    // location.
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        code = parcel.readString()!!,
        province = parcel.readString()!!,
        city = parcel.readString()!!,
        location = parcel.readString()!!
    )

    // Entries compare by id alone, so two entries that are not yet saved (null id) are equal
    // whatever their codes.
    override fun equals(other: Any?): Boolean {
        return if (other is PhoneAreaCode) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents() = 0

    // Example: id 7 writes 1 then 7, followed by the four strings; a null id writes only 0 before
    // the strings.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id!!)
        }
        writeString(code)
        writeString(province)
        writeString(city)
        writeString(location)
    }
}
