/*
 * Converts TeachingCourseModel to and from a JSON object with four string keys. fromJson scans the
 * keys, stores each value in a nullable local and builds the model only after the object closes.
 * toJson writes the same four keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeachingCourseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeachingCourseModel>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseCode", "courseId",
      "courseName", "courseSemester")

  /**
   * All four properties are non-null Strings, so one String adapter serves them all.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "courseCode")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TeachingCourseModel").append(')')
  }

  override fun fromJson(reader: JsonReader): TeachingCourseModel {
    var courseCode: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var courseSemester: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once. A repeated key overwrites the earlier value.
        0 -> courseCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseCode",
              "courseCode", reader)
        1 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
              "courseId", reader)
        2 -> courseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseName",
              "courseName", reader)
        3 -> courseSemester = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "courseSemester", "courseSemester", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed, so an extra entry such as "x": 1
          // is ignored and the scan stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here, so all four keys are
    // required.
    return TeachingCourseModel(
        courseCode = courseCode ?: throw Util.missingProperty("courseCode", "courseCode", reader),
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
        courseName = courseName ?: throw Util.missingProperty("courseName", "courseName", reader),
        courseSemester = courseSemester ?: throw Util.missingProperty("courseSemester",
            "courseSemester", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TeachingCourseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseCode")
    stringAdapter.toJson(writer, value.courseCode)
    writer.name("courseId")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("courseName")
    stringAdapter.toJson(writer, value.courseName)
    writer.name("courseSemester")
    stringAdapter.toJson(writer, value.courseSemester)
    writer.endObject()
  }
}
