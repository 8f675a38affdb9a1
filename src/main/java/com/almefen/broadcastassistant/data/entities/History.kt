/*
 * Room entity for stored notification records in the "historys" table, also Parcelable so a record
 * can be passed between Android components. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, with a presence flag in front of the nullable id.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 *  History
 */
@Entity(indices = [(Index(value = ["id"]))], tableName = "historys")
data class History(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var title: String = "",//通知title
    var content: String = "",//通知内容
    var appName: String = "",//应用名称
    var pkgName: String = "",//应用包名
    var intentPkg: String = "",//跳转意图
    var postTime: Long = System.currentTimeMillis(),//通知时间
    var status: Int = 0,
    var sortOrder: Int = 0,
    var playStatus: Int = 0,
    var isCleared: Int = 0,
    var vibrationMode: Int = 0
) : Parcelable {


    // Delegates with id null so every other field takes its default; @Ignore keeps Room from
    // choosing this constructor.
    @Ignore
    constructor() : this(null)

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
        // that name.
        @JvmField
        val CREATOR: Parcelable.Creator<History> = object : Parcelable.Creator<History> {
            override fun createFromParcel(source: Parcel): History = History(source)
            override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
        }
    }

    // Reads must mirror writeToParcel step for step: a leading int 0 means the id was null,
    // otherwise a long follows. The !! on each string relies on the writer having written non-null
    // strings.
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        title = parcel.readString()!!,
        content = parcel.readString()!!,
        appName = parcel.readString()!!,
        pkgName = parcel.readString()!!,
        intentPkg = parcel.readString()!!,
        postTime = parcel.readLong(),
        status = parcel.readInt(),
        sortOrder = parcel.readInt(),
        playStatus = parcel.readInt(),
        isCleared = parcel.readInt(),
        vibrationMode = parcel.readInt()
    )

    // Identity is the database id alone, so two records with the same id are equal even when their
    // content differs, and any two records with a null id are equal.
    override fun equals(other: Any?): Boolean {
        return if (other is History) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    // Hashes only the id, matching equals; a null id hashes to 0.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents() = 0

    // Example: id 42 writes 1 then 42, while a null id writes only 0; the remaining fields follow
    // in a fixed order that the parcel constructor depends on.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id!!)
        }
        writeString(title)
        writeString(content)
        writeString(appName)
        writeString(pkgName)
        writeString(intentPkg)
        writeLong(postTime)
        writeInt(status)
        writeInt(sortOrder)
        writeInt(playStatus)
        writeInt(isCleared)
        writeInt(vibrationMode)
    }
}
