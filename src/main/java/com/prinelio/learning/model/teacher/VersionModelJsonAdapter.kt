/*
 * Turns JSON into a VersionModel and back with Moshi. Each delegate adapter is obtained from the
 * Moshi instance once, at construction. fromJson walks the object's keys and hands each known
 * value to the delegate for its type. It builds the model only after the whole object has been
 * read. Unknown keys are skipped, so extra fields in the input are ignored. toJson writes the
 * three fields in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionModelJsonAdapter(moshi: Moshi) : JsonAdapter<VersionModel>() {

    /**
     * Each key's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("forceUpdate", "info", "newVersion")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "forceUpdate")
    private val nullableInfoAdapter: JsonAdapter<VersionModel.Info?> =
        moshi.adapter(VersionModel.Info::class.java, emptySet(), "info")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "newVersion")

    /**
     * Capacity 34 is the exact text length: 21 for the prefix, 12 for the name and 1 for the
     * closing paren.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("VersionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionModel {
        var forceUpdate: Int? = null
        var info: VersionModel.Info? = null
        var newVersion: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null is rejected for
            // forceUpdate and newVersion but accepted for info.
            when (reader.selectName(options)) {
                0 -> {
                    forceUpdate = intAdapter.fromJson(reader)
                    if (forceUpdate == null) {
                        throw Util.unexpectedNull("forceUpdate", "forceUpdate", reader)
                    }
                }

                1 -> {
                    info = nullableInfoAdapter.fromJson(reader)
                }

                2 -> {
                    newVersion = booleanAdapter.fromJson(reader)
                    if (newVersion == null) {
                        throw Util.unexpectedNull("newVersion", "newVersion", reader)
                    }
                }

                -1 -> {
                    // Unknown name: skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys absent from the object leave their locals null and throw here, while a missing info
        // simply stays null.
        return VersionModel(
            forceUpdate ?: throw Util.missingProperty("forceUpdate", "forceUpdate", reader),
            info,
            newVersion ?: throw Util.missingProperty("newVersion", "newVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forceUpdate")
        intAdapter.toJson(writer, value.forceUpdate)
        writer.name("info")
        nullableInfoAdapter.toJson(writer, value.info)
        writer.name("newVersion")
        booleanAdapter.toJson(writer, value.newVersion)
        writer.endObject()
    }
}
