/*
 * Converts between a JSON object and a College with Moshi, requiring id, majorList and name to be
 * present and non-null. fromJson collects the three values by Options index, failing at once on an
 * explicit null and after the object closes on a missing key, then builds College with its
 * remaining properties left at their defaults. toJson writes the same three keys; isSelected,
 * parentName and childList are never read or written.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollegeJsonAdapter(moshi: Moshi) : JsonAdapter<College>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "majorList", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val listOfMajorAdapter: JsonAdapter<List<Major>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Major::class.java), emptySet(), "majorList")

    @Volatile
    private var constructorRef: Constructor<College>? = null

    /**
     * Capacity 29 is the exact length: 21 for the prefix, 7 for College and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("College").append(')')
    }

    override fun fromJson(reader: JsonReader): College {
        reader.beginObject()

        var id: String? = null
        var majorList: List<Major>? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull rather than being left for
                    // the missing-key check, so the two cases report different errors.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    majorList = listOfMajorAdapter.fromJson(reader)
                    if (majorList == null) {
                        throw Util.unexpectedNull("majorList", "majorList", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (majorList == null) {
            throw Util.missingProperty("majorList", "majorList", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // The ignored properties keep their defaults
        return College(id, majorList, name)
    }

    override fun toJson(writer: JsonWriter, college: College?) {
        if (college == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, college.id)
        writer.name("majorList")
        listOfMajorAdapter.toJson(writer, college.majorList)
        writer.name("name")
        stringAdapter.toJson(writer, college.name)
        writer.endObject()
    }
}
