/*
 * Converts DataOverviewModel to and from JSON with Moshi, delegating each property to a nullable
 * adapter fetched once from the Moshi instance at construction. fromJson walks the object's keys,
 * matches each against options by index, and fills locals that start as null, so missing keys give
 * null properties. toJson writes the six keys in a fixed order through the same delegates. The two
 * Float properties share one adapter and the two String properties share another.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DataOverviewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataOverviewModel>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * matched name's position (for example "scoreVo" gives 2) and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "evaluationDescription",
        "homeworkAverageScore",
        "scoreVo",
        "selectCourseUserNum",
        "videoCompleteLearnRate",
        "homeworkSubmitCount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "evaluationDescription")

    /**
     * javaObjectType requests the boxed java.lang.Float rather than the primitive float, so the
     * adapter can carry null values.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "homeworkAverageScore")

    private val nullableScoreVoAdapter: JsonAdapter<ScoreVo?> =
        moshi.adapter(ScoreVo::class.java, emptySet(), "scoreVo")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "selectCourseUserNum")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("DataOverviewModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DataOverviewModel {
        var evaluationDescription: String? = null
        var homeworkAverageScore: Float? = null
        var scoreVo: ScoreVo? = null
        var selectCourseUserNum: Int? = null
        var videoCompleteLearnRate: Float? = null
        var homeworkSubmitCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> evaluationDescription = nullableStringAdapter.fromJson(reader)
                1 -> homeworkAverageScore = nullableFloatAdapter.fromJson(reader)
                2 -> scoreVo = nullableScoreVoAdapter.fromJson(reader)
                3 -> selectCourseUserNum = nullableIntAdapter.fromJson(reader)
                4 -> videoCompleteLearnRate = nullableFloatAdapter.fromJson(reader)
                5 -> homeworkSubmitCount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A duplicate key is not an error: its later branch simply reassigns the local and
        // overwrites the earlier value.
        reader.endObject()
        return DataOverviewModel(
            evaluationDescription = evaluationDescription,
            homeworkAverageScore = homeworkAverageScore,
            scoreVo = scoreVo,
            selectCourseUserNum = selectCourseUserNum,
            videoCompleteLearnRate = videoCompleteLearnRate,
            homeworkSubmitCount = homeworkSubmitCount,
        )
    }

    /**
     * Only a null model is rejected here; null properties inside it are handed to the delegate
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: DataOverviewModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("evaluationDescription")
        nullableStringAdapter.toJson(writer, value_.evaluationDescription)
        writer.name("homeworkAverageScore")
        nullableFloatAdapter.toJson(writer, value_.homeworkAverageScore)
        writer.name("scoreVo")
        nullableScoreVoAdapter.toJson(writer, value_.scoreVo)
        writer.name("selectCourseUserNum")
        nullableIntAdapter.toJson(writer, value_.selectCourseUserNum)
        writer.name("videoCompleteLearnRate")
        nullableFloatAdapter.toJson(writer, value_.videoCompleteLearnRate)
        writer.name("homeworkSubmitCount")
        nullableStringAdapter.toJson(writer, value_.homeworkSubmitCount)
        writer.endObject()
    }
}
