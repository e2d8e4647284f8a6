/*
 * Converts RosterParam to and from JSON with Moshi. fromJson reads the object's fields in any
 * order, matching names through the options table, and records in a bit mask which fields with
 * defaults were present. After reading, the mask picks either the plain constructor or Kotlin's
 * synthetic defaults constructor, which is found by reflection once and then cached. toJson writes
 * all five fields in a fixed order. The options table, the delegate adapters and the cached
 * constructor are shared by every call.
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
class RosterParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RosterParam>() {
    /**
     * The order of these names fixes the indexes that selectName returns, and the when branches in
     * fromJson rely on them, so reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNo", "pageSize",
        "teachingClassId", "tenantId", "nameOrStudentId")

    /**
     * pageNo and pageSize share this adapter; the last argument only names the property in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "pageNo")

    /**
     * One nullable adapter serves all three string fields, so a JSON null is accepted and kept as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teachingClassId")

    @Volatile
    private var constructorRef: Constructor<RosterParam>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RosterParam").append(')')
    }

    override fun fromJson(reader: JsonReader): RosterParam {
        // The primitive fields start at 0. If their key is absent, their mask bit stays set and
        // the constructor uses the declared default instead of this 0.
        var pageNo: Int = 0
        var pageSize: Int = 0
        var teachingClassId: String? = null
        var tenantId: String? = null
        var nameOrStudentId: String? = null
        // A set bit i tells the defaults constructor to use the default for parameter i. The reads
        // below clear bits 0, 1 and 4 for pageNo, pageSize and nameOrStudentId, the three
        // parameters that have defaults.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo",
                        "pageNo", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "pageSize", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // teachingClassId and tenantId have no defaults, so no mask bit changes here
                    // and a missing key simply leaves null.
                    teachingClassId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tenantId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    nameOrStudentId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec has bits 0, 1 and 4 clear. For example, {"pageNo":2} leaves mask at
        // 0xfffffffe, so the reflective path runs and pageSize becomes 15 and nameOrStudentId
        // becomes null.
        if (mask == 0xffffffec.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RosterParam(
                pageNo = pageNo,
                pageSize = pageSize,
                teachingClassId = teachingClassId,
                tenantId = tenantId,
                nameOrStudentId = nameOrStudentId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RosterParam> = this.constructorRef ?:
                RosterParam::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                    // Storing the constructor lets later calls skip the reflective lookup.
                    this.constructorRef = it
                }
            // Arguments follow the constructor's parameter order. For any parameter whose bit is
            // still set in mask, the passed value is ignored in favor of its default.
            return localConstructor.newInstance(
                pageNo,
                pageSize,
                teachingClassId,
                tenantId,
                nameOrStudentId,
                mask,    // Marker for apply defaults
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    /**
     * Writes all five keys in declaration order and hands null strings to the writer as JSON null.
     * A null RosterParam itself is rejected.
     */
    override fun toJson(writer: JsonWriter, `value`: RosterParam?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNo")
        intAdapter.toJson(writer, `value`.pageNo)
        writer.name("pageSize")
        intAdapter.toJson(writer, `value`.pageSize)
        writer.name("teachingClassId")
        nullableStringAdapter.toJson(writer, `value`.teachingClassId)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, `value`.tenantId)
        writer.name("nameOrStudentId")
        nullableStringAdapter.toJson(writer, `value`.nameOrStudentId)
        writer.endObject()
    }
}
