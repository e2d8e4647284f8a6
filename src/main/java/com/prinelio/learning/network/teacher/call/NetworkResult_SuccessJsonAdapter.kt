/*
 * Converts NetworkResult.Success to and from JSON in the same shape as the ServerError adapter: a
 * "response" object read through a Response<T> adapter made from the one type argument, plus an
 * optional "serverCode" string. fromJson collects both values in one pass over the keys. It then
 * builds the Success and overrides serverCode only when the key was seen.
 */
package com.prinelio.learning.network.teacher.call

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import retrofit2.Response

@StabilityInferred(parameters = 0)
class NetworkResult_SuccessJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<NetworkResult.Success<T>>() {
    public final override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("NetworkResult.Success").append(')')
    }

    init {
        // A Success<Foo> request supplies one Type, Foo, which the Response adapter below needs to
        // be built.
        require(types.size
 == 1) {
            /* message = */ buildString {
                append("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [")
                append("T").append("]").append(", but received ").append(types.size
)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("response",
            "serverCode")

    private val responseOfTNullableAnyAdapter: JsonAdapter<Response<T>> =
        moshi.adapter(Types.newParameterizedType(Response::class.java, types[0]),
            emptySet(), "response")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverCode")

    public final override fun fromJson(reader: JsonReader): NetworkResult.Success<T> {
        var response: Response<T>? = null
        var serverCode: String? = null
        var serverCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    response = responseOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                            "response", reader)
                }

                1 -> {
                    serverCode = nullableStringAdapter.fromJson(reader)
                    // Setting the flag even when the value is null lets {"serverCode":null} clear
                    // the status text that the constructor would otherwise derive.
                    serverCode_set = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkResult.Success<T>(
            response = response ?: throw Util.missingProperty("response", "response", reader)).apply {
            if (serverCode_set) {
                this.serverCode = serverCode
            }
        }
    }

    public final override fun toJson(writer: JsonWriter, value: NetworkResult.Success<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("response")
        // responseBody is not written, so a read-back Success still takes its body from the
        // restored Response and throws on first read if that body is null.
        responseOfTNullableAnyAdapter.toJson(writer, value.response)
        writer.name("serverCode")
        nullableStringAdapter.toJson(writer, value.serverCode)
        writer.endObject()
    }
}
