/*
 * Reads and writes ResourceModel as a JSON object. fromJson matches each key against the five-name
 * table, keeps values in locals and builds the model once the object closes. toJson writes the
 * five keys in a fixed order. fileSize uses an Int adapter and the other four fields share a
 * String adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "DEPRECATION")
class ResourceModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceModel>() {
    /**
     * Positions 0 to 4 map to the when branches in fromJson; reordering names here without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileSize", "name", "reviewUrl", "sourceUrl",
            "type")

    /**
     * Reads through nextInt, so a value like 2.5 or one beyond Int range makes the read fail
     * instead of being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fileSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 35 equals the text's length: 21 prefix characters, 13 for the name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResourceModel").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResourceModel {
        var fileSize: Int? = null
        var name: String? = null
        var reviewUrl: String? = null
        var sourceUrl: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileSize = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> reviewUrl = nullableStringAdapter.fromJson(reader)
                3 -> sourceUrl = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value lets unknown keys pass without breaking the
                    // read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceModel(
                fileSize = fileSize,
                name = name,
                reviewUrl = reviewUrl,
                sourceUrl = sourceUrl,
                type = type
            )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, model: ResourceModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileSize")
        nullableIntAdapter.toJson(writer, model.fileSize)
        writer.name("name")
        nullableStringAdapter.toJson(writer, model.name)
        writer.name("reviewUrl")
        nullableStringAdapter.toJson(writer, model.reviewUrl)
        writer.name("sourceUrl")
        nullableStringAdapter.toJson(writer, model.sourceUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)
        writer.endObject()
    }
}
