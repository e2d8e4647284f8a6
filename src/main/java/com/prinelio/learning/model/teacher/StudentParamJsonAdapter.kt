/*
 * Converts StudentParam to and from JSON and applies the data class's default values for keys
 * missing from the input. fromJson records in a bit mask which of the six keys were seen. When all
 * six were seen it calls the normal constructor; otherwise it calls Kotlin's synthetic
 * default-argument constructor, found once by reflection and cached, and passes the mask so that
 * unseen parameters take their declared defaults. toJson writes all six keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class StudentParamJsonAdapter(moshi: Moshi
) : JsonAdapter<StudentParam>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StudentParam").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("nameOrNo",
        "schoolId", "collegeId", "majorId",
        "pageNum", "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nameOrNo")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so pageNum and pageSize can
     * carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageNum")

    @Volatile
    private var constructorRef: Constructor<StudentParam>? = null

    public override fun fromJson(reader: JsonReader): StudentParam {
        var nameOrNo: String? = null
        var schoolId: String? = null
        var collegeId: String? = null
        var majorId: String? = null
        var pageNum: Int? = null
        var pageSize: Int? = null
        // Starts with every bit set, and each recognised key clears its own bit, so a bit still
        // set marks a parameter that takes its default. An explicit JSON null also clears its bit,
        // so that property becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nameOrNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    schoolId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    collegeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    majorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    pageNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties were present: no defaults needed.
        if (mask0 == -64) {
            return StudentParam(
                nameOrNo = nameOrNo,
                schoolId = schoolId,
                collegeId = collegeId,
                majorId = majorId,
                pageNum = pageNum,
                pageSize = pageSize,
            )
        } else {
            // The parameter list mirrors the constructor Kotlin generates for default arguments:
            // the six declared types, an int mask and a DefaultConstructorMarker.
            val localConstructor: Constructor<StudentParam> = this.constructorRef ?:
                StudentParam::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker slot, and the set bits of the mask pick the
            // arguments to replace with defaults: mask -18 keeps nameOrNo and pageNum and defaults
            // the other four.
            return localConstructor.newInstance(
                nameOrNo,
                schoolId,
                collegeId,
                majorId,
                pageNum,
                pageSize,
                mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, param: StudentParam?) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nameOrNo")
        nullableStringAdapter.toJson(writer, param.nameOrNo)
        writer.name("schoolId")
        nullableStringAdapter.toJson(writer, param.schoolId)
        writer.name("collegeId")
        nullableStringAdapter.toJson(writer, param.collegeId)
        writer.name("majorId")
        nullableStringAdapter.toJson(writer, param.majorId)
        writer.name("pageNum")
        nullableIntAdapter.toJson(writer, param.pageNum)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, param.pageSize)
        writer.endObject()
    }
}
