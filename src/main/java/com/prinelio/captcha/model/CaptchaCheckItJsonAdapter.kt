/*
 * Converts CaptchaCheckIt objects to and from JSON objects with the keys captchaType, token,
 * result and opAdmin, using one nullable String adapter and one nullable Boolean adapter obtained
 * from Moshi. Reading collects each value into a local and records in a bit mask whether the two
 * defaulted properties, result and opAdmin, were present. If both were, the public constructor is
 * called directly; otherwise a reflective constructor that applies the class's defaults is looked
 * up once, cached and reused.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ReflectUtil

public class CaptchaCheckItJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaptchaCheckIt>() {
    /**
     * Filled on the first fromJson call that needs it; volatile makes a stored reference visible
     * to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CaptchaCheckIt>? = null

    /**
     * The order fixes the indexes selectName returns: 0 captchaType, 1 token, 2 result, 3 opAdmin,
     * which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "captchaType",
        "token",
        "result",
        "opAdmin",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "captchaType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

    /**
     * The capacity equals the exact length of the built text, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CaptchaCheckIt").append(')')
    }

    public override fun fromJson(reader: JsonReader): CaptchaCheckIt {
        var captchaType: String? = null
        var token: String? = null
        var result: Boolean? = null
        var opAdmin: Boolean? = null
        // Set bits mark the fields left to their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> captchaType = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    // Bit 2 matches the index of result; it is cleared even when the JSON value is
                    // null, so an explicit null overrides the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    opAdmin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 3 (4 + 8) from -1 gives -13, so this holds only when both result and
        // opAdmin appeared; captchaType and token have no bit and stay null when absent.
        if (mask0 == -13) {
            return CaptchaCheckIt(
                captchaType = captchaType,
                token = token,
                result = result,
                opAdmin = opAdmin,
            )
        }
        // Some defaulted fields were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<CaptchaCheckIt> = this.constructorRef
            ?: CaptchaCheckIt::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ReflectUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Each bit still set makes the constructor use that parameter's default value; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(captchaType, token, result, opAdmin, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: CaptchaCheckIt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captchaType")
        nullableStringAdapter.toJson(writer, value.captchaType)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value.result)
        writer.name("opAdmin")
        nullableBooleanAdapter.toJson(writer, value.opAdmin)
        writer.endObject()
    }
}
