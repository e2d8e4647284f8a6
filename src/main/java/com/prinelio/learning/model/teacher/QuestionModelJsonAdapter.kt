/*
 * Converts QuestionModel to and from JSON with Moshi. It maps fifteen JSON keys onto the model,
 * including "title" to questionTitle and "type" to typeCode. fromJson collects each key into a
 * local, then builds the object through the plain constructor when score was present, or through a
 * cached reflective defaults constructor when it was not. In both cases isItemChecked,
 * isItemsExpand and itemOrientationDrag are assigned after construction rather than passed in.
 * toJson writes every key in a fixed order using the same delegate adapters.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.QuestionModel.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionModel>() {
  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(QuestionModel)": 21 + 13 + 1
   * characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QuestionModel").append(')')
  }

  /**
   * Order matters: selectName returns the position in this list, so 0 is "answer", 8 is "title"
   * and 11 is "score". Inserting a key shifts every numbered branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer", "diff", "dirId", "dirName", "infoId", "infoName", "itemContent", "optionList", "title", "tsiId", "type", "score", "isItemChecked", "isItemsExpand", "itemOrientationDrag")

  /**
   * One non-null String adapter is shared by all eleven string keys, from "answer" through
   * "score".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

  private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Option::class.java), emptySet(), "optionList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isItemChecked")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "isItemsExpand")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "itemOrientationDrag")

  @Volatile
  private var constructorRef: Constructor<QuestionModel>? = null

  public override fun fromJson(reader: JsonReader): QuestionModel {
    // Bit mask for the synthetic defaults constructor, where a set bit asks for that parameter's
    // default. It starts with every bit set, and only bit 11 (score, the twelfth constructor
    // parameter) is ever cleared.
    var mask0 = -1
    var answer: String? = null
    var diff: String? = null
    var dirId: String? = null
    var dirName: String? = null
    var infoId: String? = null
    var infoName: String? = null
    var itemContent: String? = null
    var optionList: List<Option>? = null
    var questionTitle: String? = null
    var tsiId: String? = null
    var type: String? = null
    var score: String? = null
    var isItemChecked: Boolean? = null
    var isItemsExpand: Boolean? = null
    // Separates an explicit JSON null for isItemsExpand, which is applied, from an absent key,
    // which keeps the model's own value.
    var isItemsExpandSet: Boolean = false
    var itemOrientationDrag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other name.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // For required strings, a JSON null fails at once with unexpectedNull, while an absent key
        // is caught later by missingProperty. The first argument is the Kotlin property name and
        // the second is the JSON key, as with questionTitle and "title".
        0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        1 -> diff = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diff", "diff",
            reader)
        2 -> dirId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dirId", "dirId",
            reader)
        3 -> dirName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dirName",
            "dirName", reader)
        4 -> infoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoId", "infoId",
            reader)
        5 -> infoName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoName",
            "infoName", reader)
        6 -> itemContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemContent",
            "itemContent", reader)
        // optionList treats null and absence alike; both leave it null.
        7 -> optionList = nullableListOfOptionAdapter.fromJson(reader)
        8 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTitle",
            "title", reader)
        9 -> tsiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tsiId", "tsiId",
            reader)
        10 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        11 -> {
            score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
            // Clears bit 11 (0x800), so -1 becomes 0xfffff7ff, marking score as supplied.
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> isItemChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isItemChecked",
            "isItemChecked", reader)
        13 -> {
          isItemsExpand = nullableBooleanAdapter.fromJson(reader)
          isItemsExpandSet = true
        }
        14 -> itemOrientationDrag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemOrientationDrag",
            "itemOrientationDrag", reader)
      }
    }
    reader.endObject()
    // This equality holds exactly when score was read, so the direct constructor can receive score
    // without needing its default. Otherwise score is still null and the defaults path supplies
    // it.
    if (mask0 == 0xfffff7ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuestionModel(
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        diff = diff ?: throw Util.missingProperty("diff", "diff", reader),
        dirId = dirId ?: throw Util.missingProperty("dirId", "dirId", reader),
        dirName = dirName ?: throw Util.missingProperty("dirName", "dirName", reader),
        infoId = infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
        infoName = infoName ?: throw Util.missingProperty("infoName", "infoName", reader),
        itemContent = itemContent ?: throw Util.missingProperty("itemContent", "itemContent",
            reader),
        optionList = optionList,
        questionTitle = questionTitle ?: throw Util.missingProperty("questionTitle", "title",
            reader),
        tsiId = tsiId ?: throw Util.missingProperty("tsiId", "tsiId", reader),
        typeCode = type ?: throw Util.missingProperty("type", "type", reader),
        score = score as String
      ).apply {
        // These three fields are not constructor parameters; when a key was absent, the value the
        // object was built with is kept.
        this.isItemChecked = isItemChecked ?: this.isItemChecked
        if (isItemsExpandSet) {
          this.isItemsExpand = isItemsExpand
        }
        this.itemOrientationDrag = itemOrientationDrag ?: this.itemOrientationDrag
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuestionModel> = this.constructorRef ?:
          QuestionModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup so later calls skip getDeclaredConstructor. The signature is the
          // twelve constructor parameters, then an Int mask, then the marker type.
          this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then mask0, then null for the marker
      // slot. score arrives as null, and because bit 11 is still set it is replaced by its
      // default.
      val localInstance = localConstructor.newInstance(
          answer ?: throw Util.missingProperty("answer", "answer", reader),
          diff ?: throw Util.missingProperty("diff", "diff", reader),
          dirId ?: throw Util.missingProperty("dirId", "dirId", reader),
          dirName ?: throw Util.missingProperty("dirName", "dirName", reader),
          infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
          infoName ?: throw Util.missingProperty("infoName", "infoName", reader),
          itemContent ?: throw Util.missingProperty("itemContent", "itemContent", reader),
          optionList,
          questionTitle ?: throw Util.missingProperty("questionTitle", "title", reader),
          tsiId ?: throw Util.missingProperty("tsiId", "tsiId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          score,
          mask0,
          null
      )
      // Repeats the direct path's post-construction assignments, so both paths treat the three
      // non-constructor fields identically.
      return localInstance.apply {
        this.isItemChecked = isItemChecked ?: this.isItemChecked
        if (isItemsExpandSet) {
          this.isItemsExpand = isItemsExpand
        }
        this.itemOrientationDrag = itemOrientationDrag ?: this.itemOrientationDrag
      }
    }
  }

  /**
   * A null model is refused here; to write null, wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: QuestionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("diff")
    stringAdapter.toJson(writer, value_.diff)
    writer.name("dirId")
    stringAdapter.toJson(writer, value_.dirId)
    writer.name("dirName")
    stringAdapter.toJson(writer, value_.dirName)
    writer.name("infoId")
    stringAdapter.toJson(writer, value_.infoId)
    writer.name("infoName")
    stringAdapter.toJson(writer, value_.infoName)
    writer.name("itemContent")
    stringAdapter.toJson(writer, value_.itemContent)
    writer.name("optionList")
    // A null optionList is passed to the nullable adapter and written as a JSON null.
    nullableListOfOptionAdapter.toJson(writer, value_.optionList)
    writer.name("title")
    stringAdapter.toJson(writer, value_.questionTitle)
    writer.name("tsiId")
    stringAdapter.toJson(writer, value_.tsiId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.typeCode)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("isItemChecked")
    // The three post-construction fields are written too, so reading the output back with fromJson
    // restores them.
    booleanAdapter.toJson(writer, value_.isItemChecked)
    writer.name("isItemsExpand")
    nullableBooleanAdapter.toJson(writer, value_.isItemsExpand)
    writer.name("itemOrientationDrag")
    intAdapter.toJson(writer, value_.itemOrientationDrag)
    writer.endObject()
  }
}
