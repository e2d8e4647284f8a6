/*
 * Converts note records between JSON objects and NoteModel values using Moshi, reading and writing
 * thirteen named fields. The options table, the branch numbers in fromJson and the names written
 * in toJson must stay in step, because selectName reports a matched key only by its position in
 * that table. Three delegate adapters, fetched once from the given Moshi in the constructor, do
 * the per-value work: one for strings, one for boxed integers and one for string lists. Every
 * field is optional on read, and neither direction keeps state between calls.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoteModelJsonAdapter(moshi: Moshi) : JsonAdapter<NoteModel>() {
    /**
     * A key's position in this list is the number selectName returns, so content is 0 and
     * userPhoto is 12; reordering or inserting a name without renumbering the branches below sends
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "courseId", "coursewareId", "createDate", "createUsername", "id", "isRecommend", "loginId", "secret", "tagList", "title", "updateDate", "userPhoto")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "content")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null for isRecommend
     * reads as a null property instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "isRecommend")

    /**
     * The parameterized List<String> type makes Moshi return its collection adapter, which reads a
     * JSON array and applies a string adapter to each element.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.javaObjectType), emptySet<Annotation>(), "tagList")

    override fun toString(): String = "GeneratedJsonAdapter(${"NoteModel"})"

    override fun fromJson(reader: JsonReader): NoteModel {
        // Each local starts as null, so any key missing from the input leaves that property null
        // in the built NoteModel.
        var content: String? = null
        var courseId: String? = null
        var coursewareId: String? = null
        var createDate: String? = null
        var createUsername: String? = null
        var id: String? = null
        var isRecommend: Int? = null
        var loginId: String? = null
        var secret: String? = null
        var tagList: List<String>? = null
        var title: String? = null
        var updateDate: String? = null
        var userPhoto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> content = nullableStringAdapter.fromJson(reader)
                1 -> courseId = nullableStringAdapter.fromJson(reader)
                2 -> coursewareId = nullableStringAdapter.fromJson(reader)
                3 -> createDate = nullableStringAdapter.fromJson(reader)
                4 -> createUsername = nullableStringAdapter.fromJson(reader)
                5 -> id = nullableStringAdapter.fromJson(reader)
                6 -> isRecommend = nullableIntAdapter.fromJson(reader)
                7 -> loginId = nullableStringAdapter.fromJson(reader)
                8 -> secret = nullableStringAdapter.fromJson(reader)
                9 -> tagList = nullableListOfNullableStringAdapter.fromJson(reader)
                10 -> title = nullableStringAdapter.fromJson(reader)
                11 -> updateDate = nullableStringAdapter.fromJson(reader)
                12 -> userPhoto = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so the name and then its
                    // whole value, nested objects or arrays included, must be skipped before the
                    // next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteModel(
            content = content,
            courseId = courseId,
            coursewareId = coursewareId,
            createDate = createDate,
            createUsername = createUsername,
            id = id,
            isRecommend = isRecommend,
            loginId = loginId,
            secret = secret,
            tagList = tagList,
            title = title,
            updateDate = updateDate,
            userPhoto = userPhoto,
        )
    }

    /**
     * Writes all thirteen names in a fixed order; a null property goes through its delegate as
     * JSON null, which the writer drops together with its name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: NoteModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value.courseId)
        writer.name("coursewareId")
        nullableStringAdapter.toJson(writer, value.coursewareId)
        writer.name("createDate")
        nullableStringAdapter.toJson(writer, value.createDate)
        writer.name("createUsername")
        nullableStringAdapter.toJson(writer, value.createUsername)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("isRecommend")
        nullableIntAdapter.toJson(writer, value.isRecommend)
        writer.name("loginId")
        nullableStringAdapter.toJson(writer, value.loginId)
        writer.name("secret")
        nullableStringAdapter.toJson(writer, value.secret)
        writer.name("tagList")
        nullableListOfNullableStringAdapter.toJson(writer, value.tagList)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("updateDate")
        nullableStringAdapter.toJson(writer, value.updateDate)
        writer.name("userPhoto")
        nullableStringAdapter.toJson(writer, value.userPhoto)
        writer.endObject()
    }
}
