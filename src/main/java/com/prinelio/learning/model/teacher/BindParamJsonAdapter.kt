/*
 * Converts BindParam to and from a JSON object with Moshi, matching each of the 14 keys by its
 * position in options and reading it with one of three delegate adapters. fromJson clears one bit
 * of mask0 for each key it reads. When every key was read it calls the primary constructor;
 * otherwise it passes the mask to the Kotlin defaults constructor, whose reflective lookup is
 * cached in constructorRef. toJson writes the keys back in the same fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BindParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BindParam>() {
  /**
   * The position of a name in this list is the index that selectName returns and also the bit
   * cleared in mask0, so reordering the names means reordering the when branches and the
   * constructor arguments too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "password", "state",
      "type", "userName", "username", "verificationCode", "captchaVerification", "mobilePhone",
      "email", "token", "loginType", "platformType", "scene")

  /**
   * Shared by all twelve String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "scene")

  /**
   * Set by the first object that lacks some key and reused afterwards; volatile so other threads
   * see the written reference, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BindParam>? = null

  /**
   * Capacity 31 is the exact length of GeneratedJsonAdapter(BindParam): 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BindParam").append(')')
  }

  override fun fromJson(reader: JsonReader): BindParam {
    var code: String? = null
    var password: String? = null
    var state: String? = null
    // Placeholder only: if type never appears, its bit stays set and the constructor uses the
    // declared default 34 instead of this 0.
    var type: Int? = 0
    var userName: String? = null
    var username: String? = null
    var verificationCode: String? = null
    var captchaVerification: String? = null
    var mobilePhone: String? = null
    var email: String? = null
    var token: String? = null
    var loginType: String? = null
    var platformType: String? = null
    var scene: Int? = null
    // Starts with every bit set; each key read clears the bit at its options index, so any set bit
    // among the low 14 marks a property left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so the property counts as
          // present.
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          type = intAdapter.fromJson(reader)
          // An explicit null for type is refused with a JsonDataException naming the property,
          // because the constructor parameter is a non-null Int.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          verificationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          captchaVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          mobilePhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          loginType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          platformType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          scene = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        -1 -> {
          // A key not in options has both its name and its value consumed, so the loop can go on
          // to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 14 properties present: call the primary constructor directly
    if (mask0 == 0xffffc000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BindParam(
        code = code,
        password = password,
        state = state,
        type = type!!,
        userName = userName,
        username = username,
        verificationCode = verificationCode,
        captchaVerification = captchaVerification,
        mobilePhone = mobilePhone,
        email = email,
        token = token,
        loginType = loginType,
        platformType = platformType,
        scene = scene,
      )
    } else {
      // The signature is the 14 properties, an Int bit mask and the DefaultConstructorMarker that
      // Kotlin adds to its defaults-aware synthetic constructor; the trailing null fills the
      // marker slot.
      val localConstructor = this.constructorRef ?: BindParam::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {"code":"a","type":2} clears bits 0 and 3, so mask0 = -1 and not 9 = 0xfffffff6.
      // The constructor keeps code and type and gives the other twelve properties their defaults.
      return localConstructor.newInstance(
          code,
          password,
          state,
          type,
          userName,
          username,
          verificationCode,
          captchaVerification,
          mobilePhone,
          email,
          token,
          loginType,
          platformType,
          scene,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BindParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, null ones included; whether null values reach the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("verificationCode")
    nullableStringAdapter.toJson(writer, value_.verificationCode)
    writer.name("captchaVerification")
    nullableStringAdapter.toJson(writer, value_.captchaVerification)
    writer.name("mobilePhone")
    nullableStringAdapter.toJson(writer, value_.mobilePhone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("loginType")
    nullableStringAdapter.toJson(writer, value_.loginType)
    writer.name("platformType")
    nullableStringAdapter.toJson(writer, value_.platformType)
    writer.name("scene")
    nullableIntAdapter.toJson(writer, value_.scene)
    writer.endObject()
  }
}
