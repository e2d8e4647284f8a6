/*
 * Converts AnswerObj to and from a JSON object with Moshi, reading and writing its three answer
 * lists by key. The constructor builds one list adapter from the given Moshi and uses it for all
 * three fields, since they share a type. fromJson walks the object key by key and builds AnswerObj
 * once the object closes. toJson writes the three keys in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AnswerObjJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerObj>() {
    /**
     * The order of these names sets the indices that selectName returns: 0, 1 and 2 map to the
     * three lists in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("danxuanUserAnswerList",
            "duoxuanUserAnswerList", "panduanUserAnswerList")

    private val nullableListOfUserAnswerAdapter: JsonAdapter<List<UserAnswer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserAnswer::class.java),
            emptySet(), "danxuanUserAnswerList")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AnswerObj").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerObj {
        var danxuanUserAnswerList: List<UserAnswer>? = null
        var duoxuanUserAnswerList: List<UserAnswer>? = null
        var panduanUserAnswerList: List<UserAnswer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice and the later value wins; a key that is
            // missing leaves its list null.
            when (reader.selectName(this.options)) {
                0 -> danxuanUserAnswerList = this.nullableListOfUserAnswerAdapter.fromJson(reader)
                1 -> duoxuanUserAnswerList = this.nullableListOfUserAnswerAdapter.fromJson(reader)
                2 -> panduanUserAnswerList = this.nullableListOfUserAnswerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1 and are skipped along with their values, so the
                    // reader stays in place for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnswerObj(
            danxuanUserAnswerList = danxuanUserAnswerList,
            duoxuanUserAnswerList = duoxuanUserAnswerList,
            panduanUserAnswerList = panduanUserAnswerList
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerObj?) {
        // Writing a null AnswerObj fails here, so callers must use nullSafe() to emit null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("danxuanUserAnswerList")
        this.nullableListOfUserAnswerAdapter.toJson(writer, value.danxuanUserAnswerList)
        writer.name("duoxuanUserAnswerList")
        this.nullableListOfUserAnswerAdapter.toJson(writer, value.duoxuanUserAnswerList)
        writer.name("panduanUserAnswerList")
        this.nullableListOfUserAnswerAdapter.toJson(writer, value.panduanUserAnswerList)
        writer.endObject()
    }
}
