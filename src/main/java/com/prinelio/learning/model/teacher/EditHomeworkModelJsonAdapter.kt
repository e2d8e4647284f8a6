/*
 * Converts between a JSON object with keys itemObj, returnCode and returnMessage and an
 * EditHomeworkModel with properties data, code and msg. fromJson reads the keys in any order into
 * locals through the three delegate adapters, and it builds the model only after the object
 * closes. toJson writes the three keys in a fixed order. Only returnCode is required.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class EditHomeworkModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditHomeworkModel>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemObj", "returnCode",
      "returnMessage")

  private val nullableItemObjAdapter: JsonAdapter<EditHomeworkModel.ItemObj?> =
      moshi.adapter(EditHomeworkModel.ItemObj::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditHomeworkModel").append(')') }

  override fun fromJson(reader: JsonReader): EditHomeworkModel = reader.run {
    var data: EditHomeworkModel.ItemObj? = null
    var code: String? = null
    var msg: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // If a key repeats, each read overwrites the earlier value, so the last occurrence wins; a
        // null or absent itemObj leaves data null.
        0 -> data = nullableItemObjAdapter.fromJson(this)
        // An explicit JSON null for returnCode fails here, while a missing key fails later at
        // construction, so code is never null in a built model.
        1 -> code = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("code", "returnCode",
            this)
        2 -> msg = nullableStringAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    EditHomeworkModel(
      data = data,
      code = code ?: throw Util.missingProperty("code", "returnCode", this),
      msg = msg
    )
  }

  /**
   * A null model is rejected outright, so nullable use needs nullSafe(). Whether a null data or
   * msg shows up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, model: EditHomeworkModel?): Unit = writer.run {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("itemObj")
    nullableItemObjAdapter.toJson(writer, model.data)
    name("returnCode")
    stringAdapter.toJson(writer, model.code)
    name("returnMessage")
    nullableStringAdapter.toJson(writer, model.msg)
    endObject()
  }
}
