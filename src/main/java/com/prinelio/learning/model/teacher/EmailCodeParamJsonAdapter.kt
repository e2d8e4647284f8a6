/*
 * Converts EmailCodeParam to and from JSON while keeping the default value of scene. fromJson
 * reads the three keys and uses mask0 to track whether scene was present. With scene present it
 * calls the ordinary constructor; otherwise it looks up the Kotlin defaults constructor, caches it
 * in constructorRef and invokes it reflectively. email is required and non-null,
 * captchaVerification may be null or absent, and toJson always writes all three keys.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class EmailCodeParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailCodeParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scene", "email",
      "captchaVerification")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "scene")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "captchaVerification")

  @Volatile
  private var constructorRef: Constructor<EmailCodeParam>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EmailCodeParam").append(')') }

  override fun fromJson(reader: JsonReader): EmailCodeParam = reader.run {
    // This 0 never reaches the object alone: if the scene key is absent, the mask bit stays set
    // and the defaults constructor applies 2.
    var scene: Int? = 0
    var email: String? = null
    var captchaVerification: String? = null
    // All bits start set, each meaning "use this parameter's default"; only bit 0, for scene, is
    // ever cleared.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          scene = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("scene", "scene", this)
          // Clearing bit 0 records that scene came from JSON, turning -1 into 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> email = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("email", "email",
            this)
        2 -> captchaVerification = nullableStringAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // For example, {"scene":5,"email":"a"} clears bit 0, so this direct call builds scene 5;
    // {"email":"a"} leaves mask0 at -1 and falls through to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailCodeParam(
        scene = scene!!,
        email = email ?: throw Util.missingProperty("email", "email", this),
        captchaVerification = captchaVerification
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EmailCodeParam> = this@EmailCodeParamJsonAdapter.constructorRef
        ?: EmailCodeParam::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@EmailCodeParamJsonAdapter.constructorRef = it }
    // Arguments follow the defaults constructor's shape: the three values, then the mask whose set
    // bit 0 makes scene take 2, then a trailing null; a missing email still fails before the call.
    localConstructor.newInstance(
      scene,
      email ?: throw Util.missingProperty("email", "email", this),
      captchaVerification,
      mask0,
      null
    )
  }

  /**
   * Throws on null input; keys are written as scene, email, captchaVerification, and whether a
   * null captchaVerification appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, param: EmailCodeParam?): Unit = writer.run {
    if (param == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("scene")
    intAdapter.toJson(writer, param.scene)
    name("email")
    stringAdapter.toJson(writer, param.email)
    name("captchaVerification")
    nullableStringAdapter.toJson(writer, param.captchaVerification)
    endObject()
  }
}
