/*
 * Converts HomeworkItemInfoObj to and from JSON with Moshi. It reads homeworkInfoObj through the
 * HomeworkInfoModel adapter and reads title and id through String adapters. homeworkInfoObj and
 * title are required, id may be absent or null, and toJson always writes all three names in a
 * fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HomeworkItemInfoObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeworkItemInfoObj>() {
  private val options: JsonReader.Options = JsonReader.Options.of("homeworkInfoObj", "title",
      "id")

  private val homeworkInfoModelAdapter: JsonAdapter<HomeworkInfoModel> =
      moshi.adapter(HomeworkInfoModel::class.java, emptySet(), "homeworkInfoObj")

  /**
   * stringAdapter and nullableStringAdapter share a value type but differ in nullability, which
   * lets title reject null while id accepts it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeworkItemInfoObj").append(')') }

  override fun fromJson(reader: JsonReader): HomeworkItemInfoObj {
    var homeworkInfoObj: HomeworkInfoModel? = null
    var title: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required property fails at once here, and the error names
        // the property and the reader's path.
        0 -> homeworkInfoObj = homeworkInfoModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeworkInfoObj", "homeworkInfoObj", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and fails here, after the object
    // has been read. For example, {"title":"x"} throws for homeworkInfoObj, while an absent id
    // just stays null.
    return HomeworkItemInfoObj(
        homeworkInfoObj = homeworkInfoObj ?: throw Util.missingProperty("homeworkInfoObj",
            "homeworkInfoObj", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeworkItemInfoObj?) {
    // As in the other adapter, a null object is refused; wrap this adapter with nullSafe() to
    // write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeworkInfoObj")
    homeworkInfoModelAdapter.toJson(writer, value_.homeworkInfoObj)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
