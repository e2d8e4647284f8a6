/*
 * Converts QuestionInfoModel to and from a JSON object with Moshi. fromJson reads the object key
 * by key. It matches each name against the options table, reads the value with the delegate
 * adapter for that field's type into a local, and builds the model once the object closes. toJson
 * writes the same keys in the same order. Only id is required; every other field may be absent or
 * null. The JSON key "type" maps to the model's typeCode property in both directions.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters are fetched from the given Moshi instance once, at construction. Each one
 * is reused for every field of its type; for example, nullableIntAdapter serves difficulty, status
 * and version.
 */
class QuestionInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionInfoModel>() {
    /**
     * selectName returns a name's position in this table, and fromJson's when branches rely on
     * those positions. For example, "type" is 17 and "isTeacherInput" is 21, so inserting a name
     * here shifts every later index and must be matched there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("analysis", "belongGroup",
        "belongType", "belongerAccount", "belongerId", "belongerName",
        "difficulty", "id", "isShow", "questionCore", "referenceAnswer",
        "score", "studentScore", "status", "studentAnswerDto", "tenantId",
        "questionTitle","type","version", "ratingScore", "comments","isTeacherInput")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "analysis")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null reads as null instead of
     * failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "difficulty")

    /**
     * This non-null String adapter is used only for id. It still yields null for a JSON null,
     * which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShow")

    /**
     * Reads the nested studentAnswerDto object through whichever adapter Moshi supplies for
     * StudentAnswerDto.
     */
    private val nullableStudentAnswerDtoAdapter: JsonAdapter<StudentAnswerDto?> =
        moshi.adapter(StudentAnswerDto::class.java, emptySet(), "studentAnswerDto")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("QuestionInfoModel").append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionInfoModel {
        // Every field starts as null, so keys missing from the JSON stay null. If a key appears
        // twice, the later value overwrites the earlier one.
        var analysis: String? = null
        var belongGroup: String? = null
        var belongType: String? = null
        var belongerAccount: String? = null
        var belongerId: String? = null
        var belongerName: String? = null
        var difficulty: Int? = null
        var id: String? = null
        var isShow: Boolean? = null
        var questionCore: String? = null
        var referenceAnswer: String? = null
        var score: String? = null
        var studentScore: String? = null
        var status: Int? = null
        var studentAnswerDto: StudentAnswerDto? = null
        var tenantId: String? = null
        var questionTitle: String? = null

        var type: String? = null
        var version: Int? = null
        var ratingScore: String? = null
        var comments: String? = null
        var isTeacherInput: Boolean? = null

        // The next token must be the start of an object; anything else makes the reader throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 and leaves the name unconsumed.
            // That is why the unknown branch skips both the name and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> analysis = nullableStringAdapter.fromJson(reader)
                1 -> belongGroup = nullableStringAdapter.fromJson(reader)
                2 -> belongType = nullableStringAdapter.fromJson(reader)
                3 -> belongerAccount = nullableStringAdapter.fromJson(reader)
                4 -> belongerId = nullableStringAdapter.fromJson(reader)
                5 -> belongerName = nullableStringAdapter.fromJson(reader)
                6 -> difficulty = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for id throws here, naming the field and the reader's
                // path. A missing id key is caught later, when the model is built.
                7 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                8 -> isShow = nullableBooleanAdapter.fromJson(reader)
                9 -> questionCore = nullableStringAdapter.fromJson(reader)
                10 -> referenceAnswer = nullableStringAdapter.fromJson(reader)
                11 -> score = nullableStringAdapter.fromJson(reader)
                12 -> studentScore = nullableStringAdapter.fromJson(reader)
                13 -> status = nullableIntAdapter.fromJson(reader)
                14 -> studentAnswerDto = nullableStudentAnswerDtoAdapter.fromJson(reader)
                15 -> tenantId = nullableStringAdapter.fromJson(reader)
                16 -> questionTitle = nullableStringAdapter.fromJson(reader)
                17 -> type = nullableStringAdapter.fromJson(reader)
                18 -> version = nullableIntAdapter.fromJson(reader)

                19 -> ratingScore = nullableStringAdapter.fromJson(reader)
                20 -> comments = nullableStringAdapter.fromJson(reader)
                21 -> isTeacherInput = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing reader.
        reader.endObject()
        // The model is built only after the whole object is read. A missing id throws
        // missingProperty at this point, and the value read under "type" goes into typeCode.
        return QuestionInfoModel(
            analysis = analysis,
            belongGroup = belongGroup,
            belongType = belongType,
            belongerAccount = belongerAccount,
            belongerId = belongerId,
            belongerName = belongerName,
            difficulty = difficulty,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isShow = isShow,
            questionCore = questionCore,
            referenceAnswer = referenceAnswer,
            score = score,
            studentScore = studentScore,
            status = status,
            studentAnswerDto = studentAnswerDto,
            tenantId = tenantId,
            questionTitle = questionTitle,
            typeCode = type,
            version = version,
            ratingScore = ratingScore,
            comments = comments,
            isTeacherInput = isTeacherInput
        )
    }

    override fun toJson(writer: JsonWriter, model: QuestionInfoModel?) {
        // A null model is refused rather than written as JSON null. Callers that need null output
        // wrap this adapter with nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as the options table and passes null values to the
        // nullable adapters. The writer's own null setting decides whether those keys appear in
        // the output.
        writer.beginObject()
        writer.name("analysis")
        nullableStringAdapter.toJson(writer, model.analysis)
        writer.name("belongGroup")
        nullableStringAdapter.toJson(writer, model.belongGroup)
        writer.name("belongType")
        nullableStringAdapter.toJson(writer, model.belongType)
        writer.name("belongerAccount")
        nullableStringAdapter.toJson(writer, model.belongerAccount)
        writer.name("belongerId")
        nullableStringAdapter.toJson(writer, model.belongerId)
        writer.name("belongerName")
        nullableStringAdapter.toJson(writer, model.belongerName)
        writer.name("difficulty")
        nullableIntAdapter.toJson(writer, model.difficulty)
        writer.name("id")
        // The model's id is non-null, so the plain String adapter is enough here.
        stringAdapter.toJson(writer, model.id)
        writer.name("isShow")
        nullableBooleanAdapter.toJson(writer, model.isShow)
        writer.name("questionCore")
        nullableStringAdapter.toJson(writer, model.questionCore)
        writer.name("referenceAnswer")
        nullableStringAdapter.toJson(writer, model.referenceAnswer)
        writer.name("score")
        nullableStringAdapter.toJson(writer, model.score)
        writer.name("studentScore")
        nullableStringAdapter.toJson(writer, model.studentScore)
        writer.name("status")
        nullableIntAdapter.toJson(writer, model.status)
        writer.name("studentAnswerDto")
        nullableStudentAnswerDtoAdapter.toJson(writer, model.studentAnswerDto)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, model.tenantId)
        writer.name("questionTitle")
        nullableStringAdapter.toJson(writer, model.questionTitle)
        // typeCode is written under "type", the key fromJson maps back to typeCode, so output
        // reads back unchanged.
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.typeCode)
        writer.name("version")
        nullableIntAdapter.toJson(writer, model.version)
        writer.name("ratingScore")
        nullableStringAdapter.toJson(writer, model.ratingScore)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, model.comments)
        writer.name("isTeacherInput")
        nullableBooleanAdapter.toJson(writer, model.isTeacherInput)
        writer.endObject()
    }
}
