/*
 * Reads and writes BaseRespModel<T> as a JSON object with keys data, code and msg, with the
 * adapter for T built from the single type argument. fromJson records in a mask which of code and
 * msg appeared. When both did, it calls the constructor directly. Otherwise it calls the
 * reflective default-argument constructor cached in constructorRef.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseRespModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseRespModel<T>>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "msg")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?>

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<BaseRespModel<T>>? = null

  init {
    // Exactly one Type is required because the class has one type variable; types[0] is the
    // concrete T that the data adapter is built for.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "code")
  }

  /**
   * 35 is exactly the length of GeneratedJsonAdapter(BaseRespModel): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("BaseRespModel").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseRespModel<T> {
    reader.beginObject()
    var data: T? = null
    var code: String? = null
    var msg: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // data has no default, so it clears no mask bit; when it is missing it is simply passed as
        // null.
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 (code) and 2 (msg) cleared. If msg is absent, the mask is
    // 0xfffffffd, and the reflective constructor fills msg with its default.
    return if (mask == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BaseRespModel<T>(
        data = data,
        code = code,
        msg = msg
      )
    } else {
      // T erases to Object in the looked-up signature; the primitive int before the marker is the
      // mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BaseRespModel<T>> = this.constructorRef ?:
      (BaseRespModel::class.java.getDeclaredConstructor(Object::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<BaseRespModel<T>>)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          data,
          code,
          msg,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, model: BaseRespModel<T>?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, model.data)
    writer.name("code")
    nullableStringAdapter.toJson(writer, model.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, model.msg)
    writer.endObject()
  }
}
