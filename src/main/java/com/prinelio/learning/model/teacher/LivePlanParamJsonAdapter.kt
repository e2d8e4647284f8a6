/*
 * Reads and writes LivePlanParam as a JSON object with the keys pageNo, pageSize, teachingClassId
 * and teachingCourseId. fromJson records in a bit mask which keys were present. When all four
 * appear, it calls the constructor directly. Otherwise it calls the synthetic defaults constructor
 * by reflection, looking it up once and caching it in constructorRef. toJson writes all four keys
 * in the same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivePlanParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivePlanParam>() {
    /**
     * The order of these names fixes the index that selectName returns (0 pageNo, 1 pageSize, 2
     * teachingClassId, 3 teachingCourseId), and the branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNo", "pageSize",
            "teachingClassId", "teachingCourseId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pageNo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "teachingClassId")

    /**
     * Cached after the first reflective lookup; being volatile, a value written by one thread is
     * seen by the others, and threads that race here just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LivePlanParam>? = null

    /**
     * Capacity 35 is exactly the length of GeneratedJsonAdapter(LivePlanParam).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LivePlanParam").append(')')
    }

    override fun fromJson(reader: JsonReader): LivePlanParam {
        var pageNo: Int? = null
        var pageSize: Int? = 0
        var teachingClassId: String? = null
        var teachingCourseId: String? = null
        // Every bit starts set, and each is cleared when its key is read, from bit 0 for pageNo up
        // to bit 3 for teachingCourseId; bits still set tell the defaults constructor which
        // parameters to take from their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // A JSON null for pageSize fails here with an error naming the field and the
                    // reader's path, because the property is a non-null Int.
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    teachingClassId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    teachingCourseId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears only the low four bits, so -1 becomes 0xfffffff0; an object
        // holding only pageSize gives 0xfffffffd and takes the reflective branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            LivePlanParam(
                    pageNo = pageNo,
                    pageSize = pageSize!!,
                    teachingClassId = teachingClassId,
                    teachingCourseId = teachingCourseId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LivePlanParam> = this.constructorRef ?:
            LivePlanParam::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // Arguments follow the getDeclaredConstructor parameter list: the four values, then
            // the mask, then null for the marker.
            localConstructor.newInstance(
                    pageNo,
                    pageSize,
                    teachingClassId,
                    teachingCourseId,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LivePlanParam?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNo")
        nullableIntAdapter.toJson(writer, value_.pageNo)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("teachingClassId")
        nullableStringAdapter.toJson(writer, value_.teachingClassId)
        writer.name("teachingCourseId")
        nullableStringAdapter.toJson(writer, value_.teachingCourseId)
        writer.endObject()
    }
}
