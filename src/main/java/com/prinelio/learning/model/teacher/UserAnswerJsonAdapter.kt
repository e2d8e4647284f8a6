/*
 * Converts UserAnswer to and from a JSON object with Moshi. Both fields are nullable, so fromJson
 * never fails on missing or null values: absent names stay null, unknown names are skipped, and a
 * duplicated name keeps its last value. toJson writes id and then uanswer.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<UserAnswer>() {
  /**
   * selectName returns 0 for id and 1 for uanswer, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uanswer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * A capacity of 32 equals the length of "GeneratedJsonAdapter(UserAnswer)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserAnswer").append(')')
    }

  override fun fromJson(reader: JsonReader): UserAnswer {
    var id: String? = null
    var uanswer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> uanswer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAnswer(
        id = id,
        uanswer = uanswer
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserAnswer?) {
    // Only a null top-level value throws; null fields are passed on to the nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("uanswer")
    nullableStringAdapter.toJson(writer, value_.uanswer)
    writer.endObject()
  }
}
