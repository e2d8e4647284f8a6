/*
 * Converts DataModel values to and from JSON objects with Moshi, using the keys id, name,
 * resource, size, type and url. fromJson matches each key against the options table and delegates
 * the value to a string, ResourceModel or Long adapter. toJson writes all six keys back in that
 * order; the derived fileSize is not written.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataModel>() {
    /**
     * The when branches in fromJson rely on these positions. For example, "size" is index 3, so
     * its value fills the size variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "resource", "size",
        "type", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The nested resource object is parsed by whatever adapter Moshi resolves for ResourceModel,
     * so its rules live in that adapter.
     */
    private val nullableResourceModelAdapter: JsonAdapter<ResourceModel?> = moshi.adapter(ResourceModel::class.java,
        emptySet(), "resource")

    /**
     * The boxed Long lets size be null. A missing or null size later makes DataModel.fileSize
     * return an empty string.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "size")

    /**
     * The capacity 31 is the length of "GeneratedJsonAdapter(DataModel)": 21 plus 9 plus 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DataModel").append(')') }

    /**
     * Locals start null, so absent keys give null properties and a repeated key keeps its last
     * value. Unknown keys match -1 and are skipped, first the name and then the value.
     */
    override fun fromJson(reader: JsonReader): DataModel {
        var id: String? = null
        var name: String? = null
        var resource: ResourceModel? = null
        var size: Long? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> resource = this.nullableResourceModelAdapter.fromJson(reader)
                3 -> size = this.nullableLongAdapter.fromJson(reader)
                4 -> type = this.nullableStringAdapter.fromJson(reader)
                5 -> url = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataModel(
            id = id,
            name = name,
            resource = resource,
            size = size,
            type = type,
            url = url
        )
    }

    /**
     * A null DataModel throws instead of being written as JSON null; wrap the adapter with
     * nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: DataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("resource")
        this.nullableResourceModelAdapter.toJson(writer, value_.resource)
        writer.name("size")
        this.nullableLongAdapter.toJson(writer, value_.size)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
