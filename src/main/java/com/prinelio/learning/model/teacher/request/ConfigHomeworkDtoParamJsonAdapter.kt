/*
 * Converts ConfigHomeworkDtoParam to and from a one-field JSON object with Moshi. fromJson keeps
 * only id and skips other names. It uses a bitmask to tell whether id was present, and that
 * decides whether the declared default applies. The defaults constructor is looked up once by
 * reflection and cached.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigHomeworkDtoParamJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigHomeworkDtoParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ConfigHomeworkDtoParam>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConfigHomeworkDtoParam").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigHomeworkDtoParam {
        var id: String? = null
        // Bit 0 stands for id; reading it turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject();
        // Example: {"id":null} gives -2 and builds with null, while {} keeps -1, so the defaults
        // constructor puts in id's declared default instead.
        if (mask0 == -2) {
            return ConfigHomeworkDtoParam(id)
        } else {
            val localConstructorRef = this.constructorRef ?: ConfigHomeworkDtoParam::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            return localConstructorRef.newInstance(id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigHomeworkDtoParam?) {
        // A null value is rejected rather than written; nullSafe() wraps the adapter when null
        // must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
