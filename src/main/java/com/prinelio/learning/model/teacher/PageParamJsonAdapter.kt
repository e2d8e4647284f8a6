/*
 * Converts PageParam to and from a JSON object with the keys pageNo and pageSize. fromJson reads
 * keys in any order, skips unknown ones, and records in mask0 which known keys appeared. It then
 * builds the result through the primary constructor or, if a key was missing, through a
 * reflectively found defaults constructor that is cached in constructorRef. toJson always writes
 * both keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_PROJECTION")
@StabilityInferred(parameters = 0)
class PageParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageParam>() {
  /**
   * The index of each name here is the number that selectName returns in fromJson, so the order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNo", "pageSize")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageSize")

  /**
   * This field is filled on the first call that needs the defaults constructor and reused after
   * that; if two threads race, each just looks up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PageParam>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PageParam").append(')')
  }

  override fun fromJson(reader: JsonReader): PageParam {
    var pageSize: Int? = 0
    var pageNo: Int? = null
    // All bits start set; bit 0 is cleared when pageNo is seen and bit 1 when pageSize is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageNo = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for pageSize fails here, while pageNo accepts null.
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when both bits were cleared. For example, with only pageNo present, mask0 is
    // 0xfffffffe and the code falls through to the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it!
      return PageParam(
          pageNo = pageNo,
          pageSize = pageSize as Int
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        PageParam::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Kotlin's synthetic constructor uses the declared default for each parameter whose mask bit
    // is still set.
    return localConstructor.newInstance(
        pageNo,
        pageSize,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageParam?) {
    if (value_ == null) {
      // Callers that must write null values need the adapter's nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageNo")
    nullableIntAdapter.toJson(writer, value_.pageNo)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
