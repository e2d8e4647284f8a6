/*
 * Converts LiveDictModel to and from a JSON object holding two lists, handing each list to a List
 * adapter that the given Moshi instance supplies at construction. fromJson matches keys through
 * options, whose name order fixes the indices 0 and 1 used in its when, and toJson writes both
 * keys in that same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LiveDictModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveDictModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("houseTypeList", "linkMacTypeList")

    private val nullableListOfHouseTypeAdapter: JsonAdapter<List<LiveDictModel.HouseType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LiveDictModel.HouseType::class.java), emptySet(), "houseTypeList")

    private val nullableListOfLinkMacTypeAdapter: JsonAdapter<List<LiveDictModel.LinkMacType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LiveDictModel.LinkMacType::class.java), emptySet(), "linkMacTypeList")

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveDictModel"})"

    override fun fromJson(reader: JsonReader): LiveDictModel {
        // A field whose key is absent from the input stays null, and a key repeated in the input
        // keeps the last value read.
        var houseTypeList: List<LiveDictModel.HouseType>? = null
        var linkMacTypeList: List<LiveDictModel.LinkMacType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> houseTypeList = nullableListOfHouseTypeAdapter.fromJson(reader)
                1 -> linkMacTypeList = nullableListOfLinkMacTypeAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key has both its name and its value skipped so the reader stays
                    // aligned, e.g. {"x":1,"houseTypeList":[]} gives an empty houseTypeList and a
                    // null linkMacTypeList.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveDictModel(
            houseTypeList = houseTypeList,
            linkMacTypeList = linkMacTypeList
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveDictModel?) {
        // A null model throws rather than being written as JSON null; wrap the adapter with
        // nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("houseTypeList")
        nullableListOfHouseTypeAdapter.toJson(writer, value.houseTypeList)
        writer.name("linkMacTypeList")
        nullableListOfLinkMacTypeAdapter.toJson(writer, value.linkMacTypeList)
        writer.endObject()
    }
}
