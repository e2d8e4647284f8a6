/*
 * Converts ResultModel<T> to and from JSON with Moshi, using a second adapter built for T to
 * handle the record value. fromJson reads keys into local variables and clears one mask bit for
 * each defaulted parameter it sees. It then either calls the constructor directly or, when a
 * default is needed, uses a cached reflective constructor that applies defaults for the bits still
 * set. toJson writes all six keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class ResultModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ResultModel<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "errorCode",
      "record", "success", "file_path")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  @Volatile
  private var constructorRef: Constructor<ResultModel<T>>? = null

  /**
   * types holds T's actual type argument, for example [Foo] for ResultModel<Foo>. Any other count
   * throws IllegalArgumentException.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
     }
    nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ResultModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ResultModel<T> {
    // All bits start set. Bits 0 to 3 stand for error, message, errorCode and record, the
    // parameters with defaults, and each bit is cleared when its key is read, even if the value is
    // null.
    var mask0 = -1
    var error: String? = null
    var message: String? = null
    var errorCode: String? = null
    var data: T? = null
    var success: Boolean? = null
    var file_path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // success and file_path have no defaults, so they take no mask bit, and an absent key
          // leaves them null.
          success = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          file_path = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A mask of -16 means bits 0 to 3 are all clear, so every defaulted key was present. Example:
    // if only error and record are present, the mask is -1 & ~1 & ~8 = -10, which goes to the
    // reflective path.
    if (mask0 == -16) {
      return ResultModel(
          error = error,
          msg = message,
          code = errorCode,
          data = data,
          success = success,
          file_path = file_path
      )
    }
    // The lookup is stored in constructorRef so later calls skip getDeclaredConstructor. The
    // trailing Int and marker parameters carry the mask that tells the constructor which arguments
    // to replace with their defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ResultModel<T>> = this.constructorRef ?:
        (ResultModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Object::class.java, Boolean::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResultModel<T>>)
        .also { this.constructorRef = it }
    // null for default values
    return localConstructor.newInstance(error, message, errorCode, data, success, file_path,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ResultModel<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("record")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("file_path")
    nullableStringAdapter.toJson(writer, value_.file_path)
    writer.endObject()
  }
}
