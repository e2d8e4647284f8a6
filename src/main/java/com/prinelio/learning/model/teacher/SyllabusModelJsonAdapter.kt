/*
 * Converts SyllabusModel to and from a JSON object with Moshi, one field at a time. The options
 * table fixes the key order that selectName indexes into, and fromJson's when branches must follow
 * that same index order. One Moshi adapter per value type is resolved once in the constructor and
 * shared by every field of that type. fromJson collects values into locals and builds the model
 * only after endObject, while toJson writes every key in table order. No field is required, so
 * absent keys simply stay null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SyllabusModelJsonAdapter(moshi: Moshi) : JsonAdapter<SyllabusModel>() {
    /**
     * Index i of this list is what selectName returns for that key, so 0 selects
     * allowStudentReplyQuestion and 24 selects videoPageEventType. Inserting or reordering a name
     * shifts every later index, and each branch in fromJson must then be renumbered to match. Keys
     * match exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowStudentReplyQuestion",
        "authCode",
        "chapterList",
        "courseCode",
        "courseId",
        "courseImageUrl",
        "courseIntroList",
        "courseName",
        "courseSite",
        "flagCourseEnd",
        "hasKs",
        "hasLive",
        "isJZ",
        "isStrictModel",
        "lastRecord",
        "liveId",
        "liveThreshold",
        "shareUrl",
        "showCompleteHint",
        "showSignIn",
        "signList",
        "testId",
        "testThreshold",
        "todaySign",
        "videoPageEventType")

    /**
     * One String adapter serves all ten string fields; the last argument names only the first
     * field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "allowStudentReplyQuestion")

    private val nullableListOfChapterAdapter: JsonAdapter<List<Chapter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Chapter::class.java), emptySet(), "chapterList")

    private val nullableListOfCourseIntroAdapter: JsonAdapter<List<CourseIntro>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CourseIntro::class.java), emptySet(),
            "courseIntroList")

    /**
     * The boxed Boolean type makes the adapter yield Boolean?, and it serves all eight flag
     * fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "flagCourseEnd")

    private val nullableLastRecordAdapter: JsonAdapter<LastRecord?> = moshi.adapter(LastRecord::class.java,
        emptySet(), "lastRecord")

    /**
     * The boxed Int type is shared by liveThreshold, testThreshold and videoPageEventType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "liveThreshold")

    /**
     * The element type is Any, so Moshi decodes each sign entry into a generic value: a Map for an
     * object, a List, a String, a Double for any number, a Boolean or null. The model gets no
     * typed sign data.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "signList")


    override fun toString(): String {
        // Capacity 35 is only a starting size for the builder; the result is always
        // GeneratedJsonAdapter(SyllabusModel).
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("SyllabusModel").append(')').toString()
    }

    /**
     * Reads one JSON object; the reader must be positioned at its opening brace, and on return it
     * sits just past the closing one.
     */
    override fun fromJson(reader: JsonReader): SyllabusModel {
        // Each field starts as null and keeps that value unless its key appears; if a key appears
        // twice, the later value overwrites the earlier one.
        var allowStudentReplyQuestion: String? = null
        var authCode: String? = null
        var chapterList: List<Chapter>? = null
        var courseCode: String? = null
        var courseId: String? = null
        var courseImageUrl: String? = null
        var courseIntroList: List<CourseIntro>? = null
        var courseName: String? = null
        var courseSite: String? = null
        var flagCourseEnd: Boolean? = null
        var hasKs: Boolean? = null
        var hasLive: Boolean? = null
        var jZ: Boolean? = null
        var isStrictModel: Boolean? = null
        var lastRecord: LastRecord? = null
        var liveId: String? = null
        var liveThreshold: Int? = null
        var shareUrl: String? = null
        var showCompleteHint: Boolean? = null
        var showSignIn: Boolean? = null
        var signList: List<Any>? = null
        var testId: String? = null
        var testThreshold: Int? = null
        var todaySign: Boolean? = null
        var videoPageEventType: Int? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name outside options, so both the name and its
                    // whole value, nested or not, are consumed to keep the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> allowStudentReplyQuestion = nullableStringAdapter.fromJson(reader)
                1 -> authCode = nullableStringAdapter.fromJson(reader)
                2 -> chapterList = nullableListOfChapterAdapter.fromJson(reader)
                3 -> courseCode = nullableStringAdapter.fromJson(reader)
                4 -> courseId = nullableStringAdapter.fromJson(reader)
                5 -> courseImageUrl = nullableStringAdapter.fromJson(reader)
                6 -> courseIntroList = nullableListOfCourseIntroAdapter.fromJson(reader)
                7 -> courseName = nullableStringAdapter.fromJson(reader)
                8 -> courseSite = nullableStringAdapter.fromJson(reader)
                9 -> flagCourseEnd = nullableBooleanAdapter.fromJson(reader)
                10 -> hasKs = nullableBooleanAdapter.fromJson(reader)
                11 -> hasLive = nullableBooleanAdapter.fromJson(reader)
                // The JSON key isJZ (index 12) lands in the local jZ, which is the thirteenth
                // constructor argument.
                12 -> jZ = nullableBooleanAdapter.fromJson(reader)
                13 -> isStrictModel = nullableBooleanAdapter.fromJson(reader)
                14 -> lastRecord = nullableLastRecordAdapter.fromJson(reader)
                15 -> liveId = nullableStringAdapter.fromJson(reader)
                16 -> liveThreshold = nullableIntAdapter.fromJson(reader)
                17 -> shareUrl = nullableStringAdapter.fromJson(reader)
                18 -> showCompleteHint = nullableBooleanAdapter.fromJson(reader)
                19 -> showSignIn = nullableBooleanAdapter.fromJson(reader)
                20 -> signList = nullableListOfNullableAnyAdapter.fromJson(reader)
                21 -> testId = nullableStringAdapter.fromJson(reader)
                22 -> testThreshold = nullableIntAdapter.fromJson(reader)
                23 -> todaySign = nullableBooleanAdapter.fromJson(reader)
                24 -> videoPageEventType = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position in options order, so the constructor's parameter order
        // must match this list exactly; swapping two adjacent fields of the same type here would
        // still compile and silently exchange their values.
        return SyllabusModel(allowStudentReplyQuestion,
            authCode,
            chapterList,
            courseCode,
            courseId,
            courseImageUrl,
            courseIntroList,
            courseName,
            courseSite,
            flagCourseEnd,
            hasKs,
            hasLive,
            jZ,
            isStrictModel,
            lastRecord,
            liveId,
            liveThreshold,
            shareUrl,
            showCompleteHint,
            showSignIn,
            signList,
            testId,
            testThreshold,
            todaySign,
            videoPageEventType)
    }

    /**
     * Writes every property as a key, even when its value is null, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: SyllabusModel?) {
        if (value_ == null) {
            // Only a null model is rejected; null properties are passed on to their field
            // adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With the writer's serializeNulls off, Moshi drops a name whose value is written as null,
        // so such keys vanish from the output; with it on, they appear with a null value.
        writer.name("allowStudentReplyQuestion")
        nullableStringAdapter.toJson(writer, value_.allowStudentReplyQuestion)
        writer.name("authCode")
        nullableStringAdapter.toJson(writer, value_.authCode)
        writer.name("chapterList")
        nullableListOfChapterAdapter.toJson(writer, value_.chapterList)
        writer.name("courseCode")
        nullableStringAdapter.toJson(writer, value_.courseCode)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value_.courseId)
        writer.name("courseImageUrl")
        nullableStringAdapter.toJson(writer, value_.courseImageUrl)
        writer.name("courseIntroList")
        nullableListOfCourseIntroAdapter.toJson(writer, value_.courseIntroList)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("courseSite")
        nullableStringAdapter.toJson(writer, value_.courseSite)
        writer.name("flagCourseEnd")
        nullableBooleanAdapter.toJson(writer, value_.flagCourseEnd)
        writer.name("hasKs")
        nullableBooleanAdapter.toJson(writer, value_.hasKs)
        writer.name("hasLive")
        nullableBooleanAdapter.toJson(writer, value_.hasLive)
        // The property isJZ is written back under its own key, matching what fromJson reads at
        // index 12.
        writer.name("isJZ")
        nullableBooleanAdapter.toJson(writer, value_.isJZ)
        writer.name("isStrictModel")
        nullableBooleanAdapter.toJson(writer, value_.isStrictModel)
        writer.name("lastRecord")
        nullableLastRecordAdapter.toJson(writer, value_.lastRecord)
        writer.name("liveId")
        nullableStringAdapter.toJson(writer, value_.liveId)
        writer.name("liveThreshold")
        nullableIntAdapter.toJson(writer, value_.liveThreshold)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("showCompleteHint")
        nullableBooleanAdapter.toJson(writer, value_.showCompleteHint)
        writer.name("showSignIn")
        nullableBooleanAdapter.toJson(writer, value_.showSignIn)
        writer.name("signList")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.signList)
        writer.name("testId")
        nullableStringAdapter.toJson(writer, value_.testId)
        writer.name("testThreshold")
        nullableIntAdapter.toJson(writer, value_.testThreshold)
        writer.name("todaySign")
        nullableBooleanAdapter.toJson(writer, value_.todaySign)
        writer.name("videoPageEventType")
        nullableIntAdapter.toJson(writer, value_.videoPageEventType)
        writer.endObject()
    }
}
