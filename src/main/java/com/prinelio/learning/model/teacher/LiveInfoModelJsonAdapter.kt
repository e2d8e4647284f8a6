/*
 * Converts LiveInfoModel to and from JSON field by field. fromJson walks the object's keys and
 * turns each into an index through the options table. It then hands the value to one of two shared
 * adapters, one for nullable String and one for nullable Int. toJson writes all fifteen keys in a
 * fixed order and passes null properties to those same adapters.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveInfoModel>() {
  /**
   * Each position here must match the branch numbers in fromJson. selectName returns a key's index
   * in this list, so "lessonStatus" gives 8. Any name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId",
      "channelPwd",
      "classId",
      "className",
      "dayOfWeek",
      "endTime",
      "houseType",
      "id",
      "lessonStatus",
      "linkMacType",
      "name",
      "orderNum",
      "startDate",
      "startTime",
      "timeQuantum")

  /**
   * One adapter is reused for all thirteen text fields. The last argument only names the field
   * that requests it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null is accepted. It serves both
   * lessonStatus and orderNum.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lessonStatus")

  /**
   * Builds the text "GeneratedJsonAdapter(LiveInfoModel)". The 35 only sets the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LiveInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): LiveInfoModel {
    // Throws if the next token is not the start of an object.
    reader.beginObject()
    // Every local starts as null, so a key missing from the JSON leaves that property null. A
    // repeated key overwrites the value read before it.
    var channelId: String? = null
    var channelPwd: String? = null
    var classId: String? = null
    var className: String? = null
    var dayOfWeek: String? = null
    var endTime: String? = null
    var houseType: String? = null
    var id: String? = null
    var lessonStatus: Int? = null
    var linkMacType: String? = null
    var name: String? = null
    var orderNum: Int? = null
    var startDate: String? = null
    var startTime: String? = null
    var timeQuantum: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channelId = nullableStringAdapter.fromJson(reader)
        1 -> channelPwd = nullableStringAdapter.fromJson(reader)
        2 -> classId = nullableStringAdapter.fromJson(reader)
        3 -> className = nullableStringAdapter.fromJson(reader)
        4 -> dayOfWeek = nullableStringAdapter.fromJson(reader)
        5 -> endTime = nullableStringAdapter.fromJson(reader)
        6 -> houseType = nullableStringAdapter.fromJson(reader)
        7 -> id = nullableStringAdapter.fromJson(reader)
        8 -> lessonStatus = nullableIntAdapter.fromJson(reader)
        9 -> linkMacType = nullableStringAdapter.fromJson(reader)
        10 -> name = nullableStringAdapter.fromJson(reader)
        11 -> orderNum = nullableIntAdapter.fromJson(reader)
        12 -> startDate = nullableStringAdapter.fromJson(reader)
        13 -> startTime = nullableStringAdapter.fromJson(reader)
        14 -> timeQuantum = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the reader at the unknown value. skipValue moves past it,
          // nested objects included.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the caller's reader after this object.
    reader.endObject()
    // All constructor parameters are nullable, so no check for required fields is needed here.
    return LiveInfoModel(
        channelId = channelId,
        channelPwd = channelPwd,
        classId = classId,
        className = className,
        dayOfWeek = dayOfWeek,
        endTime = endTime,
        houseType = houseType,
        id = id,
        lessonStatus = lessonStatus,
        linkMacType = linkMacType,
        name = name,
        orderNum = orderNum,
        startDate = startDate,
        startTime = startTime,
        timeQuantum = timeQuantum
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveInfoModel?) {
    // A null model is refused instead of written. The message points callers who need nulls to
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, one name followed by one value.
    writer.beginObject()
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("channelPwd")
    nullableStringAdapter.toJson(writer, value_.channelPwd)
    writer.name("classId")
    nullableStringAdapter.toJson(writer, value_.classId)
    writer.name("className")
    nullableStringAdapter.toJson(writer, value_.className)
    writer.name("dayOfWeek")
    nullableStringAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("houseType")
    nullableStringAdapter.toJson(writer, value_.houseType)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("lessonStatus")
    // A null status is passed through unchanged. Reading it back gives a model whose three status
    // checks are all false.
    nullableIntAdapter.toJson(writer, value_.lessonStatus)
    writer.name("linkMacType")
    nullableStringAdapter.toJson(writer, value_.linkMacType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("orderNum")
    nullableIntAdapter.toJson(writer, value_.orderNum)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("timeQuantum")
    nullableStringAdapter.toJson(writer, value_.timeQuantum)
    // Closes the object opened above. Without it the writer would be left with an unfinished
    // object.
    writer.endObject()
  }
}
