/*
 * Converts ClassInfoParam to and from a JSON object with the keys id, teachingClassId, courseName,
 * semesterId, pageNo and pageSize. fromJson matches each key against options and reads it with one
 * of three child adapters taken once from the Moshi instance. It records which keys were seen in a
 * bit mask. If all six were seen it calls the constructor directly; otherwise it calls the cached
 * Kotlin defaults constructor so that absent fields get ClassInfoParam's declared defaults.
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
public class ClassInfoParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClassInfoParam>() {
  /**
   * The index order here fixes both the when branches and the mask bits in fromJson: id is index 0
   * and bit 1, and pageSize is index 5 and bit 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "teachingClassId",
      "courseName", "semesterId", "pageNo", "pageSize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

  /**
   * The constructor is looked up on the first fromJson call that misses a key and is reused
   * afterwards; concurrent first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ClassInfoParam>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ClassInfoParam").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_NULLABLE", "REDUNDANT_ELSE")
  public override fun fromJson(reader: JsonReader): ClassInfoParam {
    var id: String? = null
    var teachingClassId: String? = null
    var courseName: String? = null
    var semesterId: String? = null
    var pageNo: Int? = null
    // pageSize starts at 0 because the defaults constructor takes a primitive int; if the key
    // never appears, bit 32 stays set and ClassInfoParam's own default is used.
    var pageSize: Int? = 0
    // With all bits set, every key counts as missing; each branch clears its own bit, and a later
    // duplicate key overwrites the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          teachingClassId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          courseName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          semesterId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          pageNo = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          // An explicit JSON null for pageSize stops the read with an exception naming pageSize.
          pageSize = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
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
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was seen, even if some
    // were null. For example, {"id":"a","pageNo":1} leaves 0xffffffee, so the else branch applies
    // defaults for the other four fields.
    return if (mask0 == 0xffffffc0.toInt()) {
      ClassInfoParam(
        id = id,
        teachingClassId = teachingClassId,
        courseName = courseName,
        semesterId = semesterId,
        pageNo = pageNo,
        pageSize = pageSize as kotlin.Int,
      )
    } else {
      val localVariable = this.constructorRef
      val tmp = if (localVariable == null) {
          // The parameters are the six fields, then the mask as a primitive int, then the marker
          // type; the trailing null passed below fills that marker.
          ClassInfoParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, Int::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      } else {
          localVariable
      }
      tmp.newInstance(
        id,
        teachingClassId,
        courseName,
        semesterId,
        pageNo,
        pageSize,
        mask0, null)
    }
  }

  /**
   * All six names are always written in a fixed order; whether null values appear depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ClassInfoParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("teachingClassId")
    this.nullableStringAdapter.toJson(writer, value_.teachingClassId)
    writer.name("courseName")
    this.nullableStringAdapter.toJson(writer, value_.courseName)
    writer.name("semesterId")
    this.nullableStringAdapter.toJson(writer, value_.semesterId)
    writer.name("pageNo")
    this.nullableIntAdapter.toJson(writer, value_.pageNo)
    writer.name("pageSize")
    this.intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
