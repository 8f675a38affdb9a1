/*
 * Keeps one cookie string per url in the cookies table, with url as both the primary key and a
 * unique index, so a second row for the same url conflicts with the first. Equality compares both
 * url and cookie.
 */
package com.almefen.broadcastassistant.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "cookies",
    indices = [Index(value = ["url"], unique = true)])
data class Cookie(
    @PrimaryKey
    var url: String = "",
    var cookie: String = ""
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false

        if (url != other.url) return false
        if (cookie != other.cookie) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + cookie.hashCode()
        return result
    }
}
