/*
 * Converts PostTopicParam to and from JSON with Moshi. fromJson collects each key into a nullable
 * local, and for the three parameters with Kotlin defaults it clears a bit in an int mask when the
 * key appears. After the object ends, the mask picks the construction path. If every defaulted key
 * was present it uses the primary constructor; otherwise it reflectively calls the defaults
 * constructor, which is cached in constructorRef, and Kotlin fills in whatever was absent. toJson
 * writes all seven keys in declaration order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostTopicParamJsonAdapter(moshi: Moshi) : JsonAdapter<PostTopicParam>() {
    /**
     * Looked up lazily on first need. Volatile publishes the reference to other threads, and a
     * concurrent first use only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostTopicParam>? = null

    /**
     * This order matches the constructor's parameter order, which also sets the mask bit for each
     * parameter (isCallTeacher is parameter 4, so it uses bit 0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teachingClassId", "labelId",
            "title", "content", "isCallTeacher", "isCallAllStudent", "bbsUserList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teachingClassId")

    /**
     * javaObjectType selects java.lang.Boolean, whose adapter accepts JSON null, matching the
     * nullable flag properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isCallTeacher")

    /**
     * The parameterized List<AtUserParam> type makes Moshi supply a collection adapter that reads
     * each element with the AtUserParam adapter.
     */
    private val nullableListOfAtUserParamAdapter: JsonAdapter<List<AtUserParam>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AtUserParam::class.java),
            emptySet(), "bbsUserList")

    /**
     * Capacity 36 is exactly the length of "GeneratedJsonAdapter(PostTopicParam)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PostTopicParam").append(')')
    }

    override fun fromJson(reader: JsonReader): PostTopicParam {
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        var teachingClassId: String? = null
        var labelId: String? = null
        var title: String? = null
        var content: String? = null
        var isCallTeacher: Boolean? = null
        var isCallAllStudent: Boolean? = null
        var bbsUserList: List<AtUserParam>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> teachingClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teachingClassId", "teachingClassId", reader)
                1 -> labelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelId",
                        "labelId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                // The bit is cleared whenever the key is present, even for a JSON null, so an
                // explicit null gives isCallTeacher null rather than the default false.
                4 -> {
                    isCallTeacher = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isCallAllStudent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bbsUserList = nullableListOfAtUserParamAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all three optional keys present, mask ends as 0x70.inv(). If only
        // isCallTeacher was sent, mask is 0x10.inv(), which is -17, and the defaults path below is
        // taken.
        if (mask == 0x70.inv()) {
            // All defaulted parameters were read, so the primary constructor can be used.
            return PostTopicParam(
                    teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId",
                        "teachingClassId", reader),
                    labelId = labelId ?: throw Util.missingProperty("labelId", "labelId", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    content = content ?: throw Util.missingProperty("content", "content", reader),
                    isCallTeacher = isCallTeacher,
                    isCallAllStudent = isCallAllStudent,
                    bbsUserList = bbsUserList
            )
        }
        // Otherwise use the synthetic defaults constructor so missing values take their defaults.
        val localConstructor: Constructor<PostTopicParam> = this.constructorRef
                ?: PostTopicParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For each set bit, the defaults constructor ignores the passed value and uses the
        // declared default. With mask -17, isCallAllStudent therefore becomes false and
        // bbsUserList null. Bits 0x1 to 0x8 stay set, but those parameters have no defaults, and
        // their values are still checked as required before this call.
        return localConstructor.newInstance(
                teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader),
                labelId ?: throw Util.missingProperty("labelId", "labelId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                isCallTeacher,
                isCallAllStudent,
                bbsUserList,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: PostTopicParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teachingClassId")
        stringAdapter.toJson(writer, value.teachingClassId)
        writer.name("labelId")
        stringAdapter.toJson(writer, value.labelId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("isCallTeacher")
        // A null flag or list is written as a JSON null, and the writer's serializeNulls setting
        // decides whether that key appears in the output.
        nullableBooleanAdapter.toJson(writer, value.isCallTeacher)
        writer.name("isCallAllStudent")
        nullableBooleanAdapter.toJson(writer, value.isCallAllStudent)
        writer.name("bbsUserList")
        nullableListOfAtUserParamAdapter.toJson(writer, value.bbsUserList)
        writer.endObject()
    }
}
