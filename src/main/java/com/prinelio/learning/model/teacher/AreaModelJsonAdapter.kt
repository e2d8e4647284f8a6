/*
 * Converts AreaModel to and from a JSON object with Moshi, including its nested child list.
 * Adapters are built once from the given Moshi: a list adapter for child, one nullable Int adapter
 * shared by id, level and parentId, and a String adapter for name. fromJson fills locals as keys
 * arrive and builds AreaModel when the object ends. toJson writes all five keys in declaration
 * order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AreaModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaModel>() {
    /**
     * selectName returns 0 to 4 in this order, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("child", "id", "level", "name",
            "parentId")

    private val nullableListOfAreaModelAdapter: JsonAdapter<List<AreaModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AreaModel::class.java),
            emptySet(), "child")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AreaModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaModel {
        var child: List<AreaModel>? = null
        var id: Int? = null
        var level: Int? = null
        var name: String? = null
        var parentId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Child elements are decoded as AreaModel again, so {"id":1,"child":[{"id":2}]}
                // yields an area holding one child with id 2.
                0 -> child = this.nullableListOfAreaModelAdapter.fromJson(reader)
                1 -> id = this.nullableIntAdapter.fromJson(reader)
                2 -> level = this.nullableIntAdapter.fromJson(reader)
                3 -> name = this.nullableStringAdapter.fromJson(reader)
                4 -> parentId = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values; keys missing from the
                    // input leave their field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AreaModel(
            child = child,
            id = id,
            level = level,
            name = name,
            parentId = parentId
        )
    }

    override fun toJson(writer: JsonWriter, value: AreaModel?) {
        // A null value is rejected here, so callers need nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("child")
        this.nullableListOfAreaModelAdapter.toJson(writer, value.child)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value.level)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("parentId")
        this.nullableIntAdapter.toJson(writer, value.parentId)
        writer.endObject()
    }
}
