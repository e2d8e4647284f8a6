/*
 * Converts ReviewHomeworkDetailModel to and from JSON with Moshi. The four JSON keys are matched
 * by index, and each value goes to a nullable adapter built once from the Moshi instance. fromJson
 * accepts keys in any order, skips unknown ones and leaves absent fields null. toJson writes the
 * four keys in a fixed order. The JSON names returnCode and returnMessage map to the properties
 * code and msg.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewHomeworkDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewHomeworkDetailModel>() {

    /**
     * Order matters: selectName returns the index of the matched string, so positions 0 to 3 must
     * stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "homeworkObj", "questionObj", "returnCode", "returnMessage"
    )

    private val nullableHomeworkInfoModelAdapter: JsonAdapter<HomeworkInfoModel?> =
        moshi.adapter(
            HomeworkInfoModel::class.java,
            emptySet<Annotation>(),
            "homeworkObj"
        )

    private val nullableQuestionObjAdapter: JsonAdapter<StudentHomeworkModel.QuestionObj?> =
        moshi.adapter(
            StudentHomeworkModel.QuestionObj::class.java,
            emptySet<Annotation>(),
            "questionObj"
        )

    /**
     * This one String adapter is shared by both returnCode and returnMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "code"
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("ReviewHomeworkDetailModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ReviewHomeworkDetailModel {
        reader.beginObject()

        var homeworkObj: HomeworkInfoModel? = null
        var questionObj: StudentHomeworkModel.QuestionObj? = null
        var code: String? = null
        var msg: String? = null

        // A key that appears twice keeps its last value, because each branch simply reassigns.
        while (reader.hasNext()) {
            // Unknown names yield -1, and the name and its value are both skipped so the reader
            // stays lined up on the next name.
            when (reader.selectName(options)) {
                0 -> homeworkObj = nullableHomeworkInfoModelAdapter.fromJson(reader)
                1 -> questionObj = nullableQuestionObjAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().let { reader.skipValue() }
            }
        }

        reader.endObject()

        // No field is required, so a missing key gives null rather than an error; for example
        // {"returnCode":"S0000"} yields a model with only code set.
        return ReviewHomeworkDetailModel(
            homeworkObj = homeworkObj,
            questionObj = questionObj,
            code = code,
            msg = msg
        )
    }

    override fun toJson(writer: JsonWriter, model: ReviewHomeworkDetailModel?) {
        // A null model is rejected here rather than written as JSON null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under their JSON names, not the Kotlin property names, so code goes out
        // as returnCode.
        writer.beginObject()
        writer.name("homeworkObj")
        nullableHomeworkInfoModelAdapter.toJson(writer, model.homeworkObj)
        writer.name("questionObj")
        nullableQuestionObjAdapter.toJson(writer, model.questionObj)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, model.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, model.msg)
        writer.endObject()
    }
}
