/*
 * Reads and writes LivingClassModel as a JSON object of seven string fields, all through one
 * shared nullable string adapter. fromJson starts every field at null and fills in those whose
 * keys appear. It skips unknown keys, so a missing key and an explicit null give the same result.
 * toJson writes all seven keys in declaration order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LivingClassModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivingClassModel>() {
    /**
     * A name's position in this list is the index selectName returns, so branch 0 is channelId
     * through branch 6 for viewerId; reordering the names without the branches would assign values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channelPwd",
            "classId", "offlineCourseTitle", "sessionId", "ttl", "viewerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * Capacity 38 equals the length of GeneratedJsonAdapter(LivingClassModel).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LivingClassModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LivingClassModel {
        var channelId: String? = null
        var channelPwd: String? = null
        var classId: String? = null
        var offlineCourseTitle: String? = null
        var sessionId: String? = null
        var ttl: String? = null
        var viewerId: String? = null
        reader.beginObject()
        // Duplicate keys are not rejected, and a later occurrence overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelId = nullableStringAdapter.fromJson(reader)
                1 -> channelPwd = nullableStringAdapter.fromJson(reader)
                2 -> classId = nullableStringAdapter.fromJson(reader)
                3 -> offlineCourseTitle = nullableStringAdapter.fromJson(reader)
                4 -> sessionId = nullableStringAdapter.fromJson(reader)
                5 -> ttl = nullableStringAdapter.fromJson(reader)
                6 -> viewerId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter accepts null and none has a default, so the values go straight to the
        // primary constructor with no mask.
        return LivingClassModel(
                channelId = channelId,
                channelPwd = channelPwd,
                classId = classId,
                offlineCourseTitle = offlineCourseTitle,
                sessionId = sessionId,
                ttl = ttl,
                viewerId = viewerId
        )
    }

    override fun toJson(writer: JsonWriter, value_: LivingClassModel?): Unit {
        // A null model throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // get that behaviour.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("channelPwd")
        nullableStringAdapter.toJson(writer, value_.channelPwd)
        writer.name("classId")
        nullableStringAdapter.toJson(writer, value_.classId)
        writer.name("offlineCourseTitle")
        nullableStringAdapter.toJson(writer, value_.offlineCourseTitle)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value_.ttl)
        writer.name("viewerId")
        nullableStringAdapter.toJson(writer, value_.viewerId)
        writer.endObject()
    }
}
