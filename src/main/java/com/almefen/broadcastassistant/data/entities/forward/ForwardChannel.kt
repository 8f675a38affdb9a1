/*
 * Defines a Room table row for a forwarding channel, with its kind as an Int and its settings in
 * the config string, and makes it a Parcelable; equals and hashCode both rest on the generated id
 * alone.
 */
package com.almefen.broadcastassistant.data.entities.forward

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "forward_channel",
    indices = [Index(value = ["id"])]
)
data class ForwardChannel(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String = "",
    var type: Int = 0,
    var config: String = "",
    var isEnabled: Boolean = true
) : Parcelable {

    @Ignore
    constructor() : this(null)

    /**
     * Two channels match when their ids match, whatever their names or config, so two unsaved
     * channels with null ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ForwardChannel) {
            return other.id == this.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag comes before the id because the id stays null until Room generates it;
        // an unsaved row writes 0 and skips the Long.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(config)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ForwardChannel> {
        override fun createFromParcel(source: Parcel): ForwardChannel {
            return ForwardChannel(
                id = if (source.readInt() == 0) null else source.readLong(),
                name = source.readString()!!,
                type = source.readInt(),
                config = source.readString()!!,
                isEnabled = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ForwardChannel?> {
            return arrayOfNulls(size)
        }
    }
}
