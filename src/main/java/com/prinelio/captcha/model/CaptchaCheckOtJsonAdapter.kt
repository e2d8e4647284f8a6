/*
 * Converts CaptchaCheckOt objects to and from JSON objects with three string keys, captchaType,
 * pointJson and token, all handled by one nullable String adapter. Reading has no defaults to
 * track: a key that is absent or null leaves its property null, and the object is built directly
 * through its constructor.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CaptchaCheckOtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaptchaCheckOt>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "captchaType",
        "pointJson",
        "token",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "captchaType")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CaptchaCheckOt").append(')')
    }

    public override fun fromJson(reader: JsonReader): CaptchaCheckOt {
        var captchaType: String? = null
        var pointJson: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted name; if a key
            // repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> captchaType = nullableStringAdapter.fromJson(reader)
                1 -> pointJson = nullableStringAdapter.fromJson(reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CaptchaCheckOt(
            captchaType = captchaType,
            pointJson = pointJson,
            token = token,
        )
    }

    /**
     * A null value is rejected; all three keys are written in options order, and whether null
     * values appear depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: CaptchaCheckOt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captchaType")
        nullableStringAdapter.toJson(writer, value.captchaType)
        writer.name("pointJson")
        nullableStringAdapter.toJson(writer, value.pointJson)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
