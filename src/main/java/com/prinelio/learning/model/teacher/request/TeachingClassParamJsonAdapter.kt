/*
 * Converts TeachingClassParam to and from JSON with Moshi, reading and writing a single
 * teachingClassId string. fromJson scans the whole object, keeps the last value seen for the known
 * key and skips every other key. It throws if the value comes back null or if the key never
 * appears.
 */
package com.prinelio.learning.model.teacher.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TeachingClassParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeachingClassParam>() {
    /**
     * Index 0 of this table is the only branch fromJson handles besides unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teachingClassId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "teachingClassId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TeachingClassParam").append(')')
    }

    override fun fromJson(reader: JsonReader): TeachingClassParam {
        var teachingClassId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the delegate returns null, the error names teachingClassId instead of storing
                // a null.
                0 -> teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "teachingClassId", "teachingClassId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without teachingClassId ends here with a missing-property error, so a non-null
        // field never receives null.
        return TeachingClassParam(
            teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId",
                "teachingClassId", reader),
        )
    }

    /**
     * Always writes exactly one key. A nullable value needs this adapter wrapped in nullSafe.
     */
    override fun toJson(writer: JsonWriter, `value`: TeachingClassParam?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teachingClassId")
        stringAdapter.toJson(writer, `value`.teachingClassId)
        writer.endObject()
    }
}
