/*
 * Reads and writes LoreInfoModel with Moshi's streaming API. fromJson collects each of the six
 * keys into a nullable local and builds the model after endObject; toJson writes the six keys back
 * in the same order. Every field is required: a JSON null throws unexpectedNull while reading, and
 * an absent key throws missingProperty at construction. isSelected is not among the keys, so
 * parsed models always take its default of false.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LoreInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoreInfoModel>() {
    /**
     * Positions 0 to 5 here are the when branch indices below, so the two lists must stay in the
     * same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("danxuanNum", "duoxuanNum", "loreInfoId", "loreInfoName", "panduanNum", "wendaNum")

    /**
     * The primitive int adapter is used for all four counts, each of which must be a non-null JSON
     * number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "danxuanNum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loreInfoId")

    @Volatile
    private var constructorRef: Constructor<LoreInfoModel>? = null

    /**
     * The capacity 35 is the exact result length: 21 for the prefix, 13 for the model name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoreInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LoreInfoModel {
        reader.beginObject()

        // Null marks a key not yet read, which the construction step turns into a missingProperty
        // error.
        var danxuanNum: Int? = null
        var duoxuanNum: Int? = null
        var loreInfoId: String? = null
        var loreInfoName: String? = null
        var panduanNum: Int? = null
        var wendaNum: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present-but-null value fails immediately, naming both the property and the
                // JSON key. A repeated key keeps its last value.
                0 ->
                    danxuanNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "danxuanNum", "danxuanNum",
                        reader,
                    )

                1 ->
                    duoxuanNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duoxuanNum", "duoxuanNum",
                        reader,
                    )

                2 ->
                    loreInfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loreInfoId", "loreInfoId",
                        reader,
                    )

                3 ->
                    loreInfoName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loreInfoName", "loreInfoName",
                        reader,
                    )

                4 ->
                    panduanNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "panduanNum", "panduanNum",
                        reader,
                    )

                5 -> wendaNum =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wendaNum", "wendaNum", reader)
            }
        }
        // Closing the object first ensures all keys were seen before any missing field is
        // reported.
        reader.endObject()
        return LoreInfoModel(
            danxuanNum = danxuanNum ?: throw Util.missingProperty("danxuanNum", "danxuanNum", reader),
            duoxuanNum = duoxuanNum ?: throw Util.missingProperty("duoxuanNum", "duoxuanNum", reader),
            loreInfoId = loreInfoId ?: throw Util.missingProperty("loreInfoId", "loreInfoId", reader),
            loreInfoName = loreInfoName ?: throw Util.missingProperty("loreInfoName", "loreInfoName", reader),
            panduanNum = panduanNum ?: throw Util.missingProperty("panduanNum", "panduanNum", reader),
            wendaNum = wendaNum ?: throw Util.missingProperty("wendaNum", "wendaNum", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoreInfoModel?,
    ) {
        // Null values are rejected; wrap with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("danxuanNum")
        intAdapter.toJson(writer, value_.danxuanNum)

        writer.name("duoxuanNum")
        intAdapter.toJson(writer, value_.duoxuanNum)

        writer.name("loreInfoId")
        stringAdapter.toJson(writer, value_.loreInfoId)

        writer.name("loreInfoName")
        stringAdapter.toJson(writer, value_.loreInfoName)

        writer.name("panduanNum")
        intAdapter.toJson(writer, value_.panduanNum)

        writer.name("wendaNum")
        intAdapter.toJson(writer, value_.wendaNum)
        writer.endObject()
    }
}
