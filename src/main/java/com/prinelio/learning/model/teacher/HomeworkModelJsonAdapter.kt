/*
 * Reads and writes HomeworkModel as a JSON object through Moshi, with one key per constructor
 * property. fromJson matches each key by its index in options, buffers values in nullable locals,
 * and builds the model only after the whole object has been consumed. As a result, a missing key
 * is detected at the end, while an explicit null for a non-null property fails at once. toJson
 * writes the same twelve keys in a fixed order, so its output can be read back by fromJson.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeworkModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeworkModel>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson. A reordered entry would store its value into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endDateTime", "homeworkType", "id",
      "isExpire", "itemId", "questionCreateType", "startDateTime", "status", "subjectType", "title",
      "waitAuditCount", "questionCount")

  /**
   * Used only for endDateTime and startDateTime, so a JSON null there becomes a null property
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "endDateTime")

  /**
   * Shared by all eight required String properties. The null checks in fromJson, not this adapter,
   * are what reject a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "homeworkType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "waitAuditCount")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for
   * HomeworkModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HomeworkModel").append(')') }

  override fun fromJson(reader: JsonReader): HomeworkModel {
    // Every local starts as null, meaning the key has not been seen yet. If a key appears twice,
    // its last value wins, because each branch simply overwrites the local.
    var endDateTime: String? = null
    var homeworkType: String? = null
    var id: String? = null
    var isExpire: String? = null
    var itemId: String? = null
    var questionCreateType: String? = null
    var startDateTime: String? = null
    var status: String? = null
    var subjectType: String? = null
    var title: String? = null
    var waitAuditCount: Int? = null
    var questionCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          endDateTime = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for a required property throws here, before the rest of the
          // object is read.
          homeworkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeworkType",
              "homeworkType", reader)
        }
        2 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          isExpire = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpire",
              "isExpire", reader)
        }
        4 -> {
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
              reader)
        }
        5 -> {
          questionCreateType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("questionCreateType", "questionCreateType", reader)
        }
        6 -> {
          startDateTime = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        8 -> {
          subjectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectType",
              "subjectType", reader)
        }
        9 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        10 -> {
          waitAuditCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("waitAuditCount", "waitAuditCount", reader)
        }
        11 -> {
          questionCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("questionCount", "questionCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options are dropped so the loop can go on. skipName must come first so
          // that skipValue consumes the value and not the name.
          reader.skipValue()
        }
      }
    }
    // Construction waits until endObject so every key has had a chance to appear. Any required
    // local still null at this point means its key was absent, and missingProperty throws. The two
    // date fields have no such check, so an absent date and a null date both give null.
    reader.endObject()
    return HomeworkModel(
        endDateTime = endDateTime,
        homeworkType = homeworkType ?: throw Util.missingProperty("homeworkType", "homeworkType",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isExpire = isExpire ?: throw Util.missingProperty("isExpire", "isExpire", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        questionCreateType = questionCreateType ?:
            throw Util.missingProperty("questionCreateType", "questionCreateType", reader),
        startDateTime = startDateTime,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        subjectType = subjectType ?: throw Util.missingProperty("subjectType", "subjectType",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        waitAuditCount = waitAuditCount ?: throw Util.missingProperty("waitAuditCount",
            "waitAuditCount", reader),
        questionCount = questionCount ?: throw Util.missingProperty("questionCount",
            "questionCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeworkModel?) {
    // The message points callers to nullSafe() when a null model has to be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endDateTime")
    nullableStringAdapter.toJson(writer, value_.endDateTime)
    writer.name("homeworkType")
    stringAdapter.toJson(writer, value_.homeworkType)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isExpire")
    stringAdapter.toJson(writer, value_.isExpire)
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("questionCreateType")
    stringAdapter.toJson(writer, value_.questionCreateType)
    writer.name("startDateTime")
    nullableStringAdapter.toJson(writer, value_.startDateTime)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("subjectType")
    stringAdapter.toJson(writer, value_.subjectType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("waitAuditCount")
    intAdapter.toJson(writer, value_.waitAuditCount)
    writer.name("questionCount")
    intAdapter.toJson(writer, value_.questionCount)
    writer.endObject()
  }
}
