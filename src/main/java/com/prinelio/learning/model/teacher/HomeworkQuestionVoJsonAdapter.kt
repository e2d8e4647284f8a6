/*
 * Converts HomeworkQuestionVo to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a prebuilt name table and hands the value to one of three delegate
 * adapters, which the constructor gets from the Moshi instance passed in. It builds the object
 * once the whole JSON object is consumed. toJson writes the same eleven names in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see HomeworkQuestionVo
 */
class HomeworkQuestionVoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeworkQuestionVo>() {
    /**
     * selectName returns the index of the matched name, and each index is tied to a field in the
     * when of fromJson, so reordering this list needs the same change there.
     */
    private val options = JsonReader.Options.of(
        "homeworkPaperId",
        "homeworkQuestionType",
        "homeworkQuestionTypeEnum",
        "id",
        "orderNum",
        "questionBankId",
        "questionBankQcore",
        "questionBankRans",
        "questionBankTitle",
        "score",
        "resourceInfoRespVo"
    )
    /**
     * One String adapter serves all nine string fields, and the last argument is only a field name
     * Moshi can use in messages. Moshi's built-in String adapter decodes a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "homeworkPaperId")
    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, so a JSON null for
     * orderNum decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orderNum")
    private val nullableResourceInfoRespVoAdapter: JsonAdapter<ResourceInfoRespVo?> = moshi.adapter(ResourceInfoRespVo::class.java, emptySet(), "resourceInfoRespVo")

    override fun toString(): String {
        // The capacity of 40 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 18
        // for the class name and 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("HomeworkQuestionVo").append(')')
        }
    }

    /**
     * A key missing from the input leaves its field null, and when a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): HomeworkQuestionVo {
        var homeworkPaperId: String? = null
        var homeworkQuestionType: String? = null
        var homeworkQuestionTypeEnum: String? = null
        var id: String? = null
        var orderNum: Int? = null
        var questionBank: String? = null
        var questionBankQcore: String? = null
        var questionBankRans: String? = null
        var questionBankTitle: String? = null
        var score: String? = null
        var resourceInfoRespVo: ResourceInfoRespVo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> homeworkPaperId = nullableStringAdapter.fromJson(reader)
                1 -> homeworkQuestionType = nullableStringAdapter.fromJson(reader)
                2 -> homeworkQuestionTypeEnum = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> orderNum = nullableIntAdapter.fromJson(reader)
                // The JSON key questionBankId is stored in this local, which becomes the
                // questionBankId constructor argument.
                5 -> questionBank = nullableStringAdapter.fromJson(reader)
                6 -> questionBankQcore = nullableStringAdapter.fromJson(reader)
                7 -> questionBankRans = nullableStringAdapter.fromJson(reader)
                8 -> questionBankTitle = nullableStringAdapter.fromJson(reader)
                9 -> score = nullableStringAdapter.fromJson(reader)
                10 -> resourceInfoRespVo = nullableResourceInfoRespVoAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name and
                    // its value are both skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeworkQuestionVo(
            homeworkPaperId = homeworkPaperId,
            homeworkQuestionType = homeworkQuestionType,
            homeworkQuestionTypeEnum = homeworkQuestionTypeEnum,
            id = id,
            orderNum = orderNum,
            questionBankId = questionBank,
            questionBankQcore = questionBankQcore,
            questionBankRans = questionBankRans,
            questionBankTitle = questionBankTitle,
            score = score,
            resourceInfoRespVo = resourceInfoRespVo,
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeworkQuestionVo?) {
        // Nullable values have to go through nullSafe(), which handles null before this method is
        // called.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name is given to the writer even when its value is null. Whether that pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("homeworkPaperId")
        nullableStringAdapter.toJson(writer, value.homeworkPaperId)
        writer.name("homeworkQuestionType")
        nullableStringAdapter.toJson(writer, value.homeworkQuestionType)
        writer.name("homeworkQuestionTypeEnum")
        nullableStringAdapter.toJson(writer, value.homeworkQuestionTypeEnum)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("orderNum")
        nullableIntAdapter.toJson(writer, value.orderNum)
        writer.name("questionBankId")
        nullableStringAdapter.toJson(writer, value.questionBankId)
        writer.name("questionBankQcore")
        nullableStringAdapter.toJson(writer, value.questionBankQcore)
        writer.name("questionBankRans")
        nullableStringAdapter.toJson(writer, value.questionBankRans)
        writer.name("questionBankTitle")
        nullableStringAdapter.toJson(writer, value.questionBankTitle)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)
        writer.name("resourceInfoRespVo")
        nullableResourceInfoRespVoAdapter.toJson(writer, value.resourceInfoRespVo)
        writer.endObject()
    }
}
