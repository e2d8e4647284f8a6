/*
 * Converts a BBSModel to and from a JSON object with twenty named fields, using Moshi. Four
 * delegate adapters, fetched from the Moshi instance at construction, handle integers, required
 * strings, nullable strings and nullable string lists. fromJson reads the fields in any order into
 * local holders and only builds the model after the object closes, so a required field that is
 * absent fails with missingProperty and one that is explicit null fails with unexpectedNull.
 * toJson writes the same twenty names in one fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BBSModelJsonAdapter(moshi: Moshi) : JsonAdapter<BBSModel>() {

    /**
     * selectName returns a name's position in this list, so the when branches 0 to 19 in fromJson
     * depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectCount",
        "content", "createBy", "createByName", "createByPhotoLink", "createDateTime", "id",
        "isCollectFlag", "label", "labelId", "niceFlag", "originPicList", "postCount", "pvCount",
        "replyCount", "teachingClassId", "thumbPicList", "title", "topFlag", "userFlag")

    /**
     * One instance is shared by all eight integer fields, from collectCount to userFlag.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "collectCount")

    /**
     * Shared by the seven required string fields; any null it returns is turned into an
     * unexpectedNull error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "content")

    /**
     * Used for createByPhotoLink, label and teachingClassId, whose null results are stored without
     * a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createByPhotoLink")

    /**
     * The List<String> type is built at runtime because a class literal cannot carry its element
     * type; both picture lists use this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "originPicList")

    /**
     * The capacity of 30 only presizes the builder and does not limit the text.
     */
    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("BBSModel").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): BBSModel {
        // Every holder starts as null, and null after the loop means the name never appeared; for
        // example, JSON without "title" leaves title null and the constructor call throws
        // missingProperty for it.
        var collectCount: Int? = null
        var content: String? = null
        var createBy: String? = null
        var createByName: String? = null
        var createByPhotoLink: String? = null
        var createDateTime: String? = null
        var id: String? = null
        var isCollectFlag: Int? = null
        var label: String? = null
        var labelId: String? = null
        var niceFlag: Int? = null
        var originPicList: List<String>? = null
        var postCount: Int? = null
        var pvCount: Int? = null
        var replyCount: Int? = null
        var teachingClassId: String? = null
        var thumbPicList: List<String>? = null
        var title: String? = null
        var topFlag: Int? = null
        var userFlag: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name's position in options selects the branch; names not in the list give -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before the value so the reader stays in step for the
                    // next hasNext check.
                    reader.skipValue()
                }
                // A required field that is present but JSON null fails at once; if a name repeats,
                // the later value overwrites the earlier one.
                0 -> collectCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collectCount", "collectCount", reader)
                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> createBy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createBy", "createBy", reader)
                3 -> createByName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createByName", "createByName", reader)
                // No null check here: both an explicit null and a missing name leave
                // createByPhotoLink null.
                4 -> createByPhotoLink = nullableStringAdapter.fromJson(reader)
                5 -> createDateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createDateTime", "createDateTime", reader)
                6 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                7 -> isCollectFlag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCollectFlag", "isCollectFlag", reader)
                8 -> label = nullableStringAdapter.fromJson(reader)
                9 -> labelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("labelId", "labelId", reader)
                10 -> niceFlag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("niceFlag", "niceFlag", reader)
                // An absent or null list stays null rather than becoming an empty list.
                11 -> originPicList = nullableListOfStringAdapter.fromJson(reader)
                12 -> postCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postCount", "postCount", reader)
                13 -> pvCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pvCount", "pvCount", reader)
                14 -> replyCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("replyCount", "replyCount", reader)
                15 -> teachingClassId = nullableStringAdapter.fromJson(reader)
                16 -> thumbPicList = nullableListOfStringAdapter.fromJson(reader)
                17 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                18 -> topFlag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topFlag", "topFlag", reader)
                19 -> userFlag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userFlag", "userFlag", reader)
            }
        }
        // Consumes the closing brace so the reader sits just past this object, which matters when
        // it is nested inside a larger document.
        reader.endObject()
        // Arguments are positional, so their order must match BBSModel's constructor parameters;
        // the five nullable fields are passed through unchecked.
        return BBSModel(collectCount
            ?: throw Util.missingProperty("collectCount", "collectCount", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
            createByName ?: throw Util.missingProperty("createByName", "createByName", reader),
            createByPhotoLink,
            createDateTime
                ?: throw Util.missingProperty("createDateTime", "createDateTime", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            isCollectFlag
                ?: throw Util.missingProperty("isCollectFlag", "isCollectFlag", reader),
            label,
            labelId ?: throw Util.missingProperty("labelId", "labelId", reader),
            niceFlag ?: throw Util.missingProperty("niceFlag", "niceFlag", reader),
            originPicList,
            postCount ?: throw Util.missingProperty("postCount", "postCount", reader),
            pvCount ?: throw Util.missingProperty("pvCount", "pvCount", reader),
            replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
            teachingClassId,
            thumbPicList,
            title ?: throw Util.missingProperty("title", "title", reader),
            topFlag ?: throw Util.missingProperty("topFlag", "topFlag", reader),
            userFlag ?: throw Util.missingProperty("userFlag", "userFlag", reader)
        )
    }

    /**
     * Writes one JSON object whose field order mirrors the options list, each value going through
     * the same adapter that fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value_: BBSModel?) {
        // A null model is rejected instead of being written as JSON null; the message names
        // nullSafe() as the way to accept null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("collectCount")
        intAdapter.toJson(writer, value_.collectCount)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("createBy")
        stringAdapter.toJson(writer, value_.createBy)
        writer.name("createByName")
        stringAdapter.toJson(writer, value_.createByName)
        writer.name("createByPhotoLink")
        nullableStringAdapter.toJson(writer, value_.createByPhotoLink)
        writer.name("createDateTime")
        stringAdapter.toJson(writer, value_.createDateTime)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isCollectFlag")
        intAdapter.toJson(writer, value_.isCollectFlag())
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("labelId")
        stringAdapter.toJson(writer, value_.labelId)
        writer.name("niceFlag")
        intAdapter.toJson(writer, value_.niceFlag)
        writer.name("originPicList")
        // A null list goes to the nullable adapter, so whether it is emitted depends on that
        // adapter and the writer's settings.
        nullableListOfStringAdapter.toJson(writer, value_.originPicList)
        writer.name("postCount")
        intAdapter.toJson(writer, value_.postCount)
        writer.name("pvCount")
        intAdapter.toJson(writer, value_.pvCount)
        writer.name("replyCount")
        intAdapter.toJson(writer, value_.replyCount)
        writer.name("teachingClassId")
        nullableStringAdapter.toJson(writer, value_.teachingClassId)
        writer.name("thumbPicList")
        nullableListOfStringAdapter.toJson(writer, value_.thumbPicList)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("topFlag")
        intAdapter.toJson(writer, value_.topFlag)
        writer.name("userFlag")
        intAdapter.toJson(writer, value_.userFlag)
        // Closes the object opened at the start; every name must be followed by exactly one value
        // before this call.
        writer.endObject()
    }
}
