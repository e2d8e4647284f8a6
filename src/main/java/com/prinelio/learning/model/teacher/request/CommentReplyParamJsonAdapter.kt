/*
 * Reads and writes a CommentReplyParam as a JSON object with Moshi. fromJson walks the object
 * once, matches each name against options by index, skips unknown names and fills four locals.
 * postId, acceptUserId and content must be non-null strings, while isFirst may be null or absent.
 * A bitmask records whether isFirst appeared, and that choice picks between the plain constructor
 * and Kotlin's defaults constructor, which is looked up once by reflection and cached in
 * constructorRef. toJson writes the same four names in a fixed order.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentReplyParamJsonAdapter(moshi: Moshi) : JsonAdapter<CommentReplyParam>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so this order must
     * match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postId", "acceptUserId", "content", "isFirst")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isFirst")

    /**
     * Filled lazily on the first decode that lacks isFirst; Volatile lets other threads see the
     * cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommentReplyParam>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentReplyParam").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentReplyParam {
        var postId: String? = null
        var acceptUserId: String? = null
        var content: String? = null
        var isFirst: Int? = null
        // Each set bit marks a parameter still to be defaulted; bit 3 (value 8) is isFirst, so
        // reading it turns -1 into -1 and -9 = -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required string fails here via unexpectedNull, while a
                    // missing key fails later via missingProperty.
                    postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
                }
                1 -> {
                    acceptUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptUserId", "acceptUserId", reader)
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                3 -> {
                    isFirst = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject();
        // Example: {"isFirst":null} leaves -9, so null is passed straight to the constructor;
        // omitting isFirst keeps -1, and the defaults constructor then applies isFirst's declared
        // default.
        if (mask0 == -9) {
            return CommentReplyParam(
                postId ?: throw Util.missingProperty("postId", "postId", reader),
                acceptUserId ?: throw Util.missingProperty("acceptUserId", "acceptUserId", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                isFirst
            )
        } else {
            val localConstructorRef = this.constructorRef ?: CommentReplyParam::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                postId ?: throw Util.missingProperty("postId", "postId", reader),
                acceptUserId ?: throw Util.missingProperty("acceptUserId", "acceptUserId", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                isFirst,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentReplyParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("acceptUserId")
        stringAdapter.toJson(writer, value_.acceptUserId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isFirst")
        nullableIntAdapter.toJson(writer, value_.isFirst)
        writer.endObject()
    }
}
