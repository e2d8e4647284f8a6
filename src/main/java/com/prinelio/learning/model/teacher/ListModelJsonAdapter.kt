/*
 * Reads and writes ListModel<T> as JSON, with T supplied at runtime as the only entry of types.
 * Construction checks that count and then builds one delegate adapter per kind of property, and
 * the records adapter is parameterized by types[0]. fromJson fills local nullables while walking
 * the object and constructs ListModel only after endObject, so the required integers are checked
 * once every key has been seen. toJson emits the ten keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("RedundantVisibilityModifier")
class ListModelJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) :
    JsonAdapter<ListModel<T>>() {
  init {
    // For example, arrayOf(String::class.java) yields a List<String> records adapter, while an
    // empty or two-element array throws IllegalArgumentException here, before any delegate below
    // is built.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("countId", "maxLimit", "pages",
      "records", "searchCount", "optimizeCountSql", "orders", "current", "size", "total")

  /**
   * countId and maxLimit share this untyped adapter, which returns whatever JSON value appears, so
   * numbers arrive as Double rather than Int.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "countId")

  /**
   * pages, current, size and total share this adapter, and all four reject a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pages")

  private val nullableMutableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "records")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "searchCount")

  /**
   * orders has no element type, so each entry is read untyped.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Any::class.java),
      emptySet(), "orders")

  /**
   * The capacity of 31 equals the length of GeneratedJsonAdapter(ListModel).
   */
  override fun toString(): String  = buildString(31) {
          append("GeneratedJsonAdapter(").append("ListModel").append(')') }

  override fun fromJson(reader: JsonReader): ListModel<T> {
    var countId: Any? = null
    var maxLimit: Any? = null
    var pages: Int? = null
    var records: List<T>? = null
    var searchCount: Boolean? = null
    var optimizeCountSql: Boolean? = null
    var orders: List<Any>? = null
    var current: Int? = null
    var size: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch number is the index of a name in options, so reordering that list without the
      // branches would send values into the wrong fields. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> countId = nullableAnyAdapter.fromJson(reader)
        1 -> maxLimit = nullableAnyAdapter.fromJson(reader)
        2 -> pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages",
            reader)
        3 -> records = nullableMutableListOfTNullableAnyAdapter.fromJson(reader)
        4 -> searchCount = nullableBooleanAdapter.fromJson(reader)
        5 -> optimizeCountSql = nullableBooleanAdapter.fromJson(reader)
        6 -> orders = nullableListOfAnyAdapter.fromJson(reader)
        7 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
            "current", reader)
        8 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        9 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable properties that were never set become null, while a missing pages, current, size or
    // total throws here.
    return ListModel(
        countId = countId,
        maxLimit = maxLimit,
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
        records = records,
        searchCount = searchCount,
        optimizeCountSql = optimizeCountSql,
        orders = orders,
        current = current ?: throw Util.missingProperty("current", "current", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListModel<T>?) {
    // Null is refused outright, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countId")
    nullableAnyAdapter.toJson(writer, value_.countId)
    writer.name("maxLimit")
    nullableAnyAdapter.toJson(writer, value_.maxLimit)
    writer.name("pages")
    intAdapter.toJson(writer, value_.pages)
    writer.name("records")
    nullableMutableListOfTNullableAnyAdapter.toJson(writer, value_.records)
    writer.name("searchCount")
    nullableBooleanAdapter.toJson(writer, value_.searchCount)
    writer.name("optimizeCountSql")
    nullableBooleanAdapter.toJson(writer, value_.optimizeCountSql)
    writer.name("orders")
    nullableListOfAnyAdapter.toJson(writer, value_.orders)
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
