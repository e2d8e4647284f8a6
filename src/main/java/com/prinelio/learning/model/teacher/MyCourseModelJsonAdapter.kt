/*
 * Converts MyCourseModel to and from JSON by hand, in the shape of Moshi's generated adapters.
 * fromJson walks the object's keys and matches each one against a fixed options table by index. It
 * hands each value to one of two delegates: a shared nullable String adapter or a nullable
 * List<GradeModel> adapter. Both delegates are resolved from the given Moshi once, at
 * construction. toJson writes the same ten keys in a fixed order and passes each value, null or
 * not, to the matching delegate.
 */
package com.prinelio.learning.model.teacher

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class MyCourseModelJsonAdapter(moshi: com.squareup.moshi.Moshi)
    : com.squareup.moshi.JsonAdapter<MyCourseModel>() {

    @Volatile
    private var constructorRef: Constructor<MyCourseModel>? = null

    /**
     * selectName returns an index into this table, so the order must match the when branches in
     * fromJson; for example, index 0 is name and 9 is classList.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "name",
        "teachingCourseName",
        "teachingCourseId",
        "semesterId",
        "semesterName",
        "teachingClassList",
        "id",
        "offlineCourseName",
        "courseCoverUrl",
        "classList"
    )

    /**
     * Shared by all eight String properties.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built as a parameterized List<GradeModel> type so Moshi resolves an element adapter for
     * GradeModel. Both teachingClassList and classList use it.
     */
    private val nullableListOfGradeModelAdapter: com.squareup.moshi.JsonAdapter<List<GradeModel>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, GradeModel::class.java),
            emptySet(),
            "teachingClassList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MyCourseModel)"

    /**
     * Keys missing from the input leave their local null. A key that appears twice overwrites the
     * earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): MyCourseModel {
        var name: String? = null
        var teachingCourseName: String? = null
        var teachingCourseId: String? = null
        var semesterId: String? = null
        var semesterName: String? = null
        var teachingClassList: List<GradeModel>? = null
        var id: String? = null
        var offlineCourseName: String? = null
        var courseCoverUrl: String? = null
        var classList: List<GradeModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> teachingCourseName = nullableStringAdapter.fromJson(reader)
                2 -> teachingCourseId = nullableStringAdapter.fromJson(reader)
                3 -> semesterId = nullableStringAdapter.fromJson(reader)
                4 -> semesterName = nullableStringAdapter.fromJson(reader)
                5 -> teachingClassList = nullableListOfGradeModelAdapter.fromJson(reader)
                6 -> id = nullableStringAdapter.fromJson(reader)
                7 -> offlineCourseName = nullableStringAdapter.fromJson(reader)
                8 -> courseCoverUrl = nullableStringAdapter.fromJson(reader)
                9 -> classList = nullableListOfGradeModelAdapter.fromJson(reader)
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader sits just past this object.
        reader.endObject()
        // expand is not passed, so every parsed model starts with the default false.
        return MyCourseModel(
            name = name,
            teachingCourseName = teachingCourseName,
            teachingCourseId = teachingCourseId,
            semesterId = semesterId,
            semesterName = semesterName,
            teachingClassList = teachingClassList,
            id = id,
            offlineCourseName = offlineCourseName,
            courseCoverUrl = courseCoverUrl,
            classList = classList
        )
    }

    /**
     * expand is never written, so its value does not survive a JSON round trip.
     */
    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: MyCourseModel?
    ) {
        // A null model is rejected here; the message points callers to nullSafe() for writing
        // nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("teachingCourseName")
        nullableStringAdapter.toJson(writer, value.teachingCourseName)
        writer.name("teachingCourseId")
        nullableStringAdapter.toJson(writer, value.teachingCourseId)
        writer.name("semesterId")
        nullableStringAdapter.toJson(writer, value.semesterId)
        writer.name("semesterName")
        nullableStringAdapter.toJson(writer, value.semesterName)
        writer.name("teachingClassList")
        nullableListOfGradeModelAdapter.toJson(writer, value.teachingClassList)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("offlineCourseName")
        nullableStringAdapter.toJson(writer, value.offlineCourseName)
        writer.name("courseCoverUrl")
        nullableStringAdapter.toJson(writer, value.courseCoverUrl)
        writer.name("classList")
        nullableListOfGradeModelAdapter.toJson(writer, value.classList)
        writer.endObject()
    }
}
