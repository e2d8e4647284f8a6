/*
 * Converts a UserModel2.UserDetail to and from a JSON object for Moshi. It hands the nested area
 * and twoArea values to the AreaModel and TwoArea adapters that it fetches from Moshi at
 * construction. fromJson gathers each recognized key into a local variable and builds the
 * UserDetail after the closing brace. toJson writes the fourteen properties in key-table order.
 * Input key order does not matter, unknown keys are skipped and absent keys stay null.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.UserModel2.UserDetail
import com.prinelio.learning.model.teacher.UserModel2.UserDetail.TwoArea
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModel2_UserDetailJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetail>() {
  /**
   * A key's position in this table is the index selectName returns and the branch number in
   * fromJson: "twoArea" at 11 fills twoArea, and "userType" at 13 fills userType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "avatar", "backId",
      "birthday", "email", "gender", "idType", "mobile", "nickName", "profile", "trueName",
      "twoArea", "userNumber", "userType")

  /**
   * The area value is parsed by whatever adapter Moshi resolves for AreaModel. TwoArea uses the
   * same type for its city and province.
   */
  private val nullableAreaModelAdapter: JsonAdapter<AreaModel?> =
      moshi.adapter(AreaModel::class.java, emptySet(), "area")

  /**
   * This adapter is shared by all eleven String properties; "avatar" is only the name it was
   * looked up under.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  private val nullableTwoAreaAdapter: JsonAdapter<TwoArea?> =
      moshi.adapter(TwoArea::class.java, emptySet(), "twoArea")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "userType")

  /**
   * 43 = 21 prefix characters + 21 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserModel2.UserDetail").append(')')
  }

  /**
   * A key seen twice keeps its later value. An empty object yields a UserDetail whose properties
   * are all null.
   */
  override fun fromJson(reader: JsonReader): UserDetail {
      var area: AreaModel? = null
      var avatar: String? = null
      var backId: String? = null
      var birthday: String? = null
      var email: String? = null
      var gender: String? = null
      var idType: String? = null
      var mobile: String? = null
      var nickName: String? = null
      var profile: String? = null
      var trueName: String? = null
      var twoArea: TwoArea? = null
      var userNumber: String? = null
      var userType: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> area = nullableAreaModelAdapter.fromJson(reader)
              1 -> avatar = nullableStringAdapter.fromJson(reader)
              2 -> backId = nullableStringAdapter.fromJson(reader)
              3 -> birthday = nullableStringAdapter.fromJson(reader)
              4 -> email = nullableStringAdapter.fromJson(reader)
              5 -> gender = nullableStringAdapter.fromJson(reader)
              6 -> idType = nullableStringAdapter.fromJson(reader)
              7 -> mobile = nullableStringAdapter.fromJson(reader)
              8 -> nickName = nullableStringAdapter.fromJson(reader)
              9 -> profile = nullableStringAdapter.fromJson(reader)
              10 -> trueName = nullableStringAdapter.fromJson(reader)
              11 -> twoArea = nullableTwoAreaAdapter.fromJson(reader)
              12 -> userNumber = nullableStringAdapter.fromJson(reader)
              13 -> userType = nullableIntAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // After selectName returns -1 the unmatched name is still pending, so it is
                  // skipped before its value. skipValue discards nested structures whole.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // This is reached only after endObject succeeds. Reader exceptions inside the loop
      // propagate, and no partial UserDetail is returned.
      return UserDetail(
          area = area,
          avatar = avatar,
          backId = backId,
          birthday = birthday,
          email = email,
          gender = gender,
          idType = idType,
          mobile = mobile,
          nickName = nickName,
          profile = profile,
          trueName = trueName,
          twoArea = twoArea,
          userNumber = userNumber,
          userType = userType
      )
  }

  override fun toJson(writer: JsonWriter, detail: UserDetail?) {
      // A null UserDetail is refused; nullable positions need this adapter's nullSafe() wrapper.
      if (detail == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is handed to its adapter, including null ones.
      writer.beginObject()
      writer.name("area")
      nullableAreaModelAdapter.toJson(writer, detail.area)
      writer.name("avatar")
      nullableStringAdapter.toJson(writer, detail.avatar)
      writer.name("backId")
      nullableStringAdapter.toJson(writer, detail.backId)
      writer.name("birthday")
      nullableStringAdapter.toJson(writer, detail.birthday)
      writer.name("email")
      nullableStringAdapter.toJson(writer, detail.email)
      writer.name("gender")
      nullableStringAdapter.toJson(writer, detail.gender)
      writer.name("idType")
      nullableStringAdapter.toJson(writer, detail.idType)
      writer.name("mobile")
      nullableStringAdapter.toJson(writer, detail.mobile)
      writer.name("nickName")
      nullableStringAdapter.toJson(writer, detail.nickName)
      writer.name("profile")
      nullableStringAdapter.toJson(writer, detail.profile)
      writer.name("trueName")
      nullableStringAdapter.toJson(writer, detail.trueName)
      writer.name("twoArea")
      nullableTwoAreaAdapter.toJson(writer, detail.twoArea)
      writer.name("userNumber")
      nullableStringAdapter.toJson(writer, detail.userNumber)
      writer.name("userType")
      nullableIntAdapter.toJson(writer, detail.userType)
      writer.endObject()
  }
}
