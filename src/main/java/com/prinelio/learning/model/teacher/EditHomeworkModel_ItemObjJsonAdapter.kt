/*
 * Maps the JSON object for EditHomeworkModel.ItemObj, with keys id, itemInfoObj, level, title,
 * wareType and wareTypeName, to and from that class. All six values are required and non-null.
 * fromJson collects them in locals and rejects an explicit null as soon as it is read, and it
 * rejects an absent key once the object closes. One String adapter serves four fields and an Int
 * adapter serves level, while nested itemInfoObj objects go to the HomeworkItemInfoObj adapter.
 * toJson writes every key in the same order as the options list.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class EditHomeworkModel_ItemObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditHomeworkModel.ItemObj>() {
  /**
   * selectName reports these keys by position, 0 to 5, matching the when branches below;
   * reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "itemInfoObj", "level",
      "title", "wareType", "wareTypeName")

  /**
   * Shared by id, title, wareType and wareTypeName, because all four are read and written as
   * non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val homeworkItemInfoObjAdapter: JsonAdapter<HomeworkItemInfoObj> =
      moshi.adapter(HomeworkItemInfoObj::class.java, emptySet(), "itemInfoObj")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "level")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EditHomeworkModel.ItemObj").append(')') }

  override fun fromJson(reader: JsonReader): EditHomeworkModel.ItemObj = reader.run {
    // Each local starts as null so that after the loop a null means the key never appeared.
    var id: String? = null
    var itemInfoObj: HomeworkItemInfoObj? = null
    var level: Int? = null
    var title: String? = null
    var wareType: String? = null
    var wareTypeName: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // This null check catches a key that is present with a JSON null value, which the
        // missing-key checks after the loop would report wrongly.
        0 -> id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        1 -> itemInfoObj = homeworkItemInfoObjAdapter.fromJson(this) ?: throw Util.unexpectedNull("itemInfoObj",
            "itemInfoObj", this)
        2 -> level = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("level", "level", this)
        3 -> title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title", "title",
            this)
        4 -> wareType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("wareType",
            "wareType", this)
        5 -> wareTypeName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("wareTypeName",
            "wareTypeName", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // An unknown key such as "extra": {...} is consumed whole, nested content included, so
          // the loop stays aligned on the next name.
          skipValue()
        }
      }
    }
    endObject()
    // Any key still unset at this point raises a missing-property error; for example, an object
    // lacking "level" fails here even if the other five were read.
    EditHomeworkModel.ItemObj(
      id = id ?: throw Util.missingProperty("id", "id", this),
      itemInfoObj = itemInfoObj ?: throw Util.missingProperty("itemInfoObj", "itemInfoObj", this),
      level = level ?: throw Util.missingProperty("level", "level", this),
      title = title ?: throw Util.missingProperty("title", "title", this),
      wareType = wareType ?: throw Util.missingProperty("wareType", "wareType", this),
      wareTypeName = wareTypeName ?: throw Util.missingProperty("wareTypeName", "wareTypeName",
          this)
    )
  }

  /**
   * Throws on a null item; otherwise it writes all six keys, nesting itemInfoObj through its own
   * adapter.
   */
  override fun toJson(writer: JsonWriter, obj: EditHomeworkModel.ItemObj?): Unit = writer.run {
    if (obj == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    stringAdapter.toJson(writer, obj.id)
    name("itemInfoObj")
    homeworkItemInfoObjAdapter.toJson(writer, obj.itemInfoObj)
    name("level")
    intAdapter.toJson(writer, obj.level)
    name("title")
    stringAdapter.toJson(writer, obj.title)
    name("wareType")
    stringAdapter.toJson(writer, obj.wareType)
    name("wareTypeName")
    stringAdapter.toJson(writer, obj.wareTypeName)
    endObject()
  }
}
