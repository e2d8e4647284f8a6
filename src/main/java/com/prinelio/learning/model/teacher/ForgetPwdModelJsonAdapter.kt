/*
 * Reads and writes ForgetPwdModel, where success is the only constructor parameter with a default.
 * fromJson records in a bit mask whether success appeared. If it did, the primary constructor is
 * called directly; if not, Kotlin's synthetic defaults constructor is looked up by reflection,
 * cached, and given the mask so that success becomes false. For data and msg, either an absent key
 * or a JSON null leaves them null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ForgetPwdModelJsonAdapter(moshi: Moshi) : JsonAdapter<ForgetPwdModel>() {
  @Volatile
  private var constructorRef: Constructor<ForgetPwdModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("findPwdToken", "success",
      "message")

  private val nullableFindPwdTokenModelAdapter: JsonAdapter<FindPwdTokenModel?> =
      moshi.adapter(FindPwdTokenModel::class.java, emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ForgetPwdModel").append(')') }

  public override fun fromJson(reader: JsonReader): ForgetPwdModel {
    var `data`: FindPwdTokenModel? = null
    var success: Boolean = false
    var msg: String? = null
    // Each set bit marks a parameter as not seen; bit 1, worth 2, stands for success, the second
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `data` = nullableFindPwdTokenModelAdapter.fromJson(reader)
        1 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, the exact value tested after the loop; no
          // other bit is ever cleared, so only success decides the branch.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> msg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffd.toInt()) {
      // Every parameter with a default value was present.
      ForgetPwdModel(
          `data` = `data`,
          success = success,
          msg = msg
      )
    } else {
      // Reflection fallback.
      val constructorRef = this.constructorRef ?: ForgetPwdModel::class.java.getDeclaredConstructor(
          FindPwdTokenModel::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // mask0 tells the constructor which defaults to apply, and the trailing null fills the
      // DefaultConstructorMarker slot.
      constructorRef.newInstance(
          `data`,
          success,
          msg,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ForgetPwdModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("findPwdToken")
    nullableFindPwdTokenModelAdapter.toJson(writer, value.data)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.endObject()
  }
}
