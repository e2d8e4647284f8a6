/*
 * Converts StudentHomeworkModel.UserAnswerObject to and from JSON with Moshi. fromJson reads the
 * object once, sending items to a list adapter and the five string names to one of two String
 * adapters. It requires items, totalnote and username and leaves keGuanTi, totalscore and
 * zhuGuanTi optional. A required name holding JSON null fails during the loop, while an absent one
 * fails after endObject, once the whole object has been consumed. toJson writes all six names in
 * the order of options.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.StudentHomeworkModel.UserAnswerObject
import com.prinelio.learning.model.teacher.StudentHomeworkModel.UserAnswerObject.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StudentHomeworkModel_UserAnswerObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserAnswerObject>() {
  /**
   * selectName returns positions in this list, with branch 0 for items through branch 5 for
   * zhuGuanTi, so names and branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "keGuanTi", "totalnote",
      "totalscore", "username", "zhuGuanTi")

  /**
   * The type is non-null, but fromJson still checks the result and rejects a JSON null for items.
   */
  private val listOfItemAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "keGuanTi")

  /**
   * Both String adapters come from the same Moshi lookup. They differ only in whether fromJson
   * accepts a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalnote")

  /**
   * The capacity of 59 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("StudentHomeworkModel.UserAnswerObject")
      append(')')
  }

  override fun fromJson(reader: JsonReader): UserAnswerObject {
    var items: List<Item>? = null
    var keGuanTi: String? = null
    var totalnote: String? = null
    var totalscore: String? = null
    var username: String? = null
    var zhuGuanTi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            items = listOfItemAdapter.fromJson(reader)
            if (items == null) {
                // Example: {"items":null,…} throws here, naming items and the reader path, without
                // reading the remaining names.
                throw Util.unexpectedNull("items", "items", reader)
            }
        }
        1 -> keGuanTi = nullableStringAdapter.fromJson(reader)
        2 -> {
            totalnote = stringAdapter.fromJson(reader)
            if (totalnote == null) {
                throw Util.unexpectedNull("totalnote", "totalnote", reader)
            }
        }
        // totalscore is optional, unlike totalnote just above.
        3 -> totalscore = nullableStringAdapter.fromJson(reader)
        4 -> {
            username = stringAdapter.fromJson(reader)
            if (username == null) {
                throw Util.unexpectedNull("username", "username", reader)
            }
        }
        5 -> zhuGuanTi = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this order, so when items and username are both absent, only items is
    // reported.
    if (items == null) {
      throw Util.missingProperty("items", "items", reader)
    }
    if (totalnote == null) {
      throw Util.missingProperty("totalnote", "totalnote", reader)
    }
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    // After the checks, items, totalnote and username are smart-cast to non-null for the
    // constructor.
    return UserAnswerObject(
        items = items,
        keGuanTi = keGuanTi,
        totalnote = totalnote,
        totalscore = totalscore,
        username = username,
        zhuGuanTi = zhuGuanTi
    )
  }

  override fun toJson(writer: JsonWriter, value: UserAnswerObject?) {
    // A null root is rejected. Wrap this adapter with nullSafe() to write it as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional values go through nullableStringAdapter, so whether their nulls are written follows
    // the writer's serializeNulls setting.
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.name("keGuanTi")
    nullableStringAdapter.toJson(writer, value.keGuanTi)
    writer.name("totalnote")
    stringAdapter.toJson(writer, value.totalnote)
    writer.name("totalscore")
    nullableStringAdapter.toJson(writer, value.totalscore)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("zhuGuanTi")
    nullableStringAdapter.toJson(writer, value.zhuGuanTi)
    writer.endObject()
  }
}
