/*
 * Converts PersonalStatisticsModel to and from a JSON object with nine string keys. fromJson
 * starts every field as null, fills a field only when its key appears, and skips unknown keys. It
 * then calls the constructor directly, because every property is nullable and none has a default.
 * toJson writes all nine keys in the same order as the options list.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("REDUNDANT_PROJECTION")
@StabilityInferred(parameters = 0)
class PersonalStatisticsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalStatisticsModel>() {
  /**
   * selectName returns a name's position in this list, which is the branch number in fromJson.
   * Reordering or adding a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bbsCompeletedCount", "bigScore",
      "homeworkCompeletedCount", "nomalScore", "noteCompeletedCount", "questionCompeletedCount",
      "testCompeletedCount", "videoCompeletedCount", "videoRate")

  /**
   * A single String? adapter serves all nine fields because they share one type. The last argument
   * only names the first field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bbsCompeletedCount")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PersonalStatisticsModel").append(')')
  }

  /**
   * No key is required, so an empty object {} gives a model whose fields are all null. If a key
   * repeats, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): PersonalStatisticsModel {
    var bbsCompeletedCount: String? = null
    var bigScore: String? = null
    var homeworkCompeletedCount: String? = null
    var nomalScore: String? = null
    var noteCompeletedCount: String? = null
    var questionCompeletedCount: String? = null
    var testCompeletedCount: String? = null
    var videoCompeletedCount: String? = null
    var videoRate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bbsCompeletedCount = nullableStringAdapter.fromJson(reader)
        1 -> bigScore = nullableStringAdapter.fromJson(reader)
        2 -> homeworkCompeletedCount = nullableStringAdapter.fromJson(reader)
        3 -> nomalScore = nullableStringAdapter.fromJson(reader)
        4 -> noteCompeletedCount = nullableStringAdapter.fromJson(reader)
        5 -> questionCompeletedCount = nullableStringAdapter.fromJson(reader)
        6 -> testCompeletedCount = nullableStringAdapter.fromJson(reader)
        7 -> videoCompeletedCount = nullableStringAdapter.fromJson(reader)
        8 -> videoRate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalStatisticsModel(
        bbsCompeletedCount = bbsCompeletedCount,
        bigScore = bigScore,
        homeworkCompeletedCount = homeworkCompeletedCount,
        nomalScore = nomalScore,
        noteCompeletedCount = noteCompeletedCount,
        questionCompeletedCount = questionCompeletedCount,
        testCompeletedCount = testCompeletedCount,
        videoCompeletedCount = videoCompeletedCount,
        videoRate = videoRate
    )
  }

  /**
   * Each null property goes through nullValue, and with Moshi's default writer settings that drops
   * the key from the output.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalStatisticsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bbsCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.bbsCompeletedCount)
    writer.name("bigScore")
    nullableStringAdapter.toJson(writer, value_.bigScore)
    writer.name("homeworkCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.homeworkCompeletedCount)
    writer.name("nomalScore")
    nullableStringAdapter.toJson(writer, value_.nomalScore)
    writer.name("noteCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.noteCompeletedCount)
    writer.name("questionCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.questionCompeletedCount)
    writer.name("testCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.testCompeletedCount)
    writer.name("videoCompeletedCount")
    nullableStringAdapter.toJson(writer, value_.videoCompeletedCount)
    writer.name("videoRate")
    nullableStringAdapter.toJson(writer, value_.videoRate)
    writer.endObject()
  }
}
