/*
 * Converts PostReplyList values to and from JSON objects with Moshi. fromJson reads the object's
 * keys into nullable locals through one shared Int or String adapter, and builds the model only
 * after the whole object is read, so required keys are checked once at the end. toJson writes the
 * same twelve keys in a fixed order. The three delegate adapters are resolved once from the Moshi
 * instance and reused for both reading and writing.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostReplyListJsonAdapter(moshi: Moshi) : JsonAdapter<PostReplyList>() {
    /**
     * Key order fixes the indices that selectName returns, so the branches in fromJson (0 for
     * acceptUserFlag through 11 for userFlag) must be renumbered if a name is added, removed or
     * moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptUserFlag", "acceptUserId",
            "acceptUserName", "content", "createBy", "createByName", "createByPhotoLink", "createDateTime",
            "delFlag", "id", "postId", "userFlag")

    /**
     * One instance serves both acceptUserFlag and userFlag; stringAdapter is shared the same way
     * by all ten required String properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "acceptUserFlag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "acceptUserId")

    /**
     * Kept separate because createByPhotoLink is the only property that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "createByPhotoLink")

    /**
     * Capacity 35 is exactly the length of the resulting text
     * "GeneratedJsonAdapter(PostReplyList)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PostReplyList").append(')')
    }

    override fun fromJson(reader: JsonReader): PostReplyList {
        // Each local stays null until its key is read, so null here means "not seen"; a repeated
        // key simply overwrites the earlier value.
        var acceptUserFlag: Int? = null
        var acceptUserId: String? = null
        var acceptUserName: String? = null
        var content: String? = null
        var createBy: String? = null
        var createByName: String? = null
        var createByPhotoLink: String? = null
        var createDateTime: String? = null
        var delFlag: String? = null
        var id: String? = null
        var postId: String? = null
        var userFlag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here with unexpectedNull. An
                // absent key gives the missingProperty error raised at construction instead.
                0 -> acceptUserFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acceptUserFlag", "acceptUserFlag", reader)
                1 -> acceptUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acceptUserId", "acceptUserId", reader)
                2 -> acceptUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acceptUserName", "acceptUserName", reader)
                3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                4 -> createBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createBy", "createBy", reader)
                5 -> createByName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createByName", "createByName", reader)
                // There is no null check, so a JSON null and an absent key both leave
                // createByPhotoLink null.
                6 -> createByPhotoLink = nullableStringAdapter.fromJson(reader)
                7 -> createDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createDateTime", "createDateTime", reader)
                8 -> delFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delFlag",
                        "delFlag", reader)
                9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                10 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "postId", reader)
                11 -> userFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFlag",
                        "userFlag", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown key never aborts parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so when several keys are absent the error
        // names the first one. For example, an object lacking both content and id reports content.
        return PostReplyList(
                acceptUserFlag = acceptUserFlag ?: throw Util.missingProperty("acceptUserFlag",
                    "acceptUserFlag", reader),
                acceptUserId = acceptUserId ?: throw Util.missingProperty("acceptUserId",
                    "acceptUserId", reader),
                acceptUserName = acceptUserName ?: throw Util.missingProperty("acceptUserName",
                    "acceptUserName", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                createBy = createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
                createByName = createByName ?: throw Util.missingProperty("createByName",
                    "createByName", reader),
                createByPhotoLink = createByPhotoLink,
                createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime",
                    "createDateTime", reader),
                delFlag = delFlag ?: throw Util.missingProperty("delFlag", "delFlag", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
                userFlag = userFlag ?: throw Util.missingProperty("userFlag", "userFlag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostReplyList?) {
        // A null root value is rejected here; wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptUserFlag")
        intAdapter.toJson(writer, value.acceptUserFlag)
        writer.name("acceptUserId")
        stringAdapter.toJson(writer, value.acceptUserId)
        writer.name("acceptUserName")
        stringAdapter.toJson(writer, value.acceptUserName)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("createBy")
        stringAdapter.toJson(writer, value.createBy)
        writer.name("createByName")
        stringAdapter.toJson(writer, value.createByName)
        // The name is always emitted, but a null link goes out as a JSON null, and JsonWriter
        // keeps or drops that pair depending on its serializeNulls setting.
        writer.name("createByPhotoLink")
        nullableStringAdapter.toJson(writer, value.createByPhotoLink)
        writer.name("createDateTime")
        stringAdapter.toJson(writer, value.createDateTime)
        writer.name("delFlag")
        stringAdapter.toJson(writer, value.delFlag)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("postId")
        stringAdapter.toJson(writer, value.postId)
        writer.name("userFlag")
        intAdapter.toJson(writer, value.userFlag)
        writer.endObject()
    }
}
