/*
 * Converts Point objects to and from JSON objects with two numeric keys, x and y, each read and
 * written through a nullable Double adapter. Other keys are skipped, and an absent or null
 * coordinate leaves that property null.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Point>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "x",
        "y",
    )

    /**
     * One adapter serves both x and y.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "x")

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Point").append(')')
    }

    public override fun fromJson(reader: JsonReader): Point {
        var x: Double? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> x = nullableDoubleAdapter.fromJson(reader)
                1 -> y = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built directly with no defaults: a missing x or y is passed as null rather than left to
        // a default.
        return Point(
            x = x,
            y = y,
        )
    }

    /**
     * A null value is rejected; x is written before y, with null coordinates handled by the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value.x)
        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
