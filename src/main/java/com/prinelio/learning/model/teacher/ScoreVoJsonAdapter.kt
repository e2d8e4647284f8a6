/*
 * Reads and writes ScoreVo as a JSON object with nine optional keys. fromJson walks the object,
 * maps each key to a slot through the options table, and stores whatever the Int or Double adapter
 * returns, including null. Keys that never appear stay null. Unknown keys are skipped, so extra
 * fields in the input do not break parsing. toJson offers all nine keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScoreVoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScoreVo>() {
  /**
   * selectName returns the position of a matched name in this list, so index 7 is sumVideoScore,
   * and the list must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("between0To59Score",
      "between60To69Score", "between70To79Score", "between80To89Score", "between90To100Score",
      "elCount", "learningCount", "sumVideoScore", "unLearningCount")

  /**
   * javaObjectType asks for boxed Integer, which gives an adapter that accepts JSON null; one
   * instance serves all eight Int fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "between0To59Score")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "sumVideoScore")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ScoreVo").append(')') }

  override fun fromJson(reader: JsonReader): ScoreVo {
    reader.beginObject()
    var between0To59Score: Int? = null
    var between60To69Score: Int? = null
    var between70To79Score: Int? = null
    var between80To89Score: Int? = null
    var between90To100Score: Int? = null
    var elCount: Int? = null
    var learningCount: Int? = null
    var sumVideoScore: Double? = null
    var unLearningCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a JSON null simply leaves the field null, unlike the
        // required fields in SchoolModelJsonAdapter.
        0 -> between0To59Score = nullableIntAdapter.fromJson(reader)
        1 -> between60To69Score = nullableIntAdapter.fromJson(reader)
        2 -> between70To79Score = nullableIntAdapter.fromJson(reader)
        3 -> between80To89Score = nullableIntAdapter.fromJson(reader)
        4 -> between90To100Score = nullableIntAdapter.fromJson(reader)
        5 -> elCount = nullableIntAdapter.fromJson(reader)
        6 -> learningCount = nullableIntAdapter.fromJson(reader)
        7 -> sumVideoScore = nullableDoubleAdapter.fromJson(reader)
        8 -> unLearningCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must run first because selectName leaves an unmatched name unconsumed;
          // skipValue then drops the whole value, even a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScoreVo(
        between0To59Score = between0To59Score,
        between60To69Score = between60To69Score,
        between70To79Score = between70To79Score,
        between80To89Score = between80To89Score,
        between90To100Score = between90To100Score,
        elCount = elCount,
        learningCount = learningCount,
        sumVideoScore = sumVideoScore,
        unLearningCount = unLearningCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScoreVo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field appears as an explicit null or is omitted depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("between0To59Score")
    nullableIntAdapter.toJson(writer, value_.between0To59Score)
    writer.name("between60To69Score")
    nullableIntAdapter.toJson(writer, value_.between60To69Score)
    writer.name("between70To79Score")
    nullableIntAdapter.toJson(writer, value_.between70To79Score)
    writer.name("between80To89Score")
    nullableIntAdapter.toJson(writer, value_.between80To89Score)
    writer.name("between90To100Score")
    nullableIntAdapter.toJson(writer, value_.between90To100Score)
    writer.name("elCount")
    nullableIntAdapter.toJson(writer, value_.elCount)
    writer.name("learningCount")
    nullableIntAdapter.toJson(writer, value_.learningCount)
    writer.name("sumVideoScore")
    nullableDoubleAdapter.toJson(writer, value_.sumVideoScore)
    writer.name("unLearningCount")
    nullableIntAdapter.toJson(writer, value_.unLearningCount)
    writer.endObject()
  }
}
