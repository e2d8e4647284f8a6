/*
 * Reads and writes ChapterModel as a JSON object whose id and name keys are both required strings.
 * fromJson walks the object once, matches each key against options and hands the value to the
 * shared string adapter. It builds the model only after endObject. toJson writes the same two keys
 * in a fixed order. isSelected and childList never reach JSON, so a round trip resets them to
 * false and empty.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 程序自动生成，无需管理
 */
class ChapterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChapterModel>() {
    /**
     * The index order here is what the when branches in fromJson match: 0 is id and 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ChapterModel>? = null

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("ChapterModel").append(')')
        }

    override fun fromJson(reader: JsonReader): ChapterModel {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped along with
            // its whole value, so extra fields are tolerated. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key fails later,
                    // when the constructor arguments are resolved.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        return ChapterModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: ChapterModel?) {
        // A null model is rejected instead of being written as JSON null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        writer.endObject()
    }
}
