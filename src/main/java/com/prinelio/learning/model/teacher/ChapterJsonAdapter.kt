/*
 * Converts Chapter to and from JSON. Chapter has nine properties, all nullable: strings, integers
 * and a list of SectionModel whose elements are decoded by Moshi's adapter for that type. fromJson
 * accepts any subset of the keys. An absent key and an explicit null both leave the property null,
 * so no branch throws for missing data. toJson writes all nine names every time. Whether null
 * properties actually appear in the output depends on the writer's serializeNulls setting.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChapterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chapter>() {
  /**
   * Index order here must match the when branches in fromJson, from "id" = 0 to "wareType" = 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lockEndDate",
      "lockStartDate", "lockedIsExpire", "sectionList", "sequence", "theLevel", "title",
      "wareType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Integer type makes JSON null decode to null instead of failing. This one adapter is
   * shared by lockedIsExpire, sequence and theLevel.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lockedIsExpire")

  /**
   * A parameterized List type lets Moshi decode each element with its own SectionModel adapter.
   */
  private val nullableListOfSectionModelAdapter: JsonAdapter<List<SectionModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionModel::class.java),
      emptySet(), "sectionList")

  override fun toString(): String = "GeneratedJsonAdapter(${"Chapter"})"

  /**
   * Every branch only assigns, so an empty object {} yields a Chapter whose nine properties are
   * all null.
   */
  override fun fromJson(reader: JsonReader): Chapter {
    var id: String? = null
    var lockEndDate: String? = null
    var lockStartDate: String? = null
    var lockedIsExpire: Int? = null
    var sectionList: List<SectionModel>? = null
    var sequence: Int? = null
    var theLevel: Int? = null
    var title: String? = null
    var wareType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          // lockEndDate
          lockEndDate = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          // lockStartDate
          lockStartDate = nullableStringAdapter.fromJson(reader)
        }

        // The same Int adapter is used for sequence and theLevel, so a JSON number such as 3 gives
        // 3, and null gives null.
        3 -> {
          // lockedIsExpire
          lockedIsExpire = nullableIntAdapter.fromJson(reader)
        }

        // A JSON null yields a null list, not an empty one. An empty array [] yields an empty
        // list.
        4 -> {
          // sectionList
          sectionList = nullableListOfSectionModelAdapter.fromJson(reader)
        }

        5 -> {
          // sequence
          sequence = nullableIntAdapter.fromJson(reader)
        }

        6 -> {
          // theLevel
          theLevel = nullableIntAdapter.fromJson(reader)
        }

        7 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          // wareType
          wareType = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is skipped together with its full value, so extra fields in the
          // input are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key is repeated, the last value read is the one passed here.
    return Chapter(
        id = id,
        lockEndDate = lockEndDate,
        lockStartDate = lockStartDate,
        lockedIsExpire = lockedIsExpire,
        sectionList = sectionList,
        sequence = sequence,
        theLevel = theLevel,
        title = title,
        wareType = wareType
    )
  }

  override fun toJson(writer: JsonWriter, value: Chapter?) {
    // A null Chapter is rejected. Callers that need to write null must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("lockEndDate")
    nullableStringAdapter.toJson(writer, value.lockEndDate)
    writer.name("lockStartDate")
    nullableStringAdapter.toJson(writer, value.lockStartDate)
    writer.name("lockedIsExpire")
    nullableIntAdapter.toJson(writer, value.lockedIsExpire)
    writer.name("sectionList")
    // The list is delegated element by element to the SectionModel adapter. A null list is written
    // as JSON null.
    nullableListOfSectionModelAdapter.toJson(writer, value.sectionList)
    writer.name("sequence")
    nullableIntAdapter.toJson(writer, value.sequence)
    writer.name("theLevel")
    nullableIntAdapter.toJson(writer, value.theLevel)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("wareType")
    nullableStringAdapter.toJson(writer, value.wareType)
    writer.endObject()
  }
}
