/*
 * Converts ResourceInfoRespVo to and from JSON objects. fromJson walks the keys once, matches each
 * against a fixed name table and fills locals that become constructor arguments at the end. toJson
 * writes the nine keys back in one fixed order. Both directions share one String adapter taken
 * from the Moshi instance passed in.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "DEPRECATION")
class ResourceInfoRespVoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResourceInfoRespVo>() {
    /**
     * Index order here is what selectName returns and must match the when branches in fromJson,
     * e.g. "id" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createName", "fileSuffix", "id",
            "name", "path", "size", "type", "updateTime", "useCount")

    /**
     * Shared by all nine fields; a JSON null reads as null and a bare number such as 1024 reads as
     * the string "1024".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "createName")

    /**
     * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 of the class name
     * and one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResourceInfoRespVo").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResourceInfoRespVo {
        // Keys absent from the input keep these nulls; a key seen twice keeps its last value.
        var createName: String? = null
        var fileSuffix: String? = null
        var id: String? = null
        var name: String? = null
        var path: String? = null
        var size: String? = null
        var type: String? = null
        var updateTime: String? = null
        var useCount: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createName = nullableStringAdapter.fromJson(reader)
                1 -> fileSuffix = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> path = nullableStringAdapter.fromJson(reader)
                5 -> size = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> updateTime = nullableStringAdapter.fromJson(reader)
                8 -> useCount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader stays aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceInfoRespVo(createName = createName, fileSuffix = fileSuffix, id = id,
                name = name, path = path, size = size, type = type, updateTime = updateTime,
                useCount = useCount)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, vo: ResourceInfoRespVo?) {
        if (vo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still go through the string adapter, so whether their keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("createName")
        nullableStringAdapter.toJson(writer, vo.createName)
        writer.name("fileSuffix")
        nullableStringAdapter.toJson(writer, vo.fileSuffix)
        writer.name("id")
        nullableStringAdapter.toJson(writer, vo.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, vo.name)
        writer.name("path")
        nullableStringAdapter.toJson(writer, vo.path)
        writer.name("size")
        nullableStringAdapter.toJson(writer, vo.size)
        writer.name("type")
        nullableStringAdapter.toJson(writer, vo.type)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, vo.updateTime)
        writer.name("useCount")
        nullableStringAdapter.toJson(writer, vo.useCount)
        writer.endObject()
    }
}
