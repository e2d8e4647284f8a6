/*
 * Reads and writes TeacherVoListModel as a flat JSON object of five nullable strings. fromJson
 * matches names against a fixed option list and decodes known values with one shared string
 * adapter. It skips everything else and builds the model from what it found. toJson writes all
 * five keys in the same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeacherVoListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeacherVoListModel>() {
    /**
     * selectName returns the position in this list, so the indices 0 to 4 in fromJson must follow
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teacherAccount", "teacherId", "teacherIntroduce",
        "teacherName", "teacherTag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "teacherAccount")


    override fun toString(): String {
        // 40 is the exact result length: 21 for the prefix, 18 for the type name and 1 for the
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("TeacherVoListModel").append(')')
        }
    }


    override fun fromJson(reader: JsonReader): TeacherVoListModel {
        var teacherAccount: String? = null
        var teacherId: String? = null
        var teacherIntroduce: String? = null
        var teacherName: String? = null
        var teacherTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its local null, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> teacherAccount = nullableStringAdapter.fromJson(reader)
                1 -> teacherId = nullableStringAdapter.fromJson(reader)
                2 -> teacherIntroduce = nullableStringAdapter.fromJson(reader)
                3 -> teacherName = nullableStringAdapter.fromJson(reader)
                4 -> teacherTag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeacherVoListModel(
            teacherAccount = teacherAccount,
            teacherId = teacherId,
            teacherIntroduce = teacherIntroduce,
            teacherName = teacherName,
            teacherTag = teacherTag
        )
    }


    override fun toJson(writer: JsonWriter, value_: TeacherVoListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teacherAccount")
        nullableStringAdapter.toJson(writer, value_.teacherAccount)
        writer.name("teacherId")
        nullableStringAdapter.toJson(writer, value_.teacherId)
        writer.name("teacherIntroduce")
        nullableStringAdapter.toJson(writer, value_.teacherIntroduce)
        writer.name("teacherName")
        nullableStringAdapter.toJson(writer, value_.teacherName)
        writer.name("teacherTag")
        nullableStringAdapter.toJson(writer, value_.teacherTag)
        writer.endObject()
    }
}
