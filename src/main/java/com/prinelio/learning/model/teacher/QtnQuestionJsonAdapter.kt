/*
 * Moshi adapter that turns a JSON object with the keys "itemList" and "title" into a QtnQuestion
 * and back. fromJson matches each key by its index in the options table and hands the value to an
 * element adapter that was obtained from the Moshi instance at construction. Unknown keys are
 * skipped. toJson writes the same two keys in a fixed order. questionType and joinCount are never
 * read or written, so they survive a round trip only as their defaults.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class QtnQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QtnQuestion>() {
    /**
     * selectName returns 0 for itemList and 1 for title, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("itemList",
            "title")

    private val listOfQuestionItemAdapter: JsonAdapter<List<QuestionItem>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, QuestionItem::class.java),
        kotlin.collections.emptySet(), "itemList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "questionTitle")

    @Volatile
    private var constructorRef: Constructor<QtnQuestion>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QtnQuestion").append(')')
    }

    override fun fromJson(reader: JsonReader): QtnQuestion {
        var itemList: List<QuestionItem>? = null
        var questionTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws here, before the missing-key check. If a key appears twice,
                // its later value overwrites the earlier one.
                0 -> itemList = listOfQuestionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemList",
                        "itemList", reader)
                1 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTitle",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For example, {"title":"Q1"} alone throws missingProperty for
        // itemList.
        return if (itemList == null) {
            throw Util.missingProperty("itemList", "itemList", reader)
        } else if (questionTitle == null) {
            throw Util.missingProperty("questionTitle", "title", reader)
        } else {
            QtnQuestion(
                    itemList = itemList,
                    questionTitle = questionTitle
                 )
        }
    }

    override fun toJson(writer: JsonWriter, value: QtnQuestion?) {
        // Writing null directly throws; nullable values must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemList")
        listOfQuestionItemAdapter.toJson(writer, value.itemList)
        writer.name("title")
        stringAdapter.toJson(writer, value.questionTitle)
        writer.endObject()
    }
}
