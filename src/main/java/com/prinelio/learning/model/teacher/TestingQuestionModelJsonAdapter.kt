/*
 * Converts TestingQuestionModel to and from a JSON object with three nested objects. Each nested
 * object is decoded and encoded by its own adapter, which Moshi supplies once in the constructor.
 * fromJson matches keys by index against options and skips unknown keys. It keeps each decoded
 * value in a nullable local until the object closes, then throws if any of the three keys was
 * absent. toJson refuses a null model and writes the three keys in the same order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestingQuestionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestingQuestionModel>() {
    /**
     * The index of each name here is what selectName returns: answerObj is 0, itemObj 1,
     * questionObj 2. This order must stay in step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerObj",
            "itemObj", "questionObj")

    private val answerObjAdapter: JsonAdapter<AnswerObj> = moshi.adapter(AnswerObj::class.java,
            emptySet(), "answerObj")

    private val itemObjAdapter: JsonAdapter<ItemObj> = moshi.adapter(ItemObj::class.java,
            emptySet(), "itemObj")

    private val questionObjAdapter: JsonAdapter<QuestionObj> =
            moshi.adapter(QuestionObj::class.java, emptySet(), "questionObj")

    override fun toString(): String = "GeneratedJsonAdapter(TestingQuestionModel)"

    /**
     * A null local after the loop means the key was missing. A null decoded value throws
     * immediately instead, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TestingQuestionModel {
        var answerObj: AnswerObj? = null
        var itemObj: ItemObj? = null
        var questionObj: QuestionObj? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> answerObj = answerObjAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answerObj", "answerObj", reader)
                1 -> itemObj = itemObjAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemObj",
                        "itemObj", reader)
                2 -> questionObj = questionObjAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "questionObj", "questionObj", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value discards an unknown key together with any
                    // nested content, so parsing continues at the next pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent field in argument order is reported. For example, a JSON object holding
        // only answerObj fails naming itemObj.
        return TestingQuestionModel(
                answerObj = answerObj ?: throw Util.missingProperty("answerObj", "answerObj", reader),
                itemObj = itemObj ?: throw Util.missingProperty("itemObj", "itemObj", reader),
                questionObj = questionObj ?: throw Util.missingProperty("questionObj", "questionObj",
                    reader)
        )
    }

    /**
     * Writing requires a non-null model; a nullable value has to go through the nullSafe() wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: TestingQuestionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each nested object is written inline by the same adapter that reads it back.
        writer.beginObject()
        writer.name("answerObj")
        answerObjAdapter.toJson(writer, value.answerObj)
        writer.name("itemObj")
        itemObjAdapter.toJson(writer, value.itemObj)
        writer.name("questionObj")
        questionObjAdapter.toJson(writer, value.questionObj)
        writer.endObject()
    }
}
