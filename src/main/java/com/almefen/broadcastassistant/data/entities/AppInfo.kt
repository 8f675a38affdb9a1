/*
 * Room row for the app_list table that describes one app, and also a Parcelable that can be sent
 * between components. Identity rests on id alone. The parcel methods must keep the same field
 * order.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "app_list",
    indices = [Index("id")]
)
data class AppInfo(
    @PrimaryKey
    var id: String = "",
    var appName: String = "",
    var pkgName: String = "",
    /**是否是系统应用**/
    var isSystemApp: Boolean = false,
    /**是否启用**/
    var isEnabled: Boolean = false
) : Parcelable {

    /**
     * Room ignores this no-argument constructor, and it leaves every field at its default.
     */
    @Ignore
    constructor() : this("")

    /**
     * Two objects with the same id are equal even if their name, package or flags differ, so a set
     * or map keeps only one entry per id.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AppInfo) {
            return other.id == this.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    override fun toString(): String {
        return "AppInfo(id=$id, appName=$appName, pkgName=$pkgName, isSystemApp=$isSystemApp, isEnabled=$isEnabled)"
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(id)
        writeString(appName)
        writeString(pkgName)
        // Booleans are written as ints, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        writeInt(if (isSystemApp) 1 else 0)
        writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AppInfo> {
        override fun createFromParcel(parcel: Parcel): AppInfo {
            return with(parcel) {
                // Reads the fields positionally in the order writeToParcel wrote them: id,
                // appName, pkgName, then the two flags.
                AppInfo(
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
    }

}
