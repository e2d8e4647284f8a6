/*
 * Reads and writes UpdatePwdParam as a JSON object with keys oldPwd, which is required and
 * non-null, and newPwd, which is optional and nullable. fromJson records in an int bit mask
 * whether newPwd appeared. It then picks either the plain constructor or a reflective constructor
 * that applies the Kotlin default for any argument whose bit is still set. The reflective
 * constructor is looked up on first need and kept in constructorRef for later calls.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePwdParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePwdParam>() {
    @Volatile
    private var constructorRef: Constructor<UpdatePwdParam>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("oldPwd", "newPwd"))

    /**
     * Separate adapters keep the null rules apart: fromJson rejects a null for oldPwd, while
     * newPwd accepts null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oldPwd")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "newPwd")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdatePwdParam" + ')'
    }

    override fun fromJson(reader: JsonReader): UpdatePwdParam {
        reader.beginObject()

        var oldPwd: String? = null
        var newPwd: String? = null
        // All bits start set, meaning every defaultable argument still needs its default; bit 1
        // belongs to newPwd, the second parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    oldPwd =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("oldPwd", "oldPwd", reader)

                1 -> {
                    newPwd = nullableStringAdapter.fromJson(reader)
                    // newPwd was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with newPwd read, -1 and 0xfffffffd gives 0xfffffffd, so every argument is
        // known and the plain constructor runs; without newPwd the mask stays -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return UpdatePwdParam(
                oldPwd = oldPwd ?: throw Util.missingProperty("oldPwd", "oldPwd", reader),
                newPwd = newPwd
            )
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<UpdatePwdParam> =
                this.constructorRef
                    ?: UpdatePwdParam::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments must follow the order of the looked-up parameter types, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                oldPwd ?: throw Util.missingProperty("oldPwd", "oldPwd", reader),
                newPwd,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePwdParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPwd")
        stringAdapter.toJson(writer, value_.oldPwd)
        writer.name("newPwd")
        nullableStringAdapter.toJson(writer, value_.newPwd)
        writer.endObject()
    }
}
