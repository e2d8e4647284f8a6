/*
 * Converts StudentUsualPerfDis to and from a JSON object with six integer fields using Moshi.
 * fromJson matches each key against a prebuilt options table and decodes its value through one
 * shared Int adapter. It builds the object only after the closing brace, so key order in the input
 * does not matter. toJson writes the six fields in a fixed order. Unknown keys are skipped, while
 * a null value or a missing key throws.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentUsualPerfDisJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentUsualPerfDis>() {

    /**
     * Positions in this list are the indices selectName returns, so the order must match the when
     * branches in fromJson: "good" is 0 and "unPass" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "good",
        "great",
        "medium",
        "pass",
        "unLogin",
        "unPass",
    )

    /**
     * All six fields share this one Int adapter; the trailing name is the field name Moshi
     * attaches to errors from this lookup.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "good",
    )

    /**
     * Capacity 41 is the exact final length: 21 characters of prefix, 19 of class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("StudentUsualPerfDis")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StudentUsualPerfDis {
        // Nullable locals record which keys were seen; a duplicate key simply overwrites the
        // earlier value.
        var good: Int? = null
        var great: Int? = null
        var medium: Int? = null
        var pass: Int? = null
        var unLogin: Int? = null
        var unPass: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once rather than leaving the field unset.
                0 -> good = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("good", "good", reader)
                1 -> great = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("great", "great", reader)
                2 -> medium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("medium", "medium", reader)
                3 -> pass = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pass", "pass", reader)
                4 -> unLogin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unLogin", "unLogin", reader)
                5 -> unPass = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unPass", "unPass", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both skips are needed
                    // before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object is still null here and throws missingProperty; for
        // example, {"good":1} fails on "great".
        return StudentUsualPerfDis(
            good ?: throw Util.missingProperty("good", "good", reader),
            great ?: throw Util.missingProperty("great", "great", reader),
            medium ?: throw Util.missingProperty("medium", "medium", reader),
            pass ?: throw Util.missingProperty("pass", "pass", reader),
            unLogin ?: throw Util.missingProperty("unLogin", "unLogin", reader),
            unPass ?: throw Util.missingProperty("unPass", "unPass", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StudentUsualPerfDis?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("good")
        intAdapter.toJson(writer, value_.good)
        writer.name("great")
        intAdapter.toJson(writer, value_.great)
        writer.name("medium")
        intAdapter.toJson(writer, value_.medium)
        writer.name("pass")
        intAdapter.toJson(writer, value_.pass)
        writer.name("unLogin")
        intAdapter.toJson(writer, value_.unLogin)
        writer.name("unPass")
        intAdapter.toJson(writer, value_.unPass)
        writer.endObject()
    }
}
