/*
 * Converts CaptchaGetOt objects to and from JSON objects with one key, captchaType, read and
 * written through a nullable String adapter. Any other key is skipped when reading, and an absent
 * or null captchaType leaves the property null.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CaptchaGetOtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaptchaGetOt>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "captchaType",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "captchaType")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CaptchaGetOt").append(')')
    }

    public override fun fromJson(reader: JsonReader): CaptchaGetOt {
        var captchaType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is captchaType; -1 covers any other name, whose value is skipped whole,
            // including nested objects or arrays.
            when (reader.selectName(options)) {
                0 -> captchaType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CaptchaGetOt(
            captchaType = captchaType,
        )
    }

    /**
     * A null value is rejected; otherwise the object always has the single captchaType key,
     * subject to the writer's serializeNulls setting when it is null.
     */
    public override fun toJson(writer: JsonWriter, value: CaptchaGetOt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captchaType")
        nullableStringAdapter.toJson(writer, value.captchaType)
        writer.endObject()
    }
}
