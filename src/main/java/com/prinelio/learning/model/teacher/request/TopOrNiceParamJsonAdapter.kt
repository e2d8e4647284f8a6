/*
 * Converts TopOrNiceParam to and from JSON with Moshi. fromJson reads id and the two flags in any
 * order, skips unknown keys, and tracks in a mask which flags with defaults appeared. When both
 * flags appeared it calls the constructor directly; otherwise it uses a cached synthetic defaults
 * constructor found by reflection. Both paths fail if id is absent. toJson writes all three keys.
 */
package com.prinelio.learning.model.teacher.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class TopOrNiceParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopOrNiceParam>() {
    /**
     * These indexes must match the when branches: 0 is id, 1 is topFlag, 2 is niceFlag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topFlag", "niceFlag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The boxed Int type lets the flags hold JSON null; both flags share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "topFlag")

    @Volatile
    private var constructorRef: Constructor<TopOrNiceParam>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TopOrNiceParam").append(')')
    }

    override fun fromJson(reader: JsonReader): TopOrNiceParam {
        var id: String? = null
        var topFlag: Int? = null
        var niceFlag: Int? = null
        // Bit 0 belongs to id, which has no default, so it stays set. Bits 1 and 2 are cleared
        // when topFlag and niceFlag are read.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    topFlag = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so it counts as present.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    niceFlag = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has only bits 1 and 2 clear. For example, {"id":"a","topFlag":1} leaves mask
        // at 0xfffffffd, so the reflective path runs and niceFlag gets its default null.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TopOrNiceParam(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                topFlag = topFlag,
                niceFlag = niceFlag,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TopOrNiceParam> = this.constructorRef ?:
                TopOrNiceParam::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                    // Later calls reuse this constructor without another reflective lookup.
                    this.constructorRef = it
                }
            // id has no default, so its absence fails on this path too, before the constructor is
            // invoked.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                topFlag,
                niceFlag,
                mask,    // Marker for apply defaults
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    /**
     * Writes id, topFlag and niceFlag in that order and hands null flags to the adapter as null. A
     * null TopOrNiceParam itself is rejected.
     */
    override fun toJson(writer: JsonWriter, `value`: TopOrNiceParam?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("topFlag")
        nullableIntAdapter.toJson(writer, `value`.topFlag)
        writer.name("niceFlag")
        nullableIntAdapter.toJson(writer, `value`.niceFlag)
        writer.endObject()
    }
}
