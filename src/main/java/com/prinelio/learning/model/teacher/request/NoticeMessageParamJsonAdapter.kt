/*
 * Converts NoticeMessageParam to and from JSON with Moshi. fromJson reads known names, skips
 * others, and tracks in a bitmask which of the six properties appeared. If all appeared it calls
 * the primary constructor; otherwise it passes the mask to Kotlin's synthetic default-argument
 * constructor, found by reflection and cached, so unseen properties get the data class defaults.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NoticeMessageParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeMessageParam>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 5 must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isReply", "setReadStatus",
      "acceptUserId", "teachingClassId", "pageNum", "pageSize")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isReply")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "acceptUserId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

  /**
   * Caches the reflected default-argument constructor after its first lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NoticeMessageParam>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NoticeMessageParam").append(')') }

  public override fun fromJson(reader: JsonReader): NoticeMessageParam {
    var isReply: Int? = null
    var setReadStatus: Int? = null
    var acceptUserId: String? = null
    var teachingClassId: String? = null
    var pageNum: Int? = null
    // Placeholder only: if pageSize is never read its mask bit stays set and the constructor
    // substitutes the declared default 15, not this 0.
    var pageSize: Int? = 0
    reader.beginObject()
    // Each set bit marks a parameter that was not read and keeps its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated name overwrites the earlier value, so the last one wins.
          isReply = this.nullableIntAdapter.fromJson(reader)
          // Clears bit 0; cases 1 to 5 clear bits 1 to 5 the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          setReadStatus = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          acceptUserId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          teachingClassId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit "pageNum": null clears the bit, so null is kept, while omitting pageNum
          // yields 1.
          pageNum = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Unlike omission, a JSON null for pageSize throws instead of falling back to 15.
          pageSize = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pageSize", "pageSize", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()

    // Starting from -1 (all bits set), clearing bits 0 to 5 leaves 0xffffffc0, so equality means
    // every name appeared.
    if (mask0 == 0xffffffc0.toInt()) {
      // Every parameter was read, so the primary constructor is used directly.
      return NoticeMessageParam(
          isReply = isReply,
          setReadStatus = setReadStatus,
          acceptUserId = acceptUserId,
          teachingClassId = teachingClassId,
          pageNum = pageNum,
          pageSize = pageSize as Int
      )
    }
    // Missing parameters are filled in by the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<NoticeMessageParam> = this.constructorRef ?:
        NoticeMessageParam::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"isReply":1} leaves mask0 = 0xfffffffe, so the constructor applies defaults for
    // bits 1 to 5, giving pageNum 1 and pageSize 15; the trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        isReply,
        setReadStatus,
        acceptUserId,
        teachingClassId,
        pageNum,
        pageSize,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: NoticeMessageParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in declaration order; whether null properties appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("isReply")
    this.nullableIntAdapter.toJson(writer, value.isReply)
    writer.name("setReadStatus")
    this.nullableIntAdapter.toJson(writer, value.setReadStatus)
    writer.name("acceptUserId")
    this.nullableStringAdapter.toJson(writer, value.acceptUserId)
    writer.name("teachingClassId")
    this.nullableStringAdapter.toJson(writer, value.teachingClassId)
    writer.name("pageNum")
    this.nullableIntAdapter.toJson(writer, value.pageNum)
    writer.name("pageSize")
    this.intAdapter.toJson(writer, value.pageSize)
    writer.endObject()
  }
}
