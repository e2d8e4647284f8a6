/*
 * Converts UpdateClassNameParam to and from a JSON object whose keys id and name are both
 * required, non-null strings. fromJson walks the object's keys once, matching each through the
 * options table. It builds the param only after the object is closed. toJson always writes both
 * keys, in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateClassNameParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateClassNameParam>() {
    /**
     * Index order here drives the when branches in fromJson: position 0 is id and position 1 is
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "name"))

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateClassNameParam" + ')'
    }

    override fun fromJson(reader: JsonReader): UpdateClassNameParam {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which fails here; an explicit JSON
        // null has already failed inside the loop.
        return UpdateClassNameParam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateClassNameParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
