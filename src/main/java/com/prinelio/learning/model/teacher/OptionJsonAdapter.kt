package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [Option]. Used by [Moshi] to deserialize instances of [Option]
 * from JSON (or serialize them to JSON).
 */
class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {

    /**
     * Represents the set of keys and other identifying information to be read and written in JSON.
     */
    private val options = JsonReader.Options.of("content", "index", "itemFlag")

    /**
     * An [JsonAdapter] used for properties with nullable values, it will read and write JSON
     * `null` values as Java `null`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Capacity 28 is the exact length of "GeneratedJsonAdapter(Option)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Option").append(')')
    }

    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()
        var content: String? = null
        var index: String? = null
        var itemFlag: String? = null
        while (reader.hasNext()) {
            // selectName returns the position in options, so these branches must follow the order
            // "content", "index", "itemFlag".
            when (reader.selectName(options)) {
                // Read the property value for each key from the JSON payload.
                0 -> content = nullableStringAdapter.fromJson(reader)
                1 -> index = nullableStringAdapter.fromJson(reader)
                2 -> itemFlag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next name read would land on it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null; if a key repeats, its last value wins.
        return Option(
            content = content,
            index = index,
            itemFlag = itemFlag
        )
    }

    /**
     * Null fields still go through the nullable adapter, so whether their key is written depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("index")
        nullableStringAdapter.toJson(writer, value_.index)
        writer.name("itemFlag")
        nullableStringAdapter.toJson(writer, value_.itemFlag)
        writer.endObject()
    }
}
