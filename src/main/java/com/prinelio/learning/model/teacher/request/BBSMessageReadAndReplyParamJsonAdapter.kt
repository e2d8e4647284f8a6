/*
 * Converts BBSMessageReadAndReplyParam to and from a JSON object with the keys id, isRead, isReply
 * and updateBy. Reading matches each key by index against the options table and passes its value
 * to the adapter for that property's type. Unknown keys are skipped, and the required id is
 * checked both for an explicit null and for being absent before the object is built. Writing emits
 * the four names in a fixed order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class BBSMessageReadAndReplyParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<BBSMessageReadAndReplyParam>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isRead", "isReply", "updateBy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isRead")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updateBy")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BBSMessageReadAndReplyParam").append(')')
    }

    override fun fromJson(reader: JsonReader): BBSMessageReadAndReplyParam {
        var id: String? = null
        var isRead: Int? = null
        var isReply: Int? = null
        var updateBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails immediately, before the check for a
                    // missing property at the end.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isRead = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    isReply = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    updateBy = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed so the
                    // reader ends up on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id never appeared, construction fails with a missing-property error. The optional
        // fields stay null, which equals their declared defaults, so no default-arguments
        // constructor is needed here.
        return BBSMessageReadAndReplyParam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isRead = isRead,
            isReply = isReply,
            updateBy = updateBy
        )
    }

    override fun toJson(writer: JsonWriter, value_: BBSMessageReadAndReplyParam?) {
        // A null top-level value is rejected here; a caller that needs to write null must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isRead")
        nullableIntAdapter.toJson(writer, value_.isRead)
        writer.name("isReply")
        nullableIntAdapter.toJson(writer, value_.isReply)
        writer.name("updateBy")
        nullableStringAdapter.toJson(writer, value_.updateBy)
        writer.endObject()
    }
}
