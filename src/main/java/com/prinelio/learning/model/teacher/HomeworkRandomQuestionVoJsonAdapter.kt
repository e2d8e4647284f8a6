/*
 * Converts HomeworkRandomQuestionVo to and from a JSON object through Moshi. The constructor looks
 * up one String? adapter and one Int? adapter once, and both directions hand every field to them.
 * Reading matches each key by its index in a prebuilt options table, so the when branches in
 * fromJson depend on that table's order. Writing emits all eleven keys in that same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HomeworkRandomQuestionVoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeworkRandomQuestionVo>() {
    /**
     * selectName returns a key's position in this list, which the when branches in fromJson match.
     * Reordering or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "checkboxEachScore",
        "checkboxNum", "fillEachScore", "fillNum", "judgeEachScore", "judgeNum", "questionEachScore",
        "questionNum", "radioEachScore", "radioNum")

    /**
     * Reused for all six String fields, not only id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boxed Integer type so a JSON null can map to a Kotlin null. Reused for all five count
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "checkboxNum")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HomeworkRandomQuestionVo").append(')')
    }

    public override fun fromJson(reader: JsonReader): HomeworkRandomQuestionVo {
        // Every local starts as null, so a key missing from the JSON gives the same null as an
        // explicit JSON null.
        var id: String? = null
        var checkboxEachScore: String? = null
        var checkboxNum: Int? = null
        var fillEachScore: String? = null
        var fillNum: Int? = null
        var judgeEachScore: String? = null
        var judgeNum: Int? = null
        var questionEachScore: String? = null
        var questionNum: Int? = null
        var radioEachScore: String? = null
        var radioNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins because the local is simply
            // overwritten.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> checkboxEachScore = nullableStringAdapter.fromJson(reader)
                2 -> checkboxNum = nullableIntAdapter.fromJson(reader)
                3 -> fillEachScore = nullableStringAdapter.fromJson(reader)
                4 -> fillNum = nullableIntAdapter.fromJson(reader)
                5 -> judgeEachScore = nullableStringAdapter.fromJson(reader)
                6 -> judgeNum = nullableIntAdapter.fromJson(reader)
                7 -> questionEachScore = nullableStringAdapter.fromJson(reader)
                8 -> questionNum = nullableIntAdapter.fromJson(reader)
                9 -> radioEachScore = nullableStringAdapter.fromJson(reader)
                10 -> radioNum = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed with its value so the reader lands on the next
                    // key. Extra fields in the JSON are therefore ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order.
        return HomeworkRandomQuestionVo(id, checkboxEachScore, checkboxNum, fillEachScore, fillNum,
            judgeEachScore, judgeNum, questionEachScore, questionNum, radioEachScore, radioNum)
    }

    public override fun toJson(writer: JsonWriter, value: HomeworkRandomQuestionVo?) {
        // Only a non-null object can be written here. A null top-level value needs the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("checkboxEachScore")
        nullableStringAdapter.toJson(writer, value.checkboxEachScore)
        writer.name("checkboxNum")
        nullableIntAdapter.toJson(writer, value.checkboxNum)
        writer.name("fillEachScore")
        nullableStringAdapter.toJson(writer, value.fillEachScore)
        writer.name("fillNum")
        nullableIntAdapter.toJson(writer, value.fillNum)
        writer.name("judgeEachScore")
        nullableStringAdapter.toJson(writer, value.judgeEachScore)
        writer.name("judgeNum")
        nullableIntAdapter.toJson(writer, value.judgeNum)
        writer.name("questionEachScore")
        nullableStringAdapter.toJson(writer, value.questionEachScore)
        writer.name("questionNum")
        nullableIntAdapter.toJson(writer, value.questionNum)
        writer.name("radioEachScore")
        nullableStringAdapter.toJson(writer, value.radioEachScore)
        writer.name("radioNum")
        nullableIntAdapter.toJson(writer, value.radioNum)
        writer.endObject()
    }
}
