/*
 * Maps a JSON object with the keys teachingSsoId, teachingStuId and teachingTeacherId to
 * UserModel2.TeachingInfo and back, reading each through one shared string delegate and skipping
 * other keys.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserModel2_TeachingInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.TeachingInfo>() {
  /**
   * Order sets the selectName index: 0 for teachingSsoId, 1 for teachingStuId and 2 for
   * teachingTeacherId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teachingSsoId",
      "teachingStuId", "teachingTeacherId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "teachingSsoId")

  /**
   * 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserModel2.TeachingInfo").append(')') }

  /**
   * An empty object {} yields a TeachingInfo with all three properties null, since nothing assigns
   * them.
   */
  override fun fromJson(reader: JsonReader): UserModel2.TeachingInfo {
    var teachingSsoId: String? = null
    var teachingStuId: String? = null
    var teachingTeacherId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> teachingSsoId = nullableStringAdapter.fromJson(reader)
        1 -> teachingStuId = nullableStringAdapter.fromJson(reader)
        2 -> teachingTeacherId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserModel2.TeachingInfo(
        teachingSsoId = teachingSsoId,
        teachingStuId = teachingStuId,
        teachingTeacherId = teachingTeacherId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.TeachingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("teachingSsoId")
    nullableStringAdapter.toJson(writer, value_.teachingSsoId)
    writer.name("teachingStuId")
    nullableStringAdapter.toJson(writer, value_.teachingStuId)
    writer.name("teachingTeacherId")
    nullableStringAdapter.toJson(writer, value_.teachingTeacherId)
    writer.endObject()
  }
}
