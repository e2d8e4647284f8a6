/*
 * Reads and writes ExamParam as a JSON object with the keys pageNo, pageSize, teachingClassId and
 * homeworkPaperId. fromJson skips unknown keys, requires both strings, and records in a bit mask
 * which of the two page numbers were present. With both present it calls the constructor directly;
 * otherwise it calls the default-argument constructor by reflection, so an absent pageNo becomes 1
 * and an absent pageSize becomes 10. toJson writes all four keys.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExamParamJsonAdapter(moshi: Moshi) : JsonAdapter<ExamParam>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * those positions, so the two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNo", "pageSize", "teachingClassId",
            "homeworkPaperId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "pageNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teachingClassId")

    @Volatile
    private var constructorRef: Constructor<ExamParam>? = null

    override fun fromJson(reader: JsonReader): ExamParam {
        var pageNo: Int? = 0
        var pageSize: Int? = 0
        var teachingClassId: String? = null
        var homeworkPaperId: String? = null
        // Bit 0 stands for pageNo and bit 1 for pageSize. A bit still set at construction makes
        // that parameter take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null for either required string fails at once; a repeated key
                    // overwrites the earlier value.
                    teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingClassId",
                            "teachingClassId", reader)
                }
                3 -> {
                    homeworkPaperId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeworkPaperId",
                            "homeworkPaperId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: JSON with pageSize 20 but no pageNo
        // ends with mask 0xfffffffd, so the reflective path builds ExamParam with pageNo 1 and
        // pageSize 20. In the direct path, the Int casts hold because both ints were read as
        // non-null.
        return if (mask == 0xfffffffc.toInt()) {
            // Besides failing on an absent key, the elvis smart-casts the string to non-null for
            // the constructor call.
            teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader)
            homeworkPaperId ?: throw Util.missingProperty("homeworkPaperId", "homeworkPaperId", reader)
            ExamParam(pageNo as Int, pageSize as Int, teachingClassId, homeworkPaperId)
        } else {
            val localConstructor: Constructor<ExamParam> = this.constructorRef ?:
                    ExamParam::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader)
            homeworkPaperId ?: throw Util.missingProperty("homeworkPaperId", "homeworkPaperId", reader)
            // The mask and a null marker fill the two extra parameters that the default-argument
            // constructor signature requires.
            localConstructor.newInstance(pageNo, pageSize, teachingClassId, homeworkPaperId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExamParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNo")
        intAdapter.toJson(writer, value.pageNo)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("teachingClassId")
        stringAdapter.toJson(writer, value.teachingClassId)
        writer.name("homeworkPaperId")
        stringAdapter.toJson(writer, value.homeworkPaperId)
        writer.endObject()
    }

    /**
     * 31 is the exact length of the result: 21 for the prefix, 9 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ExamParam").append(')')
        }
    }
}
