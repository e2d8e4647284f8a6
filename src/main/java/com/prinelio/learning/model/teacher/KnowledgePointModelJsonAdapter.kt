/*
 * Maps a top-level JSON object holding two lists, an ItemObj and two strings to a
 * KnowledgePointModel and back with Moshi, leaving each property null when its name is absent.
 * Three JSON names differ from the property names they fill. fromJson and toJson use the same
 * mapping, so written output reads back unchanged. List elements and the ItemObj are handled by
 * whatever adapters Moshi supplies for those types.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.KnowledgePointModel.ItemObj
import com.prinelio.learning.model.teacher.KnowledgePointModel.LoreDir
import com.prinelio.learning.model.teacher.KnowledgePointModel.PaperQuestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KnowledgePointModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KnowledgePointModel>() {
  /**
   * Index order drives fromJson: "itemObj" (2) fills data, "returnCode" (3) fills code and
   * "returnMessage" (4) fills msg.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loreDirList", "paperQuestionList",
      "itemObj", "returnCode", "returnMessage")

  private val nullableListOfLoreDirAdapter: JsonAdapter<List<LoreDir>?> =
      moshi.adapter<List<LoreDir>?>(Types.newParameterizedType(List::class.java, LoreDir::class.java),
      emptySet(), "loreDirList")

  private val nullableListOfPaperQuestionAdapter: JsonAdapter<List<PaperQuestion>?> =
      moshi.adapter<List<PaperQuestion>?>(Types.newParameterizedType(List::class.java,
      PaperQuestion::class.java), emptySet(), "paperQuestionList")

  private val nullableItemObjAdapter: JsonAdapter<ItemObj?> = moshi.adapter<ItemObj?>(ItemObj::class.java,
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  /**
   * Capacity 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "KnowledgePointModel", plus 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KnowledgePointModel").append(')') }

  override fun fromJson(reader: JsonReader): KnowledgePointModel {
    var loreDirList: List<LoreDir>? = null
    var paperQuestionList: List<PaperQuestion>? = null
    var itemObj: ItemObj? = null
    var returnCode: String? = null
    var returnMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null list stays null rather than becoming an empty list.
        0 -> loreDirList = nullableListOfLoreDirAdapter.fromJson(reader)
        1 -> paperQuestionList = nullableListOfPaperQuestionAdapter.fromJson(reader)
        2 -> itemObj = nullableItemObjAdapter.fromJson(reader)
        // returnCode and returnMessage share one string delegate; each call reads only the value
        // at the reader's current position.
        3 -> returnCode = nullableStringAdapter.fromJson(reader)
        4 -> returnMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KnowledgePointModel(
        loreDirList = loreDirList,
        paperQuestionList = paperQuestionList,
        data = itemObj,
        code = returnCode,
        msg = returnMessage
    )
  }

  override fun toJson(writer: JsonWriter, model: KnowledgePointModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loreDirList")
    nullableListOfLoreDirAdapter.toJson(writer, model.loreDirList)
    writer.name("paperQuestionList")
    nullableListOfPaperQuestionAdapter.toJson(writer, model.paperQuestionList)
    // The key written for data is "itemObj", matching option 2, not the property name.
    writer.name("itemObj")
    nullableItemObjAdapter.toJson(writer, model.data)
    writer.name("returnCode")
    nullableStringAdapter.toJson(writer, model.code)
    writer.name("returnMessage")
    nullableStringAdapter.toJson(writer, model.msg)
    writer.endObject()
  }
}
