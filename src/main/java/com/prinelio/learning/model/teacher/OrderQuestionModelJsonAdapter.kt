package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JSON adapter for [OrderQuestionModel]. Used by [Moshi] to deserialize instances of [OrderQuestionModel]
 * from JSON (or serialize them to JSON).
 */
class OrderQuestionModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderQuestionModel>() {

    /**
     * Represents the set of keys and other identifying information to be read and written in JSON.
     */
    private val options = JsonReader.Options.of(
        "questionDataList", "questionTotalCount", "returnCode", "returnMessage"
    )

    /**
     * An [JsonAdapter] used for properties with nullable values, it will read and write JSON
     * `null` values as Java `null`.
     */
    private val nullableListOfQuestionModelAdapter =
        moshi.adapter<List<QuestionModel>?>(
            Types.newParameterizedType(List::class.java, QuestionModel::class.java),
            emptySet(), "data"
        )
    /**
     * The boxed Integer type lets a JSON null become null instead of failing on a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "questionTotalCount")
    /**
     * One string adapter serves both returnCode and returnMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Capacity 40 is the exact length of "GeneratedJsonAdapter(OrderQuestionModel)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderQuestionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderQuestionModel {
        reader.beginObject()
        var data: List<QuestionModel>? = null
        var questionTotalCount: Int? = null
        var code: String? = null
        var msg: String? = null
        while (reader.hasNext()) {
            // Indices follow the options order, and JSON names differ from the properties:
            // "questionDataList" fills data, "returnCode" fills code.
            when (reader.selectName(options)) {
                // Read the property value for each key from the JSON payload.
                0 -> data = nullableListOfQuestionModelAdapter.fromJson(reader)
                1 -> questionTotalCount = nullableIntAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderQuestionModel(
            data = data,
            questionTotalCount = questionTotalCount,
            code = code,
            msg = msg
        )
    }

    /**
     * Writes the JSON names, not the Kotlin names, so output matches what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: OrderQuestionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionDataList")
        nullableListOfQuestionModelAdapter.toJson(writer, value_.data)
        writer.name("questionTotalCount")
        nullableIntAdapter.toJson(writer, value_.questionTotalCount)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
