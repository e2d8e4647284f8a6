/*
 * Converts StudentHomeworkModel responses to and from JSON. The three nested objects homeworkObj,
 * questionObj and userAnswerObject go to adapters that Moshi supplies for their types, and the
 * other keys are two strings and a Boolean. All six properties are optional: fromJson fills in
 * whichever keys appear and skips unknown ones, and toJson writes the six keys back in options
 * order.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.HomeworkObj
import com.prinelio.learning.model.teacher.StudentHomeworkModel.QuestionObj
import com.prinelio.learning.model.teacher.StudentHomeworkModel.UserAnswerObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StudentHomeworkModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StudentHomeworkModel>() {
  /**
   * A name's index here is its branch number in fromJson, so 0 is homeworkObj and 5 is
   * userAnswerObject; the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeworkObj", "questionObj",
      "returnCode", "returnMessage", "useUeditor", "userAnswerObject")

  private val nullableHomeworkObjAdapter: JsonAdapter<HomeworkObj?> =
      moshi.adapter(HomeworkObj::class.java, emptySet(), "homeworkObj")

  private val nullableQuestionObjAdapter: JsonAdapter<QuestionObj?> =
      moshi.adapter(QuestionObj::class.java, emptySet(), "questionObj")

  /**
   * Shared by returnCode and returnMessage.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "returnCode")

  /**
   * Boolean::class.javaObjectType is java.lang.Boolean, which matches the nullable useUeditor
   * property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useUeditor")

  private val nullableUserAnswerObjectAdapter: JsonAdapter<UserAnswerObject?> =
      moshi.adapter(UserAnswerObject::class.java, emptySet(), "userAnswerObject")

  /**
   * 42 = 21 characters of "GeneratedJsonAdapter(" + 20 of "StudentHomeworkModel" + 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel").append(')') }

  override fun fromJson(reader: JsonReader): StudentHomeworkModel {
    // Each local stays null unless its key is read; a repeated key keeps its last value.
    var homeworkObj: HomeworkObj? = null
    var questionObj: QuestionObj? = null
    var returnCode: String? = null
    var returnMessage: String? = null
    var useUeditor: Boolean? = null
    var userAnswerObject: UserAnswerObject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Nothing here catches exceptions, so a failure inside a nested delegate, for example while
      // reading homeworkObj, aborts parsing of the whole model.
      when (reader.selectName(options)) {
        0 -> homeworkObj = nullableHomeworkObjAdapter.fromJson(reader)
        1 -> questionObj = nullableQuestionObjAdapter.fromJson(reader)
        2 -> returnCode = nullableStringAdapter.fromJson(reader)
        3 -> returnMessage = nullableStringAdapter.fromJson(reader)
        4 -> useUeditor = nullableBooleanAdapter.fromJson(reader)
        5 -> userAnswerObject = nullableUserAnswerObjectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader can continue after this object.
    reader.endObject()
    return StudentHomeworkModel(
        homeworkObj = homeworkObj,
        questionObj = questionObj,
        returnCode = returnCode,
        returnMessage = returnMessage,
        useUeditor = useUeditor,
        userAnswerObject = userAnswerObject
    )
  }

  override fun toJson(writer: JsonWriter, value_: StudentHomeworkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order matches options; null properties reach their delegates as nulls, and the writer's
    // serializeNulls setting decides whether those keys appear.
    writer.beginObject()
    writer.name("homeworkObj")
    nullableHomeworkObjAdapter.toJson(writer, value_.homeworkObj)
    writer.name("questionObj")
    nullableQuestionObjAdapter.toJson(writer, value_.questionObj)
    writer.name("returnCode")
    nullableStringAdapter.toJson(writer, value_.returnCode)
    writer.name("returnMessage")
    nullableStringAdapter.toJson(writer, value_.returnMessage)
    writer.name("useUeditor")
    nullableBooleanAdapter.toJson(writer, value_.useUeditor)
    writer.name("userAnswerObject")
    nullableUserAnswerObjectAdapter.toJson(writer, value_.userAnswerObject)
    writer.endObject()
  }
}
