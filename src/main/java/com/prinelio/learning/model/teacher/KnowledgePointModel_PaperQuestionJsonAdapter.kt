/*
 * Converts a KnowledgePointModel.PaperQuestion to and from JSON with Moshi, where some JSON keys
 * differ from the property names: questionId is id, score is questionScore, title is questionTitle
 * and type is typeCode. fromJson collects the values in nullable locals and builds the object from
 * the four required keys. It then assigns the three optional ones, so absent keys keep whatever
 * the constructor set. toJson writes all seven keys under their JSON names. isItemsExpand is the
 * only field where a JSON null is accepted, which is why it has its own nullable Boolean adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KnowledgePointModel_PaperQuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KnowledgePointModel.PaperQuestion>() {
  @Volatile
  private var constructorRef: Constructor<KnowledgePointModel.PaperQuestion>? = null

  /**
   * The index of each name must match the when branches below (0 is questionId, 6 is
   * itemOrientationDrag).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "score", "title",
      "type", "isItemChecked", "isItemsExpand", "itemOrientationDrag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isItemChecked")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isItemsExpand")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemOrientationDrag")

  /**
   * 55 is the exact output length: 21 for the prefix, 33 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("KnowledgePointModel.PaperQuestion").append(')') }

  override fun fromJson(reader: JsonReader): KnowledgePointModel.PaperQuestion {
    reader.beginObject()
    var id: String? = null
    var questionScore: String? = null
    var questionTitle: String? = null
    var type_: String? = null
    var isItemChecked: Boolean? = null
    var isItemsExpand: Boolean? = null
    // Both an absent key and a JSON null leave isItemsExpand null, so this flag is what tells them
    // apart. Only a key that was present overwrites the property.
    var isItemsExpandSet = false
    var itemOrientationDrag: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "questionId",
            reader)
        1 -> questionScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionScore", "score", reader)
        2 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionTitle", "title", reader)
        3 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> isItemChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isItemChecked", "isItemChecked", reader)
        5 -> {
          // There is no null check here, so a JSON null is stored as null and still counts as set.
          isItemsExpand = nullableBooleanAdapter.fromJson(reader)
          isItemsExpandSet = true
        }
        6 -> itemOrientationDrag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "itemOrientationDrag", "itemOrientationDrag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is reported with both the property and the JSON name. For example, an
    // absent "score" reports questionScore and score.
    return KnowledgePointModel.PaperQuestion(
        id = id ?: throw Util.missingProperty("id", "questionId", reader),
        questionScore = questionScore ?: throw Util.missingProperty("questionScore", "score",
            reader),
        questionTitle = questionTitle ?: throw Util.missingProperty("questionTitle", "title",
            reader),
        typeCode = type_ ?: throw Util.missingProperty("type", "type", reader)
    ).apply {
      // For isItemChecked and itemOrientationDrag, null only means the key was absent, because an
      // explicit JSON null already threw during reading.
      this.isItemChecked = isItemChecked ?: this.isItemChecked
      // For example, {"isItemsExpand":null} sets the property to null, while leaving the key out
      // keeps the constructor's value.
      if (isItemsExpandSet) {
        this.isItemsExpand = isItemsExpand
      }
      this.itemOrientationDrag = itemOrientationDrag ?: this.itemOrientationDrag
    }
  }

  override fun toJson(writer: JsonWriter, value_: KnowledgePointModel.PaperQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("score")
    stringAdapter.toJson(writer, value_.questionScore)
    writer.name("title")
    stringAdapter.toJson(writer, value_.questionTitle)
    writer.name("type")
    stringAdapter.toJson(writer, value_.typeCode)
    writer.name("isItemChecked")
    booleanAdapter.toJson(writer, value_.isItemChecked)
    writer.name("isItemsExpand")
    // A null isItemsExpand is written as a JSON null, and fromJson reads it back as explicitly set
    // to null.
    nullableBooleanAdapter.toJson(writer, value_.isItemsExpand)
    writer.name("itemOrientationDrag")
    intAdapter.toJson(writer, value_.itemOrientationDrag)
    writer.endObject()
  }
}
