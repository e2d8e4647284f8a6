/*
 * Converts between a JSON object and LeaveMessageType, reading and writing the three string
 * properties code, id and name through one shared String adapter. fromJson stores each property in
 * a local nullable and builds the value only after the object closes, so each of the three must be
 * present and non-null. toJson writes all three in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaveMessageTypeJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveMessageType>() {
  /**
   * The index order here sets the when branches in fromJson: 0 is code, 1 is id and 2 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * The capacity of 38 equals the length of the result, GeneratedJsonAdapter(LeaveMessageType).
   */
  override fun toString(): String  = buildString(38) {
      append("GeneratedJsonAdapter(").append("LeaveMessageType").append(')')
    }

  override fun fromJson(reader: JsonReader): LeaveMessageType {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, and a JSON null for any key throws at once
    // rather than waiting for the missing-property check after endObject.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaveMessageType(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeaveMessageType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
