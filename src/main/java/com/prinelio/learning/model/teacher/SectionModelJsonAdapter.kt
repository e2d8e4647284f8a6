/*
 * Converts SectionModel to and from a JSON object with six keys, all of which may be absent or
 * null. The Moshi instance passed in supplies the value adapters, and they are built once when the
 * adapter is created. fromJson matches each key by its index in options and collects the values
 * into locals, then builds the model once the object ends. toJson always writes the six names in
 * the same fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionModel>() {
    /**
     * The order here sets the indexes that fromJson's when branches match, so both must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "itemList", "sequence",
            "theLevel", "title", "wareType")

    /**
     * One nullable String adapter is shared by id, title and wareType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "itemList")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null gives a null value instead of failing
     * as primitive int would. The adapter is shared by sequence and theLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sequence")

    /**
     * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(SectionModel)": 21 + 12 +
     * 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SectionModel").append(')')
    }

    /**
     * A missing key leaves its field null. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): SectionModel {
        var id: String? = null
        var itemList: List<Item>? = null
        var sequence: Int? = null
        var theLevel: Int? = null
        var title: String? = null
        var wareType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> itemList = nullableListOfItemAdapter.fromJson(reader)
                2 -> sequence = nullableIntAdapter.fromJson(reader)
                3 -> theLevel = nullableIntAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> wareType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionModel(
            id = id,
            itemList = itemList,
            sequence = sequence,
            theLevel = theLevel,
            title = title,
            wareType = wareType
        )
    }

    /**
     * Null fields are handed to the nullable adapters rather than being left out here.
     */
    override fun toJson(writer: JsonWriter, model: SectionModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, model.id)
        writer.name("itemList")
        nullableListOfItemAdapter.toJson(writer, model.itemList)
        writer.name("sequence")
        nullableIntAdapter.toJson(writer, model.sequence)
        writer.name("theLevel")
        nullableIntAdapter.toJson(writer, model.theLevel)
        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)
        writer.name("wareType")
        nullableStringAdapter.toJson(writer, model.wareType)
        writer.endObject()
    }
}
