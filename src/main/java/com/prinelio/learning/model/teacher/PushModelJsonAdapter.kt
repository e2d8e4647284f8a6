/*
 * Converts a PushModel to and from a JSON object with seven string-valued keys. fromJson walks the
 * object once and matches each key to options by its position. It stores each value in a local
 * variable and builds PushModel only after endObject, so required keys are checked once the whole
 * object has been read. toJson writes all seven keys back in one fixed order. The two string
 * adapters are looked up from Moshi once, at construction, and reused for every call.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushModel>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered when
     * branches in fromJson depend on this order; reordering it without renumbering them would
     * store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createBy",
        "id",
        "isAcceptForumPush",
        "isAcceptHomeworkPush",
        "isAcceptQuestionairePush",
        "isPush",
        "registrationId"
    )

    /**
     * Used for createBy, id and registrationId, which fromJson rejects when their value is JSON
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "createBy")

    /**
     * Used for the four flag properties, where a JSON null and an absent key both leave the
     * property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "isAcceptForumPush")

    /**
     * The capacity 31 is the exact length of the result: 21 characters of prefix, 9 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PushModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PushModel {
        var createBy: String? = null
        var id: String? = null
        var isAcceptForumPush: String? = null
        var isAcceptHomeworkPush: String? = null
        var isAcceptQuestionairePush: String? = null
        var isPush: String? = null
        var registrationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; a null for a required
            // key throws at once through unexpectedNull instead of waiting for the missing-key
            // check below.
            when (reader.selectName(options)) {
                0 -> createBy = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createBy", "createBy", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                2 -> isAcceptForumPush = nullableStringAdapter.fromJson(reader)
                3 -> isAcceptHomeworkPush = nullableStringAdapter.fromJson(reader)
                4 -> isAcceptQuestionairePush = nullableStringAdapter.fromJson(reader)
                5 -> isPush = nullableStringAdapter.fromJson(reader)
                6 -> registrationId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("registrationId", "registrationId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, after the whole object has been
        // consumed.
        return PushModel(
            createBy = createBy ?: throw Util.missingProperty("createBy", "createBy", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isAcceptForumPush = isAcceptForumPush,
            isAcceptHomeworkPush = isAcceptHomeworkPush,
            isAcceptQuestionairePush = isAcceptQuestionairePush,
            isPush = isPush,
            registrationId = registrationId ?: throw Util.missingProperty("registrationId",
                  "registrationId", reader)
        )
    }

    /**
     * Writing a null model throws, so callers that must emit null need the nullSafe wrapper of
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PushModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createBy")
        stringAdapter.toJson(writer, value_.createBy)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isAcceptForumPush")
        // For a null flag, the writer's serializeNulls setting decides whether the name and null
        // are emitted or dropped.
        nullableStringAdapter.toJson(writer, value_.isAcceptForumPush)
        writer.name("isAcceptHomeworkPush")
        nullableStringAdapter.toJson(writer, value_.isAcceptHomeworkPush)
        writer.name("isAcceptQuestionairePush")
        nullableStringAdapter.toJson(writer, value_.isAcceptQuestionairePush)
        writer.name("isPush")
        nullableStringAdapter.toJson(writer, value_.isPush)
        writer.name("registrationId")
        stringAdapter.toJson(writer, value_.registrationId)
        writer.endObject()
    }
}
