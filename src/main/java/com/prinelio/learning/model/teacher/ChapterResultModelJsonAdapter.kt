/*
 * Converts ChapterResultModel to and from JSON with Moshi. fromJson matches each name against
 * options and reads values through two nullable delegate adapters. It records in mask0 which
 * defaulted parameters appeared, and toJson writes all three names in a fixed order. When
 * returnCode or returnMessage is absent, the object is built through a reflectively found
 * constructor, cached in constructorRef for later calls.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterResultModel>() {
    /**
     * The index of each name must match the when branches in fromJson: 0 is data, 1 is code, 2 is
     * msg.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("loreDirArr", "returnCode", "returnMessage")

    private val nullableListOfChapterModelAdapter: JsonAdapter<List<ChapterModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChapterModel::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ChapterResultModel>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ChapterResultModel").append(')') }

    override fun fromJson(reader: JsonReader): ChapterResultModel {
        var data: List<ChapterModel>? = null
        var code: String? = null
        var msg: String? = null
        // All bits start set. Bit 1 stands for code and bit 2 for msg, and a bit still set means
        // that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // data
                    data = nullableListOfChapterModelAdapter.fromJson(reader)
                }
                1 -> {
                    // code
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // msg
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 from -1 gives -7, so this branch runs only when both code and msg
        // were present; a missing loreDirArr just leaves data null.
        return if (mask0 == -7) {
            @Suppress("DEPRECATION")
            ChapterResultModel(data, code, msg)
        } else {
            // Kotlin's default-argument constructor takes the mask and a marker. For input with
            // only returnCode, mask0 is -3, bit 2 stays set, and msg falls back to its default
            // null.
            val localConstructor: Constructor<ChapterResultModel> = constructorRef ?:
            ChapterResultModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            localConstructor.newInstance(data, code, msg, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterResultModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loreDirArr")
        nullableListOfChapterModelAdapter.toJson(writer, value_.data)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
