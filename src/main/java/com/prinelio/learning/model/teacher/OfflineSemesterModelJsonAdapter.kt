/*
 * Converts OfflineSemesterModel to and from a JSON object holding offlineCourses and semesterId,
 * and delegates each course element to the adapter Moshi supplies for OfflineCourseModel. fromJson
 * collects the two values and passes only them to the constructor, so the model's defaults derive
 * childList, id and name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OfflineSemesterModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfflineSemesterModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offlineCourses", "semesterId")

  /**
   * The List<OfflineCourseModel> type is built at runtime because Kotlin erases generics. Moshi
   * then decodes each array element with the OfflineCourseModel adapter.
   */
  private val nullableListOfOfflineCourseModelAdapter: JsonAdapter<List<OfflineCourseModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfflineCourseModel::class.java),
      emptySet(), "offlineCourses")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "semesterId")

  @Volatile
  private var constructorRef: Constructor<OfflineSemesterModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OfflineSemesterModel").append(')') }

  override fun fromJson(reader: JsonReader): OfflineSemesterModel {
    // Missing keys leave these null. A null offlineCourses then gives an empty childList, and a
    // null semesterId gives a null id and an empty name.
    var offlineCourses: List<OfflineCourseModel>? = null
    var semesterId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offlineCourses = nullableListOfOfflineCourseModelAdapter.fromJson(reader)
        1 -> semesterId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfflineSemesterModel(
        offlineCourses = offlineCourses,
        semesterId = semesterId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfflineSemesterModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the two JSON fields are written, so childList, isSelected and parentName are lost on a
    // round trip.
    writer.beginObject()
    writer.name("offlineCourses")
    nullableListOfOfflineCourseModelAdapter.toJson(writer, value_.offlineCourses)
    writer.name("semesterId")
    nullableStringAdapter.toJson(writer, value_.semesterId)
    writer.endObject()
  }
}
