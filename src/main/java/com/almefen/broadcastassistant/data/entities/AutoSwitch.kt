/*
 * Room row for the auto_switch table that holds an hour, minute, action code, repeat and weekday
 * strings, an enabled flag, tts text, a device flag, a type and an optional scene id, and also a
 * Parcelable. Room generates the id on insert when it is null. equals and hashCode use only part
 * of the fields. The parcel stores a presence flag before id, so a null id survives the round
 * trip.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "auto_switch",
    indices = [Index("id")]
)
data class AutoSwitch(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    //小时
    var hour: Int = 0,
    //分钟
    var min: Int = 0,
    //动作
    var action: Int = 0,
    var repeat: String = "",
    //星期几
    var weeks: String = "",
    //是否启用
    var isEnabled: Boolean = false,
    var tts: String = "",
    var isEnabledLocalDevice: Int = 0,
    var switchType: Int = 0,
    //场景id，默认无场景id，为-1
    var scenesId: Long = -1L
) : Parcelable {

    /**
     * Gives a null id, so Room assigns one when this row is inserted.
     */
    @Ignore
    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        if (other is AutoSwitch) {
            // Equality ignores id, repeat, isEnabled and switchType. An unsaved copy therefore
            // equals a stored row with the same hour, minute, action, weekdays, tts, device flag
            // and scene, even if one of them is enabled and the other is not.
            return other.hour == this.hour && other.min == this.min && other.action == this.action
                    && other.weeks == this.weeks && other.tts == this.tts
                    && other.isEnabledLocalDevice == this.isEnabledLocalDevice &&
                    other.scenesId == this.scenesId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields that equals compares, so equal objects get equal hashes. If
        // the field set changes in one of these methods, it must change in the other too.
        return listOf(hour, min, action, weeks, tts, isEnabledLocalDevice, scenesId).hashCode()
    }


    override fun toString(): String {
        return "AutoSwitch(id=$id, hour=$hour, min=$min, action=$action, repeat=$repeat, " +
                "weeks=$weeks, isEnabled=$isEnabled, tts=$tts, " +
                "isEnabledLocalDevice=$isEnabledLocalDevice, switchType=$switchType, " +
                "scenesId=$scenesId)"
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // For example, a null id is written as int 0, and id 42 is written as int 1 followed by
        // long 42.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id!!)
        }
        writeInt(hour)
        writeInt(min)
        writeInt(action)
        writeString(repeat)
        writeString(weeks)
        writeInt(if (isEnabled) 1 else 0)
        writeString(tts)
        writeInt(isEnabledLocalDevice)
        writeInt(switchType)
        // The default of -1 for no scene is written as is and comes back unchanged.
        writeLong(scenesId)
    }

    companion object CREATOR : Parcelable.Creator<AutoSwitch> {
        override fun createFromParcel(parcel: Parcel): AutoSwitch {
            return with(parcel) {
                // Named arguments are evaluated in the order they are written here, which matches
                // the write order, so the presence flag is read before the optional long.
                AutoSwitch(
                    id = if (readInt() == 0) null else readLong(),
                    hour = readInt(),
                    min = readInt(),
                    action = readInt(),
                    repeat = readString(),
                    weeks = readString(),
                    isEnabled = readInt() != 0,
                    tts = readString(),
                    isEnabledLocalDevice = readInt(),
                    switchType = readInt(),
                    scenesId = readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<AutoSwitch?> = arrayOfNulls(size)
    }
}
