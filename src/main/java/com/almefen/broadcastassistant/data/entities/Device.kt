/*
 * Describes a saved Bluetooth device, both as a Room row in the devices table and as a Parcelable.
 * Identity rests on id alone: equals and hashCode ignore name, address, the enabled flag and both
 * type ints, so two records with the same id count as one in sets and maps. Writing to and reading
 * from a Parcel follow the same six-field order.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 蓝牙配置
 * @property id String
 * @property name String
 * @property address String
 * @property isEnabled Boolean
 * @property deviceType Int
 */
@Entity(
    tableName = "devices",
    indices = [Index(value = ["id"])],
)
data class Device(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var address: String = "",
    var isEnabled: Boolean = false,
    var deviceType: Int = 0,
    var bleType: Int = 0,
): Parcelable {

    @Ignore
    constructor() : this("")

    override fun equals(other: Any?): Boolean {
        if (other is Device) {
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
        return "Device(id=$id, name=$name, address=$address, isEnabled=$isEnabled, deviceType=$deviceType, bleType=$bleType)"
    }

    /**
     * The three strings are read back with !!, so none may be null when written; the non-null
     * property types already guarantee this.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
        out.writeInt (if (isEnabled) 1 else 0)
        out.writeInt(deviceType)
        out.writeInt(bleType)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
