/*
 * Converts SchoolModel to and from a JSON object with the keys collegeList, id and name. Reading
 * walks the object once and matches each key against a fixed options table. It passes each value
 * to a list-of-College adapter or a string adapter, and builds SchoolModel only after the closing
 * brace. Writing emits the three keys in a fixed order through the same adapters.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SchoolModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchoolModel>() {
  /**
   * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering them without changing the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collegeList",
      "id", "name")

  private val listOfCollegeAdapter: JsonAdapter<List<College>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, College::class.java), emptySet(),
      "collegeList")

  /**
   * One string adapter serves both id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SchoolModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SchoolModel").append(')') }

  override fun fromJson(reader: JsonReader): SchoolModel {
    reader.beginObject()
    var collegeList: List<College>? = null
    var id: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once through unexpectedNull, while a key that
          // never appears is caught later by missingProperty.
          collegeList = listOfCollegeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "collegeList", "collegeList", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is absent from the object, this throws, so a SchoolModel is never
    // built with a field left unset.
    return SchoolModel(
        collegeList = collegeList ?: throw Util.missingProperty("collegeList", "collegeList",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SchoolModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collegeList")
    listOfCollegeAdapter.toJson(writer, value_.collegeList)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
