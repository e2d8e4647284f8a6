/*
 * Reads and writes UploadImageModel as a JSON object with Moshi. fromJson matches each name by
 * index against options and stores its value in a local. It skips unknown names and builds the
 * model only after endObject. It fails if any field other than state is missing or null. toJson
 * writes the six names in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageModel>() {
  /**
   * The order here fixes the indexes selectName returns in fromJson, so reordering names requires
   * changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original", "size", "state",
      "title", "type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "original")

  /**
   * Only state may be null; the other five fields go through stringAdapter, where a null value
   * throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  /**
   * A capacity of 38 matches the length of the produced string,
   * "GeneratedJsonAdapter(UploadImageModel)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UploadImageModel").append(')')
    }

  override fun fromJson(reader: JsonReader): UploadImageModel {
    var original: String? = null
    var size: String? = null
    var state: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, while an absent field throws
        // later, when the model is constructed.
        0 -> original = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
            "original", reader)
        1 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        2 -> state = nullableStringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are reported only after the whole object is read, and a duplicated
    // name keeps its last value.
    return UploadImageModel(
        original = original ?: throw Util.missingProperty("original", "original", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        state = state,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadImageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original")
    stringAdapter.toJson(writer, value_.original)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
