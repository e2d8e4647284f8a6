/*
 * Reads and writes LiveListParam as JSON while keeping the Kotlin defaults for pageNum and
 * pageSize. fromJson records in a bit mask which defaulted keys were present. If both were
 * present, it calls the plain constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor and caches it for later calls.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("unused")
class LiveListParamJsonAdapter(moshi: Moshi) : JsonAdapter<LiveListParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "teachingClassId")
    /**
     * One int adapter serves both page fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "pageNum")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "teachingClassId")
    /**
     * Holds the reflective constructor after its first lookup. Volatile makes a cached value
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LiveListParam>? = null
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("LiveListParam").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LiveListParam {
        // This 0 is only a placeholder. If the key is absent, its mask bit stays set and the
        // constructor substitutes the declared default instead.
        var pageNum: Int? = 0
        var pageSize: Int? = 0
        var teachingClassId: String? = null
        // Starting with all bits set means every default still applies. Bit 0 is pageNum and bit 1
        // is pageSize.
        var mask0 = -1
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        pageNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageNum", "pageNum", reader)
                        // Clearing bit 0 turns -1 into -2.
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        pageSize = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                        mask0 = mask0 and 2.inv()
                    }
                    // There is no mask bit because teachingClassId has no default, so a missing
                    // value fails after the loop.
                    2 -> teachingClassId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teachingClassId", "teachingClassId", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Reading both keys clears bits 0 and 1, which gives -4. If only pageSize is given,
            // the mask is -3, so bit 0 stays set and the else branch makes pageNum 1.
            when {
                // Both defaulted fields were read, so the primary constructor can be used.
                mask0 == -4 -> LiveListParam(
                    pageNum = pageNum!!,
                    pageSize = pageSize!!,
                    teachingClassId = teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader))
                else -> {
                    // The signature is the three properties, then the int mask, then a
                    // DefaultConstructorMarker slot that receives null at the call.
                    val constructor = this@LiveListParamJsonAdapter.constructorRef
                        ?: LiveListParam::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@LiveListParamJsonAdapter.constructorRef = it }
                    // Any argument whose mask bit is set is replaced by its default of 1 or 10.
                    constructor.newInstance(
                        pageNum,
                        pageSize,
                        teachingClassId ?: throw Util.missingProperty("teachingClassId", "teachingClassId", reader),
                        mask0, null)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LiveListParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted values are always written explicitly, so reading them back gives equal values.
        writer.beginObject()
        writer.name("pageNum")
        this.intAdapter.toJson(writer,value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer,value.pageSize)
        writer.name("teachingClassId")
        stringAdapter.toJson(writer,value.teachingClassId)
        writer.endObject()
    }

}
