/*
 * Converts LiveDictModel.HouseType to and from a JSON object with optional string fields id and
 * name, using one nullable String adapter from Moshi for both. fromJson fills whichever keys are
 * present and ignores the rest, while toJson writes id and then name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveDictModel_HouseTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveDictModel.HouseType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Though requested under the name id, this single adapter also reads and writes the name
     * field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveDictModel.HouseType"})"

    override fun fromJson(reader: JsonReader): LiveDictModel.HouseType {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for id and 1 for name, following options, and -1 for any other
            // key, so {"id":"3","floor":2} yields id "3" and a null name.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveDictModel.HouseType(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveDictModel.HouseType?) {
        if (value == null) {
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
