/*
 * Defines a Room row for an automatic task that holds a list of Cond conditions, a tts text, a
 * scenesId and a start and end time, and lets it travel between Android components as a
 * Parcelable. Room stores the conditions column as JSON through the nested Converters.
 * writeToParcel and CREATOR must handle the fields in exactly the same order. Equality and hashing
 * ignore id, name, isEnabled and temp, so two rows with different ids compare equal when their
 * conditions, text, scene and times match.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.GsonHolder

@Entity(tableName = "auto_task",
    indices = [Index(value = ["id"])])
@TypeConverters(AutoTask.Converters::class)
data class AutoTask(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var name: String = "",
    var isEnabled: Boolean = false, //是否启动
    var conditions: List<Cond> = ArrayList(), //条件
    var tts: String = "", //文本
    var scenesId: Long = -1L,
    var temp: String = "",
    var startTime: String = "00:00", //开始时间
    var endTime: String = "00:00", //结束时间
): Parcelable {

    @Ignore
    constructor() : this(null,"", false, ArrayList(),"", -1L, temp = "", startTime = "00:00", endTime = "00:00")

    /**
     * Compares only conditions, tts, startTime, endTime and scenesId; any object that is not an
     * AutoTask falls back to identity equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AutoTask) {
            other.conditions == this.conditions &&
                other.tts == this.tts &&
                other.startTime == this.startTime &&
                other.endTime == this.endTime &&
                    other.scenesId == this.scenesId
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Hash comes from the same fields that equals compares.
        return listOf(conditions, tts, startTime, endTime, scenesId).hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 flag marks whether a Long id follows, and CREATOR reads that flag
        // before it decides whether to read the Long.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(name)
        out.writeInt(if (isEnabled) 1 else 0)
        // size first, then each condition without a null marker
        out.writeInt(conditions.size)
        for (cond in conditions) {
            cond.writeToParcel(out, flags)
        }
        out.writeString(tts)
        out.writeLong(scenesId)
        out.writeString(temp)
        out.writeString(startTime)
        out.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoTask> {
            override fun createFromParcel(source: Parcel): AutoTask {
                // Each read must mirror writeToParcel step for step, because reading one field out
                // of order shifts every later value.
                val id = if (source.readInt() == 0) null else source.readLong()
                val name = source.readString()!!
                val isEnabled = source.readInt() != 0
                val size = source.readInt()
                // The list is sized from the count written before the conditions; each Cond then
                // reads its own id flag, type and name.
                val conditions = ArrayList<Cond>(size)
                for (i in 0 until size) {
                    conditions.add(Cond.CREATOR.createFromParcel(source))
                }
                val tts = source.readString()!!
                val scenesId = source.readLong()
                val temp = source.readString()!!
                val startTime = source.readString()!!
                val endTime = source.readString()!!
                return AutoTask(id, name, isEnabled, conditions, tts, scenesId, temp, startTime, endTime)
            }

            override fun newArray(size: Int): Array<AutoTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Converters {
        @TypeConverter
        fun fromArrayList(serviceChannels: List<Cond>): String {
            return GsonHolder.getGson().toJson(serviceChannels)
        }

        @TypeConverter
        fun fromString(value: String): List<Cond> {
            // The TypeToken keeps the List<Cond> element type, so Gson builds Cond objects rather
            // than generic maps.
            val st = object : TypeToken<List<Cond>>() {}.type
            return Gson().fromJson(value, st)
        }
    }
}
