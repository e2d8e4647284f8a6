/*
 * Converts NetworkResult.Failure.ServerError to and from a JSON object holding "response" and
 * "serverCode". The Response<T> goes through an adapter built from the single type argument, and
 * serverCode through a nullable String adapter. Reading builds the ServerError first and then
 * copies serverCode onto it, so the status-derived default survives when the key is absent.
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
class NetworkResult_Failure_ServerErrorJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<NetworkResult.Failure.ServerError<T>>() {
    public final override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("NetworkResult.Failure.ServerError").append(')')
    }

    init {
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

    /**
     * types[0] stands for T, so a ServerError<Foo> asks Moshi for an adapter of Response<Foo>;
     * building this adapter throws when Moshi cannot provide one.
     */
    private val responseOfTNullableAnyAdapter: JsonAdapter<Response<T>> =
        moshi.adapter(Types.newParameterizedType(Response::class.java, types[0]),
            emptySet(), "response")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverCode")

    public final override fun fromJson(reader: JsonReader): NetworkResult.Failure.ServerError<T> {
        var response: Response<T>? = null
        var serverCode: String? = null
        // The flag separates a missing key from an explicit null: both leave serverCode null, but
        // only the explicit null is copied onto the result.
        var serverCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "response" is rejected at once, while an absent key is
                    // caught after the loop.
                    response = responseOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                            "response", reader)
                }

                1 -> {
                    serverCode = nullableStringAdapter.fromJson(reader)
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

        return NetworkResult.Failure.ServerError<T>(
            response = response ?: throw Util.missingProperty("response", "response", reader)).apply {
            // With a 502 response and no "serverCode" key the result keeps "502"; with
            // "serverCode":"busy" it ends as "busy".
            if (serverCode_set) {
                this.serverCode = serverCode
            }
        }
    }

    public final override fun toJson(writer: JsonWriter, value: NetworkResult.Failure.ServerError<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Only response and serverCode are written; the lazy code, headers, url and exception are
        // rebuilt from response after reading.
        writer.name("response")
        responseOfTNullableAnyAdapter.toJson(writer, value.response)
        writer.name("serverCode")
        nullableStringAdapter.toJson(writer, value.serverCode)
        writer.endObject()
    }
}
