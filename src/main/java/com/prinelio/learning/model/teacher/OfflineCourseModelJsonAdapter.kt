/*
 * Converts OfflineCourseModel to and from a JSON object with Moshi, mapping sixteen JSON names
 * onto the model's properties. fromJson reads keys in any order, matches each against the options
 * table by index, stores the value in a local and builds the model once the object closes. toJson
 * writes every property under its JSON name in a fixed order. Three JSON names differ from the
 * property names: courseCoverUrl is imgUrl, offlineCourseName is courseName and semesterId is
 * semester.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OfflineCourseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfflineCourseModel>() {
  /**
   * The position of each name is the branch number in fromJson: 0 is courseCoverUrl, 4 is delFlag
   * and 15 is validFlag. Reordering or inserting a name without renumbering those branches stores
   * values in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseCoverUrl", "createBy",
      "createDateTime", "createUserName", "delFlag", "id", "offlineClassName", "offlineCourseId",
      "offlineCourseName", "semesterId", "semesterName", "teachModeFlag", "updateBy",
      "updateDateTime", "updateUserName", "validFlag")

  /**
   * Fifteen of the sixteen properties use this adapter for both reading and writing; only delFlag
   * does not.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imgUrl")

  /**
   * Requests the boxed Integer type so that delFlag can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "delFlag")

  @Volatile
  private var constructorRef: Constructor<OfflineCourseModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OfflineCourseModel").append(')') }

  override fun fromJson(reader: JsonReader): OfflineCourseModel {
    // Every local starts as null, so a key missing from the JSON leaves that property null. If a
    // key appears twice, the later value overwrites the earlier one.
    var imgUrl: String? = null
    var createBy: String? = null
    var createDateTime: String? = null
    var createUserName: String? = null
    var delFlag: Int? = null
    var id: String? = null
    var offlineClassName: String? = null
    var offlineCourseId: String? = null
    var offlineCourseName: String? = null
    var semesterId: String? = null
    var semesterName: String? = null
    var teachModeFlag: String? = null
    var updateBy: String? = null
    var updateDateTime: String? = null
    var updateUserName: String? = null
    var validFlag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is none of the sixteen
      // names.
      when (reader.selectName(options)) {
        0 -> imgUrl = nullableStringAdapter.fromJson(reader)
        1 -> createBy = nullableStringAdapter.fromJson(reader)
        2 -> createDateTime = nullableStringAdapter.fromJson(reader)
        3 -> createUserName = nullableStringAdapter.fromJson(reader)
        4 -> delFlag = nullableIntAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> offlineClassName = nullableStringAdapter.fromJson(reader)
        7 -> offlineCourseId = nullableStringAdapter.fromJson(reader)
        8 -> offlineCourseName = nullableStringAdapter.fromJson(reader)
        9 -> semesterId = nullableStringAdapter.fromJson(reader)
        10 -> semesterName = nullableStringAdapter.fromJson(reader)
        11 -> teachModeFlag = nullableStringAdapter.fromJson(reader)
        12 -> updateBy = nullableStringAdapter.fromJson(reader)
        13 -> updateDateTime = nullableStringAdapter.fromJson(reader)
        14 -> updateUserName = nullableStringAdapter.fromJson(reader)
        15 -> validFlag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped along with the name, including any nested object or array,
          // so the reader is left at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfflineCourseModel(
        imgUrl = imgUrl,
        createBy = createBy,
        createDateTime = createDateTime,
        createUserName = createUserName,
        delFlag = delFlag,
        id = id,
        offlineClassName = offlineClassName,
        offlineCourseId = offlineCourseId,
        courseName = offlineCourseName,
        semester = semesterId,
        semesterName = semesterName,
        teachModeFlag = teachModeFlag,
        updateBy = updateBy,
        updateDateTime = updateDateTime,
        updateUserName = updateUserName,
        validFlag = validFlag,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfflineCourseModel?) {
    // A null model throws instead of being written as JSON null; wrapping the adapter with
    // nullSafe() allows null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must be followed by exactly one value. Null properties still pass through their
    // adapter, and the writer's serializeNulls setting decides whether the pair appears as JSON
    // null or is dropped.
    writer.name("courseCoverUrl")
    // imgUrl is written under courseCoverUrl, which fromJson reads at index 0, so the value
    // survives a round trip.
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.name("createBy")
    nullableStringAdapter.toJson(writer, value_.createBy)
    writer.name("createDateTime")
    nullableStringAdapter.toJson(writer, value_.createDateTime)
    writer.name("createUserName")
    nullableStringAdapter.toJson(writer, value_.createUserName)
    writer.name("delFlag")
    nullableIntAdapter.toJson(writer, value_.delFlag)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("offlineClassName")
    nullableStringAdapter.toJson(writer, value_.offlineClassName)
    writer.name("offlineCourseId")
    nullableStringAdapter.toJson(writer, value_.offlineCourseId)
    writer.name("offlineCourseName")
    nullableStringAdapter.toJson(writer, value_.courseName)
    writer.name("semesterId")
    nullableStringAdapter.toJson(writer, value_.semester)
    writer.name("semesterName")
    nullableStringAdapter.toJson(writer, value_.semesterName)
    writer.name("teachModeFlag")
    nullableStringAdapter.toJson(writer, value_.teachModeFlag)
    writer.name("updateBy")
    nullableStringAdapter.toJson(writer, value_.updateBy)
    writer.name("updateDateTime")
    nullableStringAdapter.toJson(writer, value_.updateDateTime)
    writer.name("updateUserName")
    nullableStringAdapter.toJson(writer, value_.updateUserName)
    writer.name("validFlag")
    nullableStringAdapter.toJson(writer, value_.validFlag)
    writer.endObject()
  }
}
