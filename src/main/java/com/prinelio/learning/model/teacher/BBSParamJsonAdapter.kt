/*
 * Converts BBSParam to and from a JSON object with Moshi, reading the six keys in any order and
 * writing them in a fixed order. fromJson collects values in locals and clears a bit in a mask for
 * each of the five keys the mask tracks. It then builds the object with the plain constructor when
 * all five were present. Otherwise it uses the reflective default-argument constructor, which is
 * looked up once and cached in constructorRef. The three value adapters are obtained from the
 * Moshi instance at construction and shared by both directions.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BBSParamJsonAdapter(moshi: Moshi) : JsonAdapter<BBSParam>() {
    /**
     * selectName returns the index of a name in this list, so the numbered when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createBy", "labelId", "type",
        "keyword", "pageNum", "pageSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createBy")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    /**
     * Used for pageNum and pageSize; a null result from it makes fromJson throw unexpectedNull
     * instead of storing null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNum")

    @Volatile
    private var constructorRef: Constructor<BBSParam>? = null

    /**
     * Capacity 30 is exactly the length of GeneratedJsonAdapter(BBSParam): 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BBSParam").append(')')
    }

    override fun fromJson(reader: JsonReader): BBSParam {
    var createBy: String? = null
    var labelId: String? = null
    var type: Int? = null
        var keyword: String? = null
        var pageNum: Int? = null
        // Starts at 0 rather than null; on the plain-constructor path bit 5 was cleared, so
        // pageSize was read, and the !! below holds.
        var pageSize: Int? = 0
        // All 32 bits start set and each tracked key clears its own bit (createBy 1, labelId 2,
        // type 4, keyword 8, pageSize 32), so a set bit means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
        0 -> {
                    // createBy
                    createBy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
        1 -> {
                    // labelId
                    labelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
        2 -> {
                    // type
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
        3 -> {
                    // keyword
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
        4 -> {
                    // pageNum
                    pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum",
                        "pageNum", reader)
                    // 不可为 null，不参与 mask 清零
                }

        5 -> {
                    // pageSize
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "pageSize", reader)
                    mask = mask and 32.inv()
                }
        -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFD0 is -1 with bits 0–3 and 5 cleared (0x2F), while bit 4 stays set because
        // pageNum never clears it. Example: a body lacking only keyword leaves 0xFFFFFFD8 and
        // takes the reflective path.
        if (mask == 0xFFFFFFD0.toInt()) {
    return BBSParam(
                createBy = createBy,
        labelId = labelId,
        type = type,
        keyword = keyword,
        pageNum = pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
        pageSize = pageSize!!,
    )
        }

        // Kotlin's synthetic default-argument constructor takes the six property types, then the
        // int mask, then the marker. A set bit makes it use that property's default in place of
        // the passed value.
        val localConstructor: Constructor<BBSParam> = constructorRef ?:
        BBSParam::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also {
    constructorRef = it
    }

    // pageNum is checked on this path too, so a body without it throws missingProperty either way.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
    createBy,
    labelId,
    type,
    keyword,
    pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
    pageSize,
    mask,
    null
    )
    }

    /**
     * Writes all six keys every time, passing nulls from the nullable properties to their
     * adapters. A null BBSParam is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, param: BBSParam?) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createBy")
        nullableStringAdapter.toJson(writer, param.createBy)
        writer.name("labelId")
        nullableStringAdapter.toJson(writer, param.labelId)
        writer.name("type")
        nullableIntAdapter.toJson(writer, param.type)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, param.keyword)
        writer.name("pageNum")
        intAdapter.toJson(writer, param.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, param.pageSize)
        writer.endObject()
    }
    }
