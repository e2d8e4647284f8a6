/*
 * Converts AddOrUpdateLiveParam to and from JSON through Moshi. fromJson reads each known key
 * through a String adapter that either rejects or accepts null, depending on the property. It
 * records in a bitmask which of the two defaulted properties appeared. When both appeared it calls
 * the constructor directly; otherwise it calls Kotlin's synthetic defaults constructor, found once
 * by reflection and cached. toJson writes all thirteen properties in declaration order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOrUpdateLiveParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOrUpdateLiveParam>() {
    /**
     * Key order matters: selectName returns the index of the matched key, and the when branches in
     * fromJson rely on these indices, so 0 is name and 12 is startLiveTemplate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "teachingCourseId", "startDate", "startTime", "endTime", "houseType", "linkMacType",
        "orderNum", "teachingClassId", "id", "courseEndDate", "courseStartDate",
        "startLiveTemplate")

    /**
     * Both adapters read plain strings, and JSON null comes back as null. Each required branch in
     * fromJson turns that null into an unexpectedNull error, while nullableStringAdapter results
     * are kept as they are.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startDate")

    @Volatile
    private var constructorRef: Constructor<AddOrUpdateLiveParam>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddOrUpdateLiveParam").append(')')
    }

    override fun fromJson(reader: JsonReader): AddOrUpdateLiveParam {
        // Each local starts as null so an absent key can be told apart later: required ones then
        // throw missingProperty, while nullable ones without a default simply stay null.
        var name: String? = null
        var teachingCourseId: String? = null
        var startDate: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var houseType: String? = null
        var linkMacType: String? = null
        var orderNum: String? = null
        var teachingClassId: String? = null
        var id: String? = null
        var courseEndDate: String? = null
        var courseStartDate: String? = null
        var startLiveTemplate: String? = null
        // Bit i stands for constructor parameter i and starts set, meaning "use the default". Only
        // id (bit 9) and startLiveTemplate (bit 12) are ever cleared, when their keys are read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // For required properties, a present key holding JSON null fails at once with
                // unexpectedNull.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> teachingCourseId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingCourseId",
                                "teachingCourseId", reader)
                2 -> startDate = nullableStringAdapter.fromJson(reader)
                3 -> startTime = nullableStringAdapter.fromJson(reader)
                4 -> endTime = nullableStringAdapter.fromJson(reader)
                5 -> houseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseType",
                        "houseType", reader)
                6 -> linkMacType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkMacType",
                        "linkMacType", reader)
                7 -> orderNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNum",
                        "orderNum", reader)
                8 -> teachingClassId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teachingClassId",
                                "teachingClassId", reader)
                9 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200): id was given, even as null, so its default is not
                    // used.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> courseEndDate = nullableStringAdapter.fromJson(reader)
                11 -> courseStartDate = nullableStringAdapter.fromJson(reader)
                12 -> {
                    startLiveTemplate = nullableStringAdapter.fromJson(reader)
                    // Clears bit 12 (0x1000), so an explicit JSON null here yields null rather
                    // than the default "ppt".
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFEDFF is -1 with bits 9 and 12 cleared, reached only when both id and
        // startLiveTemplate were read. Example: JSON with only id gives 0xFFFFFDFF, so the
        // reflective path runs and startLiveTemplate becomes "ppt".
        if (mask0 == 0xFFFFEDFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddOrUpdateLiveParam(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                teachingCourseId = teachingCourseId ?: throw Util.missingProperty("teachingCourseId",
                        "teachingCourseId", reader),
                startDate = startDate,
                startTime = startTime,
                endTime = endTime,
                houseType = houseType ?: throw Util.missingProperty("houseType", "houseType",
                        reader),
                linkMacType = linkMacType ?: throw Util.missingProperty("linkMacType", "linkMacType",
                        reader),
                orderNum = orderNum ?: throw Util.missingProperty("orderNum", "orderNum", reader),
                teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId",
                        "teachingClassId", reader),
                id = id,
                courseEndDate = courseEndDate,
                courseStartDate = courseStartDate,
                startLiveTemplate = startLiveTemplate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddOrUpdateLiveParam> = constructorRef ?:
                    AddOrUpdateLiveParam::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The last two arguments are the mask, whose set bits make the synthetic constructor
            // substitute the declared defaults, and null for the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                 name ?: throw Util.missingProperty("name", "name", reader), 
                 teachingCourseId ?: throw Util.missingProperty("teachingCourseId", "teachingCourseId", reader), 
                 startDate, 
                 startTime, 
                 endTime, 
                 houseType ?: throw Util.missingProperty("houseType", "houseType", reader), 
                 linkMacType ?: throw Util.missingProperty("linkMacType", "linkMacType", reader), 
                 orderNum ?: throw Util.missingProperty("orderNum", "orderNum", reader), 
                 teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader), 
                 id, 
                 courseEndDate, 
                 courseStartDate, 
                 startLiveTemplate, 
                 mask0,
                 null
             )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddOrUpdateLiveParam?) {
        // A null value is never written as JSON null here. Wrapping the adapter with nullSafe()
        // handles that case before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether nulls appear as JSON null or are
        // dropped is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("teachingCourseId")
        stringAdapter.toJson(writer, value_.teachingCourseId)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("houseType")
        stringAdapter.toJson(writer, value_.houseType)
        writer.name("linkMacType")
        stringAdapter.toJson(writer, value_.linkMacType)
        writer.name("orderNum")
        stringAdapter.toJson(writer, value_.orderNum)
        writer.name("teachingClassId")
        stringAdapter.toJson(writer, value_.teachingClassId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("courseEndDate")
        nullableStringAdapter.toJson(writer, value_.courseEndDate)
        writer.name("courseStartDate")
        nullableStringAdapter.toJson(writer, value_.courseStartDate)
        writer.name("startLiveTemplate")
        nullableStringAdapter.toJson(writer, value_.startLiveTemplate)
        writer.endObject()
    }
}
