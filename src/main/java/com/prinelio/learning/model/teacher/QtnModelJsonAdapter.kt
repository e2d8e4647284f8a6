/*
 * Converts a QtnModel to and from a JSON object holding three question lists, a count and a title.
 * fromJson reads the keys in any order into local variables and passes each list to one shared
 * List<QtnQuestion> adapter. It builds QtnModel only after endObject. toJson writes the five keys
 * in a fixed order. All five properties are required and non-null, so an absent key or a JSON null
 * makes the read fail.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QtnModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QtnModel>() {
    /**
     * selectName returns a name's index in this list, which the when branches in fromJson match by
     * number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "danxuanList",
        "duoxuanList",
        "joinCount",
        "title",
        "wendaList"
    )

    /**
     * One adapter serves all three lists and hands each element to whatever adapter Moshi resolves
     * for QtnQuestion.
     */
    private val listOfQtnQuestionAdapter: JsonAdapter<List<QtnQuestion>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, QtnQuestion::class.java),
          emptySet(), "danxuanList")

    /**
     * Looked up for the primitive int type; a null or non-integer value makes the read fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
          emptySet(), "joinCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "title")

    /**
     * Capacity 30 equals the result length: a 21-character prefix, 8 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("QtnModel").append(')')
    }

    override fun fromJson(reader: JsonReader): QtnModel {
        var danxuanList: List<QtnQuestion>? = null
        var duoxuanList: List<QtnQuestion>? = null
        var joinCount: Int? = null
        var title: String? = null
        var wendaList: List<QtnQuestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Values go into nullable locals, so key order in the input does not matter and a key
            // seen twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> danxuanList = listOfQtnQuestionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("danxuanList", "danxuanList", reader)
                1 -> duoxuanList = listOfQtnQuestionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("duoxuanList", "duoxuanList", reader)
                2 -> joinCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("joinCount", "joinCount", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                4 -> wendaList = listOfQtnQuestionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("wendaList", "wendaList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty only here, checked in argument order; for example,
        // an object with just title and joinCount fails on danxuanList, the first one checked.
        return QtnModel(
            danxuanList = danxuanList ?: throw Util.missingProperty("danxuanList",
                  "danxuanList", reader),
            duoxuanList = duoxuanList ?: throw Util.missingProperty("duoxuanList",
                  "duoxuanList", reader),
            joinCount = joinCount ?: throw Util.missingProperty("joinCount", "joinCount",
                  reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            wendaList = wendaList ?: throw Util.missingProperty("wendaList", "wendaList",
                  reader)
        )
    }

    /**
     * Writing a null model throws; callers that need null output use this adapter's nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: QtnModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("danxuanList")
        listOfQtnQuestionAdapter.toJson(writer, value_.danxuanList)
        writer.name("duoxuanList")
        listOfQtnQuestionAdapter.toJson(writer, value_.duoxuanList)
        writer.name("joinCount")
        intAdapter.toJson(writer, value_.joinCount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("wendaList")
        listOfQtnQuestionAdapter.toJson(writer, value_.wendaList)
        writer.endObject()
    }
}
