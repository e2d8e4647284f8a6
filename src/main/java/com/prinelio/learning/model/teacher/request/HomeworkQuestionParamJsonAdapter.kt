/*
 * Converts HomeworkQuestionParam to and from a JSON object using string, nullable string and boxed
 * Int adapters obtained once from the given Moshi. fromJson collects values into locals and builds
 * the object only after the closing brace, so keys may come in any order. toJson writes all six
 * keys in a fixed order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("unused")
class HomeworkQuestionParamJsonAdapter(moshi :Moshi) : JsonAdapter<HomeworkQuestionParam>(){
    /**
     * Order must match the when branches in fromJson. selectName returns 0 for questionId through
     * 5 for humanRater, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "questionId", "thisQuestionScore", "thisQuestionAiScore","generated","aiGenerated","humanRater")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,emptySet(),"questionId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,emptySet(),"thisQuestionAiScore")
    /**
     * Uses the boxed Integer type so a JSON null decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),"humanRater")
    override fun toString(): String {
        // Capacity 43 is the exact result length: 21 for the prefix, 21 for the type name and 1
        // for the bracket.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("HomeworkQuestionParam").append(')')
        }
    }
    override fun fromJson(reader: JsonReader): HomeworkQuestionParam {
        var questionId: String? = null
        var thisQuestionScore: String? = null
        var thisQuestionAiScore: String? = null
        var generated: String? = null
        var aiGenerated: String? = null
        var humanRater: Int? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit JSON null throws here. An absent key is caught later by
                    // missingProperty. A repeated key overwrites the earlier value.
                    0 -> questionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                    1 -> thisQuestionScore = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thisQuestionScore", "thisQuestionScore", reader)
                    // Optional fields end as null whether the key is missing or given as null.
                    2 -> {
                        thisQuestionAiScore = nullableStringAdapter.fromJson(reader)
                    }
                    3 -> {
                        generated = nullableStringAdapter.fromJson(reader)
                    }
                    4 -> {
                        aiGenerated = nullableStringAdapter.fromJson(reader)
                    }
                    5 -> {
                        humanRater = nullableIntAdapter.fromJson(reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // The required-field checks below run only after the whole object has been consumed.
            endObject()
            HomeworkQuestionParam(
                questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
                thisQuestionScore = thisQuestionScore ?: throw Util.missingProperty("thisQuestionScore", "thisQuestionScore", reader),
                thisQuestionAiScore = thisQuestionAiScore,
                generated = generated,
                aiGenerated = aiGenerated,
                humanRater = humanRater
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HomeworkQuestionParam?) {
        if (value == null) {
            // This adapter handles only non-null values. Wrap it with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // The names of nullable fields are written even when their values are null. Whether
            // such a pair appears in the output depends on the writer's serializeNulls setting.
            beginObject()
            name("questionId")
            stringAdapter.toJson(writer,value.questionId)
            name("thisQuestionScore")
            stringAdapter.toJson(writer,value.thisQuestionScore)
            name("thisQuestionAiScore")
            nullableStringAdapter.toJson(writer,value.thisQuestionAiScore)
            name("generated")
            nullableStringAdapter.toJson(writer,value.generated)
            name("aiGenerated")
            nullableStringAdapter.toJson(writer,value.aiGenerated)
            name("humanRater")
            nullableIntAdapter.toJson(writer,value.humanRater)
            endObject()
        }
    }
}
