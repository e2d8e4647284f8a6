/*
 * Converts ChapterList to and from JSON. It handles four nullable constructor properties plus
 * three mutable list-item properties that are set after construction. fromJson builds the object
 * from the four constructor values, then overwrites itemExpand and itemGroupPosition only when
 * their keys were present, so the defaults of false and 0 otherwise stay. It assigns itemSublist
 * only when its key appeared. toJson writes all seven names. Because ChapterList's itemSublist
 * getter returns homeworkList, the written itemSublist always repeats the homework list.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChapterListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChapterList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "chapterName",
      "sequence", "homeworkList", "itemExpand", "itemGroupPosition", "itemSublist")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chapterId")

  private val nullableListOfHomeworkModelAdapter: JsonAdapter<List<HomeworkModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeworkModel::class.java),
      emptySet(), "homeworkList")

  /**
   * This adapter is non-null, so a JSON null for itemExpand throws instead of falling back to the
   * default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "itemExpand")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "itemGroupPosition")

  /**
   * Elements of List<Any> decode to Moshi's generic forms, such as maps, lists, strings, doubles
   * and booleans, not HomeworkModel.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "itemSublist")

  override fun toString(): String = "GeneratedJsonAdapter(${"ChapterList"})"

  override fun fromJson(reader: JsonReader): ChapterList {
    var chapterId: String? = null
    var chapterName: String? = null
    var sequence: String? = null
    var homeworkList: List<HomeworkModel>? = null
    var itemExpand: Boolean? = null
    var itemGroupPosition: Int? = null
    var itemSublist: List<Any>? = null
    // This flag is needed because null is a legal itemSublist value, so a null local cannot tell
    // "itemSublist": null apart from an absent key.
    var itemSublistSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // chapterId
          chapterId = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          // chapterName
          chapterName = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          // sequence
          sequence = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          // homeworkList
          homeworkList = nullableListOfHomeworkModelAdapter.fromJson(reader)
        }

        // An explicit null fails immediately, while an absent key just leaves the local null.
        4 -> {
          // itemExpand
          itemExpand = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemExpand",
              "itemExpand", reader)
        }

        5 -> {
          // itemGroupPosition
          itemGroupPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemGroupPosition", "itemGroupPosition", reader)
        }

        6 -> {
          // itemSublist
          itemSublist = nullableListOfNullableAnyAdapter.fromJson(reader)
          // The flag is set even when the decoded value is null.
          itemSublistSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four constructor properties are passed here, and the other three are applied
    // afterwards.
    val result = ChapterList(
        chapterId = chapterId,
        chapterName = chapterName,
        sequence = sequence,
        homeworkList = homeworkList
    )
    // The let runs only when the key was read, so an input without "itemExpand" keeps false.
    itemExpand?.let { result.itemExpand = it }
    itemGroupPosition?.let { result.itemGroupPosition = it }
    // The assignment stores the value, but reads still come from homeworkList. For example, input
    // with homeworkList [A] and itemSublist [] still reads back [A].
    if (itemSublistSet) {
      result.itemSublist = itemSublist
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ChapterList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapterId")
    nullableStringAdapter.toJson(writer, value.chapterId)
    writer.name("chapterName")
    nullableStringAdapter.toJson(writer, value.chapterName)
    writer.name("sequence")
    nullableStringAdapter.toJson(writer, value.sequence)
    writer.name("homeworkList")
    nullableListOfHomeworkModelAdapter.toJson(writer, value.homeworkList)
    writer.name("itemExpand")
    // The non-null Boolean adapter is safe to use here because itemExpand is a non-nullable
    // property.
    booleanAdapter.toJson(writer, value.itemExpand)
    writer.name("itemGroupPosition")
    intAdapter.toJson(writer, value.itemGroupPosition)
    writer.name("itemSublist")
    // The getter returns homeworkList, so this writes the homework list a second time through the
    // generic Any adapter.
    nullableListOfNullableAnyAdapter.toJson(writer, value.itemSublist)
    writer.endObject()
  }
}
