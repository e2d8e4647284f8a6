/*
 * Maps the JSON object for StudentHomeworkModel.QuestionObj.TopicItem to and from that type, using
 * one shared nullable String adapter for all three properties. fromJson accepts any subset of
 * content, index and isAnswer and skips other names. It never throws for a missing or null value.
 * toJson writes the three names in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.QuestionObj.TopicItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StudentHomeworkModel_QuestionObj_TopicItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicItem>() {
  /**
   * selectName returns 0 for content, 1 for index and 2 for isAnswer, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "index", "isAnswer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  /**
   * The capacity of 64 is the exact length of the resulting label.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel.QuestionObj.TopicItem")
      append(')')
  }

  override fun fromJson(reader: JsonReader): TopicItem {
    var content: String? = null
    var index: String? = null
    var isAnswer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        // index and isAnswer are kept as strings. A later duplicate of any name replaces the
        // earlier value.
        1 -> index = nullableStringAdapter.fromJson(reader)
        2 -> isAnswer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its entire value must be consumed, so the next hasNext sees
          // the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopicItem(
        content = content,
        index = index,
        isAnswer = isAnswer
    )
  }

  override fun toJson(writer: JsonWriter, topicItem: TopicItem?) {
    // Only the root object may not be null. Null properties are handed to the String adapter.
    if (topicItem == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, topicItem.content)
    writer.name("index")
    nullableStringAdapter.toJson(writer, topicItem.index)
    writer.name("isAnswer")
    nullableStringAdapter.toJson(writer, topicItem.isAnswer)
    writer.endObject()
  }
}
