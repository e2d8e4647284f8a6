/*
 * Maps a JSON object with the keys code, id and name to UserModel2.RoleInfo.Role and back; this is
 * the element type of the roles list in RoleInfo.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserModel2_RoleInfo_RoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.RoleInfo.Role>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

  /**
   * One string adapter instance reads and writes all three properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserModel2.RoleInfo.Role").append(')') }

  override fun fromJson(reader: JsonReader): UserModel2.RoleInfo.Role {
    var code: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        // Moshi's string reading also accepts a JSON number, so an id sent as 42 becomes "42",
        // while a boolean or object fails with JsonDataException.
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserModel2.RoleInfo.Role(
        code = code,
        id = id,
        name = name,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.RoleInfo.Role?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
