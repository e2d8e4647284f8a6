/*
 * Maps a JSON object with the keys id, name and siteId to UserModel2.SiteInfo.SiteInfoClass and
 * back; SiteInfo holds six properties of this type.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserModel2_SiteInfo_SiteInfoClassJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.SiteInfo.SiteInfoClass>() {
  /**
   * Index 0 is id, 1 is name and 2 is siteId; an unmatched name gives -1 and falls to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "siteId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * 55 fits exactly: 21 for the prefix, 33 for the nested type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserModel2.SiteInfo.SiteInfoClass").append(')') }

  override fun fromJson(reader: JsonReader): UserModel2.SiteInfo.SiteInfoClass {
    var id: String? = null
    var name: String? = null
    var siteId: String? = null
    // Fails with JsonDataException if the next token is not an object, for example when a key
    // holds a bare string instead of a nested object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> siteId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserModel2.SiteInfo.SiteInfoClass(
        id = id,
        name = name,
        siteId = siteId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.SiteInfo.SiteInfoClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("siteId")
    nullableStringAdapter.toJson(writer, value_.siteId)
    writer.endObject()
  }
}
