/*
 * Reads and writes RejectHomeworkParam as a JSON object with three optional strings, all handled
 * by one shared nullable String adapter. Reading treats a JSON null and an absent name alike,
 * leaving that property null, and skips unknown names. Writing hands every property, null or not,
 * to the nullable adapter in a fixed key order, but refuses a null object.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RejectHomeworkParamJsonAdapter(moshi: Moshi) : JsonAdapter<RejectHomeworkParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rejectCase",
      "teachingClassId")

  /**
   * One adapter instance serves all three fields because they share the type String?, and being
   * nullable it returns null for JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RejectHomeworkParam").append(')') }

  public override fun fromJson(reader: JsonReader): RejectHomeworkParam {
    var id: String? = null
    var rejectCase: String? = null
    var teachingClassId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> rejectCase = nullableStringAdapter.fromJson(reader)
        2 -> teachingClassId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missing-property checks here, since a field that was never seen stays null and
    // the constructor accepts null for every parameter.
    return RejectHomeworkParam(
        id = id,
        rejectCase = rejectCase,
        teachingClassId = teachingClassId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RejectHomeworkParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("rejectCase")
    nullableStringAdapter.toJson(writer, value_.rejectCase)
    writer.name("teachingClassId")
    nullableStringAdapter.toJson(writer, value_.teachingClassId)
    writer.endObject()
  }
}
