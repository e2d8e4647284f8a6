/*
 * Converts the generic wrapper Input<T> to and from JSON objects with the keys error, repCode,
 * repData and success. The type for T is passed in at construction and used to obtain the adapter
 * for repData. Reading records which keys were present and assigns only those onto a new Input
 * built with its no-argument constructor, so absent keys keep the values Input itself starts with.
 * Writing emits all four keys in a fixed order.
 */
package com.prinelio.captcha.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class InputJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Input<T>>() {
    /**
     * types holds the concrete type for T; any other count than exactly one fails construction
     * with IllegalArgumentException.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "repCode",
        "repData",
        "success",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "repCode")

    /**
     * Built from types[0], so repData is parsed and written as the concrete T given to this
     * adapter.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "repData")

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Input").append(')')
    }

    public override fun fromJson(reader: JsonReader): Input<T> {
        var error: Boolean? = null
        var repCode: String? = null
        var repData: T? = null
        var success: Boolean? = null
        // These flags separate an absent key from a present null: only present keys are assigned,
        // so an explicit null clears the property while absence leaves its initial value.
        var seenError = false
        var seenRepCode = false
        var seenRepData = false
        var seenSuccess = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    seenError = true
                }
                1 -> {
                    repCode = nullableStringAdapter.fromJson(reader)
                    seenRepCode = true
                }
                2 -> {
                    // The cast is unchecked because T is erased; the value's type comes from the
                    // types[0] adapter.
                    repData = nullableTNullableAnyAdapter.fromJson(reader) as T?
                    seenRepData = true
                }
                3 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    seenSuccess = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input is created first and filled through its mutable properties, so its initial values
        // apply to every key not seen.
        val result = Input<T>()
        if (seenError) {
            result.error = error
        }
        if (seenRepCode) {
            result.repCode = repCode
        }
        if (seenRepData) {
            // repData may still be null here when the JSON held null; the unchecked cast to T does
            // not check it.
            result.repData = repData as T
        }
        if (seenSuccess) {
            result.success = success
        }
        return result
    }

    /**
     * A null value is rejected; all four keys are written in options order, with repData going
     * through the adapter for T.
     */
    public override fun toJson(writer: JsonWriter, value: Input<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value.error)
        writer.name("repCode")
        nullableStringAdapter.toJson(writer, value.repCode)
        writer.name("repData")
        nullableTNullableAnyAdapter.toJson(writer, value.repData)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
