/*
 * Room entity for named groups that hold lists of package names and rules, stored in the
 * "history_group" table. The list columns pass through the nested Converters as JSON text. The
 * class is Parcelable with the same flag-then-id layout as the other entities.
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

@Entity(indices = [(Index(value = ["id"]))], tableName = "history_group")
/**
 * Tells Room to use Converters for the List<String> columns pkgs and rules.
 */
@TypeConverters(HistoryGroup.Converters::class)
data class HistoryGroup(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String = "",//分组名称
    var type: Int = 0,
    var pkgs: List<String> = arrayListOf(), //应用包名
    var rules: List<String> = arrayListOf(),
    var sortOrder: Int = 0,
    var isEnabled: Boolean = true,//开启Or关闭
) : Parcelable {

    @Ignore
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryGroup> = object : Parcelable.Creator<HistoryGroup> {
            override fun createFromParcel(source: Parcel): HistoryGroup = HistoryGroup(source)
            override fun newArray(size: Int): Array<HistoryGroup?> = arrayOfNulls(size)
        }
    }

    // pkgs and rules are read with createStringArrayList to match writeStringList. isEnabled comes
    // back from an int, so any nonzero value means true.
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        name = parcel.readString()!!,
        type = parcel.readInt(),
        pkgs = parcel.createStringArrayList()!!,
        rules = parcel.createStringArrayList()!!,
        sortOrder = parcel.readInt(),
        isEnabled = parcel.readInt() != 0
    )

    // Equality compares id, name, type, pkgs, rules and isEnabled, but not sortOrder, so groups
    // that differ only in order are equal. Lists are equal when they hold the same elements in the
    // same order.
    override fun equals(other: Any?): Boolean {
        return if (other is HistoryGroup) {
            other.id == id && other.name == name && other.pkgs == pkgs &&
                    other.rules == rules && other.isEnabled == isEnabled && other.type == type
        } else {
            super.equals(other)
        }
    }

    // Only the id feeds the hash; objects that are equal always share an id, so they share a hash
    // too.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id!!)
        }
        writeString(name)
        writeInt(type)
        writeStringList(pkgs)
        writeStringList(rules)
        writeInt(sortOrder)
        // The Boolean is stored as 1 or 0, matching the != 0 check in the parcel constructor.
        writeInt(if (isEnabled) 1 else 0)
    }

    // fromString turns JSON such as ["a","b"] into the list [a, b], and fromArrayList turns that
    // list back into the same JSON text.
    class Converters {
        @TypeConverter
        fun fromString(json: String?): List<String> {
            // The anonymous TypeToken subclass keeps the full List<String> type, which generic
            // erasure would otherwise drop at runtime.
            val listType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(json, listType)
        }

        @TypeConverter
        fun fromArrayList(list: List<String>?): String {
            return GsonHolder.getGson().toJson(list)
        }
    }
}
