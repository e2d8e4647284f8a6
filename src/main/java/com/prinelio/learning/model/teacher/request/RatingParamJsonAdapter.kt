/*
 * Converts RatingParam to and from JSON with Moshi. fromJson collects the three known properties
 * into nullable locals, skipping unknown names, and builds RatingParam only if all three were
 * present. Item values go through the list adapter Moshi resolves for List<RatingParam.Item>, and
 * toJson writes the properties in declaration order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RatingParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingParam>() {
  /**
   * selectName returns the index in this list, matching the when branches 0 to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "remarkContent",
      "wendaCheckList")

  /**
   * One adapter serves both score and remarkContent.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "score")

  private val listOfItemAdapter: JsonAdapter<List<RatingParam.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatingParam.Item::class.java),
      emptySet(), "wendaCheckList")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RatingParam").append(')') }

  public override fun fromJson(reader: JsonReader): RatingParam {
    var score: String? = null
    var remarkContent: String? = null
    var wendaCheckList: List<RatingParam.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull at once, while an absent name is only caught after the
        // loop; a repeated name keeps the last value.
        0 -> score = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
            "score", reader)
        1 -> remarkContent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remarkContent",
            "remarkContent", reader)
        2 -> wendaCheckList = this.listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wendaCheckList",
            "wendaCheckList", reader)
      }
    }
    reader.endObject()
    // Example: {"score":"5","remarkContent":"ok"} ends the loop with wendaCheckList still null, so
    // missingProperty is thrown for it; an empty array is accepted.
    return RatingParam(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        remarkContent = remarkContent ?: throw Util.missingProperty("remarkContent", "remarkContent",
            reader),
        wendaCheckList = wendaCheckList ?: throw Util.missingProperty("wendaCheckList",
            "wendaCheckList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RatingParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    this.stringAdapter.toJson(writer, value.score)
    writer.name("remarkContent")
    this.stringAdapter.toJson(writer, value.remarkContent)
    writer.name("wendaCheckList")
    this.listOfItemAdapter.toJson(writer, value.wendaCheckList)
    writer.endObject()
  }
}
