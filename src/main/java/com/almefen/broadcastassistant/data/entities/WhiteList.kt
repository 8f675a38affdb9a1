/*
 * Defines a Room row for the white_list table that holds one named pattern, either plain text or a
 * regular expression, with an enabled flag, and makes it Parcelable. isValid checks whether the
 * pattern can be used. writeToParcel and CREATOR share one fixed field order.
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

@Entity(tableName = "white_list", indices = [Index("id")])
data class WhiteList(
    @PrimaryKey(autoGenerate = true)
    var id: Long?=null,
    var pattern: String = "",
    var isEnabled: Boolean = true,
    var name: String = "",
    var isRegex: Boolean = true

) : Parcelable {

    /**
     * Equality rests on id alone, so two unsaved entries with null ids are equal whatever their
     * patterns.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WhiteList) {
            other.id == this.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Matches equals by hashing only id; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * An empty pattern is never valid; a plain-text pattern is valid whenever it is non-empty.
     */
    fun isValid():Boolean{
        if (TextUtils.isEmpty(pattern)){
            return false
        }
        // A regex pattern is valid only if it compiles: "a+b" passes, while "[abc" throws
        // PatternSyntaxException and returns false.
        if (isRegex){
            try {
                Pattern.compile(pattern).let {
                    return true
                }
            }catch (e:PatternSyntaxException){
                return false
            }
        }
        return true
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WhiteList(id=$id, pattern=$pattern, isEnabled=$isEnabled, name=$name, isRegex=$isRegex)"
    }

    /**
     * The id flag comes first, as in Scenes: 1 followed by the Long, or 0 alone when id is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:let {
            dest.writeInt(0)
        }
        dest.writeString(pattern)
        // Booleans are written as 1 or 0, and CREATOR reads any non-zero value back as true.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (isRegex) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhiteList> {
            override fun createFromParcel(parcel: Parcel): WhiteList {
                return WhiteList(
                    parcel.readInt().let {
                        if (it==0){
                            null
                        }else{
                            parcel.readLong()
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WhiteList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
