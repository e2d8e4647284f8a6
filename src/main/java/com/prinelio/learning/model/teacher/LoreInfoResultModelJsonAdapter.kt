/*
 * Converts LoreInfoResultModel to and from a JSON object whose keys loreInfoArr, returnCode and
 * returnMessage map to the data, code and msg properties. Reading matches each name against the
 * Options table, hands the list and the two strings to adapters taken from the supplied Moshi, and
 * records in a bitmask which of the two strings appeared. That mask then picks either the plain
 * constructor or a reflected default-filling one that is cached after first use. Writing names all
 * three keys, always in the same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoreInfoResultModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoreInfoResultModel>() {
  /**
   * The position of each name in this list is the index selectName returns below, so reordering it
   * changes which branch handles which key.
   */
  private val options: JsonReader.Options = 
      JsonReader.Options.of("loreInfoArr", "returnCode",
      "returnMessage")

  private val nullableListOfLoreInfoModelAdapter:
      JsonAdapter<List<LoreInfoModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LoreInfoModel::class.java), emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Looked up lazily by fromJson; if two threads both find it null, each reflects it and both
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoreInfoResultModel>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoreInfoResultModel").append(')') }

  public override fun fromJson(reader: JsonReader): LoreInfoResultModel {
    var data: List<LoreInfoModel>? = null
    var code: String? = null
    var msg: String? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Data has no bit in the mask, so if the key is absent it simply stays null.
        0 -> data = this.nullableListOfLoreInfoModelAdapter.fromJson(reader)
        1 -> {
          code = this.nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the position of code among the constructor parameters; a JSON null still
          // clears it, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          msg = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 1 and 2 cleared, so both strings were read; with returnCode alone
    // the mask stays 0xfffffffd and the reflected path is taken.
    if (mask0 == 0xfffffff9.toInt()) {
      return LoreInfoResultModel(
          data = data,
          code = code,
          msg = msg,
      )
    }
    // Missing values fall back to the model's defaults through the synthetic constructor.
    val localConstructor: Constructor<LoreInfoResultModel> = this.constructorRef
        ?: LoreInfoResultModel::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell the synthetic constructor which parameters to default, and the
    // trailing null fills its marker parameter.
    return localConstructor.newInstance(
        data,
        code,
        msg,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, model: LoreInfoResultModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loreInfoArr")
    this.nullableListOfLoreInfoModelAdapter.toJson(writer, model.data)
    writer.name("returnCode")
    this.nullableStringAdapter.toJson(writer, model.code)
    writer.name("returnMessage")
    this.nullableStringAdapter.toJson(writer, model.msg)
    writer.endObject()
  }

}
