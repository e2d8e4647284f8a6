/*
 * Converts LabelModel to and from a JSON object with Moshi, mapping five keys onto its constructor
 * fields. Reading stores each key's value in a nullable local and builds the model only after the
 * object closes, so the keys can arrive in any order. Writing emits the five keys in a fixed order
 * through the same string and int adapters. isSelected is never read or written.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<LabelModel>() {
  /**
   * Each name's position here is the case number matched in fromJson. Reordering this list without
   * reordering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isDefault", "labelName",
      "orderNum", "teachingClassId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "orderNum")

  @Volatile
  private var constructorRef: Constructor<LabelModel>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LabelModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LabelModel {
      var id: String? = null
      var isDefault: String? = null
      var labelName: String? = null
      var orderNum: Int? = null
      var teachingClassId: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the index of a known key, or -1 for any other key. For example,
          // {"id":"7","extra":1} sets id through case 0 and skips extra.
          when (reader.selectName(options)) {
              // An explicit JSON null in any of these fields throws at once. An absent key is only
              // caught after the loop.
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> isDefault = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
              2 -> labelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelName", "labelName", reader)
              3 -> orderNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNum", "orderNum", reader)
              4 -> teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingClassId", "teachingClassId", reader)
              -1 -> {
                  // Skipping both the name and the value leaves the reader at the next key.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If any of the five keys is missing, missingProperty throws and names that key. If a key
      // appears twice, the last value read is kept.
      return LabelModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
          labelName = labelName ?: throw Util.missingProperty("labelName", "labelName", reader),
          orderNum = orderNum ?: throw Util.missingProperty("orderNum", "orderNum", reader),
          teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: LabelModel?) {
      if (value_ == null) {
          // A null model is rejected here. Wrapping the adapter with nullSafe is needed to write
          // one.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("isDefault")
      stringAdapter.toJson(writer, value_.isDefault)
      writer.name("labelName")
      stringAdapter.toJson(writer, value_.labelName)
      writer.name("orderNum")
      intAdapter.toJson(writer, value_.orderNum)
      writer.name("teachingClassId")
      stringAdapter.toJson(writer, value_.teachingClassId)
      writer.endObject()
  }
}
