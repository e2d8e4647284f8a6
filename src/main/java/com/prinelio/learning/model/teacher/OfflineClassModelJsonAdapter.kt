/*
 * Converts OfflineClassModel to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed name table and parses its value with one of five delegate adapters, chosen by
 * the field's type. It holds each value in a local and builds the model once the object is closed.
 * toJson writes the same 28 names back in that table's order. Every property but week may be
 * absent or null, while week must be present and non-null. The delegate adapters are created once
 * in the constructor and reused by every call.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.javaObjectType

/**
 * Takes the Moshi instance only to look up delegate adapters at construction time; no parsing
 * state is kept between calls, so each fromJson starts from fresh locals.
 */
class OfflineClassModelJsonAdapter(moshi: Moshi) : JsonAdapter<OfflineClassModel>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * indices 0 to 27 in fromJson's when; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arriveCount",
      "attendanceCount", "attendanceRate", "barrageCount", "beatRate", "classId",
      "courseArriveTime", "courseClosedTime", "courseInstanceCount", "courseInstanceId",
      "courseLeaveTime", "courseStartTime", "courseType", "courseWareCount", "courseWares", "id",
      "index", "isArrive", "offlineClassName", "offlineCourseTitle", "questionCount",
      "rollCallCount", "unArriveCount", "userCount", "userId", "userName", "userType", "week")

  /**
   * Shared by arriveCount, attendanceCount, index and isArrive; the string argument only names the
   * property in Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "arriveCount")

  /**
   * Reads untyped values, which Moshi's built-in Object adapter turns into maps, lists, strings,
   * doubles, booleans or null, so a JSON number such as 3 comes back as 3.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "attendanceRate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "classId")

  private val nullableCourseTypeAdapter: JsonAdapter<CourseType?> =
      moshi.adapter(CourseType::class.java, emptySet(), "courseType")

  /**
   * Used only for week; a JSON null read through it yields null, which the week branch in fromJson
   * turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "week")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the type
   * name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OfflineClassModel").append(')') }

  /**
   * Fields missing from the input stay null; if a key appears twice, the later value overwrites
   * the earlier one, because each branch just reassigns its local.
   */
  override fun fromJson(reader: JsonReader): OfflineClassModel {
    var arriveCount: Int? = null
    var attendanceCount: Int? = null
    var attendanceRate: Any? = null
    var barrageCount: Any? = null
    var beatRate: Any? = null
    var classId: String? = null
    var courseArriveTime: Any? = null
    var courseClosedTime: String? = null
    var courseInstanceCount: Any? = null
    var courseInstanceId: String? = null
    var courseLeaveTime: Any? = null
    var courseStartTime: String? = null
    var courseType: CourseType? = null
    var courseWareCount: Any? = null
    var courseWares: Any? = null
    var id: Any? = null
    var index: Int? = null
    var isArrive: Int? = null
    var offlineClassName: Any? = null
    var offlineCourseTitle: String? = null
    var questionCount: Any? = null
    var rollCallCount: Any? = null
    var unArriveCount: Any? = null
    var userCount: Any? = null
    var userId: String? = null
    var userName: String? = null
    var userType: Any? = null
    var week: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> arriveCount = nullableIntAdapter.fromJson(reader)
        1 -> attendanceCount = nullableIntAdapter.fromJson(reader)
        2 -> attendanceRate = nullableAnyAdapter.fromJson(reader)
        3 -> barrageCount = nullableAnyAdapter.fromJson(reader)
        4 -> beatRate = nullableAnyAdapter.fromJson(reader)
        5 -> classId = nullableStringAdapter.fromJson(reader)
        6 -> courseArriveTime = nullableAnyAdapter.fromJson(reader)
        7 -> courseClosedTime = nullableStringAdapter.fromJson(reader)
        8 -> courseInstanceCount = nullableAnyAdapter.fromJson(reader)
        9 -> courseInstanceId = nullableStringAdapter.fromJson(reader)
        10 -> courseLeaveTime = nullableAnyAdapter.fromJson(reader)
        11 -> courseStartTime = nullableStringAdapter.fromJson(reader)
        12 -> courseType = nullableCourseTypeAdapter.fromJson(reader)
        13 -> courseWareCount = nullableAnyAdapter.fromJson(reader)
        14 -> courseWares = nullableAnyAdapter.fromJson(reader)
        15 -> id = nullableAnyAdapter.fromJson(reader)
        16 -> index = nullableIntAdapter.fromJson(reader)
        17 -> isArrive = nullableIntAdapter.fromJson(reader)
        18 -> offlineClassName = nullableAnyAdapter.fromJson(reader)
        19 -> offlineCourseTitle = nullableStringAdapter.fromJson(reader)
        20 -> questionCount = nullableAnyAdapter.fromJson(reader)
        21 -> rollCallCount = nullableAnyAdapter.fromJson(reader)
        22 -> unArriveCount = nullableAnyAdapter.fromJson(reader)
        23 -> userCount = nullableAnyAdapter.fromJson(reader)
        24 -> userId = nullableStringAdapter.fromJson(reader)
        25 -> userName = nullableStringAdapter.fromJson(reader)
        26 -> userType = nullableAnyAdapter.fromJson(reader)
        // An explicit JSON null for week fails here with the reader's path, separately from the
        // missing-key check made when the model is built.
        27 -> week = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("week", "week",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first so the name is consumed before skipValue discards the whole
          // value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the reader is positioned at it once hasNext reports no more
    // names.
    reader.endObject()
    // week is still null here only when its key never appeared, which raises missingProperty
    // instead of building a model; for example {"classId":"a"} fails, while {"week":"1"} gives a
    // model with every other field null.
    return OfflineClassModel(
        arriveCount = arriveCount,
        attendanceCount = attendanceCount,
        attendanceRate = attendanceRate,
        barrageCount = barrageCount,
        beatRate = beatRate,
        classId = classId,
        courseArriveTime = courseArriveTime,
        courseClosedTime = courseClosedTime,
        courseInstanceCount = courseInstanceCount,
        courseInstanceId = courseInstanceId,
        courseLeaveTime = courseLeaveTime,
        courseStartTime = courseStartTime,
        courseType = courseType,
        courseWareCount = courseWareCount,
        courseWares = courseWares,
        id = id,
        index = index,
        isArrive = isArrive,
        offlineClassName = offlineClassName,
        offlineCourseTitle = offlineCourseTitle,
        questionCount = questionCount,
        rollCallCount = rollCallCount,
        unArriveCount = unArriveCount,
        userCount = userCount,
        userId = userId,
        userName = userName,
        userType = userType,
        week = week ?: throw Util.missingProperty("week", "week", reader)
    )
  }

  /**
   * Rejects a null model; callers needing null output wrap this adapter with nullSafe(), which
   * writes JSON null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, model: OfflineClassModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each property is written under its name even when its value is null; whether a null pair
    // actually appears in the output is decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("arriveCount")
    nullableIntAdapter.toJson(writer, model.arriveCount)

    writer.name("attendanceCount")
    nullableIntAdapter.toJson(writer, model.attendanceCount)

    writer.name("attendanceRate")
    nullableAnyAdapter.toJson(writer, model.attendanceRate)

    writer.name("barrageCount")
    nullableAnyAdapter.toJson(writer, model.barrageCount)

    writer.name("beatRate")
    nullableAnyAdapter.toJson(writer, model.beatRate)

    writer.name("classId")
    nullableStringAdapter.toJson(writer, model.classId)

    writer.name("courseArriveTime")
    nullableAnyAdapter.toJson(writer, model.courseArriveTime)

    writer.name("courseClosedTime")
    nullableStringAdapter.toJson(writer, model.courseClosedTime)

    writer.name("courseInstanceCount")
    nullableAnyAdapter.toJson(writer, model.courseInstanceCount)

    writer.name("courseInstanceId")
    nullableStringAdapter.toJson(writer, model.courseInstanceId)

    writer.name("courseLeaveTime")
    nullableAnyAdapter.toJson(writer, model.courseLeaveTime)

    writer.name("courseStartTime")
    nullableStringAdapter.toJson(writer, model.courseStartTime)

    writer.name("courseType")
    nullableCourseTypeAdapter.toJson(writer, model.courseType)

    writer.name("courseWareCount")
    nullableAnyAdapter.toJson(writer, model.courseWareCount)

    writer.name("courseWares")
    nullableAnyAdapter.toJson(writer, model.courseWares)

    writer.name("id")
    nullableAnyAdapter.toJson(writer, model.id)

    writer.name("index")
    nullableIntAdapter.toJson(writer, model.index)

    writer.name("isArrive")
    nullableIntAdapter.toJson(writer, model.isArrive)

    writer.name("offlineClassName")
    nullableAnyAdapter.toJson(writer, model.offlineClassName)

    writer.name("offlineCourseTitle")
    nullableStringAdapter.toJson(writer, model.offlineCourseTitle)

    writer.name("questionCount")
    nullableAnyAdapter.toJson(writer, model.questionCount)

    writer.name("rollCallCount")
    nullableAnyAdapter.toJson(writer, model.rollCallCount)

    writer.name("unArriveCount")
    nullableAnyAdapter.toJson(writer, model.unArriveCount)

    writer.name("userCount")
    nullableAnyAdapter.toJson(writer, model.userCount)

    writer.name("userId")
    nullableStringAdapter.toJson(writer, model.userId)

    writer.name("userName")
    nullableStringAdapter.toJson(writer, model.userName)

    writer.name("userType")
    nullableAnyAdapter.toJson(writer, model.userType)

    // Written last, matching its position at the end of options, through the same String adapter
    // that enforces its presence when reading.
    writer.name("week")
    stringAdapter.toJson(writer, model.week)

    writer.endObject()
  }
}
