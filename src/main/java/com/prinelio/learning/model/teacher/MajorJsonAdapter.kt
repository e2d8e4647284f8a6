/*
 * Reads and writes Major as a JSON object with just the id and name keys, using one non-null
 * string adapter for both. A JSON null for either key throws, either key missing throws after the
 * object ends, and other keys are skipped. isSelected and parentName are neither read nor written,
 * so decoded instances keep their constructor defaults.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MajorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Major>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Major").append(')') }

  public override fun fromJson(reader: JsonReader): Major {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) { 
        0 -> {
            // A repeated key overwrites the earlier value; a null throws at once rather than
            // waiting for the missing check.
            id = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            name = this.stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Major(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, major: Major?) {
    if (major == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, major.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, major.name)
    writer.endObject()
  }

}
