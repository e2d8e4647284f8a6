/*
 * Converts SystemMessageModel to and from a JSON object whose twelve keys match its twelve
 * nullable string properties one for one. fromJson matches each name against a prebuilt option
 * list and decodes the value with one shared string adapter, then passes the collected locals to
 * the constructor. toJson writes every key in a fixed order through that same adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemMessageModel>() {
  /**
   * selectName returns a name's position in this list, so this order must stay in step with the
   * branches in fromJson. Inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("className", "courseCode", "courseId", "createDate",
      "flagRead", "id", "opId", "titlePrefix", "titleSuffix", "titleText", "type", "userId")

  /**
   * One adapter serves all twelve properties and maps a JSON null to a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "className")

  override fun toString(): String {
    // The capacity 40 is the exact result length: 21 characters of prefix, 18 of the type name and
    // one closing parenthesis.
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("SystemMessageModel").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): SystemMessageModel {
    // Every local starts as null, so a key absent from the input leaves that property null rather
    // than failing.
    var className: String? = null
    var courseCode: String? = null
    var courseId: String? = null
    var createDate: String? = null
    var flagRead: String? = null
    var id: String? = null
    var opId: String? = null
    var titlePrefix: String? = null
    var titleSuffix: String? = null
    var titleText: String? = null
    var type: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> className = nullableStringAdapter.fromJson(reader)
        1 -> courseCode = nullableStringAdapter.fromJson(reader)
        2 -> courseId = nullableStringAdapter.fromJson(reader)
        3 -> createDate = nullableStringAdapter.fromJson(reader)
        4 -> flagRead = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> opId = nullableStringAdapter.fromJson(reader)
        7 -> titlePrefix = nullableStringAdapter.fromJson(reader)
        8 -> titleSuffix = nullableStringAdapter.fromJson(reader)
        9 -> titleText = nullableStringAdapter.fromJson(reader)
        10 -> type = nullableStringAdapter.fromJson(reader)
        11 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SystemMessageModel(
        className = className,
        courseCode = courseCode,
        courseId = courseId,
        createDate = createDate,
        flagRead = flagRead,
        id = id,
        opId = opId,
        titlePrefix = titlePrefix,
        titleSuffix = titleSuffix,
        titleText = titleText,
        type = type,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: SystemMessageModel?) {
    // Only non-null models are accepted; callers with nullable values must use the wrapper the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("className")
    // Null properties are still passed to the adapter; whether the key and its null appear in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.className)
    writer.name("courseCode")
    nullableStringAdapter.toJson(writer, value_.courseCode)
    writer.name("courseId")
    nullableStringAdapter.toJson(writer, value_.courseId)
    writer.name("createDate")
    nullableStringAdapter.toJson(writer, value_.createDate)
    writer.name("flagRead")
    nullableStringAdapter.toJson(writer, value_.flagRead)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("opId")
    nullableStringAdapter.toJson(writer, value_.opId)
    writer.name("titlePrefix")
    nullableStringAdapter.toJson(writer, value_.titlePrefix)
    writer.name("titleSuffix")
    nullableStringAdapter.toJson(writer, value_.titleSuffix)
    writer.name("titleText")
    nullableStringAdapter.toJson(writer, value_.titleText)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
