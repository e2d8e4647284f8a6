/*
 * Reads and writes a GradeModel as a flat JSON object of 24 optional keys with Moshi. fromJson
 * matches each key by its position in options, decodes it with one of three shared nullable
 * adapters and builds the model once the object closes. toJson writes the same keys in the same
 * order. A key that is absent or given as JSON null leaves that property null, so no field is
 * required.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [GradeModel].
 *
 */
public class GradeModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GradeModel>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson. For example, "id" is index 6 and "teacherVoList" is index 22. Adding or reordering a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowUpdateTime", "alreadyRead",
      "basicStudyNum", "basicStudySumNum", "courseEndDate", "courseStartDate", "id",
      "managingStudents", "name", "className", "startDate", "week", "timeQuantum", "houseType",
      "startLiveTemplate", "channelId", "channelPwd", "createTime", "orderNum", "studentCount",
      "linkMacType", "lessonStatus", "teacherVoList", "versions")

  /**
   * javaObjectType gives the boxed Integer type, so JSON null can decode to null. This one adapter
   * serves all nine Int properties, even though the trailing field name passed to Moshi is only
   * allowUpdateTime.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "allowUpdateTime")

  /**
   * Shared by all fourteen String properties, from courseEndDate through versions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courseEndDate")

  /**
   * Types.newParameterizedType builds List<TeacherVoListModel>, so Moshi decodes each element with
   * its adapter for TeacherVoListModel.
   */
  private val nullableListOfTeacherVoListModelAdapter: JsonAdapter<List<TeacherVoListModel>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, TeacherVoListModel::class.java),
      emptySet(), "teacherVoList")

  /**
   * The capacity of 32 is exactly the label length: 21 characters for "GeneratedJsonAdapter(", 10
   * for "GradeModel" and 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GradeModel").append(')')
  }

  /**
   * The reader must sit at the start of an object, or beginObject fails. Keys may arrive in any
   * order, and a repeated key overwrites the earlier value because each branch simply assigns.
   */
  override fun fromJson(reader: JsonReader): GradeModel {
    // Every local starts null, so a key that never appears stays null in the result.
    var allowUpdateTime: Int? = null
    var alreadyRead: Int? = null
    var basicStudyNum: Int? = null
    var basicStudySumNum: Int? = null
    var courseEndDate: String? = null
    var courseStartDate: String? = null
    var id: String? = null
    var managingStudents: Int? = null
    var name: String? = null
    var className: String? = null
    var startDate: String? = null
    var week: String? = null
    var timeQuantum: String? = null
    var houseType: String? = null
    var startLiveTemplate: String? = null
    var channelId: String? = null
    var channelPwd: String? = null
    var createTime: String? = null
    var orderNum: Int? = null
    var studentCount: Int? = null
    var linkMacType: Int? = null
    var lessonStatus: Int? = null
    var teacherVoList: List<TeacherVoListModel>? = null
    var versions: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options. selectName leaves an unmatched name unread, which is
      // why that branch must skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> allowUpdateTime = nullableIntAdapter.fromJson(reader)

        1 -> alreadyRead = nullableIntAdapter.fromJson(reader)

        2 -> basicStudyNum = nullableIntAdapter.fromJson(reader)

        3 -> basicStudySumNum = nullableIntAdapter.fromJson(reader)

        4 -> courseEndDate = nullableStringAdapter.fromJson(reader)

        5 -> courseStartDate = nullableStringAdapter.fromJson(reader)

        6 -> id = nullableStringAdapter.fromJson(reader)

        7 -> managingStudents = nullableIntAdapter.fromJson(reader)

        8 -> name = nullableStringAdapter.fromJson(reader)

        9 -> className = nullableStringAdapter.fromJson(reader)

        10 -> startDate = nullableStringAdapter.fromJson(reader)

        11 -> week = nullableStringAdapter.fromJson(reader)

        12 -> timeQuantum = nullableStringAdapter.fromJson(reader)

        13 -> houseType = nullableStringAdapter.fromJson(reader)

        14 -> startLiveTemplate = nullableStringAdapter.fromJson(reader)

        15 -> channelId = nullableStringAdapter.fromJson(reader)

        16 -> channelPwd = nullableStringAdapter.fromJson(reader)

        17 -> createTime = nullableStringAdapter.fromJson(reader)

        18 -> orderNum = nullableIntAdapter.fromJson(reader)

        19 -> studentCount = nullableIntAdapter.fromJson(reader)

        20 -> linkMacType = nullableIntAdapter.fromJson(reader)

        21 -> lessonStatus = nullableIntAdapter.fromJson(reader)

        // The list adapter consumes the whole array, including its closing bracket, before the
        // loop asks hasNext again.
        22 -> teacherVoList = nullableListOfTeacherVoListModelAdapter.fromJson(reader)

        23 -> versions = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is left just past this object.
    reader.endObject()
    // Named arguments tie each local to its property whatever the constructor's parameter order.
    return GradeModel(
        allowUpdateTime = allowUpdateTime,
        alreadyRead = alreadyRead,
        basicStudyNum = basicStudyNum,
        basicStudySumNum = basicStudySumNum,
        courseEndDate = courseEndDate,
        courseStartDate = courseStartDate,
        id = id,
        managingStudents = managingStudents,
        name = name,
        className = className,
        startDate = startDate,
        week = week,
        timeQuantum = timeQuantum,
        houseType = houseType,
        startLiveTemplate = startLiveTemplate,
        channelId = channelId,
        channelPwd = channelPwd,
        createTime = createTime,
        orderNum = orderNum,
        studentCount = studentCount,
        linkMacType = linkMacType,
        lessonStatus = lessonStatus,
        teacherVoList = teacherVoList,
        versions = versions,
    )
  }

  /**
   * A nullable model must go through nullSafe(), which writes null itself and never reaches this
   * check.
   */
  override fun toJson(writer: JsonWriter, value_: GradeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 24 keys in options order. Null properties pass through the nullable adapters, so
    // whether their keys appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("allowUpdateTime")
    nullableIntAdapter.toJson(writer, value_.allowUpdateTime)
    writer.name("alreadyRead")
    nullableIntAdapter.toJson(writer, value_.alreadyRead)
    writer.name("basicStudyNum")
    nullableIntAdapter.toJson(writer, value_.basicStudyNum)
    writer.name("basicStudySumNum")
    nullableIntAdapter.toJson(writer, value_.basicStudySumNum)
    writer.name("courseEndDate")
    nullableStringAdapter.toJson(writer, value_.courseEndDate)
    writer.name("courseStartDate")
    nullableStringAdapter.toJson(writer, value_.courseStartDate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("managingStudents")
    nullableIntAdapter.toJson(writer, value_.managingStudents)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("className")
    nullableStringAdapter.toJson(writer, value_.className)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("week")
    nullableStringAdapter.toJson(writer, value_.week)
    writer.name("timeQuantum")
    nullableStringAdapter.toJson(writer, value_.timeQuantum)
    writer.name("houseType")
    nullableStringAdapter.toJson(writer, value_.houseType)
    writer.name("startLiveTemplate")
    nullableStringAdapter.toJson(writer, value_.startLiveTemplate)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("channelPwd")
    nullableStringAdapter.toJson(writer, value_.channelPwd)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("orderNum")
    nullableIntAdapter.toJson(writer, value_.orderNum)
    writer.name("studentCount")
    nullableIntAdapter.toJson(writer, value_.studentCount)
    writer.name("linkMacType")
    nullableIntAdapter.toJson(writer, value_.linkMacType)
    writer.name("lessonStatus")
    nullableIntAdapter.toJson(writer, value_.lessonStatus)
    writer.name("teacherVoList")
    nullableListOfTeacherVoListModelAdapter.toJson(writer, value_.teacherVoList)
    writer.name("versions")
    nullableStringAdapter.toJson(writer, value_.versions)
    writer.endObject()
  }
}
