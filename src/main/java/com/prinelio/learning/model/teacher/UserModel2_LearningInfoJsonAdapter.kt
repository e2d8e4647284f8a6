/*
 * Maps UserModel2.LearningInfo to and from a JSON object with three optional String ids, using one
 * shared String adapter for all of them. Unknown keys are skipped on read, and every field is
 * written on output.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserModel2_LearningInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserModel2.LearningInfo>() {
    /**
     * Indexes 0 to 2 here must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("xwManagerId",
            "xwTeacherId",
            "xwUserId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "xwManagerId")

    override fun fromJson(reader: JsonReader): UserModel2.LearningInfo {
        var xwManagerId: String? = null
        var xwTeacherId: String? = null
        var xwUserId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key keeps its last value, and an absent one leaves null.
            when (reader.selectName(this.options)) {
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    xwManagerId = this.nullableStringAdapter.fromJson(reader)
                1 ->
                    xwTeacherId = this.nullableStringAdapter.fromJson(reader)
                2 ->
                    xwUserId = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Positional arguments follow the options order xwManagerId, xwTeacherId, xwUserId.
        return UserModel2.LearningInfo(xwManagerId, xwTeacherId, xwUserId)
    }

    /**
     * Throws on a null LearningInfo, so only a nullSafe() wrapper can emit JSON null for it.
     */
    override fun toJson(writer: JsonWriter, info: UserModel2.LearningInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("xwManagerId")
            this.nullableStringAdapter.toJson(writer, info.xwManagerId)
            writer.name("xwTeacherId")
            this.nullableStringAdapter.toJson(writer, info.xwTeacherId)
            writer.name("xwUserId")
            this.nullableStringAdapter.toJson(writer, info.xwUserId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // "GeneratedJsonAdapter(UserModel2.LearningInfo)" is 21 + 23 + 1 = 45 characters, matching
        // the capacity.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("UserModel2.LearningInfo").append(')')
                .toString()
    }
}
