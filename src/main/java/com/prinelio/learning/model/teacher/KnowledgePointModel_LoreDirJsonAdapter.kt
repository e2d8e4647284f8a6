/*
 * Maps a JSON object to KnowledgePointModel.LoreDir with Moshi, requiring all four properties to
 * be present and non-null. fromJson fails in one of two ways. An explicit null fails at once with
 * unexpectedNull, while a name never seen fails only after the whole object is read, with
 * missingProperty. toJson writes the four names in option-table order through one string delegate
 * and one list delegate.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.KnowledgePointModel.LoreDir
import com.prinelio.learning.model.teacher.KnowledgePointModel.LoreDir.LoreInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class KnowledgePointModel_LoreDirJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoreDir>() {
  @Volatile
  private var constructorRef: Constructor<LoreDir>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "loreInfoList", "name", "note")

  /**
   * Shared by id, name and note; its result is still checked for null after each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val listOfLoreInfoAdapter: JsonAdapter<List<LoreInfo>> =
      moshi.adapter<List<LoreInfo>>(Types.newParameterizedType(List::class.java, LoreInfo::class.java),
      emptySet(), "loreInfoList")

  /**
   * Capacity 49 is 21 for "GeneratedJsonAdapter(", plus 27 for "KnowledgePointModel.LoreDir", plus
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("KnowledgePointModel.LoreDir").append(')') }

  override fun fromJson(reader: JsonReader): LoreDir {
    var id: String? = null
    var loreInfoList: List<LoreInfo>? = null
    var name: String? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Checking right after the read reports the offending name and the reader's current
          // path, rather than failing later in a less specific way.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          loreInfoList = listOfLoreInfoAdapter.fromJson(reader)
          if (loreInfoList == null) {
            throw Util.unexpectedNull("loreInfoList", "loreInfoList", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          note = stringAdapter.fromJson(reader)
          if (note == null) {
            throw Util.unexpectedNull("note", "note", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so only the first absent property is reported: an
    // object with id, name and note but no loreInfoList fails naming loreInfoList.
    return LoreDir(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        loreInfoList = loreInfoList ?: throw Util.missingProperty("loreInfoList", "loreInfoList", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        note = note ?: throw Util.missingProperty("note", "note", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dir: LoreDir?) {
    if (dir == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, dir.id)
    writer.name("loreInfoList")
    listOfLoreInfoAdapter.toJson(writer, dir.loreInfoList)
    writer.name("name")
    stringAdapter.toJson(writer, dir.name)
    writer.name("note")
    stringAdapter.toJson(writer, dir.note)
    writer.endObject()
  }
}
