/*
 * Reads and writes TeachingChapterModel, mapping the JSON keys record, returnCode and
 * returnMessage onto data, code and msg. The nested record goes to a ChapterObj adapter from
 * Moshi, and the two strings share one string adapter. Both are looked up once, when this adapter
 * is built.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeachingChapterModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TeachingChapterModel>() {
    private val options = JsonReader.Options.of(
            "record",
            "returnCode",
            "returnMessage"
    )

    /**
     * The lookup runs in the constructor, so a Moshi instance with no ChapterObj adapter fails
     * here rather than at the first parse.
     */
    private val nullableChapterObjAdapter: JsonAdapter<ChapterObj?> = moshi.adapter(ChapterObj::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        // 42 = 21 prefix characters + 20 for the type name + 1 closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TeachingChapterModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeachingChapterModel {
        var data: ChapterObj? = null
        var code: String? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of options: 0 record, 1 returnCode, 2 returnMessage. Absent
            // keys stay null and unknown ones are skipped.
            when (reader.selectName(options)) {
                0 -> data = nullableChapterObjAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeachingChapterModel(
                data = data,
                code = code,
                msg = msg
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeachingChapterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("record")
        // Values go out under their JSON names, not the Kotlin property names, so fromJson can
        // read the output back.
        nullableChapterObjAdapter.toJson(writer, value_.data)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
