/*
 * Converts ChapterSelectedItem to and from JSON with Moshi, treating all four properties as
 * required strings. fromJson reads each known name through one shared String adapter and skips
 * unknown names. It fails on an explicit null, or on any property still unset when the object
 * closes. toJson writes the four names in declaration order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChapterSelectedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterSelectedItem>() {
    /**
     * The index of each name here is the branch number used in fromJson, so the order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "sectionId", "itemId",
            "prevItemId")

    /**
     * One adapter serves all four fields. It can still return null for a JSON null, which the
     * elvis checks in fromJson catch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chapterId")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ChapterSelectedItem").append(')') }

    override fun fromJson(reader: JsonReader): ChapterSelectedItem {
        // These locals start null so that, after the loop, null means the name never appeared.
        var chapterId: String? = null
        var sectionId: String? = null
        var itemId: String? = null
        var prevItemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice keeps the later value, since each branch just overwrites its
            // local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // chapterId
                    chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
                        "chapterId", reader)
                }
                1 -> {
                    // sectionId
                    sectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                        "sectionId", reader)
                }
                2 -> {
                    // itemId
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId", reader)
                }
                3 -> {
                    // prevItemId
                    prevItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prevItemId",
                        "prevItemId", reader)
                }
            }
        }
        reader.endObject()
        // Each missing property throws the exception built by Util.missingProperty before any
        // object is created. The checks run in declaration order, so the first absent property is
        // the one reported.
        return ChapterSelectedItem(
            chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapterId", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            prevItemId = prevItemId ?: throw Util.missingProperty("prevItemId", "prevItemId",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChapterSelectedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all four names, since none of the properties can be null.
        writer.beginObject()
        writer.name("chapterId")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value_.sectionId)
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("prevItemId")
        stringAdapter.toJson(writer, value_.prevItemId)
        writer.endObject()
    }
}
