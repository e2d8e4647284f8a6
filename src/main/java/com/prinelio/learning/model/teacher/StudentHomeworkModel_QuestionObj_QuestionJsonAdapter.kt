/*
 * Reads and writes StudentHomeworkModel.QuestionObj.Question as JSON through Moshi and renames two
 * properties on the way: the JSON name title holds questionTitle, and type holds typeCode.
 * fromJson collects values into local nullable variables while walking the object. After endObject
 * it checks that id, score, title and type were all present, then calls the constructor;
 * topicItemList and questionContent may be absent or null. A JSON null for a required name fails
 * at once inside the loop, while a name that never appears fails only after the whole object has
 * been consumed.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.QuestionObj.Question
import com.prinelio.learning.model.teacher.StudentHomeworkModel.QuestionObj.TopicItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentHomeworkModel_QuestionObj_QuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Question>() {
  @Volatile
  private var constructorRef: Constructor<Question>? = null

  /**
   * selectName returns positions in this list, and the when branches below match on them, so both
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "score", "title",
      "topicItemList", "type", "questionContent")

  /**
   * This adapter is used for the four required strings. It still yields null for a JSON null, and
   * fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfTopicItemAdapter: JsonAdapter<List<TopicItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicItem::class.java), emptySet(),
      "topicItemList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionContent")

  /**
   * The capacity of 63 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel.QuestionObj.Question")
      append(')')
  }

  override fun fromJson(reader: JsonReader): Question {
    var id: String? = null
    var score: String? = null
    var questionTitle: String? = null
    var topicItemList: List<TopicItem>? = null
    var type: String? = null
    var questionContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An id that is present but null throws here, with the reader's path, before the rest
            // of the object is read.
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            score = stringAdapter.fromJson(reader)
            if (score == null) {
                throw Util.unexpectedNull("score", "score", reader)
            }
        }
        2 -> {
            questionTitle = stringAdapter.fromJson(reader)
            if (questionTitle == null) {
                // unexpectedNull receives the Kotlin name and then the JSON name, so the message
                // reports both questionTitle and title.
                throw Util.unexpectedNull("questionTitle", "title", reader)
            }
        }
        // topicItemList is not checked. A null or an absent value leaves it null, and an empty
        // array gives an empty list.
        3 -> topicItemList = nullableListOfTopicItemAdapter.fromJson(reader)
        4 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        5 -> questionContent = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","score":"5","type":"1"} passes the loop and the id and score checks, then
    // stops at questionTitle with missingProperty for title. The checks run in this order, so only
    // the first missing name is reported.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (score == null) {
      throw Util.missingProperty("score", "score", reader)
    }
    if (questionTitle == null) {
      throw Util.missingProperty("questionTitle", "title", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    // The null checks above let the non-null constructor parameters take these values through
    // smart casts. The local type feeds typeCode.
    return Question(
        id = id,
        score = score,
        questionTitle = questionTitle,
        topicItemList = topicItemList,
        typeCode = type,
        questionContent = questionContent
    )
  }

  /**
   * questionTitle is written under title and typeCode under type, mirroring fromJson, so a round
   * trip keeps the same JSON names.
   */
  override fun toJson(writer: JsonWriter, question: Question?) {
    if (question == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, question.id)
    writer.name("score")
    stringAdapter.toJson(writer, question.score)
    writer.name("title")
    stringAdapter.toJson(writer, question.questionTitle)
    writer.name("topicItemList")
    nullableListOfTopicItemAdapter.toJson(writer, question.topicItemList)
    writer.name("type")
    stringAdapter.toJson(writer, question.typeCode)
    writer.name("questionContent")
    nullableStringAdapter.toJson(writer, question.questionContent)
    writer.endObject()
  }
}
