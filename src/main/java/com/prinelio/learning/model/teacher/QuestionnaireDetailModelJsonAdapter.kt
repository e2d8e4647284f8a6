/*
 * Converts QuestionnaireDetailModel to and from a JSON object with the keys questionObj,
 * returnCode and returnMessage, mapping the last two onto the properties code and msg. fromJson
 * collects each known key into a local and skips unknown keys together with their values. It
 * builds the model only after the object ends, so a missing key leaves its property null. toJson
 * writes the three keys in a fixed order and passes the nested object to the QtnModel adapter
 * taken from the same Moshi instance.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionnaireDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionnaireDetailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionObj", "returnCode", "returnMessage")
    private val nullableQtnModelAdapter: JsonAdapter<QtnModel?> = moshi.adapter(QtnModel::class.java, emptySet(), "questionObj")
    /**
     * One string adapter serves both code and msg.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The capacity 46 is the exact length of the text: 21 for the prefix, 24 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("QuestionnaireDetailModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionnaireDetailModel {
        reader.beginObject()
        var questionObj: QtnModel? = null
        var code: String? = null
        var msg: String? = null
        while (reader.hasNext()) {
            // The indices follow the order of names in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> questionObj = nullableQtnModelAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionnaireDetailModel(
            questionObj = questionObj,
            code = code,
            msg = msg
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionObj")
        nullableQtnModelAdapter.toJson(writer, value_.questionObj)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
