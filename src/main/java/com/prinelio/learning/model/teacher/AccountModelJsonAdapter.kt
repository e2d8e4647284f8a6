/*
 * Converts AccountModel to and from a JSON object for Moshi. fromJson matches each key against one
 * fixed name table and reads its value into a local through a shared String or Int adapter. It
 * skips unknown keys and builds the model once the object closes. toJson writes all thirteen keys
 * in the same order. Every field is optional, so a missing key and a JSON null both give null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class AccountModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountModel>() {
    /**
     * A name's position in this list is the index selectName returns, and it must match the when
     * branches in fromJson; reordering the list would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "collegeName",
            "gender",
            "id",
            "loginDayNum",
            "loginDuration",
            "loginId",
            "majorName",
            "mobilePhone",
            "name",
            "photoLink",
            "professionalTitle",
            "schoolName",
            "userNumber")

    /**
     * One adapter serves all twelve String fields and turns a JSON null into null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "collegeName")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes null, while a
     * fractional or non-numeric value makes it throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "loginDuration")

    /**
     * Capacity 34 is exactly the result's length: 21 characters of prefix, 12 of the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AccountModel").append(')') }

    /**
     * Requires the reader to sit at the start of a JSON object, otherwise beginObject throws. A
     * key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AccountModel {
        var collegeName: String? = null
        var gender: String? = null
        var id: String? = null
        var loginDayNum: String? = null
        var loginDuration: Int? = null
        var loginId: String? = null
        var majorName: String? = null
        var mobilePhone: String? = null
        var name: String? = null
        var photoLink: String? = null
        var professionalTitle: String? = null
        var schoolName: String? = null
        var userNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, for example 4 for loginDuration, or
            // -1 when the key is not in the table.
            when (reader.selectName(this.options)) {
                0 -> collegeName = this.nullableStringAdapter.fromJson(reader)
                1 -> gender = this.nullableStringAdapter.fromJson(reader)
                2 -> id = this.nullableStringAdapter.fromJson(reader)
                3 -> loginDayNum = this.nullableStringAdapter.fromJson(reader)
                4 -> loginDuration = this.nullableIntAdapter.fromJson(reader)
                5 -> loginId = this.nullableStringAdapter.fromJson(reader)
                6 -> majorName = this.nullableStringAdapter.fromJson(reader)
                7 -> mobilePhone = this.nullableStringAdapter.fromJson(reader)
                8 -> name = this.nullableStringAdapter.fromJson(reader)
                9 -> photoLink = this.nullableStringAdapter.fromJson(reader)
                10 -> professionalTitle = this.nullableStringAdapter.fromJson(reader)
                11 -> schoolName = this.nullableStringAdapter.fromJson(reader)
                12 -> userNumber = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On a miss selectName leaves the name unread, so skipName and this call
                    // together consume the unmatched key and its whole value, nested or not,
                    // keeping the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for any caller
        // reading the enclosing JSON.
        reader.endObject()
        // Absent keys arrive here as null, since no field has a default value or a presence check.
        return AccountModel(
                collegeName = collegeName,
                gender = gender,
                id = id,
                loginDayNum = loginDayNum,
                loginDuration = loginDuration,
                loginId = loginId,
                majorName = majorName,
                mobilePhone = mobilePhone,
                name = name,
                photoLink = photoLink,
                professionalTitle = professionalTitle,
                schoolName = schoolName,
                userNumber = userNumber
        )
    }

    /**
     * Writes all thirteen keys in options order. A null field is written as a null value, which
     * JsonWriter drops along with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: AccountModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collegeName")
        this.nullableStringAdapter.toJson(writer, value_.collegeName)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("loginDayNum")
        this.nullableStringAdapter.toJson(writer, value_.loginDayNum)
        writer.name("loginDuration")
        this.nullableIntAdapter.toJson(writer, value_.loginDuration)
        writer.name("loginId")
        this.nullableStringAdapter.toJson(writer, value_.loginId)
        writer.name("majorName")
        this.nullableStringAdapter.toJson(writer, value_.majorName)
        writer.name("mobilePhone")
        this.nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("photoLink")
        this.nullableStringAdapter.toJson(writer, value_.photoLink)
        writer.name("professionalTitle")
        this.nullableStringAdapter.toJson(writer, value_.professionalTitle)
        writer.name("schoolName")
        this.nullableStringAdapter.toJson(writer, value_.schoolName)
        writer.name("userNumber")
        this.nullableStringAdapter.toJson(writer, value_.userNumber)
        writer.endObject()
    }
}
