/*
 * Defines a Room row for the scenes table that holds one scene's settings, and makes it Parcelable
 * so a scene can be passed between Android components. The three string lists are stored in a
 * single column each as JSON text through the nested Converters. writeToParcel and CREATOR must
 * keep the same field order, because a Parcel is read back in exactly the order it was written.
 * Integer settings default to -1 and ttsEngine defaults to "-1".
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

//场景数据
@Entity(tableName = "scenes", indices = [Index("id")])
@TypeConverters(Scenes.Converters::class)
data class Scenes(
    @PrimaryKey(autoGenerate = true)
    var id: Long?=null,
    var name: String = "", //场景名称
    var serviceSwitch:Int=-1, //服务开关
    var isAllowLocalDevice:Int=-1,    //是否允许本机设备
    var appPkgs:MutableList<String> = mutableListOf(), //应用包名列表
    var volume:Int=-1,    //音量
    var streamType:Int=-1,    //音频流类型
    var callPlay:Int=-1,  //通话播报类型
    var ttsEngine:String="-1",  //TTS引擎
    var enableRules:MutableList<String> = mutableListOf(), //开启此状态的规则
    var disableRules:MutableList<String> = mutableListOf(), //关闭此状态的规则
    var powerBatterPlay:Int=-1,    //播报电量情况
    ):Parcelable{

    @Ignore
    constructor() : this(null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one by one, so adding,
     * removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so a 1 or 0 flag comes first: id 5 writes 1
        // then 5L, while a null id writes only 0.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?:let {
            dest.writeInt(0)
        }
        dest.writeString(name)
        dest.writeInt(serviceSwitch)
        dest.writeInt(isAllowLocalDevice)
        dest.writeStringList(appPkgs)
        dest.writeInt(volume)
        dest.writeInt(streamType)
        dest.writeInt(callPlay)
        dest.writeString(ttsEngine)
        dest.writeStringList(enableRules)
        dest.writeStringList(disableRules)
        dest.writeInt(powerBatterPlay)
    }

    override fun toString(): String {
        return "Scenes(id=$id, name=$name, serviceSwitch=$serviceSwitch, " +
                "isAllowLocalDevice=$isAllowLocalDevice" +", " +
                "appPkgs=$appPkgs, volume=$volume, streamType=$streamType, " +
                "callPlay=$callPlay, ttsEngine=$ttsEngine, enableRules=$enableRules, " +
                "disableRules=$disableRules, powerBatterPlay=$powerBatterPlay)"
    }

    /**
     * Compares the listed settings but not id, so a saved row and an unsaved copy with the same
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is Scenes){
            other.name==this.name&&other.serviceSwitch==this.serviceSwitch&&
                    other.volume==this.volume&&other.powerBatterPlay==this.powerBatterPlay&&
                    other.callPlay==this.callPlay&&other.streamType==this.streamType&&
                    other.ttsEngine==this.ttsEngine&&other.enableRules==this.enableRules&&
                    other.disableRules==this.disableRules&&other.isAllowLocalDevice==this.isAllowLocalDevice
        }else{
            super.equals(other)
        }
    }

    /**
     * Hashes the same fields that equals compares, so equal scenes always give equal hash codes.
     */
    override fun hashCode(): Int {
        return listOf(name, serviceSwitch, volume, powerBatterPlay, callPlay, streamType,
            ttsEngine, enableRules, disableRules, isAllowLocalDevice).hashCode()
    }

    /**
     * Room type converters that store each MutableList<String> column as JSON text and rebuild the
     * list when reading.
     */
    class Converters{

        @TypeConverter
        fun fromArrayList(list: MutableList<String>?):String{
            return GsonHolder.get().toJson(list)
        }

        @TypeConverter
        fun fromString(string:String?):MutableList<String>{
            // A TypeToken keeps the List<String> element type, which erasure would otherwise drop,
            // so Gson builds a list of strings.
            val listType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(string,listType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Scenes> {
            override fun createFromParcel(parcel: Parcel): Scenes {
                return Scenes(
                    parcel.readInt().let {
                        if (it==0){
                            null
                        }else{
                            parcel.readLong()
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Scenes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
