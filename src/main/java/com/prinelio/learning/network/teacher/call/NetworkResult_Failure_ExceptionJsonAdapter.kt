/*
 * Reads and writes NetworkResult.Failure.Exception as a JSON object with a single "exception" key.
 * The value goes through whatever Throwable adapter the given Moshi instance provides. The
 * constructor fetches that adapter once, and fromJson and toJson reuse it on every call.
 */
package com.prinelio.learning.network.teacher.call

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class NetworkResult_Failure_ExceptionJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<NetworkResult.Failure.Exception<T>>() {
    public final override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("NetworkResult.Failure.Exception").append(')')
    }

    init {
        // Exactly one Type is required because Failure.Exception has the single type variable T;
        // passing none or two fails with the mismatch message.
        require(types.size
 == 1) {
            /* message = */ buildString {
                append("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [")
                append("T").append("]").append(", but received ").append(types.size
)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("exception")

    private val throwableAdapter: JsonAdapter<Throwable> =
        moshi.adapter<Throwable>(Throwable::class.java, emptySet(), "exception")

    public final override fun fromJson(reader: JsonReader): NetworkResult.Failure.Exception<T> {
        var exception: Throwable? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "exception" and -1 for any other key; a repeated "exception"
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    exception = throwableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exception",
                            "exception", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkResult.Failure.Exception<T>(
            exception = exception ?: throw Util.missingProperty("exception", "exception", reader),
            )
    }

    public final override fun toJson(writer: JsonWriter, value: NetworkResult.Failure.Exception<T>?) {
        // Null input is refused; wrapping the adapter with nullSafe lets a null value be written
        // as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("exception")
        throwableAdapter.toJson(writer, value.exception)
        writer.endObject()
    }
}
