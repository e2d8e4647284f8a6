/*
 * Converts ChapterData to and from JSON with Moshi. Each key is matched against a fixed options
 * table, and its value goes to a shared list-of-Section or String adapter. fromJson collects six
 * fields into nullable locals. It throws at once if a present field holds null, and throws after
 * the object closes if any field never appeared. isSelected is neither read nor written, so parsed
 * objects start unselected, and toJson writes the six keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChapterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterData>() {
  /**
   * The order of these names sets the indexes that selectName returns. It must stay aligned with
   * the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("childList", "id",
      "parentId", "sequence", "theLevel", "title")

  /**
   * Each element of childList is parsed by whatever adapter Moshi resolves for Section. The last
   * argument names the field in error messages.
   */
  private val listOfSectionAdapter: JsonAdapter<List<ChapterData.Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChapterData.Section::class.java), emptySet(), "childList")

  /**
   * A single String adapter serves all five string fields. The name "id" is only what is passed
   * for its lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ChapterData>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChapterData").append(')') }

  override fun fromJson(reader: JsonReader): ChapterData {
    var childList: List<ChapterData.Section>? = null
    var id: String? = null
    var parentId: String? = null
    var sequence: String? = null
    var theLevel: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here, so "childList": null throws, while [] gives an empty list.
        // A repeated key overwrites the earlier value.
        0 -> childList = listOfSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childList",
            "childList", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parentId", reader)
        3 -> sequence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
            "sequence", reader)
        4 -> theLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theLevel",
            "theLevel", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
      }
    }
    // The closing brace is consumed before building. Any local still null at that point was
    // absent, so an object without "title" throws missingProperty naming title.
    reader.endObject()
    return ChapterData(
      childList = childList ?: throw Util.missingProperty("childList", "childList", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
      sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
      theLevel = theLevel ?: throw Util.missingProperty("theLevel", "theLevel", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChapterData?) {
    // Null cannot be written directly. Callers that need JSON null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("childList")
    listOfSectionAdapter.toJson(writer, value_.childList)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("parentId")
    stringAdapter.toJson(writer, value_.parentId)
    writer.name("sequence")
    stringAdapter.toJson(writer, value_.sequence)
    writer.name("theLevel")
    stringAdapter.toJson(writer, value_.theLevel)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
