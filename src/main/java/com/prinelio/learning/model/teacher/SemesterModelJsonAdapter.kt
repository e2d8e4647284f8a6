/*
 * Converts SemesterModel to and from a JSON object with keys id, name and courseList. fromJson
 * reads them into locals and hands the course array to the List<SemesterCourseModel> adapter from
 * Moshi. It then calls the constructor with these three values only, so childList is derived from
 * courseList. Only name is required.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SemesterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SemesterModel>() {
  /**
   * Index 0 is id, 1 is name, 2 is courseList, and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "courseList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableListOfSemesterCourseModelAdapter:
      JsonAdapter<List<SemesterCourseModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SemesterCourseModel::class.java),
      emptySet(), "courseList")

  @Volatile
  private var constructorRef: Constructor<SemesterModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SemesterModel").append(')') }

  override fun fromJson(reader: JsonReader): SemesterModel {
    var id: String? = null
    var name: String? = null
    var courseList: List<SemesterCourseModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Both a JSON null and a missing id leave id null without an error.
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // Both a null and an absent courseList give a null courseList. For example, {"name":"A"}
        // yields id null, courseList null and childList [].
        2 -> courseList = this.nullableListOfSemesterCourseModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SemesterModel(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        courseList = courseList
    )
  }

  override fun toJson(writer: JsonWriter, value_: SemesterModel?) {
    if (value_ == null) {
      // Null models are rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("courseList")
    // Only courseList is written. Any later reassignment of childList is not reflected in the
    // JSON.
    this.nullableListOfSemesterCourseModelAdapter.toJson(writer, value_.courseList)
    writer.endObject()
  }
}
