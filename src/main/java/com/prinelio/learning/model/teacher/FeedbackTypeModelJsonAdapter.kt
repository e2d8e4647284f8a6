/*
 * Reads and writes FeedbackTypeModel as a JSON object with the single key leaveMessageTypeList.
 * The array itself goes to a list adapter taken from Moshi at construction, so each element is
 * handled by whatever adapter Moshi has for LeaveMessageType.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedbackTypeModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackTypeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("leaveMessageTypeList")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone loses to
     * erasure, so each element decodes as LeaveMessageType.
     */
    private val nullableListOfLeaveMessageTypeAdapter:
            JsonAdapter<List<LeaveMessageType>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaveMessageType::class.java), emptySet(),
            "leaveMessageTypeList")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FeedbackTypeModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackTypeModel {
        var leaveMessageTypeList: List<LeaveMessageType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 is known; a missing key leaves the list null and a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    leaveMessageTypeList = nullableListOfLeaveMessageTypeAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackTypeModel(
            leaveMessageTypeList = leaveMessageTypeList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackTypeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("leaveMessageTypeList")
        nullableListOfLeaveMessageTypeAdapter.toJson(writer, value_.leaveMessageTypeList)
        writer.endObject()
    }
}
