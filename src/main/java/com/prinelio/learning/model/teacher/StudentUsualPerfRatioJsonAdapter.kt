/*
 * Reads and writes StudentUsualPerfRatio as a JSON object with two integer keys. fromJson walks
 * the object once, matching names against the options table and decoding values with a shared Int
 * adapter. It constructs the class only after the closing brace. toJson always writes
 * homeworkRatio before videoRatio. Unknown keys are skipped, while null values or missing keys
 * throw.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentUsualPerfRatioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentUsualPerfRatio>() {

    /**
     * Index 0 is homeworkRatio and 1 is videoRatio, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "homeworkRatio",
        "videoRatio",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        setOf(),
        "homeworkRatio",
    )

    /**
     * 43 is the exact length: 21 characters of prefix, 21 of class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("StudentUsualPerfRatio")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StudentUsualPerfRatio {
        var homeworkRatio: Int? = null
        var videoRatio: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull instead of being treated as an absent
                // key.
                0 -> homeworkRatio = intAdapter
                    .fromJson(
                        reader
                    )
                    ?: throw Util.unexpectedNull(
                        "homeworkRatio",
                        "homeworkRatio",
                        reader
                    )
                1 -> videoRatio = intAdapter
                    .fromJson(
                        reader
                    )
                    ?: throw Util.unexpectedNull(
                        "videoRatio",
                        "videoRatio",
                        reader
                    )
                -1 -> {
                    // skipName consumes the unmatched key so that skipValue can discard its value
                    // of any shape, such as a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is still null; for example, {"videoRatio":3} throws
        // missingProperty for homeworkRatio.
        return StudentUsualPerfRatio(
            homeworkRatio = homeworkRatio ?: throw Util.missingProperty(
                "homeworkRatio",
                "homeworkRatio",
                reader
            ),
            videoRatio = videoRatio ?: throw Util.missingProperty(
                "videoRatio",
                "videoRatio",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StudentUsualPerfRatio?) {
        // Only non-null values can be written; a nullable field must use this adapter through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homeworkRatio")
        intAdapter.toJson(
            writer,
            value_.homeworkRatio
        )
        writer.name("videoRatio")
        intAdapter.toJson(
            writer,
            value_.videoRatio
        )
        writer.endObject()
    }
}
