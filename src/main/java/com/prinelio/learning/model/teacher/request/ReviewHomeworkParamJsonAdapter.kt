/*
 * Reads and writes ReviewHomeworkParam as JSON, using a String adapter for the two ids and an Int
 * adapter for status, pageNo and pageSize. While reading, a bit mask records whether pageSize, the
 * only property with a default, was present. If it was, the normal constructor is called. If it
 * was not, Kotlin's synthetic default constructor is looked up reflectively, cached in
 * constructorRef and passed the mask so it fills in 20. Every other field must appear with a
 * non-null value, and writing always emits all five keys.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReviewHomeworkParamJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewHomeworkParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publishAssociateId",
      "homeworkPaperId", "status", "pageNo", "pageSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publishAssociateId")

  /**
   * This single adapter serves status, pageNo and pageSize, and each caller below turns a null
   * result into an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Holds the reflected default-filling constructor after its first lookup. It is volatile so
   * other threads see the stored reference, though two threads arriving first may each perform the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReviewHomeworkParam>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReviewHomeworkParam").append(')') }

  public override fun fromJson(reader: JsonReader): ReviewHomeworkParam {
    // When pageSize is absent, this 0 is still passed to the synthetic constructor, which ignores
    // it because bit 4 of the mask stays set and substitutes 20.
    var pageSize: Int? = 0
    reader.beginObject()
    // Bit mask of parameters with defaults that were not read; a cleared bit means "set".
    var mask0 = -1
    var status: Int? = null
    var publishAssociateId: String? = null
    var homeworkPaperId: String? = null
    var pageNo: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publishAssociateId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishAssociateId", "publishAssociateId", reader)
        1 -> homeworkPaperId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeworkPaperId", "homeworkPaperId", reader)
        2 -> status = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        3 -> pageNo = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageNo", "pageNo", reader)
        4 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pageSize", "pageSize", reader)
          // Mark pageSize (parameter 4) as set.
          mask0 = -17
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Comparing to -17 works because pageSize is the only tracked bit. For example, JSON without
    // pageSize leaves mask0 at -1 and takes the reflective branch. In this branch pageSize is
    // non-null, since branch 4 either assigned it or threw.
    if (mask0 == -17) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ReviewHomeworkParam(
          publishAssociateId = publishAssociateId ?: throw
              Util.missingProperty("publishAssociateId", "publishAssociateId", reader),
          homeworkPaperId = homeworkPaperId ?: throw
              Util.missingProperty("homeworkPaperId", "homeworkPaperId", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
          pageSize = pageSize as Int
      )
    } else {
      // Reflectively invoke the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<ReviewHomeworkParam> = this.constructorRef
          ?: ReviewHomeworkParam::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. Missing
      // required fields still throw before the call is made.
      return localConstructor.newInstance(
          publishAssociateId ?: throw
              Util.missingProperty("publishAssociateId", "publishAssociateId", reader),
          homeworkPaperId ?: throw
              Util.missingProperty("homeworkPaperId", "homeworkPaperId", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
          pageSize,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewHomeworkParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishAssociateId")
    stringAdapter.toJson(writer, value_.publishAssociateId)
    writer.name("homeworkPaperId")
    stringAdapter.toJson(writer, value_.homeworkPaperId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("pageNo")
    intAdapter.toJson(writer, value_.pageNo)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
