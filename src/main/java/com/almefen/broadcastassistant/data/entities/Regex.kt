/*
 * Describes a text replacement rule with a name, description, pattern, replacement, enabled and
 * regex flags and an integer type, and lets it travel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, and the nullable id is written behind
 * an int flag. isValid rejects an empty pattern and, in regex mode, one that does not compile.
 * Equality and hashing depend on id alone.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * 替换规则
 *
 * @param id               规则ID
 * @param name             规则名称
 * @param des              规则说明
 * @param pattern          替换规则正则
 * @param replacement      替换后内容
 * @param type             替换类型
 * @param isEnabled        当前规则状态，是否启用
 * @param isRegex          正则表达式模式?
 */
data class Regex (
    var id: Long? = null,
    var name: String = "",
    var des: String = "",
    var pattern: String = "",
    var replacement: String = "",
    var isEnabled: Boolean = true,
    var isRegex: Boolean = true,
    var type: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.run {
            // A Parcel has no null long, so a 0 or 1 marker tells the reader whether a long
            // follows; for id 7 the stream starts 1, 7, while a null id writes only 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(name)
            writeString(des)
            writeString(pattern)
            writeString(replacement)
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (isRegex) 1 else 0)

            writeInt(type)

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

    /**
     * Two rules with the same id are equal even when their other fields differ, and two rules
     * whose ids are both null are equal too; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Regex) {
            other.id == id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<Regex> {
        override fun createFromParcel(parcel: Parcel): Regex {

            return Regex(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<Regex?> {
            return arrayOfNulls(size)
        }
    }
}
