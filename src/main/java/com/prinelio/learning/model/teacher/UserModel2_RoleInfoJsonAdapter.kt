/*
 * Maps a JSON object to UserModel2.RoleInfo and back, using the keys roleType and roles. Both
 * directions hand the value work to adapters fetched from Moshi at construction. The roles list
 * adapter passes each element to Moshi's adapter for RoleInfo.Role.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UserModel2_RoleInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.RoleInfo>() {
  /**
   * selectName answers 0 for roleType, 1 for roles and -1 for any other name, so this order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roleType", "roles")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roleType")

  private val nullableListOfRoleAdapter: JsonAdapter<List<UserModel2.RoleInfo.Role>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserModel2.RoleInfo.Role::class.java), emptySet(), "roles")

  /**
   * Capacity 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserModel2.RoleInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserModel2.RoleInfo {
    var roleType: String? = null
    var roles: List<UserModel2.RoleInfo.Role>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roleType = nullableStringAdapter.fromJson(reader)
        1 -> roles = nullableListOfRoleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its property null, and a repeated key keeps the last
    // value read.
    return UserModel2.RoleInfo(
        roleType = roleType,
        roles = roles,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.RoleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roleType")
    nullableStringAdapter.toJson(writer, value_.roleType)
    writer.name("roles")
    nullableListOfRoleAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }
}
