/*
 * Converts ChapterV2 objects to and from JSON objects with nine keys, using Moshi's streaming
 * reader and writer. Reading makes one pass over the object. Each key is matched against a fixed
 * name table, and its value is decoded with a shared adapter for strings, integers or lists of
 * SectionV2. The object is then built from whatever was found. Writing emits the same nine keys in
 * the same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class ChapterV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChapterV2>() {

    /**
     * Name table for selectName. Each name's position is the index matched in fromJson's when
     * branches, so a new key must be appended and given a matching branch, and a reorder would
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "teachingClassId",
        "title",
        "showQuestionPosition",
        "relatedHomework",
        "isExamine",
        "startDate",
        "endDate",
        "children",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "showQuestionPosition",
        )

    /**
     * Nested children are decoded by whatever adapter Moshi resolves for List<SectionV2>, so the
     * parsing rules for sections live there and not in this class.
     */
    private val nullableListOfSectionV2Adapter: JsonAdapter<List<SectionV2>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SectionV2::class.java),
            emptySet(),
            "children",
        )

    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(ChapterV2)", which is 21 + 9
     * + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ChapterV2").append(')')
    }

    /**
     * Every local starts as null. A key that is missing or holds JSON null therefore gives a null
     * property, and a repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): ChapterV2 {
        var id: String? = null
        var teachingClassId: String? = null
        var title: String? = null
        var showQuestionPosition: Int? = null
        var relatedHomework: Int? = null
        var isExamine: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var children: List<SectionV2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> teachingClassId = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> showQuestionPosition = nullableIntAdapter.fromJson(reader)
                4 -> relatedHomework = nullableIntAdapter.fromJson(reader)
                5 -> isExamine = nullableIntAdapter.fromJson(reader)
                6 -> startDate = nullableStringAdapter.fromJson(reader)
                7 -> endDate = nullableStringAdapter.fromJson(reader)
                8 -> children = nullableListOfSectionV2Adapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in the table. Both the name and its
                    // value must be consumed so the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterV2(
            id = id,
            teachingClassId = teachingClassId,
            title = title,
            showQuestionPosition = showQuestionPosition,
            relatedHomework = relatedHomework,
            isExamine = isExamine,
            startDate = startDate,
            endDate = endDate,
            children = children,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is handed to its adapter even when it is null. Whether a null entry shows
        // up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("teachingClassId")
        nullableStringAdapter.toJson(writer, value.teachingClassId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("showQuestionPosition")
        nullableIntAdapter.toJson(writer, value.showQuestionPosition)
        writer.name("relatedHomework")
        nullableIntAdapter.toJson(writer, value.relatedHomework)
        writer.name("isExamine")
        nullableIntAdapter.toJson(writer, value.isExamine)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("children")
        nullableListOfSectionV2Adapter.toJson(writer, value.children)
        writer.endObject()
    }
}
