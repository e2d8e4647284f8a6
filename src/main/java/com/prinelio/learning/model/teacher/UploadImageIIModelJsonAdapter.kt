/*
 * Reads and writes UploadImageIIModel, mapping the JSON keys success, file_path, code and message
 * onto success, data, code and msg. success is a required, non-null boolean. The three strings may
 * be null, and data and msg simply stay null when their keys are missing. Only code has a default,
 * so fromJson tracks its presence in a bit mask. If code was absent, it builds the model through a
 * reflectively found constructor that applies that default, kept in constructorRef after the first
 * lookup.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadImageIIModelJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageIIModel>() {
    @Volatile
    private var constructorRef: Constructor<UploadImageIIModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("success", "file_path", "code", "message"))
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * One nullable string adapter serves data, code and msg alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UploadImageIIModel" + ')'
    }

    override fun fromJson(reader: JsonReader): UploadImageIIModel {
        reader.beginObject()

        var success: Boolean? = null
        var data: String? = null
        var code: String? = null
        var msg: String? = null
        // Bit 2, value 4, stands for code, the third parameter; it stays set until a code key is
        // read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    success =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("success", "success", reader)

                // Neither data nor msg has a mask bit: they have no default, so a missing key and
                // an explicit null both leave null.
                1 -> data = nullableStringAdapter.fromJson(reader)
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // code was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> msg = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: a body carrying code gives -1 and 0xfffffffb = 0xfffffffb, which takes the
        // direct path; a body without code keeps -1 and falls through to the constructor below.
        if (mask0 == 0xfffffffb.toInt()) {
            return UploadImageIIModel(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                data = data, code = code, msg = msg,
            )
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<UploadImageIIModel> =
                this.constructorRef
                    ?: UploadImageIIModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Values go in declared parameter order. success is checked before the call, so a
            // missing key fails with a named property error rather than inside reflection. The
            // final null fills the marker slot.
            return localConstructor.newInstance(
                success ?: throw Util.missingProperty("success", "success", reader),
                data,
                code,
                msg,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadImageIIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("file_path")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
