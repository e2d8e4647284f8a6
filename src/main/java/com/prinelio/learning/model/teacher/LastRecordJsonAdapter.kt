/*
 * Reads and writes LastRecord as a JSON object of three optional string ids with Moshi. Unknown
 * keys are skipped, and an absent or null key leaves its field null, so {} yields a record with
 * all three ids null. Writing names all three keys in a fixed order. With Moshi's default
 * serializeNulls off, a null id drops its key from the output.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastRecordJsonAdapter(moshi: Moshi) : JsonAdapter<LastRecord>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastChapterId", "lastItemId",
      "lastSectionId")

  /**
   * One nullable adapter serves all three keys, so a JSON null is accepted rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastChapterId")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LastRecord").append(')')
  }

  override fun fromJson(reader: JsonReader): LastRecord {
      var lastChapterId: String? = null
      var lastItemId: String? = null
      var lastSectionId: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // The case numbers follow the order of names in options.
          when (reader.selectName(options)) {
              0 -> lastChapterId = nullableStringAdapter.fromJson(reader)
              1 -> lastItemId = nullableStringAdapter.fromJson(reader)
              2 -> lastSectionId = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return LastRecord(
          lastChapterId = lastChapterId,
          lastItemId = lastItemId,
          lastSectionId = lastSectionId
      )
  }

  override fun toJson(writer: JsonWriter, value_: LastRecord?) {
      // Only the fields may be null; a null record itself is rejected.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("lastChapterId")
      nullableStringAdapter.toJson(writer, value_.lastChapterId)
      writer.name("lastItemId")
      nullableStringAdapter.toJson(writer, value_.lastItemId)
      writer.name("lastSectionId")
      nullableStringAdapter.toJson(writer, value_.lastSectionId)
      writer.endObject()
  }
}
