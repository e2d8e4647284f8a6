/*
 * Converts QuestionItem to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, skips unknown keys, and builds the item after the closing brace. toJson
 * writes the six keys in a fixed order. No field is required, and the JSON key "title" maps to the
 * questionTitle property both ways.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionItem>() {
    /**
     * Positions 0 to 5 in this table are the branch numbers in fromJson's when, so the two must
     * stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chooseCount", "scale", "title","content","submitDate","submitTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "chooseCount")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "scale")

    /**
     * This one String adapter serves title, content, submitDate and submitTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "questionTitle")

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("QuestionItem").append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionItem {
        var chooseCount: Int? = null
        var scale: Float? = null
        var questionTitle: String? = null
        var content: String? = null
        var submitDate: String? = null
        var submitTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and stays unread, so both the name and its value are
            // skipped. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> chooseCount = nullableIntAdapter.fromJson(reader)
                1 -> scale = nullableFloatAdapter.fromJson(reader)
                2 -> questionTitle = nullableStringAdapter.fromJson(reader)
                3 -> content = nullableStringAdapter.fromJson(reader)
                4 -> submitDate = nullableStringAdapter.fromJson(reader)
                5 -> submitTime = nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // No presence check happens here, so any key that never appeared becomes a null property.
        return QuestionItem(
            chooseCount = chooseCount,
            scale = scale,
            questionTitle = questionTitle,
            content = content,
            submitDate = submitDate,
            submitTime = submitTime
        )
    }

    override fun toJson(writer: JsonWriter, item: QuestionItem?) {
        // A null item throws instead of being written as JSON null; wrap this adapter with
        // nullSafe() to allow null.
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chooseCount")
        nullableIntAdapter.toJson(writer, item.chooseCount)
        writer.name("scale")
        nullableFloatAdapter.toJson(writer, item.scale)
        // questionTitle is written under "title", the same key fromJson reads it from.
        writer.name("title")
        nullableStringAdapter.toJson(writer, item.questionTitle)
        writer.name("content")
        nullableStringAdapter.toJson(writer, item.content)
        writer.name("submitDate")
        nullableStringAdapter.toJson(writer, item.submitDate)
        writer.name("submitTime")
        nullableStringAdapter.toJson(writer, item.submitTime)
        writer.endObject()
    }
}
