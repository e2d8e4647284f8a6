/*
 * Converts a UserModel2.TenantInfo to and from a JSON object for Moshi. The constructor takes one
 * String, one Boolean and one Int adapter from the given Moshi instance, and each is shared by
 * every property of that type. fromJson matches each key against the options table, keeps the
 * value in a local variable and builds the TenantInfo once the object is closed. toJson writes the
 * thirteen properties back in key-table order. Keys may come in any order, absent keys stay null
 * and no property is required.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.UserModel2.TenantInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModel2_TenantInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TenantInfo>() {
  /**
   * A key's position in this table is the index selectName returns and the branch number in
   * fromJson, so "shortName" at 9 fills shortName. Inserting or reordering a key means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "contactMobile",
      "contactName", "createTime", "domain", "id", "isInternational", "name", "publicClass",
      "shortName", "status", "teachingClass", "packageType")

  /**
   * This adapter serves all eight text properties, not only code. The Boolean adapter below is
   * shared by three properties and the Int adapter by two.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInternational")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  /**
   * The capacity of 43 is exact: 21 characters of prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserModel2.TenantInfo").append(')')
  }

  /**
   * Each local starts null and is overwritten whenever its key appears. An empty object gives a
   * TenantInfo whose properties are all null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): TenantInfo {
      var code: String? = null
      var contactMobile: String? = null
      var contactName: String? = null
      var createTime: String? = null
      var domain: String? = null
      var id: String? = null
      var isInternational: Boolean? = null
      var name: String? = null
      var publicClass: Boolean? = null
      var shortName: String? = null
      var status: Int? = null
      var teachingClass: Boolean? = null
      var packageType: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> code = nullableStringAdapter.fromJson(reader)
              1 -> contactMobile = nullableStringAdapter.fromJson(reader)
              2 -> contactName = nullableStringAdapter.fromJson(reader)
              3 -> createTime = nullableStringAdapter.fromJson(reader)
              4 -> domain = nullableStringAdapter.fromJson(reader)
              5 -> id = nullableStringAdapter.fromJson(reader)
              6 -> isInternational = nullableBooleanAdapter.fromJson(reader)
              7 -> name = nullableStringAdapter.fromJson(reader)
              8 -> publicClass = nullableBooleanAdapter.fromJson(reader)
              9 -> shortName = nullableStringAdapter.fromJson(reader)
              10 -> status = nullableIntAdapter.fromJson(reader)
              11 -> teachingClass = nullableBooleanAdapter.fromJson(reader)
              12 -> packageType = nullableIntAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // selectName leaves an unmatched name unread, so skipName has to run first.
                  // skipValue then drops the whole value, nested objects included, and the loop
                  // resumes at the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return TenantInfo(
          code = code,
          contactMobile = contactMobile,
          contactName = contactName,
          createTime = createTime,
          domain = domain,
          id = id,
          isInternational = isInternational,
          name = name,
          publicClass = publicClass,
          shortName = shortName,
          status = status,
          teachingClass = teachingClass,
          packageType = packageType
      )
  }

  override fun toJson(writer: JsonWriter, info: TenantInfo?) {
      // A null TenantInfo is refused here; to write null, callers must wrap this adapter with
      // nullSafe(). Null properties are still written below, and the writer's serializeNulls
      // setting decides whether they appear in the output.
      if (info == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("code")
      nullableStringAdapter.toJson(writer, info.code)
      writer.name("contactMobile")
      nullableStringAdapter.toJson(writer, info.contactMobile)
      writer.name("contactName")
      nullableStringAdapter.toJson(writer, info.contactName)
      writer.name("createTime")
      nullableStringAdapter.toJson(writer, info.createTime)
      writer.name("domain")
      nullableStringAdapter.toJson(writer, info.domain)
      writer.name("id")
      nullableStringAdapter.toJson(writer, info.id)
      writer.name("isInternational")
      nullableBooleanAdapter.toJson(writer, info.isInternational)
      writer.name("name")
      nullableStringAdapter.toJson(writer, info.name)
      writer.name("publicClass")
      nullableBooleanAdapter.toJson(writer, info.publicClass)
      writer.name("shortName")
      nullableStringAdapter.toJson(writer, info.shortName)
      writer.name("status")
      nullableIntAdapter.toJson(writer, info.status)
      writer.name("teachingClass")
      nullableBooleanAdapter.toJson(writer, info.teachingClass)
      writer.name("packageType")
      nullableIntAdapter.toJson(writer, info.packageType)
      writer.endObject()
  }
}
