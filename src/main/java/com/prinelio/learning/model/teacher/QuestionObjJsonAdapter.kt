/*
 * Converts QuestionObj to and from a JSON object with the keys createTime, danxuanList,
 * duoxuanList, panduanList and workType. Each key is handed to a Moshi adapter for its type, built
 * once in the constructor. fromJson keeps one local per key and fills it when the matching name is
 * read. It skips unknown names and builds the object after endObject, so an absent key leaves its
 * property null. toJson writes the five keys in that same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionObjJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionObj>() {
    /**
     * A name's position in this list is the index selectName returns, so reordering the names
     * means renumbering the branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "danxuanList", "duoxuanList", "panduanList", "workType")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createTime")
    /**
     * Reused for all three question lists, because they share the type List<Question>?.
     */
    private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "danxuanList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "workType")

    /**
     * The capacity 33 is the exact length of the text: 21 for the prefix, 11 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("QuestionObj").append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionObj {
        reader.beginObject()
        var createTime: Long? = null
        var danxuanList: List<Question>? = null
        var duoxuanList: List<Question>? = null
        var panduanList: List<Question>? = null
        var workType: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> createTime = nullableLongAdapter.fromJson(reader)
                1 -> danxuanList = nullableListOfQuestionAdapter.fromJson(reader)
                2 -> duoxuanList = nullableListOfQuestionAdapter.fromJson(reader)
                3 -> panduanList = nullableListOfQuestionAdapter.fromJson(reader)
                4 -> workType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionObj(
            createTime = createTime,
            danxuanList = danxuanList,
            duoxuanList = duoxuanList,
            panduanList = panduanList,
            workType = workType
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionObj?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        nullableLongAdapter.toJson(writer, value_.createTime)
        writer.name("danxuanList")
        nullableListOfQuestionAdapter.toJson(writer, value_.danxuanList)
        writer.name("duoxuanList")
        nullableListOfQuestionAdapter.toJson(writer, value_.duoxuanList)
        writer.name("panduanList")
        nullableListOfQuestionAdapter.toJson(writer, value_.panduanList)
        writer.name("workType")
        nullableStringAdapter.toJson(writer, value_.workType)
        writer.endObject()
    }
}
