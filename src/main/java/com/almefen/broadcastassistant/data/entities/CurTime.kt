/*
 * Defines a Room row for the cur_time table that holds one scheduled time announcement: a time
 * string, its TTS text, date and weekday repeat rules, an enabled flag and a repeat count.
 * Equality and hashing compare only the schedule and speech fields, so id and isEnabled never
 * affect them. The object also travels through Android Parcels, and writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, led by a flag that says whether id is
 * present.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.CallerLog

/**
 * 报时
 * @property id Long?
 * @property time String            //时间
 * @property tts String
 * @property isTtsCustome Boolean   //TTS内容是否自定义
 * @property date String            //公历
 * @property weeks String           //按周重复
 * @property isEnabled Boolean
 * @property ttsRepeat Int          //tts重复次数，默认1次
 */
@Entity(
    tableName = "cur_time",
    indices = [Index(value = ["id"])],
)
data class CurTime(
    @PrimaryKey var id: Long? = null,
    var time: String = "",
    var tts: String = "",
    var isTtsCustome: Boolean = false,
    var date: String = "",
    var weeks: String = "",
    var isEnabled: Boolean = false,
    var ttsRepeat: Int = 1
) : Parcelable {

    @Ignore
    constructor() : this(null)

    /**
     * Two entries match when time, tts, isTtsCustome, date, weeks and ttsRepeat match, so changing
     * id or toggling isEnabled keeps them equal; each such comparison also writes a debug log line
     * with both tts values.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CurTime) {
            CallerLog.INSTANCE.debug("RCM", "o=${other.tts}, new=${this.tts}", false)
            return other.time == this.time &&
                other.tts == this.tts &&
                other.isTtsCustome == this.isTtsCustome &&
                other.date == this.date &&
                other.weeks == this.weeks &&
                other.ttsRepeat == this.ttsRepeat
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hash uses the same fields as equals, so equal entries share one bucket.
        return listOf(time, tts, isTtsCustome, date, weeks, ttsRepeat).hashCode()
    }

    override fun toString(): String {
        return "time=$time, tts=$tts"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 or 1 int goes before id because writeLong cannot carry null; for example, id 42 is
        // written as 1 then 42, and a null id is written as just 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            id?.let { out.writeLong(it) }
        }
        out.writeString(time)
        out.writeString(tts)
        out.writeInt (if (isTtsCustome) 1 else 0)
        out.writeString(date)
        out.writeString(weeks)
        out.writeInt (if (isEnabled) 1 else 0)
        out.writeInt(ttsRepeat)
    }

    companion object CREATOR : Parcelable.Creator<CurTime> {
        override fun createFromParcel(parcel: Parcel): CurTime {
            // The flag is read first to decide whether a long follows; the reads after it must
            // follow writeToParcel's order exactly, or values land in the wrong fields.
            if (parcel?.readInt() == 0){
                return CurTime(
                    null,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }
            return CurTime(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurTime?> {
            return arrayOfNulls(size)
        }
    }
}
