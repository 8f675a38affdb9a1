/*
 * Stores one scheduled time entry both as a Room row in table z_time and as a Parcelable. Equality
 * compares the schedule content and treats an empty and an unset exclusion list alike, with
 * hashCode built to agree. writeToParcel and createFromParcel must keep the same field order and
 * encodings, so a change to one needs the same change in the other.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A null id lets Room assign the key on insert.
 */
@Entity(tableName = "z_time", indices = [Index("id")])
data class ZTime(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var hour: Int = 0,
    var min: Int = 0,
    var repeat: String = "",
    var weeks: String = "",
    var tts: String = "",
    var isTtsCustome: Boolean = false,
    var isEnabled: Boolean = false,
    var ttsRepeat: Int = 1,
    var timeRepeat: Int = 0,
    var timeRepeatDelay: Long = 0,
    var excludeTimes: String = "",
) : Parcelable {

    @Ignore
    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        return if (other is ZTime) {
            // An empty exclusion list "[]" also matches an unset one
            val exclude =  if(other.excludeTimes == "[]" || other.excludeTimes == ""){
                this.excludeTimes == "[]" || this.excludeTimes == ""
            }else{
                other.excludeTimes == this.excludeTimes
            }
            // id, repeat and isEnabled are not compared, so toggling isEnabled or storing a row
            // with a new id leaves two entries equal.
            other.hour == this.hour &&
                    other.min == this.min &&
                    other.weeks == this.weeks &&
                    other.tts == this.tts &&
                    other.isTtsCustome == this.isTtsCustome &&
                    other.ttsRepeat == this.ttsRepeat &&
                    other.timeRepeat == this.timeRepeat &&
                    other.timeRepeatDelay == this.timeRepeatDelay &&
                    exclude
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // The fields that equals compares, less excludeTimes, where "" and "[]" count as equal.
        return listOf(hour, min, weeks, tts, isTtsCustome, ttsRepeat, timeRepeat, timeRepeatDelay).hashCode()
    }

    companion object CREATOR : Parcelable.Creator<ZTime> {
        override fun createFromParcel(parcel: Parcel): ZTime {
            return ZTime(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ZTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes one int, while a set id writes the flag 1 plus a long, matching the
        // read in createFromParcel.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeInt(hour)
        out.writeInt(min)
        // These strings are non-nullable fields, so the !! reads in createFromParcel match what is
        // written here.
        out.writeString(repeat)
        out.writeString(weeks)
        out.writeString(tts)
        out.writeInt(if (isTtsCustome) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(ttsRepeat)
        out.writeInt(timeRepeat)
        out.writeLong(timeRepeatDelay)
        out.writeString(excludeTimes)
    }
}
