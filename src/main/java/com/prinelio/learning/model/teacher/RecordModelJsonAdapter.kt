/*
 * Reads and writes RecordModel as a JSON object with a single record key, and hands the value
 * itself to an adapter chosen for the concrete type argument of T.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class RecordModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<RecordModel<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("record")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?>

    init {
        // types carries the actual argument for T, for example [String] for RecordModel<String>;
        // any other count throws IllegalArgumentException before an adapter is looked up.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }

        nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "record")
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RecordModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RecordModel<T> {
        // An object without a record key, or with only unknown keys such as {"x":1}, yields
        // RecordModel(record = null); if record appears twice the last value wins.
        var record: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> record = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecordModel<T>(
            record = record
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("record")
        nullableTNullableAnyAdapter.toJson(writer, value_.record)
        writer.endObject()
    }
}
