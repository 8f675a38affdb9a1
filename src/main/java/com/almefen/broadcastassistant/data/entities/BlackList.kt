/*
 * Stores a named pattern in the black_list table, with an enabled flag and a switch between regex
 * and plain text, and passes it as a Parcelable. Equality and hashCode use only id, so two unsaved
 * rows with null ids are equal whatever their pattern.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

@Entity(
    tableName = "black_list",
    indices = [Index(value = ["id"])],
)
data class BlackList(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var pattern: String = "",
    var isEnabled: Boolean = true, // 是否启用
    var name: String = "", // 名称
    var isRegex: Boolean = true, // 是否为正则
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (other is BlackList) {
            other.id == this.id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, which agrees with equals treating two null ids as equal.
        return (id ?: 0).hashCode()
    }

    /**
     * 判断数据是否合法
     *
     * @return 是否有效
     */
    fun isValid(): Boolean {
        // An empty pattern fails first. A non-regex pattern is then valid as it is, while a regex
        // must compile: "[a" fails and "a.*" passes.
        when {
            TextUtils.isEmpty(pattern) -> return false
            isRegex -> {
                try {
                    Pattern.compile(pattern)
                } catch (pse: PatternSyntaxException) {
                    return false
                }
            }
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id flag and optional id, then pattern, enabled, name and regex; CREATOR depends
     * on exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(pattern)
        dest.writeInt(if (this.isEnabled) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (this.isRegex) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlackList> = object : Parcelable.Creator<BlackList> {
            override fun createFromParcel(source: Parcel): BlackList {
                // Kotlin evaluates the arguments left to right, which reproduces the write order:
                // the id flag is read before the conditional Long.
                return BlackList(if (source.readInt() == 0) null else source.readLong(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BlackList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
