/*
 * Converts HomeworkInfoV2Model to and from JSON with Moshi. When the adapter is built, it gets one
 * delegate adapter per value type from the given Moshi instance. fromJson walks the object's names
 * and matches each one against the options table by index. It passes the value to the matching
 * delegate and builds the model from the collected locals at the end. toJson writes all 24 names
 * in one fixed order through the same delegates. Every property is nullable, so a missing or null
 * key leaves that property null, and no read fails because a key is absent.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 *
 * 教师端 作业信息
 * HomeworkInfoV2Model
 */
class HomeworkInfoV2ModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeworkInfoV2Model>() {
  /**
   * The position of each name here is the number selectName returns and the when branch it picks
   * in fromJson. Inserting or reordering a name means renumbering those branches too: "status"
   * sits at index 14 and so lands in status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ai",
      "assessPoints", "createName", "createTime", "endDate", "homeworkPaperDetailStaticsVo",
      "homeworkQuestionVoList", "homeworkRandomQuestionVo", "homeworkType", "id", "questionFormatEnum",
      "scormItemId", "scormItemName", "startDate", "status", "subjectCount", "teachingClassId",
      "tenantId", "title", "type", "unSubmitCount", "waitCheckCount", "homeworkRule", "countdownTime")

  /**
   * Delegates are chosen by value type, not by property. The Int delegate below reads
   * assessPoints, homeworkType, questionFormatEnum, status and type, and the String delegate reads
   * every String property, so the field name passed in does not tie a delegate to that field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ai")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "assessPoints")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "createName")

  private val nullableHomeworkPaperDetailStaticsVoAdapter:
      JsonAdapter<HomeworkPaperDetailStaticsVo?> =
      moshi.adapter(HomeworkPaperDetailStaticsVo::class.java, emptySet(),
      "homeworkPaperDetailStaticsVo")

  /**
   * Types.newParameterizedType builds the full List<HomeworkQuestionVo> type, because a class
   * literal alone would leave Moshi with no element type to decode each item with.
   */
  private val nullableListOfNullableHomeworkQuestionVoAdapter:
      JsonAdapter<List<HomeworkQuestionVo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HomeworkQuestionVo::class.java), emptySet(), "homeworkQuestionVoList")

  private val nullableHomeworkRandomQuestionVoAdapter:
      JsonAdapter<HomeworkRandomQuestionVo?> =
      moshi.adapter(HomeworkRandomQuestionVo::class.java, emptySet(),
      "homeworkRandomQuestionVo")

  /**
   * The capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 19 for "HomeworkInfoV2Model" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeworkInfoV2Model").append(')') }

  override fun fromJson(reader: JsonReader): HomeworkInfoV2Model {
    // Every local starts as null and is assigned only if its name appears in the object, which is
    // how absent keys become null properties.
    var ai: Boolean? = null
    var assessPoints: Int? = null
    var createName: String? = null
    var createTime: String? = null
    var endDate: String? = null
    var homeworkPaperDetailStaticsVo: HomeworkPaperDetailStaticsVo? = null
    var homeworkQuestionVoList: List<HomeworkQuestionVo>? = null
    var homeworkRandomQuestionVo: HomeworkRandomQuestionVo? = null
    var homeworkType: Int? = null
    var id: String? = null
    var questionFormatEnum: Int? = null
    var scormItemId: String? = null
    var scormItemName: String? = null
    var startDate: String? = null
    var status: Int? = null
    var subjectCount: String? = null
    var teachingClassId: String? = null
    var tenantId: String? = null
    var title: String? = null
    var type: Int? = null
    var unSubmitCount: String? = null
    var waitCheckCount: String? = null
    var homeworkRule: String? = null
    var countdownTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other name. A
      // name that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, must be consumed
          // so that the reader is left at the next name or at the closing brace.
          reader.skipValue()
        }
        0 -> ai = nullableBooleanAdapter.fromJson(reader)
        1 -> assessPoints = nullableIntAdapter.fromJson(reader)
        2 -> createName = nullableStringAdapter.fromJson(reader)
        3 -> createTime = nullableStringAdapter.fromJson(reader)
        4 -> endDate = nullableStringAdapter.fromJson(reader)
        5 -> homeworkPaperDetailStaticsVo =
            nullableHomeworkPaperDetailStaticsVoAdapter.fromJson(reader)
        6 -> homeworkQuestionVoList =
            nullableListOfNullableHomeworkQuestionVoAdapter.fromJson(reader)
        7 -> homeworkRandomQuestionVo =
            nullableHomeworkRandomQuestionVoAdapter.fromJson(reader)
        8 -> homeworkType = nullableIntAdapter.fromJson(reader)
        9 -> id = nullableStringAdapter.fromJson(reader)
        10 -> questionFormatEnum = nullableIntAdapter.fromJson(reader)
        11 -> scormItemId = nullableStringAdapter.fromJson(reader)
        12 -> scormItemName = nullableStringAdapter.fromJson(reader)
        13 -> startDate = nullableStringAdapter.fromJson(reader)
        14 -> status = nullableIntAdapter.fromJson(reader)
        15 -> subjectCount = nullableStringAdapter.fromJson(reader)
        16 -> teachingClassId = nullableStringAdapter.fromJson(reader)
        17 -> tenantId = nullableStringAdapter.fromJson(reader)
        18 -> title = nullableStringAdapter.fromJson(reader)
        19 -> type = nullableIntAdapter.fromJson(reader)
        20 -> unSubmitCount = nullableStringAdapter.fromJson(reader)
        21 -> waitCheckCount = nullableStringAdapter.fromJson(reader)
        22 -> homeworkRule = nullableStringAdapter.fromJson(reader)
        23 -> countdownTime = nullableStringAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace, and the model is built only once the whole object has
    // been read.
    reader.endObject()
    return HomeworkInfoV2Model(
        ai = ai,
        assessPoints = assessPoints,
        createName = createName,
        createTime = createTime,
        endDate = endDate,
        homeworkPaperDetailStaticsVo = homeworkPaperDetailStaticsVo,
        homeworkQuestionVoList = homeworkQuestionVoList,
        homeworkRandomQuestionVo = homeworkRandomQuestionVo,
        homeworkType = homeworkType,
        id = id,
        questionFormatEnum = questionFormatEnum,
        scormItemId = scormItemId,
        scormItemName = scormItemName,
        startDate = startDate,
        status = status,
        subjectCount = subjectCount,
        teachingClassId = teachingClassId,
        tenantId = tenantId,
        title = title,
        type = type,
        unSubmitCount = unSubmitCount,
        waitCheckCount = waitCheckCount,
        homeworkRule = homeworkRule,
        countdownTime = countdownTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeworkInfoV2Model?) {
    if (value_ == null) {
      // A null model is refused rather than written as JSON null; a caller that needs null must
      // wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as options, whatever order they were read in. A null
    // property is still handed to its delegate, and whether its name then appears with null or is
    // dropped depends on the writer's serializeNulls setting.
    writer.name("ai")
    nullableBooleanAdapter.toJson(writer, value_.ai)
    writer.name("assessPoints")
    nullableIntAdapter.toJson(writer, value_.assessPoints)
    writer.name("createName")
    nullableStringAdapter.toJson(writer, value_.createName)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("homeworkPaperDetailStaticsVo")
    nullableHomeworkPaperDetailStaticsVoAdapter.toJson(writer,
        value_.homeworkPaperDetailStaticsVo)
    writer.name("homeworkQuestionVoList")
    nullableListOfNullableHomeworkQuestionVoAdapter.toJson(writer,
        value_.homeworkQuestionVoList)
    writer.name("homeworkRandomQuestionVo")
    nullableHomeworkRandomQuestionVoAdapter.toJson(writer,
        value_.homeworkRandomQuestionVo)
    writer.name("homeworkType")
    nullableIntAdapter.toJson(writer, value_.homeworkType)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("questionFormatEnum")
    nullableIntAdapter.toJson(writer, value_.questionFormatEnum)
    writer.name("scormItemId")
    nullableStringAdapter.toJson(writer, value_.scormItemId)
    writer.name("scormItemName")
    nullableStringAdapter.toJson(writer, value_.scormItemName)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("subjectCount")
    nullableStringAdapter.toJson(writer, value_.subjectCount)
    writer.name("teachingClassId")
    nullableStringAdapter.toJson(writer, value_.teachingClassId)
    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value_.tenantId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("unSubmitCount")
    nullableStringAdapter.toJson(writer, value_.unSubmitCount)
    writer.name("waitCheckCount")
    nullableStringAdapter.toJson(writer, value_.waitCheckCount)
    writer.name("homeworkRule")
    nullableStringAdapter.toJson(writer, value_.homeworkRule)
    writer.name("countdownTime")
    nullableStringAdapter.toJson(writer, value_.countdownTime)
    writer.endObject()
  }
}
