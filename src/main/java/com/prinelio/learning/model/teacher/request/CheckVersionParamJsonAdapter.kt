/*
 * Converts CheckVersionParam to and from JSON with the keys versionCode, deviceType and
 * clientType. While reading, each property that is found clears its own bit in a mask, so after
 * the object ends the mask shows which fields were absent. When all three are present the primary
 * constructor is called directly. Otherwise a cached reflective call to the default-arguments
 * constructor lets the data class supply its own defaults, such as the build's version code, in
 * place of the local placeholders. Writing emits all three keys in a fixed order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class CheckVersionParamJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVersionParam>() {
    /**
     * Positions 0, 1 and 2 here are the indexes matched by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versionCode",
        "deviceType",
        "clientType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "versionCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "deviceType")

    /**
     * This reference is looked up on first use and then cached; Volatile makes it visible across
     * threads, and if two threads race, both simply repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckVersionParam>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckVersionParam").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckVersionParam {
        var versionCode: String? = null
        // The 0 is only a placeholder. If deviceType is absent, its mask bit stays set and the
        // default-arguments constructor ignores this value.
        var deviceType: Int = 0
        var clientType: String? = null
        // Each bit that stays set marks a property that was absent and takes its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    versionCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("versionCode", "versionCode", reader)
                    // Clearing bit 1 marks versionCode as supplied; deviceType and clientType
                    // clear bits 2 and 4 in the same way.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    clientType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientType", "clientType", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, so all three properties were supplied. For
        // example, if only versionCode and clientType arrived, mask0 is -1 & ~1 & ~4 = -6, and the
        // reflective path below runs instead.
        if (mask0 == -8) {
            return CheckVersionParam(
                versionCode = versionCode as String,
                deviceType = deviceType,
                clientType = clientType as String
            )
        }
        // Some properties are missing: use the synthetic default-arguments constructor
        val localConstructor: Constructor<CheckVersionParam> = this.constructorRef
            ?: CheckVersionParam::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their defaults,
        // and the trailing null fills the DefaultConstructorMarker slot. With mask -6, the
        // deviceType value 0 is ignored and 1 is used.
        return localConstructor.newInstance(versionCode, deviceType, clientType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CheckVersionParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("versionCode")
        stringAdapter.toJson(writer, value_.versionCode)
        writer.name("deviceType")
        // deviceType is a primitive, so a value is always written even when it came from the
        // default.
        intAdapter.toJson(writer, value_.deviceType)
        writer.name("clientType")
        stringAdapter.toJson(writer, value_.clientType)
        writer.endObject()
    }
}
