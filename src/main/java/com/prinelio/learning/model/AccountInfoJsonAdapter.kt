/*
 * Moshi adapter that reads and writes `AccountInfo` as a JSON object with seven keys. Reading
 * matches each key by its index in `options`, skips unknown keys and leaves absent keys null.
 * Writing always emits the seven keys in a fixed order, passing null fields to the value adapters
 * as null.
 */
package com.prinelio.learning.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountInfo>() {

  /**
   * The position of each name is the index that `selectName` returns, so this order must stay in
   * step with the branches 0 to 6 in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "roleName", "socialUserId", "tenantName", "userId", "userName", "userType")

  /**
   * One nullable String adapter serves all six string fields; "avatar" is only the name passed to
   * the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * `javaObjectType` asks for boxed `Integer`, so a JSON null for "userType" yields a null `Int?`
   * rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userType")

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(AccountInfo)", which is 21 + 11 +
   * 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccountInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountInfo {
    var avatar: String? = null
    var roleName: String? = null
    var socialUserId: String? = null
    var tenantName: String? = null
    var userId: String? = null
    var userName: String? = null
    var userType: Int? = null
    reader.beginObject()
    // A key that appears twice keeps its last value, and every variable still starts at null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> roleName = nullableStringAdapter.fromJson(reader)
        2 -> socialUserId = nullableStringAdapter.fromJson(reader)
        3 -> tenantName = nullableStringAdapter.fromJson(reader)
        4 -> userId = nullableStringAdapter.fromJson(reader)
        5 -> userName = nullableStringAdapter.fromJson(reader)
        6 -> userType = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every constructor argument is nullable, so missing keys are never an error; `{}` gives an
    // `AccountInfo` with all fields null.
    return AccountInfo(
        avatar = avatar,
        roleName = roleName,
        socialUserId = socialUserId,
        tenantName = tenantName,
        userId = userId,
        userName = userName,
        userType = userType
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountInfo?) {
    // A null top-level value is rejected, and callers that need null must use the `nullSafe()`
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("roleName")
    nullableStringAdapter.toJson(writer, value.roleName)
    writer.name("socialUserId")
    nullableStringAdapter.toJson(writer, value.socialUserId)
    writer.name("tenantName")
    nullableStringAdapter.toJson(writer, value.tenantName)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("userType")
    nullableIntAdapter.toJson(writer, value.userType)
    writer.endObject()
  }
}
