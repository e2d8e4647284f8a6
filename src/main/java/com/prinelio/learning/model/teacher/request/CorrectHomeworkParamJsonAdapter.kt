/*
 * Converts CorrectHomeworkParam to and from a JSON object with six keys, using Moshi adapters
 * fetched once per adapter instance. fromJson reads keys in any order, skips unknown ones, and
 * records in a bit mask whether reGrade and isExam were read. When both were read it calls the
 * constructor directly; otherwise it calls Kotlin's default-argument constructor by reflection, so
 * the absent ones get their defaults. toJson writes all six keys in a fixed order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CorrectHomeworkParamJsonAdapter(moshi: Moshi) : JsonAdapter<CorrectHomeworkParam>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * those positions, so the two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("homePageId", "comment", "homeWorkQuestion",
            "reGrade", "isExam", "teachClassId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "homePageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    private val listOfHomeworkQuestionParamAdapter:
            JsonAdapter<List<HomeworkQuestionParam>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HomeworkQuestionParam::class.java), emptySet(), "homeWorkQuestion")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "reGrade")

    @Volatile
    private var constructorRef: Constructor<CorrectHomeworkParam>? = null

    override fun fromJson(reader: JsonReader): CorrectHomeworkParam {
        var homePageId: String? = null
        var comment: String? = null
        var homeWorkQuestion: List<HomeworkQuestionParam>? = null
        var reGrade: Boolean? = false
        var isExam: Boolean? = false
        var teachClassId: String? = null
        // All bits start set. A bit that is still set at a parameter's position makes the
        // default-argument constructor use that parameter's default. Only bit 3 (reGrade) and bit
        // 4 (isExam) are cleared below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null for this
                    // required field fails at once.
                    homePageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homePageId",
                            "homePageId", reader)
                }
                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    homeWorkQuestion = listOfHomeworkQuestionParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "homeWorkQuestion", "homeWorkQuestion", reader)
                }
                3 -> {
                    reGrade = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reGrade", "reGrade",
                            reader)
                    // 0xfffffff7 clears bit 3, which is worth 8.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isExam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExam", "isExam",
                            reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    teachClassId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, so both booleans were read. Example: with
        // reGrade present and isExam absent, the mask ends at 0xfffffff7, and the else branch lets
        // isExam take its default.
        return if (mask == 0xffffffe7.toInt()) {
            // The elvis fails when the key was absent and smart-casts the value to non-null for
            // the call. The Boolean casts hold because both were assigned non-null values in this
            // branch.
            homePageId ?: throw Util.missingProperty("homePageId", "homePageId", reader)
            homeWorkQuestion ?: throw Util.missingProperty("homeWorkQuestion", "homeWorkQuestion", reader)
            CorrectHomeworkParam(homePageId, comment, homeWorkQuestion, reGrade as Boolean, isExam as Boolean,
                    teachClassId)
        } else {
            val localConstructor: Constructor<CorrectHomeworkParam> = this.constructorRef ?:
                    CorrectHomeworkParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            homePageId ?: throw Util.missingProperty("homePageId", "homePageId", reader)
            homeWorkQuestion ?: throw Util.missingProperty("homeWorkQuestion", "homeWorkQuestion", reader)
            localConstructor.newInstance(homePageId, comment, homeWorkQuestion, reGrade, isExam, teachClassId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CorrectHomeworkParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homePageId")
        stringAdapter.toJson(writer, value.homePageId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("homeWorkQuestion")
        listOfHomeworkQuestionParamAdapter.toJson(writer, value.homeWorkQuestion)
        writer.name("reGrade")
        booleanAdapter.toJson(writer, value.reGrade)
        writer.name("isExam")
        booleanAdapter.toJson(writer, value.isExam)
        writer.name("teachClassId")
        nullableStringAdapter.toJson(writer, value.teachClassId)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 characters for the prefix, 20 for the name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CorrectHomeworkParam").append(')')
        }
    }
}
