/*
 * Converts CourseModel to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each name by its index in options and stores the value in a local. It builds the model only
 * after the object ends. toJson writes the nine JSON fields in a fixed order. Separate adapters
 * serve nullable and non-null strings, and the ?: checks after each read make a JSON null fail for
 * id, name, semester or learningCode.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CourseModelJsonAdapter(moshi: Moshi) : JsonAdapter<CourseModel>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so reordering these names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseId", "courseName", "id",
      "imgUrl", "name", "semester", "type", "learningCode", "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "courseId")

  /**
   * This adapter serves only fields declared non-null; the ?: throw after each read turns a null
   * result into an error naming the field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, so a JSON null can come back as
   * null rather than a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<CourseModel>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CourseModel").append(')')
    }

  public override fun fromJson(reader: JsonReader): CourseModel {
    // These locals start null, so a required field still null after the loop means its key never
    // appeared. For example, {"id":"7","name":"A","semester":"S1"} fails with missingProperty for
    // learningCode.
    var courseId: String? = null
    var courseName: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var name: String? = null
    var semester: String? = null
    var type: String? = null
    var learningCode: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any other name. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> courseId = nullableStringAdapter.fromJson(reader)
        1 -> courseName = nullableStringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> imgUrl = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> semester = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("semester",
            "semester", reader)
        6 -> type = nullableStringAdapter.fromJson(reader)
        7 -> learningCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learningCode",
            "learningCode", reader)
        // The raw code is kept as is; CourseModel.isLive later treats 3 or 4 as live.
        8 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isMixCourse and className are not passed, so the constructor defaults apply: true and the
    // parsed name.
    return CourseModel(
        courseId = courseId,
        courseName = courseName,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imgUrl = imgUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        semester = semester ?: throw Util.missingProperty("semester", "semester", reader),
        type = type,
        learningCode = learningCode ?: throw Util.missingProperty("learningCode", "learningCode",
            reader),
        code = code
    )
  }

  /**
   * value is nullable only to match JsonAdapter's signature. A null is rejected rather than
   * written.
   */
  public override fun toJson(writer: JsonWriter, value: CourseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // isMixCourse and className are left out, so reading this JSON back restores their defaults. A
    // null field is dropped or written as null depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("courseId")
    nullableStringAdapter.toJson(writer, value.courseId)
    writer.name("courseName")
    nullableStringAdapter.toJson(writer, value.courseName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("imgUrl")
    nullableStringAdapter.toJson(writer, value.imgUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("semester")
    stringAdapter.toJson(writer, value.semester)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("learningCode")
    stringAdapter.toJson(writer, value.learningCode)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
