/*
 * Converts `PhoneCodeParam` to and from a JSON object with the keys scene, mobile and
 * captchaVerification, using Moshi. The three delegate adapters are built once from the supplied
 * `Moshi` and reused on every call. `fromJson` accepts the keys in any order and matches each name
 * by its index in the options table. It builds the object only after the closing brace is read.
 * `toJson` writes the three keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PhoneCodeParamJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<PhoneCodeParam>() {
    /**
     * The index of each name here is the branch number in `fromJson` (0 scene, 1 mobile, 2
     * captchaVerification), so reordering this list changes which field gets each value.
     */
    private val options: Options = Options.of("scene", "mobile", "captchaVerification")
   
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "scene",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "mobile",
    )

    /**
     * A separate nullable adapter lets captchaVerification be JSON null or absent without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "captchaVerification",
    )

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PhoneCodeParam").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PhoneCodeParam {
        reader.beginObject()
        // The locals start as null so that, after the loop, an absent key can be told apart from a
        // key that was read.
        var scene: Int? = null
        var mobile: String? = null
        var captchaVerification: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for scene or mobile throws here, before the object is
                // finished.
                0 -> scene = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "scene",
                    "scene",
                    reader,
                )
                1 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobile",
                    "mobile",
                    reader,
                )
                // If a key repeats, the later value overwrites the earlier one.
                2 -> captchaVerification = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // `skipValue` also consumes nested objects or arrays, leaving the reader on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, `{"mobile":"x"}` throws `missingProperty` for scene, while a missing
        // captchaVerification simply stays null.
        return PhoneCodeParam(
            scene = scene ?: throw Util.missingProperty("scene", "scene", reader),
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            captchaVerification = captchaVerification,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneCodeParam?) {
        if (value_ == null) {
            // Null input is rejected here, and a `nullSafe()` wrapper is the way to write nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scene")
        intAdapter.toJson(writer, value_.scene)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("captchaVerification")
        nullableStringAdapter.toJson(writer, value_.captchaVerification)
        writer.endObject()
    }
}
