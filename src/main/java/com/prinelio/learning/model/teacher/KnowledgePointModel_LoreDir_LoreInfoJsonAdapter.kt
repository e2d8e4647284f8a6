/*
 * Converts a KnowledgePointModel.LoreDir.LoreInfo to and from a JSON object with Moshi. fromJson
 * matches each key against options by index, keeps each value in a nullable local, and then builds
 * the object. It fails if any of the seven constructor keys is missing or null, while isSelected
 * is optional and is assigned after construction. toJson writes all eight keys in the same order
 * as options. The three delegate adapters come from the given Moshi instance once and are reused
 * on every call.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KnowledgePointModel_LoreDir_LoreInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KnowledgePointModel.LoreDir.LoreInfo>() {
  /**
   * The index of each name here must match the when branches in fromJson (0 is content, 7 is
   * isSelected), so reordering this list alone would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "danxuanCount",
      "duoxuanCount", "id", "name", "panduanCount", "wendaCount", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "danxuanCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  /**
   * 58 is the exact length of the built text: 21 for the prefix, 36 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("KnowledgePointModel.LoreDir.LoreInfo").append(')') }

  override fun fromJson(reader: JsonReader): KnowledgePointModel.LoreDir.LoreInfo {
    reader.beginObject()
    var content: String? = null
    var danxuanCount: Int? = null
    var duoxuanCount: Int? = null
    var id: String? = null
    var name: String? = null
    var panduanCount: Int? = null
    var wendaCount: Int? = null
    var isSelected: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here instead of leaving the local null, so a
        // null value and an absent key fail with different errors.
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> danxuanCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("danxuanCount",
            "danxuanCount", reader)
        2 -> duoxuanCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duoxuanCount",
            "duoxuanCount", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> panduanCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panduanCount",
            "panduanCount", reader)
        6 -> wendaCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wendaCount",
            "wendaCount", reader)
        7 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
            "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext check starts at the following key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction, so the reader is past the closing brace even when a
    // missing property then throws.
    reader.endObject()
    // Kotlin evaluates the arguments left to right, so the first absent key in this order is the
    // one reported. For example, {"content":"a","id":"1"} fails on danxuanCount.
    return KnowledgePointModel.LoreDir.LoreInfo(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        danxuanCount = danxuanCount ?: throw Util.missingProperty("danxuanCount", "danxuanCount",
            reader),
        duoxuanCount = duoxuanCount ?: throw Util.missingProperty("duoxuanCount", "duoxuanCount",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        panduanCount = panduanCount ?: throw Util.missingProperty("panduanCount", "panduanCount",
            reader),
        wendaCount = wendaCount ?: throw Util.missingProperty("wendaCount", "wendaCount", reader)
    ).apply {
      // A null local can only mean the key was absent, because a JSON null already threw, so the
      // value the constructor set is kept.
      this.isSelected = isSelected ?: this.isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value_: KnowledgePointModel.LoreDir.LoreInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("danxuanCount")
    intAdapter.toJson(writer, value_.danxuanCount)
    writer.name("duoxuanCount")
    intAdapter.toJson(writer, value_.duoxuanCount)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("panduanCount")
    intAdapter.toJson(writer, value_.panduanCount)
    writer.name("wendaCount")
    intAdapter.toJson(writer, value_.wendaCount)
    writer.name("isSelected")
    // isSelected is always written, even though fromJson treats it as optional.
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
