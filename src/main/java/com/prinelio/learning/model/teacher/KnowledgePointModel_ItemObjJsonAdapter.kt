/*
 * Maps a JSON object of five string fields to KnowledgePointModel.ItemObj and back with Moshi,
 * with each field optional and nullable. All five go through one shared nullable-string delegate.
 * Names are matched by index against the option table, and toJson writes them in that same order.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.KnowledgePointModel.ItemObj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KnowledgePointModel_ItemObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemObj>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chapterId", "id", "sectionId", "thiId",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "chapterId")

  /**
   * Capacity 49 is 21 for "GeneratedJsonAdapter(", plus 27 for "KnowledgePointModel.ItemObj", plus
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("KnowledgePointModel.ItemObj").append(')') }

  override fun fromJson(reader: JsonReader): ItemObj {
    var chapterId: String? = null
    var id: String? = null
    var sectionId: String? = null
    var thiId: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name appears more than once, the later value overwrites the earlier one.
        0 -> chapterId = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> sectionId = nullableStringAdapter.fromJson(reader)
        3 -> thiId = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemObj(
        chapterId = chapterId,
        id = id,
        sectionId = sectionId,
        thiId = thiId,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, obj: ItemObj?) {
    // Null input is refused here, so any nullable use must go through a nullSafe() wrapper.
    if (obj == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapterId")
    nullableStringAdapter.toJson(writer, obj.chapterId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, obj.id)
    writer.name("sectionId")
    nullableStringAdapter.toJson(writer, obj.sectionId)
    writer.name("thiId")
    nullableStringAdapter.toJson(writer, obj.thiId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, obj.title)
    writer.endObject()
  }
}
