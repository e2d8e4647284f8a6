/*
 * Converts MySemesterModel to and from a JSON object with eight keys, every one of which may be
 * missing or null. Reading matches each key to an index in a fixed option table and sends its
 * value through one of two shared adapters taken from Moshi, one for strings and one for Int. The
 * model is built only after the object closes. Writing emits the same eight keys in the same fixed
 * order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MySemesterModelJsonAdapter(moshi: Moshi) : JsonAdapter<MySemesterModel>() {

    /**
     * The position of each name here is the index that fromJson's when branches test, so
     * reordering or inserting a name without changing those branches would put values into the
     * wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "createTime",
            "currentFlag",
            "endDate",
            "id",
            "name",
            "semesterDesc",
            "startDate",
            "tenantId"
        )
    /**
     * One nullable String adapter serves all seven string properties, even though it is looked up
     * under the createTime name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "createTime"
    )
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can land in currentFlag instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "currentFlag"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MySemesterModel").append(')') }

    override fun fromJson(reader: JsonReader): MySemesterModel {
        reader.beginObject()
        // Every local starts as null, so a key absent from the JSON leaves that property null, and
        // no key is required.
        var createTime: String? = null
        var currentFlag: Int? = null
        var endDate: String? = null
        var id: String? = null
        var name: String? = null
        var semesterDesc: String? = null
        var startDate: String? = null
        var tenantId: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; for example, two
            // "name" entries keep only the second.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their whole value, so extra fields,
                    // including nested objects, are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> createTime = nullableStringAdapter.fromJson(reader)
                1 -> currentFlag = nullableIntAdapter.fromJson(reader)
                2 -> endDate = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> semesterDesc = nullableStringAdapter.fromJson(reader)
                6 -> startDate = nullableStringAdapter.fromJson(reader)
                7 -> tenantId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MySemesterModel(
            createTime = createTime,
            currentFlag = currentFlag,
            endDate = endDate,
            id = id,
            name = name,
            semesterDesc = semesterDesc,
            startDate = startDate,
            tenantId = tenantId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MySemesterModel?) {
        if (value_ == null) {
            // A null model is rejected instead of being written as JSON null; writing a null needs
            // the nullSafe wrapper around this adapter.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties are still passed to the nullable adapters, so each one is written as a
        // null value or dropped, depending on the writer's null setting.
        writer.beginObject()
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("currentFlag")
        nullableIntAdapter.toJson(writer, value_.currentFlag)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("semesterDesc")
        nullableStringAdapter.toJson(writer, value_.semesterDesc)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value_.tenantId)
        writer.endObject()
    }
}
