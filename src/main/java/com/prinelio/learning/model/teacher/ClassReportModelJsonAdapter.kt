/*
 * Converts between a JSON object and a ClassReportModel with Moshi; all 28 properties are
 * nullable, so no key is required. Reading matches each key by its index in one Options table,
 * decodes the value with one of six adapters chosen by the property's declared type, and builds
 * the model once the object closes. Writing emits all 28 keys in the same alphabetical order,
 * through the same shared adapters. The adapters are looked up once from the Moshi instance given
 * to the constructor and reused on every call.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClassReportModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClassReportModel>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key means renumbering every later branch,
     * for example courseType is 12 and courseWares is 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arriveCount", "attendanceCount", "attendanceRate", "barrageCount", "beatRate", "classId", "courseArriveTime",
        "courseClosedTime", "courseInstanceCount", "courseInstanceId", "courseLeaveTime", "courseStartTime",
        "courseType", "courseWareCount", "courseWares", "id", "index", "isArrive", "offlineClassName",
        "offlineCourseTitle", "questionCount", "rollCallCount", "unArriveCount", "userCount", "userId", "userName",
        "userType", "week"
    )

    /**
     * Shared by arriveCount, beatRate, index, unArriveCount and week; an Any adapter keeps
     * whatever JSON value arrives, so a number comes back as a Double, an object as a Map and an
     * array as a List.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "arriveCount"
    )

    /**
     * Shared by all eight Int? properties; a JSON number with a fractional part or outside Int
     * range makes it throw rather than truncate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "attendanceCount"
    )

    /**
     * Shared by the twelve String? properties, including attendanceRate; a JSON number given for
     * one of them is accepted and kept in its string form.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "attendanceRate"
    )

    private val nullableCourseTypeAdapter: JsonAdapter<CourseType?> = moshi.adapter(
        CourseType::class.java,
        emptySet(), "courseType"
    )

    /**
     * Built from a parameterized List<CourseWare> type so elements are decoded as CourseWare
     * rather than as maps.
     */
    private val nullableListOfCourseWareAdapter: JsonAdapter<List<CourseWare>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CourseWare::class.java),
            emptySet(), "courseWares"
        )

    private val nullableUserTypeAdapter: JsonAdapter<UserType?> = moshi.adapter(
        UserType::class.java,
        emptySet(), "userType"
    )

    /**
     * Capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for
     * ClassReportModel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ClassReportModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ClassReportModel {
        reader.beginObject()

        // Every local starts null, so a key absent from the JSON leaves that property null in the
        // model, exactly as an explicit JSON null would.
        var arriveCount: Any? = null
        var attendanceCount: Int? = null
        var attendanceRate: String? = null
        var barrageCount: Int? = null
        var beatRate: Any? = null
        var classId: String? = null
        var courseArriveTime: String? = null
        var courseClosedTime: String? = null
        var courseInstanceCount: Int? = null
        var courseInstanceId: String? = null
        var courseLeaveTime: String? = null
        var courseStartTime: String? = null
        var courseType: CourseType? = null
        var courseWareCount: Int? = null
        var courseWares: List<CourseWare>? = null
        var id: String? = null
        var index: Any? = null
        var isArrive: Int? = null
        var offlineClassName: String? = null
        var offlineCourseTitle: String? = null
        var questionCount: Int? = null
        var rollCallCount: Int? = null
        var unArriveCount: Any? = null
        var userCount: Int? = null
        var userId: String? = null
        var userName: String? = null
        var userType: UserType? = null
        var week: Any? = null

        // If a key appears twice, the later value overwrites the earlier one, since each branch
        // simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> arriveCount = nullableAnyAdapter.fromJson(reader)
                1 -> attendanceCount = nullableIntAdapter.fromJson(reader)
                2 -> attendanceRate = nullableStringAdapter.fromJson(reader)
                3 -> barrageCount = nullableIntAdapter.fromJson(reader)
                4 -> beatRate = nullableAnyAdapter.fromJson(reader)
                5 -> classId = nullableStringAdapter.fromJson(reader)
                6 -> courseArriveTime = nullableStringAdapter.fromJson(reader)
                7 -> courseClosedTime = nullableStringAdapter.fromJson(reader)
                8 -> courseInstanceCount = nullableIntAdapter.fromJson(reader)
                9 -> courseInstanceId = nullableStringAdapter.fromJson(reader)
                10 -> courseLeaveTime = nullableStringAdapter.fromJson(reader)
                11 -> courseStartTime = nullableStringAdapter.fromJson(reader)
                12 -> courseType = nullableCourseTypeAdapter.fromJson(reader)
                13 -> courseWareCount = nullableIntAdapter.fromJson(reader)
                14 -> courseWares = nullableListOfCourseWareAdapter.fromJson(reader)
                15 -> id = nullableStringAdapter.fromJson(reader)
                16 -> index = nullableAnyAdapter.fromJson(reader)
                17 -> isArrive = nullableIntAdapter.fromJson(reader)
                18 -> offlineClassName = nullableStringAdapter.fromJson(reader)
                19 -> offlineCourseTitle = nullableStringAdapter.fromJson(reader)
                20 -> questionCount = nullableIntAdapter.fromJson(reader)
                21 -> rollCallCount = nullableIntAdapter.fromJson(reader)
                22 -> unArriveCount = nullableAnyAdapter.fromJson(reader)
                23 -> userCount = nullableIntAdapter.fromJson(reader)
                24 -> userId = nullableStringAdapter.fromJson(reader)
                25 -> userName = nullableStringAdapter.fromJson(reader)
                26 -> userType = nullableUserTypeAdapter.fromJson(reader)
                27 -> week = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name is not in options; both the name and its whole value,
                    // however deeply nested, are consumed so the next hasNext sees the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject must follow the loop so the reader is positioned after the closing brace for
        // whatever reads the enclosing JSON.
        reader.endObject()
        // Arguments are positional, so their order must match ClassReportModel's primary
        // constructor; many neighbouring locals share a type, so a swap such as classId and
        // courseArriveTime would still compile.
        return ClassReportModel(
            arriveCount,
            attendanceCount,
            attendanceRate,
            barrageCount,
            beatRate,
            classId,
            courseArriveTime,
            courseClosedTime,
            courseInstanceCount,
            courseInstanceId,
            courseLeaveTime,
            courseStartTime,
            courseType,
            courseWareCount,
            courseWares,
            id,
            index,
            isArrive,
            offlineClassName,
            offlineCourseTitle,
            questionCount,
            rollCallCount,
            unArriveCount,
            userCount,
            userId,
            userName,
            userType,
            week
        )
    }

    override fun toJson(writer: JsonWriter, model: ClassReportModel?) {
        // A null model is rejected instead of being written as JSON null; callers wanting null
        // output use the nullSafe wrapper the message names.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting, which drops the name along with
        // the null when it is off.
        writer.beginObject()
        writer.name("arriveCount")
        nullableAnyAdapter.toJson(writer, model.arriveCount)

        writer.name("attendanceCount")
        nullableIntAdapter.toJson(writer, model.attendanceCount)

        writer.name("attendanceRate")
        nullableStringAdapter.toJson(writer, model.attendanceRate)

        writer.name("barrageCount")
        nullableIntAdapter.toJson(writer, model.barrageCount)

        writer.name("beatRate")
        nullableAnyAdapter.toJson(writer, model.beatRate)

        writer.name("classId")
        nullableStringAdapter.toJson(writer, model.classId)

        writer.name("courseArriveTime")
        nullableStringAdapter.toJson(writer, model.courseArriveTime)

        writer.name("courseClosedTime")
        nullableStringAdapter.toJson(writer, model.courseClosedTime)

        writer.name("courseInstanceCount")
        nullableIntAdapter.toJson(writer, model.courseInstanceCount)

        writer.name("courseInstanceId")
        nullableStringAdapter.toJson(writer, model.courseInstanceId)

        writer.name("courseLeaveTime")
        nullableStringAdapter.toJson(writer, model.courseLeaveTime)

        writer.name("courseStartTime")
        nullableStringAdapter.toJson(writer, model.courseStartTime)

        writer.name("courseType")
        nullableCourseTypeAdapter.toJson(writer, model.courseType)

        writer.name("courseWareCount")
        nullableIntAdapter.toJson(writer, model.courseWareCount)

        writer.name("courseWares")
        nullableListOfCourseWareAdapter.toJson(writer, model.courseWares)

        writer.name("id")
        nullableStringAdapter.toJson(writer, model.id)

        writer.name("index")
        nullableAnyAdapter.toJson(writer, model.index)

        writer.name("isArrive")
        nullableIntAdapter.toJson(writer, model.isArrive)

        writer.name("offlineClassName")
        nullableStringAdapter.toJson(writer, model.offlineClassName)

        writer.name("offlineCourseTitle")
        nullableStringAdapter.toJson(writer, model.offlineCourseTitle)

        writer.name("questionCount")
        nullableIntAdapter.toJson(writer, model.questionCount)

        writer.name("rollCallCount")
        nullableIntAdapter.toJson(writer, model.rollCallCount)

        writer.name("unArriveCount")
        nullableAnyAdapter.toJson(writer, model.unArriveCount)

        writer.name("userCount")
        nullableIntAdapter.toJson(writer, model.userCount)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, model.userId)

        writer.name("userName")
        nullableStringAdapter.toJson(writer, model.userName)

        writer.name("userType")
        nullableUserTypeAdapter.toJson(writer, model.userType)

        writer.name("week")
        nullableAnyAdapter.toJson(writer, model.week)

        writer.endObject()
    }
}
