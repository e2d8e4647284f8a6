/*
 * Converts ChapterData.Section to and from a JSON object whose five string properties are all
 * required. fromJson matches each key against the options table and keeps its value in a local. It
 * builds the Section only after the object is closed, so keys may come in any order. Two cases
 * fail with different errors: an explicit JSON null fails as soon as it is read, while an absent
 * key fails only at construction. toJson writes the five names in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterData_SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChapterData.Section>() {
  /**
   * The position of each name sets the index that selectName returns, from "id" = 0 to "title" =
   * 4. Reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "sequence",
      "theLevel", "title")

  /**
   * One non-null String adapter serves all five properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<ChapterData.Section>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ChapterData.Section"})"

  /**
   * Each local stays null until its key is read, which lets the constructor call below tell an
   * absent key from a present one.
   */
  override fun fromJson(reader: JsonReader): ChapterData.Section {
    var id: String? = null
    var parentId: String? = null
    var sequence: String? = null
    var theLevel: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis turns a JSON null into an immediate failure. For example, {"id":null} throws
        // here even if every other key is valid.
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          // parentId
          parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
        }

        2 -> {
          // sequence
          sequence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
              "sequence", reader)
        }

        3 -> {
          // theLevel
          theLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theLevel",
              "theLevel", reader)
        }

        4 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed to step past an unknown key: skipName consumes the name, and
          // skipValue consumes its whole value, including a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins. A key that never appeared throws
    // missingProperty here, after the whole object has been consumed.
    return ChapterData.Section(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
        sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
        theLevel = theLevel ?: throw Util.missingProperty("theLevel", "theLevel", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChapterData.Section?) {
    // The adapter is non-null, so a null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("parentId")
    stringAdapter.toJson(writer, value.parentId)
    writer.name("sequence")
    stringAdapter.toJson(writer, value.sequence)
    writer.name("theLevel")
    stringAdapter.toJson(writer, value.theLevel)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
