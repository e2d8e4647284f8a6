/*
 * Reads and writes the NoteResult wrapper with Moshi, mapping its four keys to properties. The
 * note array is handed to whatever adapter the supplied Moshi gives for NoteModel. fromJson walks
 * the object once, matching each key by its position in the options table and skipping unknown
 * ones. toJson emits the four keys in a fixed order. Keys absent from the input produce null
 * properties.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NoteResultJsonAdapter(moshi: Moshi) : JsonAdapter<NoteResult>() {
    /**
     * Positions 0 to 3 here must match the branch numbers in fromJson, so returnCode is 0 and
     * totalCount is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnCode", "returnMessage", "noteDataList", "totalCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "returnCode")

    /**
     * Each array element is read by the NoteModel adapter that Moshi resolves, so an exception
     * while reading one note propagates out of fromJson and no partial result is returned.
     */
    private val nullableListOfNoteModelAdapter: JsonAdapter<List<NoteModel>?> = moshi.adapter<List<NoteModel>?>(Types.newParameterizedType(List::class.java, NoteModel::class.java), emptySet<Annotation>(), "noteDataList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(${"NoteResult"})"

    override fun fromJson(reader: JsonReader): NoteResult {
        var returnCode: String? = null
        var returnMessage: String? = null
        var noteDataList: List<NoteModel>? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> returnCode = nullableStringAdapter.fromJson(reader)
                1 -> returnMessage = nullableStringAdapter.fromJson(reader)
                2 -> noteDataList = nullableListOfNoteModelAdapter.fromJson(reader)
                3 -> totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are skipped, the name first and then its value, so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteResult(
            returnCode = returnCode,
            returnMessage = returnMessage,
            noteDataList = noteDataList,
            totalCount = totalCount,
        )
    }

    override fun toJson(writer: JsonWriter, value: NoteResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // As with reading, a null property is passed to its delegate as JSON null rather than left
        // out here; whether it is written depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value.returnCode)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value.returnMessage)
        writer.name("noteDataList")
        nullableListOfNoteModelAdapter.toJson(writer, value.noteDataList)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }
}
