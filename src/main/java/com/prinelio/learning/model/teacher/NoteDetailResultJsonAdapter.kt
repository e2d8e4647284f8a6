/*
 * Reads and writes NoteDetailResult as a JSON object with three keys. fromJson collects values
 * into locals by option index and hands the nested noteDetail object to a NoteModel adapter from
 * Moshi. It builds the result once the object closes. toJson writes the keys back in the same
 * order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteDetailResultJsonAdapter(moshi: Moshi) : JsonAdapter<NoteDetailResult>() {

    /**
     * The order here fixes the indices 0 to 2 used in fromJson's when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("returnCode", "returnMessage", "noteDetail")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "returnCode"
    )
    /**
     * The nested note object is parsed entirely by this adapter, so NoteModel's own fields and tag
     * list are handled there and not here.
     */
    private val nullableNoteModelAdapter: JsonAdapter<NoteModel?> = moshi.adapter(
        NoteModel::class.java,
        emptySet(),
        "noteDetail"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NoteDetailResult").append(')') }

    override fun fromJson(reader: JsonReader): NoteDetailResult {
        reader.beginObject()
        var returnCode: String? = null
        var returnMessage: String? = null
        var noteDetail: NoteModel? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, missing keys leave their local null, and a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> returnCode = nullableStringAdapter.fromJson(reader)
                1 -> returnMessage = nullableStringAdapter.fromJson(reader)
                2 -> noteDetail = nullableNoteModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NoteDetailResult(returnCode = returnCode, returnMessage = returnMessage,
                noteDetail = noteDetail)
    }

    override fun toJson(writer: JsonWriter, value_: NoteDetailResult?) {
        // A null result throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.returnCode)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.returnMessage)
        writer.name("noteDetail")
        nullableNoteModelAdapter.toJson(writer, value_.noteDetail)
        writer.endObject()
    }
}
