/*
 * Converts ChapterStatisticsModel to and from a JSON object with Moshi. A single nullable Int
 * adapter, taken from the Moshi instance at construction, reads and writes all eight fields.
 * fromJson matches each key by its index in a fixed options table, so that table's order must stay
 * aligned with the when branches. Keys absent from the JSON leave their field null, and unknown
 * keys are skipped. toJson writes all eight keys in a fixed order and refuses a null model.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [ChapterStatisticsModel].
 */
class ChapterStatisticsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterStatisticsModel>() {

    /**
     * selectName returns the index of the matched name here, so 0 is "chapter" and 7 is "video";
     * reordering this list without reordering the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter", "childNode", "exam", "examinePoint", "homework", "node", "resource", "video"
    )
    /**
     * One adapter instance serves every field because all eight share the type Int? and carry no
     * qualifier annotations, hence the empty set.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "chapter"
    )

    override fun fromJson(reader: JsonReader): ChapterStatisticsModel {
        // Every local starts null, so a key missing from the object yields null in the result
        // instead of an error.
        var chapter: Int? = null
        var childNode: Int? = null
        var exam: Int? = null
        var examinePoint: Int? = null
        var homework: Int? = null
        var node: Int? = null
        var resource: Int? = null
        var video: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                0 -> chapter = nullableIntAdapter.fromJson(reader)
                1 -> childNode = nullableIntAdapter.fromJson(reader)
                2 -> exam = nullableIntAdapter.fromJson(reader)
                3 -> examinePoint = nullableIntAdapter.fromJson(reader)
                4 -> homework = nullableIntAdapter.fromJson(reader)
                5 -> node = nullableIntAdapter.fromJson(reader)
                6 -> resource = nullableIntAdapter.fromJson(reader)
                7 -> video = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a key outside the options table; both the name and
                    // its whole value, even a nested object or array, are consumed so reading
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterStatisticsModel(
            chapter = chapter,
            childNode = childNode,
            exam = exam,
            examinePoint = examinePoint,
            homework = homework,
            node = node,
            resource = resource,
            video = video
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChapterStatisticsModel?) {
        if (value_ == null) {
            // A null model is rejected rather than written as JSON null; as the message says,
            // callers needing null output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight keys are written every time, in the options table order, and a null field is
        // still handed to the Int adapter instead of being left out.
        writer.name("chapter")
        nullableIntAdapter.toJson(writer, value_.chapter)
        writer.name("childNode")
        nullableIntAdapter.toJson(writer, value_.childNode)
        writer.name("exam")
        nullableIntAdapter.toJson(writer, value_.exam)
        writer.name("examinePoint")
        nullableIntAdapter.toJson(writer, value_.examinePoint)
        writer.name("homework")
        nullableIntAdapter.toJson(writer, value_.homework)
        writer.name("node")
        nullableIntAdapter.toJson(writer, value_.node)
        writer.name("resource")
        nullableIntAdapter.toJson(writer, value_.resource)
        writer.name("video")
        nullableIntAdapter.toJson(writer, value_.video)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter("); append("ChapterStatisticsModel"); append(')')
    }
}
