/*
 * Converts HomeworkDetailModel to and from a JSON object with Moshi. It reads the keys
 * itemInfoObj, returnCode and returnMessage into the properties data, code and msg, and reads
 * hasCheck under its own name. fromJson gathers whatever keys appear into locals and builds the
 * model after the object closes, so absent keys leave properties null. toJson writes all four
 * names in a fixed order.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeworkDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeworkDetailModel>() {
    /**
     * Each name's position in this list is the index selectName returns, so the list must stay in
     * step with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemInfoObj",
            "hasCheck", "returnCode", "returnMessage")

    private val nullableHomeworkItemInfoObjAdapter: JsonAdapter<HomeworkItemInfoObj?> =
            moshi.adapter(HomeworkItemInfoObj::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "hasCheck")

    /**
     * Capacity 41 is the exact length of the label: 21 characters for the prefix, 19 for the class
     * name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("HomeworkDetailModel").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeworkDetailModel {
        reader.beginObject()
        var data: HomeworkItemInfoObj? = null
        var hasCheck: String? = null
        var code: String? = null
        var msg: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> data = nullableHomeworkItemInfoObjAdapter.fromJson(reader)
                1 -> hasCheck = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeworkDetailModel(
                data = data,
                hasCheck = hasCheck,
                code = code,
                msg = msg
        )
    }

    /**
     * Every property goes through a nullable adapter, so only the model itself is checked here.
     * Whether null properties appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: HomeworkDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemInfoObj")
        nullableHomeworkItemInfoObjAdapter.toJson(writer, value_.data)
        writer.name("hasCheck")
        nullableStringAdapter.toJson(writer, value_.hasCheck)
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("returnMessage")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
