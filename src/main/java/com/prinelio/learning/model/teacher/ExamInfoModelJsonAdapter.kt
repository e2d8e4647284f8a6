/*
 * Converts ExamInfoModel to and from a JSON object. fromJson walks the object's keys and matches
 * each one against a fixed option table, storing values in locals until the object closes and the
 * model is built. toJson writes all nine keys in the same order. One Boolean adapter and one
 * String adapter are taken from the Moshi instance at construction and shared by every field.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExamInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExamInfoModel>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson; moving "score" would send its value into a different local.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ai",
            "commitTime",
            "headImgUrl",
            "name",
            "schoolName",
            "userAccount",
            "userNumber",
            "score",
            "checkDate"
        )

    /**
     * javaObjectType asks for the boxed Boolean so a JSON null can be held; the trailing name
     * labels the field in error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ai")

    /**
     * This one adapter serves all eight String fields; "commitTime" is just the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "commitTime")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ExamInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ExamInfoModel {
        var ai: Boolean? = null
        var commitTime: String? = null
        var headImgUrl: String? = null
        var name: String? = null
        var schoolName: String? = null
        var userAccount: String? = null
        var userNumber: String? = null
        var score: String? = null
        var checkDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null and a repeated key overwrites the earlier value,
            // so {"score":"90","score":"95"} yields score "95".
            when (reader.selectName(options)) {
                0 -> {
                    ai = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    commitTime = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    headImgUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    schoolName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    userAccount = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    userNumber = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    score = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    checkDate = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside the option table are dropped along with their whole value,
                    // nested objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} gives an instance with all nine properties
        // null.
        return ExamInfoModel(
            ai = ai,
            commitTime = commitTime,
            headImgUrl = headImgUrl,
            name = name,
            schoolName = schoolName,
            userAccount = userAccount,
            userNumber = userNumber,
            score = score,
            checkDate = checkDate,
        )
    }

    /**
     * Only a null top-level value is rejected here; null properties inside it are passed on to the
     * field adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ExamInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ai")
        nullableBooleanAdapter.toJson(writer, value_.ai)
        writer.name("commitTime")
        nullableStringAdapter.toJson(writer, value_.commitTime)
        writer.name("headImgUrl")
        nullableStringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("schoolName")
        nullableStringAdapter.toJson(writer, value_.schoolName)
        writer.name("userAccount")
        nullableStringAdapter.toJson(writer, value_.userAccount)
        writer.name("userNumber")
        nullableStringAdapter.toJson(writer, value_.userNumber)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("checkDate")
        nullableStringAdapter.toJson(writer, value_.checkDate)
        writer.endObject()
    }
}
