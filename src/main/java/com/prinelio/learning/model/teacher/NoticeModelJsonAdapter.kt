/*
 * Converts NoticeModel to and from a JSON object through Moshi. fromJson matches each field name
 * against a fixed option list, reads the value with a shared String or Int adapter, and builds the
 * model once the object closes. toJson writes the same seven fields in a fixed order. Only isTop
 * may be null or absent; any other field that is null or missing raises an error.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoticeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeModel>() {
  /**
   * The order of these names sets the indices 0 to 6 that fromJson switches on, so adding or
   * reordering a name means changing the matching branch too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content",
      "createByName", "createDate", "id", "isTop", "readedCount", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Uses the boxed Integer type so that a JSON null for isTop reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isTop")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "readedCount")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NoticeModel").append(')') }

  /**
   * Each local stays null until its name is seen; if a name repeats, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): NoticeModel {
    var content: String? = null
    var createByName: String? = null
    var createDate: String? = null
    var id: String? = null
    var isTop: Int? = null
    var readedCount: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, naming the field and the reader's path,
        // before the rest of the object is read.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> createByName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createByName", "createByName", reader)
        2 -> createDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate",
            "createDate", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> isTop = nullableIntAdapter.fromJson(reader)
        5 -> readedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readedCount",
            "readedCount", reader)
        6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields never seen in the object fail here, while isTop simply stays null when
    // absent.
    return NoticeModel(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        createByName = createByName ?: throw Util.missingProperty("createByName", "createByName",
            reader),
        createDate = createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isTop = isTop,
        readedCount = readedCount ?: throw Util.missingProperty("readedCount", "readedCount",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NoticeModel?) {
    // Null models are rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("createByName")
    stringAdapter.toJson(writer, value.createByName)
    writer.name("createDate")
    stringAdapter.toJson(writer, value.createDate)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isTop")
    nullableIntAdapter.toJson(writer, value.isTop)
    writer.name("readedCount")
    intAdapter.toJson(writer, value.readedCount)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
