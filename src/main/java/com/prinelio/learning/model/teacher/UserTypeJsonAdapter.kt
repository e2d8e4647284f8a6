/*
 * Reads and writes UserType as a JSON object with the keys code and type, using one String adapter
 * from Moshi for both. fromJson accepts either key order, skips unknown keys and leaves absent
 * ones null. toJson writes code before type.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTypeJsonAdapter(moshi: Moshi) : JsonAdapter<UserType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * 30 = 21 prefix characters + 8 for the name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserType").append(')')
  }

  override fun fromJson(reader: JsonReader): UserType {
      var code: String? = null
      var type: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> code = nullableStringAdapter.fromJson(reader)
              1 -> type = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unmatched name stays pending after selectName, so it is skipped before its
                  // value.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return UserType(
          code = code,
          type = type
      )
  }

  override fun toJson(writer: JsonWriter, type: UserType?) {
      // A null UserType throws here; wrap the adapter with nullSafe() to allow one.
      if (type == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("code")
      nullableStringAdapter.toJson(writer, type.code)
      writer.name("type")
      nullableStringAdapter.toJson(writer, type.type)
      writer.endObject()
  }
}
