/*
 * Converts SectionV2 to and from a JSON object using Moshi's streaming reader and writer. All
 * fourteen fields go through three shared delegate adapters: one for the list, one for strings and
 * one for boxed integers. fromJson matches each key against the options table, keeps values in
 * locals and builds the object once the closing brace is read. toJson writes every field in the
 * same fixed order. The writer's serializeNulls setting decides whether null fields appear in the
 * output.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JSON adapter for SectionV2
 */
class SectionV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionV2>() {
  /**
   * The position of each name is the index that fromJson's when branches test for. Adding or
   * reordering a field means changing both places together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children", "id", "isExamine",
      "rateEnum", "relatedHomework", "showQuestionPosition", "doDuration", "duration",
      "teachingClassId", "title", "launch", "resourceId", "content", "resourceType")

  /**
   * Resolved from the parameterized type List<ItemV2>, so each element is read and written by
   * Moshi's adapter for ItemV2.
   */
  private val nullableListOfItemV2Adapter: JsonAdapter<List<ItemV2>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemV2::class.java),
      emptySet(), "children")

  /**
   * Shared by all seven String fields, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null becomes Kotlin null instead of failing
   * as a primitive. All six Int fields share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isExamine")

  /**
   * The capacity 31 is exactly the length of the result: 20 for "GeneratedJsonAdapter", 1 each for
   * the two parentheses, and 9 for "SectionV2".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SectionV2").append(')')
  }

  /**
   * A missing key leaves its field null, and a repeated key keeps the last value read. A value of
   * the wrong type raises an error from the delegate adapter, which is passed on to the caller.
   */
  override fun fromJson(reader: JsonReader): SectionV2 {
    var children: List<ItemV2>? = null
    var id: String? = null
    var isExamine: Int? = null
    var rateEnum: String? = null
    var relatedHomework: Int? = null
    var showQuestionPosition: Int? = null
    var doDuration: Int? = null
    var duration: Int? = null
    var teachingClassId: String? = null
    var title: String? = null
    var launch: String? = null
    var resourceId: String? = null
    var content: String? = null
    var resourceType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option or -1. For {"title":"A","extra":1},
      // title goes to branch 9 and extra goes to -1.
      when (reader.selectName(options)) {
        0 -> children = nullableListOfItemV2Adapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> isExamine = nullableIntAdapter.fromJson(reader)
        3 -> rateEnum = nullableStringAdapter.fromJson(reader)
        4 -> relatedHomework = nullableIntAdapter.fromJson(reader)
        5 -> showQuestionPosition = nullableIntAdapter.fromJson(reader)
        6 -> doDuration = nullableIntAdapter.fromJson(reader)
        7 -> duration = nullableIntAdapter.fromJson(reader)
        8 -> teachingClassId = nullableStringAdapter.fromJson(reader)
        9 -> title = nullableStringAdapter.fromJson(reader)
        10 -> launch = nullableStringAdapter.fromJson(reader)
        11 -> resourceId = nullableStringAdapter.fromJson(reader)
        12 -> content = nullableStringAdapter.fromJson(reader)
        13 -> resourceType = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so that the next loop pass starts at a name rather than a value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a reader that is nested, for example inside a list, continues
    // at the right position.
    reader.endObject()
    return SectionV2(
        children = children,
        id = id,
        isExamine = isExamine,
        rateEnum = rateEnum,
        relatedHomework = relatedHomework,
        showQuestionPosition = showQuestionPosition,
        doDuration = doDuration,
        duration = duration,
        teachingClassId = teachingClassId,
        title = title,
        launch = launch,
        resourceId = resourceId,
        content = content,
        resourceType = resourceType
    )
  }

  /**
   * A null value throws rather than writing JSON null; callers that need nulls must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SectionV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("children")
    nullableListOfItemV2Adapter.toJson(writer, value.children)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("isExamine")
    nullableIntAdapter.toJson(writer, value.isExamine)

    writer.name("rateEnum")
    nullableStringAdapter.toJson(writer, value.rateEnum)

    writer.name("relatedHomework")
    nullableIntAdapter.toJson(writer, value.relatedHomework)

    writer.name("showQuestionPosition")
    nullableIntAdapter.toJson(writer, value.showQuestionPosition)

    writer.name("doDuration")
    nullableIntAdapter.toJson(writer, value.doDuration)

    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)

    writer.name("teachingClassId")
    nullableStringAdapter.toJson(writer, value.teachingClassId)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("launch")
    nullableStringAdapter.toJson(writer, value.launch)

    writer.name("resourceId")
    nullableStringAdapter.toJson(writer, value.resourceId)

    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)

    writer.name("resourceType")
    nullableIntAdapter.toJson(writer, value.resourceType)

    writer.endObject()
  }
}
