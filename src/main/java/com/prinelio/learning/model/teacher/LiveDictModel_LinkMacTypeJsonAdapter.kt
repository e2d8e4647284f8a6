/*
 * Converts LiveDictModel.LinkMacType to and from a JSON object whose id and name are both optional
 * strings, sharing one nullable String adapter from Moshi. Reading walks the object key by key and
 * builds the item at the end, and writing emits id first and name second.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveDictModel_LinkMacTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveDictModel.LinkMacType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveDictModel.LinkMacType"})"

    override fun fromJson(reader: JsonReader): LiveDictModel.LinkMacType {
        // Both start as null, so a key missing from the input leaves that property null in the
        // result.
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the unknown name and its value keeps later keys readable, e.g.
                    // {"extra":[1],"name":"A"} gives a null id and name "A".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveDictModel.LinkMacType(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveDictModel.LinkMacType?) {
        if (value == null) {
            // Null input throws rather than producing JSON null, so nullable values need a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
