/*
 * Converts JSON objects to and from ReviewHomeworkModel through Moshi. fromJson reads keys in any
 * order into local variables and hands each value to one of three shared adapters. It then builds
 * the model and fails if loginId, status, userId or userName is null or absent. toJson writes all
 * twelve keys back in the options order with the same adapters, which are built once from the
 * constructor's Moshi instance.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ReviewHomeworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewHomeworkModel>() {
    /**
     * Each name's position is the number its when branch in fromJson matches, so a new key needs
     * both an entry here and a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "id", "loginId",
        "maxScore", "redoNum", "status", "userId", "userName", "subjectType", "score",
        "homeworkStatus", "userNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dateTime")

    /**
     * Reads the four required keys. A JSON null still comes back as null here, and fromJson turns
     * that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "loginId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "redoNum")

    override fun fromJson(reader: JsonReader): ReviewHomeworkModel {
        reader.beginObject()
        var dateTime: String? = null
        var id: String? = null
        var loginId: String? = null
        var maxScore: String? = null
        var redoNum: Int? = null
        var status: String? = null
        var userId: String? = null
        var userName: String? = null
        var subjectType: String? = null
        var score: String? = null
        var homeworkStatus: String? = null
        var userNumber: String? = null
        // Keys not in options are skipped rather than rejected. A key that appears twice keeps the
        // value read last.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateTime = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                // A required key that holds a JSON null fails at once, naming the key, before any
                // later keys are read.
                2 -> loginId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("loginId", "loginId", reader)
                3 -> maxScore = nullableStringAdapter.fromJson(reader)
                4 -> redoNum = nullableIntAdapter.fromJson(reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "userId", reader)
                7 -> userName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userName", "userName", reader)
                8 -> subjectType = nullableStringAdapter.fromJson(reader)
                9 -> score = nullableStringAdapter.fromJson(reader)
                10 -> homeworkStatus = nullableStringAdapter.fromJson(reader)
                11 -> userNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come first.
                    // skipValue then drops the whole value, including a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are found only here, after the whole object has been read. For
        // example, {"loginId":"a","status":"s","userId":"u"} fails for userName, while every
        // absent optional key just becomes null.
        return ReviewHomeworkModel(
                dateTime = dateTime,
                id = id,
                loginId = loginId ?: throw Util.missingProperty("loginId", "loginId", reader),
                maxScore = maxScore,
                redoNum = redoNum,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                subjectType = subjectType,
                score = score,
                homeworkStatus = homeworkStatus,
                userNumber = userNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewHomeworkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, even one that was absent on input. A null optional property
        // is passed to the writer as a null value, and the writer's serializeNulls setting decides
        // whether its name appears.
        writer.beginObject()
        writer.name("dateTime")
        nullableStringAdapter.toJson(writer, value_.dateTime)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("loginId")
        stringAdapter.toJson(writer, value_.loginId)
        writer.name("maxScore")
        nullableStringAdapter.toJson(writer, value_.maxScore)
        writer.name("redoNum")
        nullableIntAdapter.toJson(writer, value_.redoNum)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("subjectType")
        nullableStringAdapter.toJson(writer, value_.subjectType)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("homeworkStatus")
        nullableStringAdapter.toJson(writer, value_.homeworkStatus)
        writer.name("userNumber")
        nullableStringAdapter.toJson(writer, value_.userNumber)
        writer.endObject()
    }

    public override fun toString(): String {
        // 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19 for
        // the model name and 1 for ")".
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ReviewHomeworkModel").append(')')
        return sb.toString()
    }
}
