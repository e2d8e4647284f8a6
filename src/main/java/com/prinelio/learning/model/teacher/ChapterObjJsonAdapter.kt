/*
 * Converts ChapterObj to and from a JSON object with three optional keys. fromJson walks the
 * object once, routes each known key by its index in options to the adapter for that field's type
 * and skips all others. It builds the object after endObject, so keys that are absent or null
 * leave their field null. toJson always names all three keys in the same order and passes each
 * value, null included, to its adapter. isSelected is not serialized, so decoded objects always
 * start unselected.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 *  程序自动生成，无需管理
 */
class ChapterObjJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChapterObj>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chapterDataList", "homeworkConfig", "chapterSectionItem")

    /**
     * The parameterized type lets Moshi resolve an adapter for the ChapterData elements rather
     * than for a raw List.
     */
    private val nullableListOfChapterDataAdapter: JsonAdapter<List<ChapterData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChapterData::class.java),
            emptySet(),
            "chapterDataList",
        )

    private val nullableHomeworkConfigAdapter: JsonAdapter<HomeworkConfig?> =
        moshi.adapter(
            HomeworkConfig::class.java,
            emptySet(),
            "homeworkConfig",
        )

    private val nullableChapterSelectedItemAdapter: JsonAdapter<ChapterSelectedItem?> =
        moshi.adapter(
            ChapterSelectedItem::class.java,
            emptySet(),
            "chapterSectionItem",
        )

    @Volatile
    private var constructorRef: Constructor<ChapterObj>? = null

    /**
     * Capacity 32 is 21 characters for "GeneratedJsonAdapter(", plus 10 for "ChapterObj", plus 1
     * for ')'.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChapterObj").append(')')
    }

    override fun fromJson(reader: JsonReader): ChapterObj {
        var chapterDataList: List<ChapterData>? = null
        var homeworkConfig: HomeworkConfig? = null
        var chapterSectionItem: ChapterSelectedItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // There are no null checks here because every field is nullable, so an explicit JSON
            // null is simply stored. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> chapterDataList = nullableListOfChapterDataAdapter.fromJson(reader)

                1 -> homeworkConfig = nullableHomeworkConfigAdapter.fromJson(reader)

                2 -> chapterSectionItem = nullableChapterSelectedItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChapterObj(
            chapterDataList = chapterDataList,
            homeworkConfig = homeworkConfig,
            chapterSectionItem = chapterSectionItem,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterObj?) {
        // Null input is refused; callers must wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapterDataList")
        nullableListOfChapterDataAdapter.toJson(writer, value.chapterDataList)
        writer.name("homeworkConfig")
        nullableHomeworkConfigAdapter.toJson(writer, value.homeworkConfig)
        writer.name("chapterSectionItem")
        nullableChapterSelectedItemAdapter.toJson(writer, value.chapterSectionItem)
        writer.endObject()
    }
}
