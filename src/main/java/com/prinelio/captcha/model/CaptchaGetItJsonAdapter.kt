/*
 * Converts CaptchaGetIt objects to and from JSON objects with seven keys: four strings, a nested
 * point, and the booleans result and opAdmin. Reading stores each value in a local and tracks in a
 * bit mask which of the three defaulted properties (point, result, opAdmin) were present. When all
 * three were, the public constructor is used; otherwise a reflective constructor that applies the
 * class's defaults is looked up on first need, cached in constructorRef and reused. Writing emits
 * every key in a fixed order, delegating the point to Moshi's adapter for Point.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ReflectUtil

public class CaptchaGetItJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaptchaGetIt>() {
    /**
     * Set lazily by fromJson; volatile so a cached constructor stored by one thread is seen by
     * others, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CaptchaGetIt>? = null

    /**
     * Indexes 0 to 6 follow this order; bits 1, 4 and 5 of mask0 match point, result and opAdmin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "originalImageBase64",
        "point",
        "jigsawImageBase64",
        "token",
        "result",
        "opAdmin",
        "secretKey",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "originalImageBase64")

    /**
     * Resolved through the Moshi instance, so Point values are read and written by whatever
     * adapter it supplies for Point.
     */
    private val nullablePointAdapter: JsonAdapter<Point?> =
        moshi.adapter(Point::class.java, emptySet(), "point")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CaptchaGetIt").append(')')
    }

    public override fun fromJson(reader: JsonReader): CaptchaGetIt {
        var originalImageBase64: String? = null
        var point: Point? = null
        var jigsawImageBase64: String? = null
        var token: String? = null
        var result: Boolean? = null
        var opAdmin: Boolean? = null
        var secretKey: String? = null
        // Set bits mark the fields left to their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> originalImageBase64 = nullableStringAdapter.fromJson(reader)
                1 -> {
                    point = nullablePointAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null point replaces the
                    // default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> jigsawImageBase64 = nullableStringAdapter.fromJson(reader)
                3 -> token = nullableStringAdapter.fromJson(reader)
                4 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    opAdmin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> secretKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 4 and 5 (2 + 16 + 32 = 50) from -1 gives -51; any missing defaulted key
        // leaves its bit set and routes to the reflective constructor.
        if (mask0 == -51) {
            return CaptchaGetIt(
                originalImageBase64 = originalImageBase64,
                point = point,
                jigsawImageBase64 = jigsawImageBase64,
                token = token,
                result = result,
                opAdmin = opAdmin,
                secretKey = secretKey,
            )
        }
        // Some defaulted fields were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<CaptchaGetIt> = this.constructorRef
            ?: CaptchaGetIt::class.java.getDeclaredConstructor(
                String::class.java,
                Point::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                ReflectUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order; still-set bits in mask0 select
        // defaults, and the final null fills the marker parameter.
        return localConstructor.newInstance(
            originalImageBase64,
            point,
            jigsawImageBase64,
            token,
            result,
            opAdmin,
            secretKey,
            mask0,
            null,
        )
    }

    /**
     * A null value is rejected; seven keys are written in options order, and null values are kept
     * or dropped according to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: CaptchaGetIt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalImageBase64")
        nullableStringAdapter.toJson(writer, value.originalImageBase64)
        writer.name("point")
        nullablePointAdapter.toJson(writer, value.point)
        writer.name("jigsawImageBase64")
        nullableStringAdapter.toJson(writer, value.jigsawImageBase64)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value.result)
        writer.name("opAdmin")
        nullableBooleanAdapter.toJson(writer, value.opAdmin)
        writer.name("secretKey")
        nullableStringAdapter.toJson(writer, value.secretKey)
        writer.endObject()
    }
}
