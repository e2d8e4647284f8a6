/*
 * Converts FindPwdTokenModel to and from a flat JSON object that has four required string
 * properties. The keys "token.formId" and "token.secret" are matched and written as single names
 * containing a dot, not as a nested object. fromJson collects values into nullable locals while
 * keys arrive in any order, then builds the model after the object closes. toJson writes the same
 * four keys in a fixed order, so fromJson can read its output back.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FindPwdTokenModelJsonAdapter(moshi: Moshi) : JsonAdapter<FindPwdTokenModel>() {
  /**
   * These positions are the indexes that selectName returns, so branches 0 to 3 in fromJson must
   * keep this order; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smscode",
      "token.formId", "token.secret", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smscode")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FindPwdTokenModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): FindPwdTokenModel {
    var smscode: String? = null
    var formId: String? = null
    var secret: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here, while a key that never appears is
        // caught after the loop by missingProperty.
        0 -> smscode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smscode",
            "smscode", reader)
        1 -> formId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId",
            "token.formId", reader)
        2 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
            "token.secret", reader)
        3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default, so an object missing any key fails; with only smscode and userId
    // present, the formId check throws first.
    return FindPwdTokenModel(
        smscode = smscode ?: throw Util.missingProperty("smscode", "smscode", reader),
        formId = formId ?: throw Util.missingProperty("formId", "token.formId", reader),
        secret = secret ?: throw Util.missingProperty("secret", "token.secret", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FindPwdTokenModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smscode")
    stringAdapter.toJson(writer, value.smscode)
    writer.name("token.formId")
    stringAdapter.toJson(writer, value.formId)
    writer.name("token.secret")
    stringAdapter.toJson(writer, value.secret)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
