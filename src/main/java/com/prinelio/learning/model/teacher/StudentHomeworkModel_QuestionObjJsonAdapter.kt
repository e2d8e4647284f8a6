/*
 * Converts the JSON object for StudentHomeworkModel.QuestionObj to and from that Kotlin type, with
 * Moshi supplying the adapters for nested values. fromJson walks the object's names once, sends
 * each known name to one of three child adapters, and builds the object after the closing brace.
 * toJson writes the same seven names back in a fixed order. Every property is optional: a missing
 * name or a JSON null leaves that property null, and nothing rejects the input.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.QuestionObj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StudentHomeworkModel_QuestionObjJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionObj>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson match on
   * those positions. Adding or reordering a name therefore means renumbering the branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("danxuanList", "duoxuanList", "isTranscodeFile", "panduanList",
      "stuSwfUrl", "swfUrl", "wendaList")

  /**
   * One list adapter serves all four question lists because they share the element type. The last
   * argument only names a property for Moshi's error messages.
   */
  private val nullableListOfQuestionAdapter: JsonAdapter<List<QuestionObj.Question>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionObj.Question::class.java),
      emptySet(), "danxuanList")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can come through as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isTranscodeFile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stuSwfUrl")

  /**
   * The capacity of 54 is the exact length of the resulting label, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel.QuestionObj").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionObj {
    var danxuanList: List<QuestionObj.Question>? = null
    var duoxuanList: List<QuestionObj.Question>? = null
    var isTranscodeFile: Boolean? = null
    var panduanList: List<QuestionObj.Question>? = null
    var stuSwfUrl: String? = null
    var swfUrl: String? = null
    var wendaList: List<QuestionObj.Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch simply assigns, so a name that appears twice keeps its later value.
      when (reader.selectName(options)) {
        0 -> danxuanList = nullableListOfQuestionAdapter.fromJson(reader)
        1 -> duoxuanList = nullableListOfQuestionAdapter.fromJson(reader)
        2 -> isTranscodeFile = nullableBooleanAdapter.fromJson(reader)
        3 -> panduanList = nullableListOfQuestionAdapter.fromJson(reader)
        4 -> stuSwfUrl = nullableStringAdapter.fromJson(reader)
        5 -> swfUrl = nullableStringAdapter.fromJson(reader)
        6 -> wendaList = nullableListOfQuestionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionObj(
        danxuanList = danxuanList,
        duoxuanList = duoxuanList,
        isTranscodeFile = isTranscodeFile,
        panduanList = panduanList,
        stuSwfUrl = stuSwfUrl,
        swfUrl = swfUrl,
        wendaList = wendaList
    )
  }

  override fun toJson(writer: JsonWriter, value: QuestionObj?) {
    // A null root is rejected here. Callers that must write null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are passed on to the child adapters. Whether a null name/value pair appears
    // in the output depends on the writer's serializeNulls setting.
    writer.name("danxuanList")
    nullableListOfQuestionAdapter.toJson(writer, value.danxuanList)
    writer.name("duoxuanList")
    nullableListOfQuestionAdapter.toJson(writer, value.duoxuanList)
    writer.name("isTranscodeFile")
    nullableBooleanAdapter.toJson(writer, value.isTranscodeFile)
    writer.name("panduanList")
    nullableListOfQuestionAdapter.toJson(writer, value.panduanList)
    writer.name("stuSwfUrl")
    nullableStringAdapter.toJson(writer, value.stuSwfUrl)
    writer.name("swfUrl")
    nullableStringAdapter.toJson(writer, value.swfUrl)
    writer.name("wendaList")
    nullableListOfQuestionAdapter.toJson(writer, value.wendaList)
    writer.endObject()
  }
}
