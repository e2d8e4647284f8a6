/*
 * Maps a JSON object to an ItemV2 and back with Moshi, treating all twelve properties as optional.
 * fromJson reads names one at a time and matches each against a fixed option table. It hands each
 * value to one of two shared delegates, one for nullable strings and one for nullable boxed ints.
 * toJson writes the same twelve names in the same order through those delegates, so its output
 * reads back through fromJson.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemV2>() {
  /**
   * Each name's position is the number matched in fromJson's when branches, so inserting or
   * reordering a name shifts every later branch; for example "launch", at position 4, feeds the
   * launch variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "duration", "id", "isExamine",
      "launch", "relatedHomework", "resourceId", "resourceType", "showQuestionPosition", "snapUrl",
      "teachingClassId", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "content")

  /**
   * javaObjectType selects the boxed Integer adapter, so a JSON null becomes a null Int? instead
   * of failing as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Capacity 28 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 6 for
   * "ItemV2" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {  
      append("GeneratedJsonAdapter(").append("ItemV2").append(')') }

  override fun fromJson(reader: JsonReader): ItemV2 {
    // Every local starts null, so a name missing from the input leaves that property null instead
    // of raising an error.
    var content: String? = null
    var duration: Int? = null
    var id: String? = null
    var isExamine: Int? = null
    var launch: String? = null
    var relatedHomework: Int? = null
    var resourceId: String? = null
    var resourceType: Int? = null
    var showQuestionPosition: Int? = null
    var snapUrl: String? = null
    var teachingClassId: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index, or -1 for a name not in the table; a name that appears
      // twice is read twice and the later value wins.
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> duration = nullableIntAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> isExamine = nullableIntAdapter.fromJson(reader)
        4 -> launch = nullableStringAdapter.fromJson(reader)
        5 -> relatedHomework = nullableIntAdapter.fromJson(reader)
        6 -> resourceId = nullableStringAdapter.fromJson(reader)
        7 -> resourceType = nullableIntAdapter.fromJson(reader)
        8 -> showQuestionPosition = nullableIntAdapter.fromJson(reader)
        9 -> snapUrl = nullableStringAdapter.fromJson(reader)
        10 -> teachingClassId = nullableStringAdapter.fromJson(reader)
        11 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both skips are needed: skipName drops the unmatched name and skipValue drops its whole
          // value, nested objects and arrays included, so the loop resumes at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemV2(
        content = content,
        duration = duration,
        id = id,
        isExamine = isExamine,
        launch = launch,
        relatedHomework = relatedHomework,
        resourceId = resourceId,
        resourceType = resourceType,
        showQuestionPosition = showQuestionPosition,
        snapUrl = snapUrl,
        teachingClassId = teachingClassId,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: ItemV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("isExamine")
    nullableIntAdapter.toJson(writer, value.isExamine)
    writer.name("launch")
    nullableStringAdapter.toJson(writer, value.launch)
    writer.name("relatedHomework")
    nullableIntAdapter.toJson(writer, value.relatedHomework)
    writer.name("resourceId")
    nullableStringAdapter.toJson(writer, value.resourceId)
    writer.name("resourceType")
    nullableIntAdapter.toJson(writer, value.resourceType)
    writer.name("showQuestionPosition")
    nullableIntAdapter.toJson(writer, value.showQuestionPosition)
    writer.name("snapUrl")
    nullableStringAdapter.toJson(writer, value.snapUrl)
    writer.name("teachingClassId")
    nullableStringAdapter.toJson(writer, value.teachingClassId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
