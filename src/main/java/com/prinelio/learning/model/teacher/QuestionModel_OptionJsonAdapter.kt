/*
 * Reads and writes QuestionModel.Option as a JSON object with the keys content, index and
 * isAnswer. content and index are required non-null strings, while isAnswer may be null or absent.
 * Unknown keys are skipped, and the object is always built directly through its constructor.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.QuestionModel.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionModel_OptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Option>() {
  /**
   * 42 is the exact length of "GeneratedJsonAdapter(QuestionModel.Option)".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuestionModel.Option").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("content", "index", "isAnswer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "isAnswer")

  public override fun fromJson(reader: JsonReader): Option {
    var content: String? = null
    var index: String? = null
    var isAnswer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for content or index throws unexpectedNull immediately, whereas a missing
        // key throws missingProperty only after endObject.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        // A null value and an absent key both leave isAnswer null.
        2 -> isAnswer = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Option(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        index = index ?: throw Util.missingProperty("index", "index", reader),
        isAnswer = isAnswer
    )
  }

  /**
   * Writes all three keys in a fixed order; a null Option is refused unless the adapter is wrapped
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("index")
    stringAdapter.toJson(writer, value_.index)
    writer.name("isAnswer")
    nullableStringAdapter.toJson(writer, value_.isAnswer)
    writer.endObject()
  }
}
