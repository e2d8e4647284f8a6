/*
 * Converts a UserModel2.UserDetail.TwoArea, which is a pair of AreaModel values under the keys
 * city and province, to and from JSON for Moshi. One AreaModel adapter from Moshi handles both
 * keys. fromJson fills whichever keys appear, skips any others and leaves missing ones null.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.UserModel2.UserDetail.TwoArea
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModel2_UserDetail_TwoAreaJsonAdapter(moshi: Moshi) :
    JsonAdapter<TwoArea>() {
  /**
   * Index 0 is city and index 1 is province in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "province")

  private val nullableAreaModelAdapter: JsonAdapter<AreaModel?> =
      moshi.adapter(AreaModel::class.java, emptySet(), "city")

  /**
   * 51 = 21 prefix characters + 29 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UserModel2.UserDetail.TwoArea").append(')')
  }

  override fun fromJson(reader: JsonReader): TwoArea {
      var city: AreaModel? = null
      var province: AreaModel? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> city = nullableAreaModelAdapter.fromJson(reader)
              1 -> province = nullableAreaModelAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // A result of -1 leaves the unknown name unread, which is why skipName runs
                  // before skipValue.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return TwoArea(
          city = city,
          province = province
      )
  }

  override fun toJson(writer: JsonWriter, area: TwoArea?) {
      // A null TwoArea is rejected; wrap the adapter with nullSafe() to allow one.
      if (area == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("city")
      nullableAreaModelAdapter.toJson(writer, area.city)
      writer.name("province")
      nullableAreaModelAdapter.toJson(writer, area.province)
      writer.endObject()
  }
}
