/*
 * Moshi adapter for `AccountListModel`, a token plus a list of accounts. It delegates each list
 * element to whatever `AccountInfo` adapter the given `Moshi` resolves. Reading tolerates unknown
 * and missing keys, and writing always emits both keys in a fixed order.
 */
package com.prinelio.learning.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccountListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountListModel>() {

  /**
   * Index 0 is "token" and index 1 is "userAccountList", matching the `when` branches in
   * `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "userAccountList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * The parameterized `List<AccountInfo>` type makes Moshi build a list adapter whose elements go
   * through the `AccountInfo` adapter.
   */
  private val nullableListOfAccountInfoAdapter: JsonAdapter<List<AccountInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountInfo::class.java),
      emptySet(), "userAccountList")

  /**
   * The capacity 38 is the exact length of "GeneratedJsonAdapter(AccountListModel)", which is 21 +
   * 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AccountListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountListModel {
    var token: String? = null
    var userAccountList: List<AccountInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        // A JSON null here leaves `userAccountList` null, and an empty array gives an empty list.
        1 -> userAccountList = nullableListOfAccountInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both fields nullable, an object with neither key yields `token` and `userAccountList`
    // both null.
    return AccountListModel(
        token = token,
        userAccountList = userAccountList
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountListModel?) {
    // Writing null throws here, so a nullable value must go through `nullSafe()`.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("userAccountList")
    nullableListOfAccountInfoAdapter.toJson(writer, value.userAccountList)
    writer.endObject()
  }
}
