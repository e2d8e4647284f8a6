/*
 * Converts StudentAnswerDto objects to and from JSON objects with Moshi, treating all sixteen
 * properties as optional. fromJson walks the object once, matching each key against the options
 * table by index and handing its value to one of four shared delegate adapters, then builds the
 * DTO from whatever keys were found. toJson writes the same sixteen keys back in the table's order
 * through the same delegates. Apart from those delegates, created once in the constructor, the
 * adapter keeps no state between calls.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StudentAnswerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StudentAnswerDto>() {
  /**
   * A name's position here is the index selectName returns, so branch 0 is "analysis" and branch
   * 15 is "thisQuestionScore". Inserting or reordering a name shifts every branch in fromJson, so
   * both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analysis",
      "answerAttachmentDtoList", "id", "orderNum", "questionAttachmentList", "questionCore",
      "referenceAnswer", "score", "title", "type", "userAnswerList", "aiGenerated", "generated",
      "humanRater", "thisQuestionAiScore", "thisQuestionScore")

  /**
   * This one String? delegate serves every string-valued key, not only analysis; "analysis" is
   * just the field name passed when it was created.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "analysis")

  /**
   * Built for List<AttachmentDto> and reused for both answerAttachmentDtoList and
   * questionAttachmentList.
   */
  private val nullableListOfNullableAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
      emptySet(), "answerAttachmentDtoList")

  /**
   * Int::class.javaObjectType is java.lang.Integer rather than primitive int, which matches the
   * Int? properties orderNum and humanRater that share this delegate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderNum")

  /**
   * MutableList::class.java is the same java.util.List class as List::class.java, so this is a
   * List<String> adapter used only for userAnswerList.
   */
  private val nullableMutableListOfNullableStringAdapter: JsonAdapter<List<String>?>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "userAnswerList")

  /**
   * Capacity 38 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 16 of
   * "StudentAnswerDto" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StudentAnswerDto").append(')') }

  override fun fromJson(reader: JsonReader): StudentAnswerDto {
    // Every local starts null and is assigned only when its key is read, so an absent key leaves
    // that property null, and a repeated key keeps its last value.
    var analysis: String? = null
    var answerAttachmentDtoList: List<AttachmentDto>? = null
    var id: String? = null
    var orderNum: Int? = null
    var questionAttachmentList: List<AttachmentDto>? = null
    var questionCore: String? = null
    var referenceAnswer: String? = null
    var score: String? = null
    var title: String? = null
    var type: String? = null
    var userAnswerList: List<String>? = null
    var aiGenerated: String? = null
    var generated: String? = null
    var humanRater: Int? = null
    var thisQuestionAiScore: String? = null
    var thisQuestionScore: String? = null
    // beginObject fails unless the next token opens an object, so a bare JSON null is rejected
    // here rather than turned into null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> analysis = nullableStringAdapter.fromJson(reader)
        1 -> answerAttachmentDtoList =
            nullableListOfNullableAttachmentDtoAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> orderNum = nullableIntAdapter.fromJson(reader)
        4 -> questionAttachmentList =
            nullableListOfNullableAttachmentDtoAdapter.fromJson(reader)
        5 -> questionCore = nullableStringAdapter.fromJson(reader)
        6 -> referenceAnswer = nullableStringAdapter.fromJson(reader)
        7 -> score = nullableStringAdapter.fromJson(reader)
        8 -> title = nullableStringAdapter.fromJson(reader)
        9 -> type = nullableStringAdapter.fromJson(reader)
        10 -> userAnswerList = nullableMutableListOfNullableStringAdapter.fromJson(reader)
        11 -> aiGenerated = nullableStringAdapter.fromJson(reader)
        12 -> generated = nullableStringAdapter.fromJson(reader)
        13 -> humanRater = nullableIntAdapter.fromJson(reader)
        14 -> thisQuestionAiScore = nullableStringAdapter.fromJson(reader)
        15 -> thisQuestionScore = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, which a parent object
    // or list adapter relies on to keep reading.
    reader.endObject()
    return StudentAnswerDto(
        analysis = analysis,
        answerAttachmentDtoList = answerAttachmentDtoList,
        id = id,
        orderNum = orderNum,
        questionAttachmentList = questionAttachmentList,
        questionCore = questionCore,
        referenceAnswer = referenceAnswer,
        score = score,
        title = title,
        type = type,
        userAnswerList = userAnswerList,
        aiGenerated = aiGenerated,
        generated = generated,
        humanRater = humanRater,
        thisQuestionAiScore = thisQuestionAiScore,
        thisQuestionScore = thisQuestionScore
    )
  }

  override fun toJson(writer: JsonWriter, value_: StudentAnswerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all sixteen keys in options order; a null property is passed to its delegate as a
    // null value, and when the writer's serializeNulls setting is off (the JsonWriter default),
    // that key is dropped from the output.
    writer.beginObject()
    writer.name("analysis")
    nullableStringAdapter.toJson(writer, value_.analysis)
    writer.name("answerAttachmentDtoList")
    nullableListOfNullableAttachmentDtoAdapter.toJson(writer, value_.answerAttachmentDtoList)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("orderNum")
    nullableIntAdapter.toJson(writer, value_.orderNum)
    writer.name("questionAttachmentList")
    nullableListOfNullableAttachmentDtoAdapter.toJson(writer, value_.questionAttachmentList)
    writer.name("questionCore")
    nullableStringAdapter.toJson(writer, value_.questionCore)
    writer.name("referenceAnswer")
    nullableStringAdapter.toJson(writer, value_.referenceAnswer)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("userAnswerList")
    nullableMutableListOfNullableStringAdapter.toJson(writer, value_.userAnswerList)
    writer.name("aiGenerated")
    nullableStringAdapter.toJson(writer, value_.aiGenerated)
    writer.name("generated")
    nullableStringAdapter.toJson(writer, value_.generated)
    writer.name("humanRater")
    nullableIntAdapter.toJson(writer, value_.humanRater)
    writer.name("thisQuestionAiScore")
    nullableStringAdapter.toJson(writer, value_.thisQuestionAiScore)
    writer.name("thisQuestionScore")
    nullableStringAdapter.toJson(writer, value_.thisQuestionScore)
    writer.endObject()
  }
}
