/*
 * Reads and writes UserModel2.EnrollInfo, a flat object of six optional String fields, all handled
 * by one shared String adapter. fromJson collects the known keys into locals and ignores the rest,
 * and toJson writes all six keys back in the options order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModel2_EnrollInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserModel2.EnrollInfo>() {
    /**
     * Index order here drives the when branches in fromJson: enrollAdminClass is 0 and
     * enrollSchool is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enrollAdminClass",
            "enrollCollege",
            "enrollIndustryInfo",
            "enrollMajor",
            "enrollPositionName",
            "enrollSchool")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "enrollAdminClass")

    /**
     * With no required field, a missing key, a JSON null and an empty object all leave the
     * matching property null rather than failing.
     */
    override fun fromJson(reader: JsonReader): UserModel2.EnrollInfo {
        var enrollAdminClass: String? = null
        var enrollCollege: String? = null
        var enrollIndustryInfo: String? = null
        var enrollMajor: String? = null
        var enrollPositionName: String? = null
        var enrollSchool: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    enrollAdminClass = this.nullableStringAdapter.fromJson(reader)
                1 ->
                    enrollCollege = this.nullableStringAdapter.fromJson(reader)
                2 ->
                    enrollIndustryInfo = this.nullableStringAdapter.fromJson(reader)
                3 ->
                    enrollMajor = this.nullableStringAdapter.fromJson(reader)
                4 ->
                    enrollPositionName = this.nullableStringAdapter.fromJson(reader)
                5 ->
                    enrollSchool = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return UserModel2.EnrollInfo(enrollAdminClass, enrollCollege, enrollIndustryInfo, enrollMajor,
                enrollPositionName, enrollSchool)
    }

    /**
     * Null input throws instead of writing JSON null; wrapping with nullSafe() is how a nullable
     * EnrollInfo is written.
     */
    override fun toJson(writer: JsonWriter, info: UserModel2.EnrollInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("enrollAdminClass")
            this.nullableStringAdapter.toJson(writer, info.enrollAdminClass)
            writer.name("enrollCollege")
            this.nullableStringAdapter.toJson(writer, info.enrollCollege)
            writer.name("enrollIndustryInfo")
            this.nullableStringAdapter.toJson(writer, info.enrollIndustryInfo)
            writer.name("enrollMajor")
            this.nullableStringAdapter.toJson(writer, info.enrollMajor)
            writer.name("enrollPositionName")
            this.nullableStringAdapter.toJson(writer, info.enrollPositionName)
            writer.name("enrollSchool")
            this.nullableStringAdapter.toJson(writer, info.enrollSchool)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 43 is the exact length of "GeneratedJsonAdapter(UserModel2.EnrollInfo)": 21
        // + 21 + 1.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("UserModel2.EnrollInfo").append(')')
                .toString()
    }
}
