/*
 * Defines a Room-stored, parcelable rule record in table base_rule that holds app, title, content
 * and action matching settings. List fields are stored as JSON text through the nested Converters,
 * which Room applies because of the class-level TypeConverters annotation. Equality compares only
 * the matching and action settings, so two rules with different ids or ordering flags are equal
 * when those settings agree.
 */
package com.almefen.broadcastassistant.data.entities.base

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import app.util.GsonHolder

@Entity(
    tableName = "base_rule",
    indices = [Index(value = ["id"])]
)
/**
 * Registering Converters here lets Room map each List<String> field (appPkgs, the include and
 * exclude lists, actionMatchWord) to a single text column.
 */
@TypeConverters(BaseRule.Converters::class)
@Parcelize
data class BaseRule(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var name: String = "",
    var description: String = "",
    var appType: Int = 0,
    var appPkgs: List<String> = arrayListOf(),
    var titleType: Int = 0,
    var titleInclude: List<String> = arrayListOf(),
    var titleExclude: List<String> = arrayListOf(),
    var titleRegex: String = "",
    var contentType: Int = 0,
    var contentInclude: List<String> = arrayListOf(),
    var contentExclude: List<String> = arrayListOf(),
    var contentRegex: String = "",
    var actionType: Int = 0,
    var actionMatchWord: List<String> = arrayListOf(),
    var actionRegex: String = "",
    var actionReplacement: String = "",
    var actionJavaScript: String = "",
    var actionFixedValue: String = "",
    var isEnabled: Boolean = true,
    var sortOrder: Int = 0,
    var isClear: Int = 0,
    var isStar: Int = 0,
    var forwardId: Long = -1
): Parcelable {

    // Room uses the full constructor; this one is for creating an empty rule in code
    @Ignore
    constructor() : this(null)

    class Converters {
        @TypeConverter
        fun fromArrayList(list: List<String>?): String {
            // Serializes with the shared Gson instance, so listOf("a", "b") is stored as
            // ["a","b"].
            return GsonHolder.getGson()
                .toJson(list)
        }

        @TypeConverter
        fun fromString(value: String?): List<String> {
            // The TypeToken keeps the List<String> element type, which generic erasure would
            // otherwise hide from Gson.
            val type = object : TypeToken<List<String>>() {}.type
            // Reverses fromArrayList, so a stored ["a","b"] reads back as a two-element list.
            return Gson().fromJson(value, type)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BaseRule) {
            other.run {
                // Compares name, the type codes, the include and exclude lists and the regex and
                // action strings; id, description, isEnabled, sortOrder, isClear, isStar and
                // forwardId are ignored. List comparison goes element by element and depends on
                // order.
                name == this@BaseRule.name &&
                        appType == this@BaseRule.appType &&

                        titleType == this@BaseRule.titleType &&
                        titleInclude == this@BaseRule.titleInclude &&
                        titleExclude == this@BaseRule.titleExclude &&
                        titleRegex == this@BaseRule.titleRegex &&

                        contentType == this@BaseRule.contentType &&
                        contentInclude == this@BaseRule.contentInclude &&
                        contentExclude == this@BaseRule.contentExclude &&
                        contentRegex == this@BaseRule.contentRegex &&

                        actionType == this@BaseRule.actionType &&
                        actionMatchWord == this@BaseRule.actionMatchWord &&
                        actionRegex == this@BaseRule.actionRegex &&
                        actionReplacement == this@BaseRule.actionReplacement &&
                        actionFixedValue == this@BaseRule.actionFixedValue &&
                        actionJavaScript == this@BaseRule.actionJavaScript
            }
        } else {
            // For any object that is not a BaseRule, this compares references and returns false.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // The hash depends on id alone, so an unsaved rule whose id is null hashes to 0.
        return id?.hashCode() ?: 0
    }
}
