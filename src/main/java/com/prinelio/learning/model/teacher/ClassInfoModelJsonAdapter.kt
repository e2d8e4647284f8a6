/*
 * Converts ClassInfoModel objects to and from JSON objects with 32 keys. fromJson reads each known
 * key into a local through one of two shared adapters, one for strings and one for integers, and
 * skips unknown keys. It then chooses how to build the object. If studentCount was present, it
 * calls the constructor directly. Otherwise it reflectively calls the defaults-aware constructor,
 * so studentCount takes its declared default. That constructor is looked up once and cached in
 * constructorRef, and toJson writes all 32 keys in table order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@Suppress("unused")
class ClassInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClassInfoModel>() {
    /**
     * The index of each name here equals its branch number in fromJson, from 0 for allowUpdateTime
     * to 31 for studentCount. Appending a key needs a matching branch, and a reorder would
     * misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowUpdateTime",
        "basicStudyNum",
        "briefIntroduction",
        "categoryFirstId",
        "categoryFirstName",
        "categorySecondId",
        "categorySecondName",
        "code",
        "courseEndDate",
        "courseResourceCode",
        "courseResourceId",
        "courseResourceName",
        "courseStartDate",
        "coverImgApp",
        "coverImgLink",
        "electiveQuantity",
        "homePageShow",
        "id",
        "introduce",
        "managingStudents",
        "name",
        "semesterId",
        "semesterName",
        "status",
        "teachingCourseCode",
        "teachingCourseId",
        "teachingCourseName",
        "teachingMode",
        "tenantId",
        "tenantName",
        "type",
        "studentCount",
    )

    /**
     * One Int? adapter serves all nine integer properties and one String? adapter serves all 23
     * string properties. The property name passed with each lookup only labels it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "allowUpdateTime")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "briefIntroduction")

    @Volatile
    private var constructorRef: Constructor<ClassInfoModel>? = null

    /**
     * The capacity of 36 is the exact length of "GeneratedJsonAdapter(ClassInfoModel)", which is
     * 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ClassInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ClassInfoModel {
        reader.beginObject()

        // A set bit means the parameter keeps its default value
        var bitmask = -1

        // All locals start as null. A missing key and a JSON null give the same null value, and a
        // repeated key keeps its last value.
        var allowUpdateTime: Int? = null
        var basicStudyNum: Int? = null
        var briefIntroduction: String? = null
        var categoryFirstId: String? = null
        var categoryFirstName: String? = null
        var categorySecondId: String? = null
        var categorySecondName: String? = null
        var code: String? = null
        var courseEndDate: String? = null
        var courseResourceCode: String? = null
        var courseResourceId: String? = null
        var courseResourceName: String? = null
        var courseStartDate: String? = null
        var coverImgApp: String? = null
        var coverImgLink: String? = null
        var electiveQuantity: Int? = null
        var homePageShow: Int? = null
        var id: String? = null
        var introduce: String? = null
        var managingStudents: Int? = null
        var name: String? = null
        var semesterId: String? = null
        var semesterName: String? = null
        var status: Int? = null
        var teachingCourseCode: String? = null
        var teachingCourseId: String? = null
        var teachingCourseName: String? = null
        var teachingMode: Int? = null
        var tenantId: String? = null
        var tenantName: String? = null
        var type: Int? = null
        var studentCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> allowUpdateTime = nullableIntAdapter.fromJson(reader)
                1 -> basicStudyNum = nullableIntAdapter.fromJson(reader)
                2 -> briefIntroduction = nullableStringAdapter.fromJson(reader)
                3 -> categoryFirstId = nullableStringAdapter.fromJson(reader)
                4 -> categoryFirstName = nullableStringAdapter.fromJson(reader)
                5 -> categorySecondId = nullableStringAdapter.fromJson(reader)
                6 -> categorySecondName = nullableStringAdapter.fromJson(reader)
                7 -> code = nullableStringAdapter.fromJson(reader)
                8 -> courseEndDate = nullableStringAdapter.fromJson(reader)
                9 -> courseResourceCode = nullableStringAdapter.fromJson(reader)
                10 -> courseResourceId = nullableStringAdapter.fromJson(reader)
                11 -> courseResourceName = nullableStringAdapter.fromJson(reader)
                12 -> courseStartDate = nullableStringAdapter.fromJson(reader)
                13 -> coverImgApp = nullableStringAdapter.fromJson(reader)
                14 -> coverImgLink = nullableStringAdapter.fromJson(reader)
                15 -> electiveQuantity = nullableIntAdapter.fromJson(reader)
                16 -> homePageShow = nullableIntAdapter.fromJson(reader)
                17 -> id = nullableStringAdapter.fromJson(reader)
                18 -> introduce = nullableStringAdapter.fromJson(reader)
                19 -> managingStudents = nullableIntAdapter.fromJson(reader)
                20 -> name = nullableStringAdapter.fromJson(reader)
                21 -> semesterId = nullableStringAdapter.fromJson(reader)
                22 -> semesterName = nullableStringAdapter.fromJson(reader)
                23 -> status = nullableIntAdapter.fromJson(reader)
                24 -> teachingCourseCode = nullableStringAdapter.fromJson(reader)
                25 -> teachingCourseId = nullableStringAdapter.fromJson(reader)
                26 -> teachingCourseName = nullableStringAdapter.fromJson(reader)
                27 -> teachingMode = nullableIntAdapter.fromJson(reader)
                28 -> tenantId = nullableStringAdapter.fromJson(reader)
                29 -> tenantName = nullableStringAdapter.fromJson(reader)
                30 -> type = nullableIntAdapter.fromJson(reader)
                31 -> {
                    studentCount = nullableIntAdapter.fromJson(reader)
                    // Only this key touches the mask. ANDing with 0x7fffffff clears bit 31, so -1
                    // (0xFFFFFFFF) becomes 0x7FFFFFFF, and reading the key twice leaves it at
                    // 0x7FFFFFFF.
                    bitmask = bitmask and 0x7fffffff
                }

                -1 -> {
                    // An unknown name and its value are both skipped, so extra server fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject runs only after hasNext reports no more keys, which consumes the closing brace
        // before the object is built.
        reader.endObject()

        // For example, input containing "studentCount": 5 leaves the mask at 0x7FFFFFFF, so the
        // direct constructor receives all 32 values. The same holds for "studentCount": null,
        // which passes null instead of the default. If the key is absent, the mask stays -1 and
        // the else branch lets the constructor supply studentCount's default.
        if (bitmask == 0x7fffffff) {
            return ClassInfoModel(
                allowUpdateTime = allowUpdateTime,
                basicStudyNum = basicStudyNum,
                briefIntroduction = briefIntroduction,
                categoryFirstId = categoryFirstId,
                categoryFirstName = categoryFirstName,
                categorySecondId = categorySecondId,
                categorySecondName = categorySecondName,
                code = code,
                courseEndDate = courseEndDate,
                courseResourceCode = courseResourceCode,
                courseResourceId = courseResourceId,
                courseResourceName = courseResourceName,
                courseStartDate = courseStartDate,
                coverImgApp = coverImgApp,
                coverImgLink = coverImgLink,
                electiveQuantity = electiveQuantity,
                homePageShow = homePageShow,
                id = id,
                introduce = introduce,
                managingStudents = managingStudents,
                name = name,
                semesterId = semesterId,
                semesterName = semesterName,
                status = status,
                teachingCourseCode = teachingCourseCode,
                teachingCourseId = teachingCourseId,
                teachingCourseName = teachingCourseName,
                teachingMode = teachingMode,
                tenantId = tenantId,
                tenantName = tenantName,
                type = type,
                studentCount = studentCount,
            )
        } else {
            // Looks up the synthetic constructor. Its parameters are the 32 property types in
            // declaration order, then a primitive int mask, then DefaultConstructorMarker. The
            // list must match ClassInfoModel's constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ClassInfoModel> =
                constructorRef
                    ?: ClassInfoModel::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also {
                        // Concurrent first calls may each do the lookup and store their result.
                        // Later calls read the stored constructor and skip reflection.
                        constructorRef = it
                    }
            // The arguments follow the same order as the types above. With the mask at -1, bit 31
            // is set, so the constructor ignores the null passed for studentCount and uses its
            // default. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                allowUpdateTime,
                basicStudyNum,
                briefIntroduction,
                categoryFirstId,
                categoryFirstName,
                categorySecondId,
                categorySecondName,
                code,
                courseEndDate,
                courseResourceCode,
                courseResourceId,
                courseResourceName,
                courseStartDate,
                coverImgApp,
                coverImgLink,
                electiveQuantity,
                homePageShow,
                id,
                introduce,
                managingStudents,
                name,
                semesterId,
                semesterName,
                status,
                teachingCourseCode,
                teachingCourseId,
                teachingCourseName,
                teachingMode,
                tenantId,
                tenantName,
                type,
                studentCount,
                bitmask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ClassInfoModel?) {
        // A null model is rejected rather than written as JSON null. Callers that need null
        // support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Output that includes a
        // studentCount key takes the direct-constructor path when read back through fromJson.
        writer.beginObject()
        writer.name("allowUpdateTime")
        nullableIntAdapter.toJson(writer, value.allowUpdateTime)
        writer.name("basicStudyNum")
        nullableIntAdapter.toJson(writer, value.basicStudyNum)
        writer.name("briefIntroduction")
        nullableStringAdapter.toJson(writer, value.briefIntroduction)
        writer.name("categoryFirstId")
        nullableStringAdapter.toJson(writer, value.categoryFirstId)
        writer.name("categoryFirstName")
        nullableStringAdapter.toJson(writer, value.categoryFirstName)
        writer.name("categorySecondId")
        nullableStringAdapter.toJson(writer, value.categorySecondId)
        writer.name("categorySecondName")
        nullableStringAdapter.toJson(writer, value.categorySecondName)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("courseEndDate")
        nullableStringAdapter.toJson(writer, value.courseEndDate)
        writer.name("courseResourceCode")
        nullableStringAdapter.toJson(writer, value.courseResourceCode)
        writer.name("courseResourceId")
        nullableStringAdapter.toJson(writer, value.courseResourceId)
        writer.name("courseResourceName")
        nullableStringAdapter.toJson(writer, value.courseResourceName)
        writer.name("courseStartDate")
        nullableStringAdapter.toJson(writer, value.courseStartDate)
        writer.name("coverImgApp")
        nullableStringAdapter.toJson(writer, value.coverImgApp)
        writer.name("coverImgLink")
        nullableStringAdapter.toJson(writer, value.coverImgLink)
        writer.name("electiveQuantity")
        nullableIntAdapter.toJson(writer, value.electiveQuantity)
        writer.name("homePageShow")
        nullableIntAdapter.toJson(writer, value.homePageShow)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("introduce")
        nullableStringAdapter.toJson(writer, value.introduce)
        writer.name("managingStudents")
        nullableIntAdapter.toJson(writer, value.managingStudents)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("semesterId")
        nullableStringAdapter.toJson(writer, value.semesterId)
        writer.name("semesterName")
        nullableStringAdapter.toJson(writer, value.semesterName)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("teachingCourseCode")
        nullableStringAdapter.toJson(writer, value.teachingCourseCode)
        writer.name("teachingCourseId")
        nullableStringAdapter.toJson(writer, value.teachingCourseId)
        writer.name("teachingCourseName")
        nullableStringAdapter.toJson(writer, value.teachingCourseName)
        writer.name("teachingMode")
        nullableIntAdapter.toJson(writer, value.teachingMode)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, value.tenantId)
        writer.name("tenantName")
        nullableStringAdapter.toJson(writer, value.tenantName)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("studentCount")
        nullableIntAdapter.toJson(writer, value.studentCount)
        writer.endObject()
    }
}
