/*
 * Converts CourseWare values to and from JSON objects with Moshi, mapping 23 keys to properties of
 * the same names. fromJson streams the object, matches each key against one shared options table
 * and hands the value to one of three delegate adapters, all obtained from the Moshi instance at
 * construction. toJson writes the same keys back in the same order with the same delegates. Every
 * property is read as nullable, so an absent key leaves its property null instead of failing the
 * parse.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CourseWareJsonAdapter(moshi: Moshi) : JsonAdapter<CourseWare>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it. For example, "id" sits at position 10, so its value lands in the id
     * variable. Inserting or reordering a name here without renumbering the branches sends values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "courseWareName",
        "courseWarePics", "courseWareShare", "coverThumbnailUrl", "coverUrl", "createBy",
        "createDateTime", "createUserName", "delFlag", "id", "invalidCount", "list", "picStatus",
        "updateBy", "updateDateTime", "updateUserName", "validCount", "num", "picThumbnailUrl",
        "picUrl", "courseWareId", "picSort")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so the adapter Moshi returns
     * accepts JSON null. This one adapter serves all seven integer keys: count, delFlag,
     * invalidCount, picStatus, validCount, num and picSort.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "courseWareName")

    /**
     * Keys typed Any go through Moshi's generic adapter, so objects arrive as maps, arrays as
     * lists and numbers as Double. Code that reads courseWarePics, courseWareShare, list or the
     * update fields has to cast them.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "courseWarePics")

    /**
     * The capacity 32 is exactly the length of "GeneratedJsonAdapter(CourseWare)": 21 characters
     * of prefix, 10 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CourseWare").append(')') }

    /**
     * Each local starts null and is overwritten only when its key appears. So a missing key yields
     * a null property, and a key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CourseWare {
        var count: Int? = null
        var courseWareName: String? = null
        var courseWarePics: Any? = null
        var courseWareShare: Any? = null
        var coverThumbnailUrl: String? = null
        var coverUrl: String? = null
        var createBy: String? = null
        var createDateTime: String? = null
        var createUserName: String? = null
        var delFlag: Int? = null
        var id: String? = null
        var invalidCount: Int? = null
        var list: Any? = null
        var picStatus: Int? = null
        var updateBy: Any? = null
        var updateDateTime: Any? = null
        var updateUserName: Any? = null
        var validCount: Int? = null
        var num: Int? = null
        var picThumbnailUrl: String? = null
        var picUrl: String? = null
        var courseWareId: String? = null
        var picSort: Int? = null
        // beginObject throws unless the next token opens an object, so a JSON array or primitive
        // here is an error rather than an empty CourseWare.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still unread,
            // which is why the unknown branch must skip both the name and its value before the
            // loop continues.
            when (reader.selectName(this.options)) {
                0 -> count = this.nullableIntAdapter.fromJson(reader)
                1 -> courseWareName = this.nullableStringAdapter.fromJson(reader)
                2 -> courseWarePics = this.nullableAnyAdapter.fromJson(reader)
                3 -> courseWareShare = this.nullableAnyAdapter.fromJson(reader)
                4 -> coverThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> coverUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> createBy = this.nullableStringAdapter.fromJson(reader)
                7 -> createDateTime = this.nullableStringAdapter.fromJson(reader)
                8 -> createUserName = this.nullableStringAdapter.fromJson(reader)
                9 -> delFlag = this.nullableIntAdapter.fromJson(reader)
                10 -> id = this.nullableStringAdapter.fromJson(reader)
                11 -> invalidCount = this.nullableIntAdapter.fromJson(reader)
                12 -> list = this.nullableAnyAdapter.fromJson(reader)
                13 -> picStatus = this.nullableIntAdapter.fromJson(reader)
                14 -> updateBy = this.nullableAnyAdapter.fromJson(reader)
                15 -> updateDateTime = this.nullableAnyAdapter.fromJson(reader)
                16 -> updateUserName = this.nullableAnyAdapter.fromJson(reader)
                17 -> validCount = this.nullableIntAdapter.fromJson(reader)
                18 -> num = this.nullableIntAdapter.fromJson(reader)
                19 -> picThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                20 -> picUrl = this.nullableStringAdapter.fromJson(reader)
                21 -> courseWareId = this.nullableStringAdapter.fromJson(reader)
                22 -> picSort = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping makes the adapter ignore keys that are not in options. Dropping
                    // either call would leave the reader out of step with the key/value sequence.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just after this object, which matters when
        // a CourseWare is nested inside an array or another object.
        reader.endObject()
        // Every argument is passed by name, so their order here does not have to follow the
        // constructor's parameter order.
        return CourseWare(
            count = count,
            courseWareName = courseWareName,
            courseWarePics = courseWarePics,
            courseWareShare = courseWareShare,
            coverThumbnailUrl = coverThumbnailUrl,
            coverUrl = coverUrl,
            createBy = createBy,
            createDateTime = createDateTime,
            createUserName = createUserName,
            delFlag = delFlag,
            id = id,
            invalidCount = invalidCount,
            list = list,
            picStatus = picStatus,
            updateBy = updateBy,
            updateDateTime = updateDateTime,
            updateUserName = updateUserName,
            validCount = validCount,
            num = num,
            picThumbnailUrl = picThumbnailUrl,
            picUrl = picUrl,
            courseWareId = courseWareId,
            picSort = picSort
        )
    }

    /**
     * Unlike reading, writing rejects null input instead of emitting JSON null. Callers that need
     * null written must use the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: CourseWare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether those pairs appear in the
        // output depends on the writer's serializeNulls setting: when it is off, Moshi drops a
        // name that is followed by a null value.
        writer.beginObject()
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)
        writer.name("courseWareName")
        this.nullableStringAdapter.toJson(writer, value_.courseWareName)
        writer.name("courseWarePics")
        this.nullableAnyAdapter.toJson(writer, value_.courseWarePics)
        writer.name("courseWareShare")
        this.nullableAnyAdapter.toJson(writer, value_.courseWareShare)
        writer.name("coverThumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value_.coverThumbnailUrl)
        writer.name("coverUrl")
        this.nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("createBy")
        this.nullableStringAdapter.toJson(writer, value_.createBy)
        writer.name("createDateTime")
        this.nullableStringAdapter.toJson(writer, value_.createDateTime)
        writer.name("createUserName")
        this.nullableStringAdapter.toJson(writer, value_.createUserName)
        writer.name("delFlag")
        this.nullableIntAdapter.toJson(writer, value_.delFlag)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("invalidCount")
        this.nullableIntAdapter.toJson(writer, value_.invalidCount)
        writer.name("list")
        this.nullableAnyAdapter.toJson(writer, value_.list)
        writer.name("picStatus")
        this.nullableIntAdapter.toJson(writer, value_.picStatus)
        writer.name("updateBy")
        this.nullableAnyAdapter.toJson(writer, value_.updateBy)
        writer.name("updateDateTime")
        this.nullableAnyAdapter.toJson(writer, value_.updateDateTime)
        writer.name("updateUserName")
        this.nullableAnyAdapter.toJson(writer, value_.updateUserName)
        writer.name("validCount")
        this.nullableIntAdapter.toJson(writer, value_.validCount)
        writer.name("num")
        this.nullableIntAdapter.toJson(writer, value_.num)
        writer.name("picThumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value_.picThumbnailUrl)
        writer.name("picUrl")
        this.nullableStringAdapter.toJson(writer, value_.picUrl)
        writer.name("courseWareId")
        this.nullableStringAdapter.toJson(writer, value_.courseWareId)
        writer.name("picSort")
        this.nullableIntAdapter.toJson(writer, value_.picSort)
        writer.endObject()
    }
}
