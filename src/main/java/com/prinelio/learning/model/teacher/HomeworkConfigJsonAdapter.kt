/*
 * Reads and writes a HomeworkConfig with Moshi, where all three keys are required and must be
 * non-null. fromJson rejects a JSON null as soon as it reads one, but reports a missing key only
 * after the object closes. toJson always writes all three keys.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [HomeworkConfig].
 *
 */
public class HomeworkConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeworkConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultHomeWorkType",
      "isSelctHomeWorkType", "totalCount")

  /**
   * One adapter serves both Int properties, defaultHomeWorkType and totalCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "defaultHomeWorkType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelctHomeWorkType")

  /**
   * 36 = 21 characters for "GeneratedJsonAdapter(" + 14 for "HomeworkConfig" + 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HomeworkConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeworkConfig {
    var defaultHomeWorkType: Int? = null
    var isSelctHomeWorkType: Boolean? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, Util.unexpectedNull builds a JsonDataException naming the
        // field, and it is thrown at once.
        0 -> {
          defaultHomeWorkType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "defaultHomeWorkType", "defaultHomeWorkType", reader)
        }

        1 -> {
          isSelctHomeWorkType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isSelctHomeWorkType", "isSelctHomeWorkType", reader)
        }

        2 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order. For example, an object holding only
    // defaultHomeWorkType fails on isSelctHomeWorkType, never reaching totalCount.
    return HomeworkConfig(
        defaultHomeWorkType = defaultHomeWorkType ?: throw Util.missingProperty("defaultHomeWorkType",
            "defaultHomeWorkType", reader),
        isSelctHomeWorkType = isSelctHomeWorkType ?: throw Util.missingProperty("isSelctHomeWorkType",
            "isSelctHomeWorkType", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader)
    )
  }

  /**
   * The properties are non-null, so each value goes straight to the non-nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: HomeworkConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultHomeWorkType")
    intAdapter.toJson(writer, value_.defaultHomeWorkType)
    writer.name("isSelctHomeWorkType")
    booleanAdapter.toJson(writer, value_.isSelctHomeWorkType)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
