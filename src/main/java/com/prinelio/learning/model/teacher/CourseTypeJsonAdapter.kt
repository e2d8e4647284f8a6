/*
 * Reads and writes CourseType with Moshi's streaming API, using one nullable string adapter for
 * both fields. Parsing never fails on a missing key or a null value; either one leaves that field
 * null. Unknown keys are skipped.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CourseTypeJsonAdapter(moshi: Moshi) : JsonAdapter<CourseType>() {
  /**
   * Indexes 0 and 1 here are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CourseType").append(')')
    }

  public override fun fromJson(reader: JsonReader): CourseType {
    var code: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourseType(
        code = code,
        type = type
    )
  }

  /**
   * A null value throws instead of being written; callers that need JSON null must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: CourseType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always emitted. A null field is dropped or written as null depending on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
