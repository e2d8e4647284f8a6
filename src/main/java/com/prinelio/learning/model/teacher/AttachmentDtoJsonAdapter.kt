/*
 * Converts AttachmentDto to and from a JSON object with the keys name, type and url. All three are
 * handled as nullable strings through one String adapter taken from the passed Moshi instance.
 * Reading matches keys by their position in options. Writing always emits all three keys in the
 * same fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentDto>() {
    /**
     * The position of each key here is the index selectName returns, so it must stay in step with
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AttachmentDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AttachmentDto {
        var name: String? = null
        var type: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. Both that name and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input leaves its variable at null.
        return AttachmentDto(
            name = name,
            type = type,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value: AttachmentDto?) {
        // This adapter is not null-safe on writing and rejects a null value outright.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
