/*
 * Converts ResourcesDetail to and from JSON with Moshi. fromJson reads each key into a local
 * variable and builds the object from the two required constructor fields. It then copies the
 * three mutable ExpandableItem fields only when their keys were present, so absent keys keep the
 * class defaults. toJson writes all five keys in a fixed order and reads itemSublist through its
 * getter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ResourcesDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ResourcesDetail>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches in
   * fromJson: 0 is chapterTitle and 4 is itemSublist.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chapterTitle",
      "sectionList", "itemExpand", "itemGroupPosition", "itemSublist")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "chapterTitle")

  private val listOfSectionAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
          "sectionList")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "itemExpand")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "itemGroupPosition")

  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
          "itemSublist")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResourcesDetail").append(')')
  }

  override fun fromJson(reader: JsonReader): ResourcesDetail {
    var chapterTitle: String? = null
    var sectionList: List<Section>? = null
    var itemExpand: Boolean? = null
    var itemGroupPosition: Int? = null
    var itemSublist: List<Any>? = null
    // Tells an explicit JSON null for itemSublist apart from a missing key. Only an explicit null
    // assigns the property, and assigning null still makes the getter return sectionList.
    var itemSublist_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for chapterTitle, sectionList, itemExpand or itemGroupPosition throws at
        // once instead of falling back to a default.
        0 -> chapterTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chapterTitle", "chapterTitle", reader)
        1 -> sectionList = listOfSectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sectionList", "sectionList", reader)
        2 -> itemExpand = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemExpand", "itemExpand", reader)
        3 -> itemGroupPosition = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemGroupPosition", "itemGroupPosition", reader)
        4 -> {
          itemSublist = nullableListOfNullableAnyAdapter.fromJson(reader)
          itemSublist_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing chapterTitle or sectionList key throws here, after the whole object has been
    // consumed.
    val result = ResourcesDetail(
        chapterTitle = chapterTitle ?: throw Util.missingProperty("chapterTitle", "chapterTitle",
            reader),
        sectionList = sectionList ?: throw Util.missingProperty("sectionList", "sectionList",
            reader)
    )
    // Example: with no itemExpand key the local stays null and the property keeps false. The same
    // holds for itemGroupPosition, which keeps 0.
    result.itemExpand = itemExpand ?: result.itemExpand
    result.itemGroupPosition = itemGroupPosition ?: result.itemGroupPosition
    if (itemSublist_set) {
      result.itemSublist = itemSublist
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResourcesDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapterTitle")
    stringAdapter.toJson(writer, value_.chapterTitle)
    writer.name("sectionList")
    listOfSectionAdapter.toJson(writer, value_.sectionList)
    writer.name("itemExpand")
    booleanAdapter.toJson(writer, value_.itemExpand)
    writer.name("itemGroupPosition")
    intAdapter.toJson(writer, value_.itemGroupPosition)
    writer.name("itemSublist")
    // Because the getter falls back, an object whose itemSublist was never set writes its
    // sectionList contents under this key.
    nullableListOfNullableAnyAdapter.toJson(writer, value_.itemSublist)
    writer.endObject()
  }
}
