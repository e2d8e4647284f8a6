/*
 * Reads and writes RatingParam.Item as a JSON object holding two strings, id and checkScore,
 * through one String adapter taken from the given Moshi. Reading requires both names with non-null
 * values and ignores any other names. Writing rejects a null item and emits both keys in a fixed
 * order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingParam_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<RatingParam.Item>() {
  /**
   * selectName returns the position in this list, so 0 is id and 1 is checkScore, and the when
   * branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "checkScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RatingParam.Item").append(')') }

  public override fun fromJson(reader: JsonReader): RatingParam.Item {
    var id: String? = null
    var checkScore: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> checkScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkScore",
            "checkScore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either name never appeared in the object, this throws a missing-property error instead of
    // building a partial item.
    return RatingParam.Item(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        checkScore = checkScore ?: throw Util.missingProperty("checkScore", "checkScore", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingParam.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("checkScore")
    stringAdapter.toJson(writer, value_.checkScore)
    writer.endObject()
  }
}
