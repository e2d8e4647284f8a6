/*
 * Converts a StudentModel to and from a JSON object whose nineteen keys match its nineteen String?
 * properties. Reading walks the object once: it matches each key against a fixed option table,
 * stores the decoded string in a local, and builds the model from all the locals at the end.
 * Writing emits the same keys in the same order. Every property goes through one shared string
 * adapter, so a missing key leaves its property null, and unknown keys are discarded.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is only used at construction to obtain the string adapter, and the adapter
 * keeps no per-call state.
 */
class StudentModelJsonAdapter(moshi: Moshi
) : JsonAdapter<StudentModel>() {
    /**
     * The capacity of 34 fits the result exactly: 21 characters of prefix, 12 for the type name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StudentModel").append(')')
    }

    /**
     * Key order here fixes the indexes selectName returns, so 0 is className and 18 is
     * teachingClassName; reordering this list without renumbering the branches in fromJson would
     * store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("className",
        "id", "teachingClassId", "tenantId",
        "userAccount", "userId", "userMobile",
        "userName", "userNumber",
        "administrativeClassName",
        "collegeName", "gender", "gradeName",
        "majorName", "name", "no",
        "photoLink", "schoolName",
        "teachingClassName")

    /**
     * One adapter serves all nineteen fields because each property is declared String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "className")

    /**
     * Each local starts as null and is passed to the constructor explicitly, so an absent key
     * yields null; a key appearing twice keeps the later value because each match overwrites its
     * local.
     */
    public override fun fromJson(reader: JsonReader): StudentModel {
        var className: String? = null
        var id: String? = null
        var teachingClassId: String? = null
        var tenantId: String? = null
        var userAccount: String? = null
        var userId: String? = null
        var userMobile: String? = null
        var userName: String? = null
        var userNumber: String? = null
        var administrativeClassName: String? = null
        var collegeName: String? = null
        var gender: String? = null
        var gradeName: String? = null
        var majorName: String? = null
        var name: String? = null
        var no: String? = null
        var photoLink: String? = null
        var schoolName: String? = null
        var teachingClassName: String? = null
        // beginObject throws if the next token is not an object start, so an array or bare string
        // fails instead of producing an empty model.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> className = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> teachingClassId = nullableStringAdapter.fromJson(reader)
                3 -> tenantId = nullableStringAdapter.fromJson(reader)
                4 -> userAccount = nullableStringAdapter.fromJson(reader)
                5 -> userId = nullableStringAdapter.fromJson(reader)
                6 -> userMobile = nullableStringAdapter.fromJson(reader)
                7 -> userName = nullableStringAdapter.fromJson(reader)
                8 -> userNumber = nullableStringAdapter.fromJson(reader)
                9 -> administrativeClassName = nullableStringAdapter.fromJson(reader)
                10 -> collegeName = nullableStringAdapter.fromJson(reader)
                11 -> gender = nullableStringAdapter.fromJson(reader)
                12 -> gradeName = nullableStringAdapter.fromJson(reader)
                13 -> majorName = nullableStringAdapter.fromJson(reader)
                14 -> name = nullableStringAdapter.fromJson(reader)
                15 -> no = nullableStringAdapter.fromJson(reader)
                16 -> photoLink = nullableStringAdapter.fromJson(reader)
                17 -> schoolName = nullableStringAdapter.fromJson(reader)
                18 -> teachingClassName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader lands on the next
                    // name; skipping only the name would hand a value to the next selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
         return StudentModel(
             className = className,
             id = id,
             teachingClassId = teachingClassId,
             tenantId = tenantId,
             userAccount = userAccount,
             userId = userId,
             userMobile = userMobile,
             userName = userName,
             userNumber = userNumber,
             administrativeClassName = administrativeClassName,
             collegeName = collegeName,
             gender = gender,
             gradeName = gradeName,
             majorName = majorName,
             name = name,
             no = no,
             photoLink = photoLink,
             schoolName = schoolName,
             teachingClassName = teachingClassName,
         )
    }

    /**
     * This adapter always writes an object, so a null model is rejected and callers that need null
     * output must wrap the adapter.
     */
    public override fun toJson(writer: JsonWriter, model: StudentModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, including null ones, in the same key order the reader
        // expects; Moshi's JsonWriter emits a null pair only when serializeNulls is on.
        writer.name("className")
        nullableStringAdapter.toJson(writer, model.className)
        writer.name("id")
        nullableStringAdapter.toJson(writer, model.id)
        writer.name("teachingClassId")
        nullableStringAdapter.toJson(writer, model.teachingClassId)
        writer.name("tenantId")
        nullableStringAdapter.toJson(writer, model.tenantId)
        writer.name("userAccount")
        nullableStringAdapter.toJson(writer, model.userAccount)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, model.userId)
        writer.name("userMobile")
        nullableStringAdapter.toJson(writer, model.userMobile)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, model.userName)
        writer.name("userNumber")
        nullableStringAdapter.toJson(writer, model.userNumber)
        writer.name("administrativeClassName")
        nullableStringAdapter.toJson(writer, model.administrativeClassName)
        writer.name("collegeName")
        nullableStringAdapter.toJson(writer, model.collegeName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, model.gender)
        writer.name("gradeName")
        nullableStringAdapter.toJson(writer, model.gradeName)
        writer.name("majorName")
        nullableStringAdapter.toJson(writer, model.majorName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, model.name)
        writer.name("no")
        nullableStringAdapter.toJson(writer, model.no)
        writer.name("photoLink")
        nullableStringAdapter.toJson(writer, model.photoLink)
        writer.name("schoolName")
        nullableStringAdapter.toJson(writer, model.schoolName)
        writer.name("teachingClassName")
        nullableStringAdapter.toJson(writer, model.teachingClassName)
        writer.endObject()
    }
}
