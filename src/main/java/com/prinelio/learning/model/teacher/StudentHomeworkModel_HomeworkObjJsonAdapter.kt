/*
 * Converts StudentHomeworkModel.HomeworkObj to and from JSON. Twelve of its sixteen properties
 * must be present and non-null, while endDate, startDate, stuDocumentURL and title are optional.
 * fromJson enforces this in two stages. A required key whose value is JSON null fails at once
 * inside the read loop through Util.unexpectedNull. A required key that never appears fails only
 * after the whole object has been consumed, through Util.missingProperty while the constructor
 * arguments are evaluated. toJson writes all sixteen keys back in options order.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.HomeworkObj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentHomeworkModel_HomeworkObjJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeworkObj>() {
  /**
   * A name's index is its branch number in fromJson, for example "isExpire" is 7 and "title" is
   * 15; reordering this list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answerShowType", "endDate",
      "explainContent", "homeworkCategory", "homeworkStatus", "homeworkType", "id", "isExpire",
      "isOnlineSubmit", "lastScore", "questionCreateType", "redoNumber", "score", "startDate",
      "stuDocumentURL", "title")

  /**
   * Non-null String delegate shared by all eight required string keys: answerShowType,
   * explainContent, homeworkCategory, homeworkType, id, lastScore, questionCreateType and score.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "answerShowType")

  /**
   * Used only for the four optional keys endDate, startDate, stuDocumentURL and title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endDate")

  /**
   * javaPrimitiveType gives primitive int; this delegate is shared by homeworkStatus, isExpire and
   * redoNumber, all of them required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "homeworkStatus")

  /**
   * Primitive boolean delegate, used only for the required isOnlineSubmit.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOnlineSubmit")

  /**
   * 54 = 21 characters of "GeneratedJsonAdapter(" + 32 of "StudentHomeworkModel.HomeworkObj" + 1
   * for ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel.HomeworkObj").append(')') }

  override fun fromJson(reader: JsonReader): HomeworkObj {
    // Required properties are still held in nullable locals so that a key that has not arrived yet
    // can be told apart; any required local still null after the loop means its key was absent.
    var answerShowType: String? = null
    var endDate: String? = null
    var explainContent: String? = null
    var homeworkCategory: String? = null
    var homeworkStatus: Int? = null
    var homeworkType: String? = null
    var id: String? = null
    var isExpire: Int? = null
    var isOnlineSubmit: Boolean? = null
    var lastScore: String? = null
    var questionCreateType: String? = null
    var redoNumber: Int? = null
    var score: String? = null
    var startDate: String? = null
    var stuDocumentURL: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, before the rest of the object is
        // read, naming the property, the JSON key (the same string in every case here) and the
        // reader's path.
        0 -> {
          answerShowType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerShowType",
              "answerShowType", reader)
        }
        // An optional key accepts JSON null and simply stores null.
        1 -> endDate = nullableStringAdapter.fromJson(reader)
        2 -> {
          explainContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explainContent",
              "explainContent", reader)
        }
        3 -> {
          homeworkCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeworkCategory",
              "homeworkCategory", reader)
        }
        4 -> {
          homeworkStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeworkStatus",
              "homeworkStatus", reader)
        }
        5 -> {
          homeworkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeworkType",
              "homeworkType", reader)
        }
        // For a repeated key the last value wins, but if any occurrence of a required key is null,
        // parsing fails at that occurrence.
        6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> {
          isExpire = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpire", "isExpire", reader)
        }
        8 -> {
          isOnlineSubmit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnlineSubmit",
              "isOnlineSubmit", reader)
        }
        9 -> lastScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastScore", "lastScore",
            reader)
        10 -> {
          questionCreateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionCreateType",
              "questionCreateType", reader)
        }
        11 -> {
          redoNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redoNumber", "redoNumber",
              reader)
        }
        12 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
        13 -> startDate = nullableStringAdapter.fromJson(reader)
        14 -> stuDocumentURL = nullableStringAdapter.fromJson(reader)
        // Unlike the required keys, title is never checked, so it may be missing, null or a
        // string.
        15 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written, so when several required keys are absent
    // the first one in this list is reported. For example, an object lacking both answerShowType
    // and id fails on answerShowType. A required key that arrived with a real value never reaches
    // these throws.
    return HomeworkObj(
        answerShowType = answerShowType ?: throw Util.missingProperty("answerShowType", "answerShowType",
            reader),
        endDate = endDate,
        explainContent = explainContent ?: throw Util.missingProperty("explainContent", "explainContent", reader),
        homeworkCategory = homeworkCategory ?: throw Util.missingProperty("homeworkCategory",
            "homeworkCategory", reader),
        homeworkStatus = homeworkStatus ?: throw Util.missingProperty("homeworkStatus", "homeworkStatus", reader),
        homeworkType = homeworkType ?: throw Util.missingProperty("homeworkType", "homeworkType", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isExpire = isExpire ?: throw Util.missingProperty("isExpire", "isExpire", reader),
        isOnlineSubmit = isOnlineSubmit ?: throw Util.missingProperty("isOnlineSubmit", "isOnlineSubmit",
            reader),
        lastScore = lastScore ?: throw Util.missingProperty("lastScore", "lastScore", reader),
        questionCreateType = questionCreateType ?: throw Util.missingProperty("questionCreateType",
            "questionCreateType", reader),
        redoNumber = redoNumber ?: throw Util.missingProperty("redoNumber", "redoNumber", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        startDate = startDate,
        stuDocumentURL = stuDocumentURL,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeworkObj?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in options order. The four optional properties go through
    // nullableStringAdapter, so a null endDate, for example, is written as null or left out
    // depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("answerShowType")
    stringAdapter.toJson(writer, value_.answerShowType)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("explainContent")
    stringAdapter.toJson(writer, value_.explainContent)
    writer.name("homeworkCategory")
    stringAdapter.toJson(writer, value_.homeworkCategory)
    writer.name("homeworkStatus")
    intAdapter.toJson(writer, value_.homeworkStatus)
    writer.name("homeworkType")
    stringAdapter.toJson(writer, value_.homeworkType)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isExpire")
    intAdapter.toJson(writer, value_.isExpire)
    writer.name("isOnlineSubmit")
    booleanAdapter.toJson(writer, value_.isOnlineSubmit)
    writer.name("lastScore")
    stringAdapter.toJson(writer, value_.lastScore)
    writer.name("questionCreateType")
    stringAdapter.toJson(writer, value_.questionCreateType)
    writer.name("redoNumber")
    intAdapter.toJson(writer, value_.redoNumber)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("stuDocumentURL")
    nullableStringAdapter.toJson(writer, value_.stuDocumentURL)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
