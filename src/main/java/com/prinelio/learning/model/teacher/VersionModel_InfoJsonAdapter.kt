/*
 * Reads and writes VersionModel.Info as a JSON object through Moshi. fromJson collects the five
 * fields into nullable locals while walking the keys. It constructs Info only once the object is
 * closed, so every field must be present and non-null. One string adapter serves client,
 * downloadUrl and description, and one int adapter serves deviceType and versionCode. toJson emits
 * the keys in the same order as the options list.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionModel_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionModel.Info>() {

    /**
     * A key's index in this list is the number selectName yields, from client at 0 to description
     * at 4, matched one to one by the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("client", "deviceType", "downloadUrl", "versionCode", "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "client")
    /**
     * Asks for the primitive int type when one exists and falls back to the boxed class otherwise.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "deviceType")

    /**
     * 39 is the exact text length: 21 for the prefix, 17 for VersionModel.Info and 1 for the
     * paren.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VersionModel.Info").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionModel.Info {
        var client: String? = null
        var deviceType: Int? = null
        var downloadUrl: String? = null
        var versionCode: Int? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key appearing twice keeps its last value. An explicit null on any key fails at
            // once, naming that field, instead of waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> {
                    client = stringAdapter.fromJson(reader)
                    if (client == null) {
                        throw Util.unexpectedNull("client", "client", reader)
                    }
                }

                1 -> {
                    deviceType = intAdapter.fromJson(reader)
                    if (deviceType == null) {
                        throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    }
                }

                2 -> {
                    downloadUrl = stringAdapter.fromJson(reader)
                    if (downloadUrl == null) {
                        throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)
                    }
                }

                3 -> {
                    versionCode = intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw Util.unexpectedNull("versionCode", "versionCode", reader)
                    }
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                -1 -> {
                    // selectName gave -1, so the name matches none of the five options. Both the
                    // name and its whole value, nested or not, are consumed to keep the reader
                    // aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are checked in declaration order, so when several keys are missing the error
        // names the first one, client before deviceType and so on.
        var result = VersionModel.Info(
            client ?: throw Util.missingProperty("client", "client", reader),
            deviceType ?: throw Util.missingProperty(
                "deviceType",
                "deviceType",
                reader
            ),
            downloadUrl ?: throw Util.missingProperty(
                "downloadUrl",
                "downloadUrl",
                reader
            ),
            versionCode ?: throw Util.missingProperty(
                "versionCode",
                "versionCode",
                reader
            ),
            description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            )
        )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VersionModel.Info?
    ) {
        // Null is refused rather than written, so callers who want a JSON null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("deviceType")
        intAdapter.toJson(writer, value_.deviceType)
        writer.name("downloadUrl")
        stringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("versionCode")
        intAdapter.toJson(writer, value_.versionCode)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
