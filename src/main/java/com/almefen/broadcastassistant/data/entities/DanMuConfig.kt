/*
 * Holds the settings for reading on-screen comments aloud: an on/off switch, an app filter mode
 * with its package list, whether content is read aloud, and a screen mode. Room stores the package
 * list through the nested Converters as a JSON array string. writeToParcel and CREATOR pass all
 * five fields through a Parcel in one fixed order. Equality and hashing cover all five fields.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.GsonHolder

/**
 * 弹幕配置
 * @property switch Boolean         //开关
 * @property appMode AppMode        //朗读模式
 * @property appPkgs List<String>   //应用列表
 * @property readAound Boolean      //是否朗读内容
 */
@TypeConverters(DanMuConfig.Converters::class)
data class DanMuConfig(
    var switch: Boolean = false,
    var appMode: AppMode = AppMode.ALL,
    var appPkgs: List<String> = arrayListOf(),
    var readAound: Boolean = true,
    var screenMode: ScreenMode = ScreenMode.ON
): Parcelable {
    /**
     * Room type converters that turn the package list into a JSON string on write and parse it
     * back as List<String> on read, using a TypeToken so that the element type is known despite
     * erasure.
     */
    class Converters {
        // 转 JSON 字符串
        @TypeConverter
        fun fromArrayList(value: List<String>?): String  {
            return GsonHolder.getGson().toJson(value)
        }

        // JSON 字符串转
        @TypeConverter
        fun fromString(value: String?): List<String> {
            val listType = object :
                TypeToken<List<String>>() {}.type
            return Gson().fromJson(value, listType)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanMuConfig) return false

        if (switch != other.switch) return false
        if (appMode != other.appMode) return false
        if (appPkgs != other.appPkgs) return false
        if (readAound != other.readAound) return false
        if (screenMode != other.screenMode) return false

        return true
    }
    /**
     * Folds the fields together with the usual 31 multiplier in the same order that equals checks
     * them, so equal configs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (switch) 1 else 0
        result = 31 * result + appMode.hashCode()
        result = 31 * result + appPkgs.hashCode()
        result = 31 * result + (if (readAound) 1 else 0)
        result = 31 * result + screenMode.hashCode()
        return result
    }
    override fun toString(): String {
        return "DanMuConfig(switch=$switch, appMode=$appMode, appPkgs=$appPkgs, readAound=$readAound, screenMode=$screenMode)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt (if (switch) 1 else 0)
        // Enums are written by name rather than by ordinal, so on reading, valueOf must find a
        // constant with exactly that name or it throws IllegalArgumentException.
        out.writeString(appMode.name)
        out.writeStringList(appPkgs)
        out.writeInt (if (readAound) 1 else 0)
        out.writeString(screenMode.name)
    }

    companion object CREATOR : Parcelable.Creator<DanMuConfig> {
        override fun createFromParcel(parcel: Parcel): DanMuConfig {
            // Reads mirror the write order: switch, appMode, appPkgs, readAound, screenMode.
            return DanMuConfig(
                parcel.readInt() != 0,
                AppMode.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                ScreenMode.valueOf(parcel.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<DanMuConfig?> {
            return arrayOfNulls(size)
        }
    }
}
