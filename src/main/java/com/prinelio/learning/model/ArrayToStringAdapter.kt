package com.prinelio.learning.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a text field that the server sends either as a string or as an array of string pieces;
 * the pieces are joined in order.
 */
class ArrayToStringAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? = when (reader.peek()) {
        JsonToken.NULL -> null.also { reader.nextNull() }
        JsonToken.BEGIN_ARRAY -> buildString {
            reader.beginArray()
            while (reader.hasNext()) append(reader.nextString())
            reader.endArray()
        }
        else -> reader.nextString()
    }
}
