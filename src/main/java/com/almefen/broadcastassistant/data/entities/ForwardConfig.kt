/*
 * Keeps the push-forwarding settings: an on/off switch plus a token and a secret, both of which
 * may be null. It is not a Room entity; it only implements Parcelable and value equality over all
 * three fields.
 */
package com.almefen.broadcastassistant.data.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 推送配置
 * @property switch Boolean     //开关
 * @property token String?      //token
 * @property secret String?     //secret
 */
data class ForwardConfig(
    var switch: Boolean = false,
    var token: String? = "",
    var secret: String? = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForwardConfig) return false

        if (switch != other.switch) return false
        if (token != other.token) return false
        if (secret != other.secret) return false

        return true
    }

    /**
     * A null token or secret adds 0 to the hash, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = if (switch) 1 else 0
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (secret?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ForwardConfig(switch=$switch, token=$token, secret=$secret)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt (if (switch) 1 else 0)
        out.writeString(token)
        out.writeString(secret)
    }

    companion object CREATOR : Parcelable.Creator<ForwardConfig> {
        /**
         * Unlike the other entities, the strings here are read without !!, so a null token or
         * secret that writeToParcel wrote comes back as null instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel): ForwardConfig {
            return ForwardConfig(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<ForwardConfig?> {
            return arrayOfNulls(size)
        }
    }
}
