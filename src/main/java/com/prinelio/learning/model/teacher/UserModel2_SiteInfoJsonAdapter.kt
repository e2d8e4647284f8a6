/*
 * Maps a JSON object to UserModel2.SiteInfo and back, where each of six keys holds a nested object
 * of the same SiteInfoClass type. fromJson sends every recognised key to one shared delegate and
 * passes the results to the constructor. toJson emits all six keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserModel2_SiteInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserModel2.SiteInfo>() {
  /**
   * The position of each name is its selectName index, 0 for adminClass through 5 for siteInfo,
   * and the when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adminClass", "collegeInfo",
      "gradeInfo", "majorInfo", "schoolInfo", "siteInfo")

  /**
   * One adapter covers all six properties because they share the SiteInfoClass type; each nested
   * object is read by Moshi's adapter for that type.
   */
  private val nullableSiteInfoClassAdapter:
      JsonAdapter<UserModel2.SiteInfo.SiteInfoClass?> =
      moshi.adapter(UserModel2.SiteInfo.SiteInfoClass::class.java, emptySet(), "adminClass")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserModel2.SiteInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserModel2.SiteInfo {
    var adminClass: UserModel2.SiteInfo.SiteInfoClass? = null
    var collegeInfo: UserModel2.SiteInfo.SiteInfoClass? = null
    var gradeInfo: UserModel2.SiteInfo.SiteInfoClass? = null
    var majorInfo: UserModel2.SiteInfo.SiteInfoClass? = null
    var schoolInfo: UserModel2.SiteInfo.SiteInfoClass? = null
    var siteInfo: UserModel2.SiteInfo.SiteInfoClass? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adminClass = nullableSiteInfoClassAdapter.fromJson(reader)
        1 -> collegeInfo = nullableSiteInfoClassAdapter.fromJson(reader)
        2 -> gradeInfo = nullableSiteInfoClassAdapter.fromJson(reader)
        3 -> majorInfo = nullableSiteInfoClassAdapter.fromJson(reader)
        4 -> schoolInfo = nullableSiteInfoClassAdapter.fromJson(reader)
        // The siteInfo key holds a SiteInfoClass like its five siblings, not another SiteInfo.
        5 -> siteInfo = nullableSiteInfoClassAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserModel2.SiteInfo(
        adminClass = adminClass,
        collegeInfo = collegeInfo,
        gradeInfo = gradeInfo,
        majorInfo = majorInfo,
        schoolInfo = schoolInfo,
        siteInfo = siteInfo,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserModel2.SiteInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether a null pair appears in the output
    // is decided by the writer's serializeNulls setting.
    writer.name("adminClass")
    nullableSiteInfoClassAdapter.toJson(writer, value_.adminClass)
    writer.name("collegeInfo")
    nullableSiteInfoClassAdapter.toJson(writer, value_.collegeInfo)
    writer.name("gradeInfo")
    nullableSiteInfoClassAdapter.toJson(writer, value_.gradeInfo)
    writer.name("majorInfo")
    nullableSiteInfoClassAdapter.toJson(writer, value_.majorInfo)
    writer.name("schoolInfo")
    nullableSiteInfoClassAdapter.toJson(writer, value_.schoolInfo)
    writer.name("siteInfo")
    nullableSiteInfoClassAdapter.toJson(writer, value_.siteInfo)
    writer.endObject()
  }
}
