/*
 * Maps a JSON object to UserModel2.SocialUser and back with six keys: five strings and one integer
 * named type. Each recognised key is read by the string or integer delegate, unknown keys are
 * skipped, and the collected values go to the constructor. toJson writes the six keys back in a
 * fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserModel2_SocialUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.SocialUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "openid",
      "socialAccount", "socialName", "type", "unionId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null and returns
   * null, where the primitive int adapter would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserModel2.SocialUser").append(')') }

  override fun fromJson(reader: JsonReader): UserModel2.SocialUser {
    var avatar: String? = null
    var openid: String? = null
    var socialAccount: String? = null
    var socialName: String? = null
    var type: Int? = null
    var unionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> openid = nullableStringAdapter.fromJson(reader)
        2 -> socialAccount = nullableStringAdapter.fromJson(reader)
        3 -> socialName = nullableStringAdapter.fromJson(reader)
        // A value such as 1.5, or one beyond the Int range, fails with JsonDataException instead
        // of being rounded.
        4 -> type = nullableIntAdapter.fromJson(reader)
        5 -> unionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserModel2.SocialUser(
        avatar = avatar,
        openid = openid,
        socialAccount = socialAccount,
        socialName = socialName,
        type = type,
        unionId = unionId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.SocialUser?) {
    // Throws for a null SocialUser instead of writing JSON null; wrapping the adapter with
    // nullSafe() handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("openid")
    nullableStringAdapter.toJson(writer, value_.openid)
    writer.name("socialAccount")
    nullableStringAdapter.toJson(writer, value_.socialAccount)
    writer.name("socialName")
    nullableStringAdapter.toJson(writer, value_.socialName)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("unionId")
    nullableStringAdapter.toJson(writer, value_.unionId)
    writer.endObject()
  }
}
