package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * 替换规则
 *
 * @param id               规则ID，自增主键
 * @param name             规则名称
 * @param pattern          替换规则正则、字符规则
 * @param replacement      替换后内容
 * @param isEnabled        当前规则状态，是否启用
 * @param isRegex          正则表达式模式?
 */
@Entity(
    tableName = "replace_rules",
    indices = [Index(value = ["id"])]
)
data class ReplaceRule(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String = "",
    var pattern: String = "",
    var replacement: String = "",
    var isEnabled: Boolean = true,
    var isRegex: Boolean = true
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(name)
            writeString(pattern)
            writeString(replacement)
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (isRegex) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 规则有效性检查
     *      正则规则: 能否被编译
     *      字符规则: pattern不能为空
     *
     * @return 有效性
     */
    fun isValid(): Boolean {
        // An empty pattern fails in both modes, while a pattern made only of spaces is not empty
        // and can pass.
        if (TextUtils.isEmpty(pattern)) {
            return false
        }
        if (isRegex) {
            try {
                Pattern.compile(pattern); //正式表达式必须要求编译通过
            } catch (e: PatternSyntaxException) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        // Rules compare by id only, so an edited copy equals the stored row it came from, and
        // rules whose ids are all null compare equal.
        return if (other is ReplaceRule) {
            other.id == id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<ReplaceRule> {
        override fun createFromParcel(parcel: Parcel): ReplaceRule {

            // The booleans come back from ints, where any non-zero value means true.
            return ReplaceRule(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<ReplaceRule?> {
            return arrayOfNulls(size)
        }
    }
}
