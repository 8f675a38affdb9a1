/*
 * Room entity for the httpTTS table that pairs a name with a url. The id defaults to the creation
 * time in milliseconds rather than being generated by Room, and equality and hashing cover all
 * three fields.
 */
package com.almefen.broadcastassistant.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "httpTTS")
data class HttpTTS(
    @PrimaryKey
    val id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpTTS) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
