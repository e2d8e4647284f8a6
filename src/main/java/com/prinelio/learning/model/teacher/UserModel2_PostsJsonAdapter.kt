/*
 * Reads and writes UserModel2.Posts, where id is required and name and code are optional. Two
 * String adapters split that rule: the non-null one is used for id and the nullable one for the
 * rest. fromJson throws if id is JSON null or missing, so every Posts it returns has an id.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserModel2_PostsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserModel2.Posts>() {
    /**
     * Indexes: id is 0, name is 1 and code is 2; the when branches in fromJson use these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): UserModel2.Posts {
        var id: String? = null
        var name: String? = null
        var code: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit "id": null fails right here, naming both the property and the
                    // JSON key, before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 ->
                    name = this.nullableStringAdapter.fromJson(reader)
                2 ->
                    code = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Reaching the end with id still null means the key never appeared, so a missing id is
        // reported only after the whole object has been consumed.
        return if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else UserModel2.Posts(id, name, code)
    }

    override fun toJson(writer: JsonWriter, posts: UserModel2.Posts?) {
        if (posts == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("id")
            // id is written through the same non-null adapter used to read it.
            this.stringAdapter.toJson(writer, posts.id)
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, posts.name)
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, posts.code)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 21 + 16 + 1 = 38 characters fill the initial capacity exactly.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("UserModel2.Posts").append(')')
                .toString()
    }
}
