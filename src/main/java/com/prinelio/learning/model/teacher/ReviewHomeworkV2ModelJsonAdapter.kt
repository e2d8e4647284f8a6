/*
 * Converts JSON objects to and from ReviewHomeworkV2Model through Moshi. fromJson walks the object
 * once and matches each key against a fixed table of 29 names. It reads each value with one of
 * three shared adapters, for optional integers, text and booleans, then builds the model from the
 * collected locals. Every property may be null, so no key is required, and an absent key or a JSON
 * null leaves that property null. toJson writes all 29 keys in table order with the same adapters,
 * which are built once from the constructor's Moshi instance.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class ReviewHomeworkV2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewHomeworkV2Model>() {
    /**
     * Each name's index here equals its when branch in fromJson, from assessPoints at 0 to ai at
     * 28. Names are matched exactly, so a key such as "Score" is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessPoints", "check",
        "checkDate", "checkWay", "createName", "headImgUrl", "homeworkPaperId", "homeworkPaperType",
        "id", "isQualified", "maxScore", "redoNum", "rejectDate", "score", "sourceType", "ssoUserId",
        "status", "tenantId", "testDate", "testFileName", "testPath", "testResult", "ttl",
        "userAccount", "userNumber", "userName", "userSchoolName", "alreadyRedoNum", "ai")

    /**
     * Shared by assessPoints, redoNum and alreadyRedoNum. The boxed type lets a JSON null come
     * back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "assessPoints")

    /**
     * Serves all 25 text keys. The name argument only labels the error raised if no adapter can be
     * found.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "check")

    /**
     * Used only for ai. A JSON string such as "true" is not taken as a boolean and makes the read
     * throw.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "ai")

    /**
     * No property is required, so reading fails only on malformed JSON or on a value of the wrong
     * kind for its adapter.
     */
    override fun fromJson(reader: JsonReader): ReviewHomeworkV2Model {
        reader.beginObject()
        var assessPoints: Int? = null
        var check: String? = null
        var checkDate: String? = null
        var checkWay: String? = null
        var createName: String? = null
        var headImgUrl: String? = null
        var homeworkPaperId: String? = null
        var homeworkPaperType: String? = null
        var id: String? = null
        var isQualified: String? = null
        var maxScore: String? = null
        var redoNum: Int? = null
        var rejectDate: String? = null
        var score: String? = null
        var sourceType: String? = null
        var ssoUserId: String? = null
        var status: String? = null
        var tenantId: String? = null
        var testDate: String? = null
        var testFileName: String? = null
        var testPath: String? = null
        var testResult: String? = null
        var ttl: String? = null
        var userAccount: String? = null
        var userNumber: String? = null
        var userName: String? = null
        var userSchoolName: String? = null
        var alreadyRedoNum: Int? = null
        var ai: Boolean? = null
        // Keys may arrive in any order. When a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assessPoints = nullableIntAdapter.fromJson(reader)
                1 -> check = nullableStringAdapter.fromJson(reader)
                2 -> checkDate = nullableStringAdapter.fromJson(reader)
                3 -> checkWay = nullableStringAdapter.fromJson(reader)
                4 -> createName = nullableStringAdapter.fromJson(reader)
                5 -> headImgUrl = nullableStringAdapter.fromJson(reader)
                6 -> homeworkPaperId = nullableStringAdapter.fromJson(reader)
                7 -> homeworkPaperType = nullableStringAdapter.fromJson(reader)
                8 -> id = nullableStringAdapter.fromJson(reader)
                // isQualified, maxScore and score are read as text. The string adapter also
                // accepts a JSON number, so "score": 85 arrives as "85", but a boolean in these
                // places throws.
                9 -> isQualified = nullableStringAdapter.fromJson(reader)
                10 -> maxScore = nullableStringAdapter.fromJson(reader)
                // A number with no exact Int form, such as 3.5 or 3000000000, makes the read throw
                // instead of being rounded or truncated.
                11 -> redoNum = nullableIntAdapter.fromJson(reader)
                12 -> rejectDate = nullableStringAdapter.fromJson(reader)
                13 -> score = nullableStringAdapter.fromJson(reader)
                14 -> sourceType = nullableStringAdapter.fromJson(reader)
                15 -> ssoUserId = nullableStringAdapter.fromJson(reader)
                16 -> status = nullableStringAdapter.fromJson(reader)
                17 -> tenantId = nullableStringAdapter.fromJson(reader)
                18 -> testDate = nullableStringAdapter.fromJson(reader)
                19 -> testFileName = nullableStringAdapter.fromJson(reader)
                20 -> testPath = nullableStringAdapter.fromJson(reader)
                21 -> testResult = nullableStringAdapter.fromJson(reader)
                22 -> ttl = nullableStringAdapter.fromJson(reader)
                23 -> userAccount = nullableStringAdapter.fromJson(reader)
                24 -> userNumber = nullableStringAdapter.fromJson(reader)
                25 -> userName = nullableStringAdapter.fromJson(reader)
                26 -> userSchoolName = nullableStringAdapter.fromJson(reader)
                27 -> alreadyRedoNum = nullableIntAdapter.fromJson(reader)
                28 -> ai = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name in place, so skipName has to come before
                    // skipValue. A nested object or array under an unknown key is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each value goes straight from its local. A key that was never seen stays at its initial
        // null, so {"id":"7"} gives a model whose only non-null property is id.
        return ReviewHomeworkV2Model(
                assessPoints = assessPoints,
                check = check,
                checkDate = checkDate,
                checkWay = checkWay,
                createName = createName,
                headImgUrl = headImgUrl,
                homeworkPaperId = homeworkPaperId,
                homeworkPaperType = homeworkPaperType,
                id = id,
                isQualified = isQualified,
                maxScore = maxScore,
                redoNum = redoNum,
                rejectDate = rejectDate,
                score = score,
                sourceType = sourceType,
                ssoUserId = ssoUserId,
                status = status,
                tenantId = tenantId,
                testDate = testDate,
                testFileName = testFileName,
                testPath = testPath,
                testResult = testResult,
                ttl = ttl,
                userAccount = userAccount,
                userNumber = userNumber,
                userName = userName,
                userSchoolName = userSchoolName,
                alreadyRedoNum = alreadyRedoNum,
                ai = ai
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewHomeworkV2Model?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 29 keys are written in table order, whichever were present on input. Null properties
        // reach the writer as nulls, and the writer's serializeNulls setting decides whether those
        // names are emitted.
        writer.beginObject()
        writer.name("assessPoints")
        nullableIntAdapter.toJson(writer, value_.assessPoints)
        writer.name("check")
        nullableStringAdapter.toJson(writer, value_.check)
        writer.name("checkDate")
        nullableStringAdapter.toJson(writer, value_.checkDate)
        writer.name("checkWay")
        nullableStringAdapter.toJson(writer, value_.checkWay)
        writer.name("createName")
        nullableStringAdapter.toJson(writer, value_.createName)
        writer.name("headImgUrl")
        nullableStringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("homeworkPaperId")
        nullableStringAdapter.toJson(writer, value_.homeworkPaperId)
        writer.name("homeworkPaperType")
        nullableStringAdapter.toJson(writer, value_.homeworkPaperType)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isQualified")
        nullableStringAdapter.toJson(writer, value_.isQualified)
        writer.name("maxScore")
        nullableStringAdapter.toJson(writer, value_.maxScore)
        writer.name("redoNum")
        nullableIntAdapter.toJson(writer, value_.redoNum)
        writer.name("rejectDate")
        nullableStringAdapter.toJson(writer, value_.rejectDate)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value_.sourceType)
        writer.name("ssoUserId")
        nullableStringAdapter.toJson(writer, value_.ssoUserId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value_.tenantId)
        writer.name("testDate")
        nullableStringAdapter.toJson(writer, value_.testDate)
        writer.name("testFileName")
        nullableStringAdapter.toJson(writer, value_.testFileName)
        writer.name("testPath")
        nullableStringAdapter.toJson(writer, value_.testPath)
        writer.name("testResult")
        nullableStringAdapter.toJson(writer, value_.testResult)
        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value_.ttl)
        writer.name("userAccount")
        nullableStringAdapter.toJson(writer, value_.userAccount)
        writer.name("userNumber")
        nullableStringAdapter.toJson(writer, value_.userNumber)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("userSchoolName")
        nullableStringAdapter.toJson(writer, value_.userSchoolName)
        writer.name("alreadyRedoNum")
        nullableIntAdapter.toJson(writer, value_.alreadyRedoNum)
        writer.name("ai")
        nullableBooleanAdapter.toJson(writer, value_.ai)
        writer.endObject()
    }

    public override fun toString(): String {
        // 43 is the exact length of the returned text: 21 characters for "GeneratedJsonAdapter(",
        // 21 for the model name and 1 for ")".
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("ReviewHomeworkV2Model").append(')')
        return sb.toString()
    }
}
