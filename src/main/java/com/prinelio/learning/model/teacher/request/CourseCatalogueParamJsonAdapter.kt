/*
 * Reads and writes CourseCatalogueParam as a JSON object holding the single required string
 * teachingClassId. fromJson skips unknown keys and builds the object with a direct constructor
 * call, and toJson writes that one key.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CourseCatalogueParamJsonAdapter(moshi: Moshi) : JsonAdapter<CourseCatalogueParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teachingClassId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "teachingClassId")

    override fun fromJson(reader: JsonReader): CourseCatalogueParam {
        var teachingClassId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once; if the key repeats, the last value
                    // wins.
                    teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingClassId",
                            "teachingClassId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after endObject, once the whole object has been consumed.
        return CourseCatalogueParam(
                teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId",
                        "teachingClassId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseCatalogueParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teachingClassId")
        stringAdapter.toJson(writer, value.teachingClassId)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CourseCatalogueParam").append(')')
        }
    }
}
