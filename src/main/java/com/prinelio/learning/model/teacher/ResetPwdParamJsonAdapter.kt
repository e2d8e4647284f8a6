/*
 * Converts ResetPwdParam to and from JSON, with all four properties as nullable strings. fromJson
 * records in a bit mask which keys appeared. When all four appeared it calls the primary
 * constructor; otherwise it uses the Kotlin defaults constructor, found once by reflection and
 * cached in constructorRef, so absent properties take their declared defaults. toJson always
 * writes all four keys.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ResetPwdParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPwdParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "newPwd",
        "verificationCode", "mobilePhone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * may both do the first lookup, which only repeats the same reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<ResetPwdParam>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResetPwdParam").append(')')
    }

    override fun fromJson(reader: JsonReader): ResetPwdParam {
        var email: String? = null
        var newPwd: String? = null
        var verificationCode: String? = null
        var mobilePhone: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // Bit i belongs to option index i: email clears bit 0 (1), newPwd bit 1 (2),
                    // verificationCode bit 2 (4) and mobilePhone bit 3 (8).
                    mask = mask and 1.inv()
                }
                1 -> {
                    newPwd = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    verificationCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    mobilePhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, that is -1 and 1.inv() and 2.inv() and 4.inv()
        // and 8.inv(); any missing key leaves its bit set and fails this test.
        if (mask == -16) {
            // All properties were present.
            return ResetPwdParam(
                email = email,
                newPwd = newPwd,
                verificationCode = verificationCode,
                mobilePhone = mobilePhone
            )
        }
        // Use the synthetic defaults constructor for the properties that were absent.
        val localConstructor: Constructor<ResetPwdParam> = this.constructorRef
            ?: ResetPwdParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with their defaults:
        // for {"email":"a","newPwd":"b"} the mask is -4, so bits 2 and 3 stay set and
        // verificationCode and mobilePhone take their defaults; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(email, newPwd, verificationCode, mobilePhone, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResetPwdParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("newPwd")
        nullableStringAdapter.toJson(writer, value_.newPwd)
        writer.name("verificationCode")
        nullableStringAdapter.toJson(writer, value_.verificationCode)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.endObject()
    }
}
