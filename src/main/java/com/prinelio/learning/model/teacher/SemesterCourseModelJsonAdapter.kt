/*
 * Reads and writes SemesterCourseModel as a JSON object whose only keys are courseName and
 * courseId. fromJson gathers both keys into locals and then builds the model from those two values
 * alone. The menu fields therefore take their defaults: id equals courseId, name equals
 * courseName, and childList is empty. toJson writes the two keys in a fixed order and never emits
 * the ignored menu fields.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SemesterCourseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SemesterCourseModel>() {
  /**
   * selectName returns the index into this list: 0 for courseName, 1 for courseId, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseName", "courseId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseName")

  @Volatile
  private var constructorRef: Constructor<SemesterCourseModel>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SemesterCourseModel").append(')') }

  override fun fromJson(reader: JsonReader): SemesterCourseModel {
    var courseName: String? = null
    var courseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for either key throws at once. A key that never appears is caught
        // after endObject by missingProperty. If a key occurs twice, the later value wins.
        0 -> courseName = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("courseName", "courseName", reader)
        1 -> courseId = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("courseId", "courseId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys such as "id" or "name" are skipped here, so those properties still come from
          // courseId and courseName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SemesterCourseModel(
        courseName = courseName ?: throw Util.missingProperty("courseName", "courseName", reader),
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SemesterCourseModel?) {
    if (value_ == null) {
      // Null models are rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseName")
    this.stringAdapter.toJson(writer, value_.courseName)
    writer.name("courseId")
    this.stringAdapter.toJson(writer, value_.courseId)
    writer.endObject()
  }
}
