/*
 * Converts ClassParam to and from a JSON object with the keys name, pageNo, pageSize, semesterId,
 * teachingMode and tenantId. fromJson reads each known key through a shared child adapter, skips
 * unknown keys, and tracks the keys it saw in a bit mask. When a key is missing, the Kotlin
 * defaults constructor is called reflectively so that pageSize falls back to 10 and the others to
 * null.
 */
package com.prinelio.learning.model.teacher.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class ClassParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClassParam>() {
  /**
   * The position in this list gives each key's when branch and mask bit; pageSize is index 2, bit
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "pageNo", "pageSize",
      "semesterId", "teachingMode", "tenantId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

  /**
   * The constructor is cached after the first lookup; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ClassParam>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ClassParam").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_NULLABLE", "REDUNDANT_ELSE")
  public override fun fromJson(reader: JsonReader): ClassParam {
    var name: String? = null
    var pageNo: Int? = null
    // When the key is absent, bit 4 stays set and the defaults constructor replaces this 0 with
    // 10.
    var pageSize: Int? = 0
    var semesterId: String? = null
    var teachingMode: Int? = null
    var tenantId: Int? = null
    // Starts with all bits set; each key read clears one bit, and an explicit null still clears
    // the bit and keeps null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          pageNo = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          // A null pageSize is rejected with an exception, since the field is a non-null Int.
          pageSize = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          semesterId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          teachingMode = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          tenantId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        -1 -> {
          // Unknown property, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when all six keys appeared. For example, {"name":"a"} gives 0xfffffffe, so
    // the reflective path builds ClassParam("a", null, 10, null, null, null).
    return if (mask0 == 0xffffffc0.toInt()) {
      ClassParam(
        name = name,
        pageNo = pageNo,
        pageSize = pageSize as kotlin.Int,
        semesterId = semesterId,
        teachingMode = teachingMode,
        tenantId = tenantId,
      )
    } else {
      val localVariable = this.constructorRef
      val tmp = if (localVariable == null) {
          // The parameters are the six field types, then the int mask and the marker type; the
          // null passed last fills that marker.
          ClassParam::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      } else {
          localVariable
      }
      tmp.newInstance(
        name,
        pageNo,
        pageSize,
        semesterId,
        teachingMode,
        tenantId,
        mask0, null)
    }
  }

  /**
   * All six keys are always written in a fixed order; whether nulls are emitted depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ClassParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pageNo")
    this.nullableIntAdapter.toJson(writer, value_.pageNo)
    writer.name("pageSize")
    this.intAdapter.toJson(writer, value_.pageSize)
    writer.name("semesterId")
    this.nullableStringAdapter.toJson(writer, value_.semesterId)
    writer.name("teachingMode")
    this.nullableIntAdapter.toJson(writer, value_.teachingMode)
    writer.name("tenantId")
    this.nullableIntAdapter.toJson(writer, value_.tenantId)
    writer.endObject()
  }
}
