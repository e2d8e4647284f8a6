package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [OtherDetailInfo]. Used by [Moshi] to deserialize instances of [OtherDetailInfo]
 * from JSON (or serialize them to JSON).
 */
class OtherDetailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OtherDetailInfo>() {

    /**
     * Represents the set of keys and other identifying information to be read and written in JSON.
     */
    private val options = JsonReader.Options.of("videoWatchRatio")

    /**
     * An [JsonAdapter] used for properties with non-null values.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "videoWatchRatio")

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(OtherDetailInfo)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OtherDetailInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OtherDetailInfo {
        reader.beginObject()
        // Kept nullable so an absent key can be told apart after the loop.
        var videoWatchRatio: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Read the property value for each key from the JSON payload.
                0 -> videoWatchRatio = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoWatchRatio", "videoWatchRatio", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown instead of building an object.
        return OtherDetailInfo(
            videoWatchRatio = videoWatchRatio ?: throw Util.missingProperty("videoWatchRatio", "videoWatchRatio",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtherDetailInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoWatchRatio")
        doubleAdapter.toJson(writer, value_.videoWatchRatio)
        writer.endObject()
    }
}
