/*
 * Reads and writes BaseTeachingResult<T>, translating the JSON keys record, returnCode and
 * returnMessage to data, code and msg and back. Unknown keys are skipped. A mask records which of
 * returnCode and returnMessage appeared, and that decides between the direct constructor and the
 * cached reflective default-argument one.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseTeachingResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseTeachingResult<T>>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("record", "returnCode", "returnMessage")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?>

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<BaseTeachingResult<T>>? = null

  init {
    // Needs exactly one Type, the concrete T whose adapter parses the record value.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }

    // Requested under the property name data, although the JSON key it reads is record.
    nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")

    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "code")
  }

  /**
   * 40 is exactly the length of GeneratedJsonAdapter(BaseTeachingResult): 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("BaseTeachingResult").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseTeachingResult<T> {
    reader.beginObject()
    var data: T? = null
    var code: String? = null
    var msg: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // record has no default, so it leaves the mask alone; when it is absent, data is passed as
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
    // Seeing both returnCode and returnMessage gives 0xfffffff9. Missing returnCode leaves
    // 0xfffffffb, and the constructor below then uses code's default.
    return if (mask == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BaseTeachingResult<T>(
        data = data,
        code = code,
        msg = msg
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BaseTeachingResult<T>> = this.constructorRef ?:
      (BaseTeachingResult::class.java.getDeclaredConstructor(Object::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<BaseTeachingResult<T>>)
          .also { this.constructorRef = it }
      // The mask and a null marker follow the three values, matching the looked-up signature.
      localConstructor.newInstance(
          data,
          code,
          msg,
          mask,
          null
      )
    }
  }

  /**
   * Writes the JSON key names rather than the property names, so the output reads back through
   * fromJson. A null result throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, result: BaseTeachingResult<T>?) {
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("record")
    nullableTNullableAnyAdapter.toJson(writer, result.data)
    writer.name("returnCode")
    nullableStringAdapter.toJson(writer, result.code)
    writer.name("returnMessage")
    nullableStringAdapter.toJson(writer, result.msg)
    writer.endObject()
  }
}
